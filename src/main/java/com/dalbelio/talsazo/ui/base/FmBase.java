/*
 * Gives fragments the same shell as ActBase. onCreateView inflates the base layout, nests the
 * subclass's LayoutRes() view in its main_view container, binds it, calls initView(), then looks
 * up the loading and error panes that showLoad, showLoadErr and showLoadSuc toggle. The base
 * layout's title bar is hidden for fragments. The retry text calls the abstract getData(). The
 * hosting activity is kept in mActivity from onAttach, and the lazily created RxManager is cleared
 * in onDestroy.
 */
package com.dalbelio.talsazo.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.utils.http.LoadingDialog;
import com.dalbelio.talsazo.utils.rx.RxManager;

public abstract class FmBase<T extends ViewDataBinding> extends Fragment {
    public T bind;
    private TextView err_hint_tv;
    private ImageView err_not_img;
    private View loading, main_view, loading_err;

    /**
     * Root of the base layout returned from onCreateView; the content view is a separate local
     * variable of the same name.
     */
    private View view;
    private TextView re_data;
    /**
     * Set by onAttach with a cast, so the host must be an ActBase subclass or attaching fails with
     * ClassCastException.
     */
    protected ActBase mActivity;
    private RxManager rxManager;
    private RelativeLayout title_layout;
    private LoadingDialog loadingDialog;

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            // Uses getContext(), which is null when the fragment is not attached, so call this
            // only while attached.
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show(msg);
    }

    /**
     * The title is already hidden in onCreateView, so this matters only if something made it
     * visible again.
     */
    public void hideTitle() {
        this.title_layout.setVisibility(View.GONE);
    }

    public void disLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (ActBase) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so MATCH_PARENT params are set explicitly.
        view = LayoutInflater.from(getContext()).inflate(R.layout.base_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // This local shadows the field; this.view stays the base layout that is returned.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        ((FrameLayout) this.view.findViewById(R.id.main_view)).addView(view);
        // If binding throws, the exception is swallowed, bind stays null, and initView still runs.
        try {
            bind = DataBindingUtil.bind(view);
        } catch (Exception e) {

        }
        // initView runs before the state views below are looked up, so showLoad, showLoadErr,
        // showLoadSuc and hideTitle must not be called from it: their fields are still null here.
        initView();
        this.view.findViewById(R.id.title_layout).setVisibility(View.GONE);
        title_layout = (RelativeLayout) this.view.findViewById(R.id.title_layout);
        this.loading = this.view.findViewById(R.id.loading);
        this.main_view = this.view.findViewById(R.id.main_view);
        this.loading_err = this.view.findViewById(R.id.loading_err);
        this.err_not_img = (ImageView) this.view.findViewById(R.id.err_not_img);
        this.err_hint_tv = (TextView) this.view.findViewById(R.id.err_hint_tv);
        this.re_data = (TextView) this.view.findViewById(R.id.re_data);
        re_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        return this.view;
    }

    public void showLoad() {
        loading.setVisibility(View.VISIBLE);
        main_view.setVisibility(View.GONE);
        loading_err.setVisibility(View.GONE);
    }

    /**
     * Unlike ActBase's version, the title bar stays hidden.
     */
    public void showLoadErr() {
        loading.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        loading_err.setVisibility(View.VISIBLE);
        err_not_img.setImageResource(R.mipmap.icon_not_net);
        err_hint_tv.setText("您的网络走丢了，请刷新试试");
        re_data.setVisibility(View.VISIBLE);
    }

    public void showLoadErr(int imgRes, String msg, boolean showbtn) {
        loading.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        loading_err.setVisibility(View.VISIBLE);
        err_not_img.setImageResource(imgRes);
        err_hint_tv.setText(msg);
        if (showbtn) {
            re_data.setVisibility(View.VISIBLE);
        } else {
            re_data.setVisibility(View.GONE);
        }
    }

    public void showLoadSuc() {
        loading.setVisibility(View.GONE);
        main_view.setVisibility(View.VISIBLE);
        loading_err.setVisibility(View.GONE);
    }

    public void openActivity(Class classes) {
        Intent intents = new Intent(getContext(), classes);
        startActivity(intents);
    }

    /**
     * Goes through ActBase.closeActivity when the host is one, to reuse its isFinishing check;
     * does nothing once the fragment is detached.
     */
    public void cloaseActivity() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        if (activity instanceof ActBase) {
            ((ActBase) activity).closeActivity();
        } else {
            activity.finish();
        }
    }

    public void openActivity(Intent inents) {
        startActivity(inents);
    }

    public abstract int LayoutRes();

    public abstract void initView();

    /**
     * Abstract here, unlike in ActBase, since the retry text always calls it.
     */
    public abstract void getData();

    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check means no RxManager is created just to be cleared.
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
