/*
 * Supplies a shared activity shell. onCreate places the subclass layout from LayoutRes() inside
 * the base layout's main_view container, binds it into bind, sets the title from CreateTitle() and
 * then calls initView(). The base layout also holds a title bar plus loading and error panes, and
 * showLoad, showLoadErr and showLoadSuc switch which of loading, main_view and loading_err is
 * visible. The retry text calls getData(), which subclasses override. Each instance registers with
 * ActivityController on create and unregisters on destroy, where its RxManager is also cleared.
 */
package com.dalbelio.talsazo.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.utils.ActivityController;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.http.LoadingDialog;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * T is the binding class for the layout returned by LayoutRes(), produced by DataBindingUtil.bind
 * in onCreate.
 */
public abstract class ActBase<T extends ViewDataBinding> extends FragmentActivity {
    /**
     * Assigned in onCreate before initView runs, so subclasses can use it from initView onward.
     */
    public T bind;
    private RelativeLayout title_layout;
    private View loading, main_view, loading_err;
    private ImageView err_not_img;
    private TextView err_hint_tv;
    private TextView re_data;
    private RxManager rxManager;
    private LoadingDialog loadingDialog;
    public boolean isCjs = false;

    /**
     * The dialog is created on first use and the same LoadingDialog instance is reused on later
     * calls.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(msg);
    }

    /**
     * Does nothing if showLoadingDialog was never called.
     */
    public void disLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout);
        View view = LayoutInflater.from(this).inflate(LayoutRes(), null);
        ((FrameLayout) findViewById(R.id.main_view)).addView(view);
        bind = DataBindingUtil.bind(view);
        // The view was inflated without a parent, so its root's XML size is not applied; these
        // params make it fill main_view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // CreateTitle may return null to leave the title view unchanged.
        String titlestr = CreateTitle();
        // Paired with removeAct in onDestroy.
        ActivityController.getInstance().addAct(this);
        if (titlestr != null) {
            setTitle(titlestr);
        }

        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        FullScreenUtils.viewBarMargin(this, title_layout);

        this.loading = this.findViewById(R.id.loading);
        this.main_view = this.findViewById(R.id.main_view);
        this.loading_err = this.findViewById(R.id.loading_err);
        this.err_not_img = (ImageView) this.findViewById(R.id.err_not_img);
        this.err_hint_tv = (TextView) this.findViewById(R.id.err_hint_tv);
        this.re_data = (TextView) this.findViewById(R.id.re_data);

        // The back button and the retry text are wired for every subclass; retry calls getData,
        // which is empty unless overridden.
        findViewById(R.id.back).setOnClickListener(v -> closeActivity());
        findViewById(R.id.re_data).setOnClickListener(v -> getData());
        // initView runs last, after the loading and error views are looked up, so subclasses may
        // call showLoad or showLoadErr from it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses choose between ImmersionBar handling, which hides the navigation bar, and a
        // manual transparent status bar by overriding showTitleBar().
        if (showTitleBar()) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            // Below KitKat the window is left as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上全透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The layout flags let content draw under the transparent status bar; OR-ing keeps
                // flags already set on the decor view.
                int option = (window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.getDecorView().setSystemUiVisibility(option);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // The light status bar flag is added to the flags set above.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Takes a String, so calls with a String pick this overload over
     * Activity.setTitle(CharSequence); it writes to the base layout's title TextView, not the
     * window title.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public View getTitleBar() {
        return findViewById(R.id.title_layout);
    }

    public abstract String CreateTitle();

    /**
     * Layout resource placed inside main_view; bind is obtained from it by DataBindingUtil.
     */
    public abstract int LayoutRes();

    public abstract void initView();

    /**
     * onDestroy also calls this, so an RxManager is created and cleared even if the subclass never
     * used one.
     */
    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    public void openActivity(Class classes) {
        Intent intents = new Intent(ActBase.this, classes);
        startActivity(intents);
    }

    public void openActivity(Intent inents) {
        startActivity(inents);
    }

    /**
     * The isFinishing check makes repeated calls, such as a double tap on back, call finish only
     * once.
     */
    public void closeActivity() {
        if (!this.isFinishing()) {
            this.finish();
        }
    }

    public void CloseApp() {
        android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
    }

    /**
     * Shows only the loading pane; the title bar's visibility is left unchanged.
     */
    public void showLoad() {
        loading.setVisibility(View.VISIBLE);
        main_view.setVisibility(View.GONE);
        loading_err.setVisibility(View.GONE);
    }

    public void hideTitle() {
        this.title_layout.setVisibility(View.GONE);
    }

    /**
     * Unlike the three-argument overload, this also makes the title bar visible again, undoing
     * hideTitle, and always shows the retry text with the no-network image and message.
     */
    public void showLoadErr() {
        title_layout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        loading_err.setVisibility(View.VISIBLE);
        err_not_img.setImageResource(R.mipmap.icon_not_net);
        err_hint_tv.setText("您的网络走丢了，请刷新试试");
        re_data.setVisibility(View.VISIBLE);
    }

    /**
     * imgRes is a drawable resource id for the error image. showbtn controls whether the retry button
     * is shown.
     */
    public void showLoadErr(int imgRes, String msg, boolean showbtn) {
        // The title bar's visibility is not touched here.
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

    /**
     * The default does nothing, so the retry text has no effect until a subclass overrides this.
     */
    public void getData() {

    }

    /**
     * Return false to use the manual transparent status bar setup in onResume instead of
     * ImmersionBar.
     */
    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Goes through getRxManager rather than the field, so the clear call never dereferences
        // null.
        this.getRxManager().clear();
        ActivityController.getInstance().removeAct(this);
    }

}
