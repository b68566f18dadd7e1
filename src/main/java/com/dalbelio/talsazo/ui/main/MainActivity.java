/*
 * Hosts the bottom-bar tabs and swaps their fragments. It creates three controllers in initView
 * and, on a changed app version, gates location start and the APK check behind the agreement
 * dialog. Tab taps go through onBarViewListener, which creates each fragment lazily under a fixed
 * tag and hides all the others. User info is requested again every time the activity resumes.
 */
package com.dalbelio.talsazo.ui.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityMainBinding;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.dialog.AgreementDialog;
import com.dalbelio.talsazo.mvp.controller.ApkController;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.mvp.controller.UserController;
import com.dalbelio.talsazo.mvp.impl.AgreementImpl;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerFm;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.view.ActionBottomBar;

public class MainActivity extends ActBase<ActivityMainBinding> implements ActionBottomBar.BarListener, AgreementImpl {
    private static final String HOME = "HOME";
    private static final String GUAN_JIA = "GUAN_JIA";
    private static final String MY = "MY =";
    /**
     * The index in this array is the bottom-bar position and decides which fragment class is
     * created for it.
     */
    private static final String[] TAGS = {MainActivity.HOME, MainActivity.GUAN_JIA, MainActivity.MY};
    private FragmentManager fragmentManager;
    private ApkController apkController;
    private UserController userController;
    private OtherController otherController;
    /**
     * Last tab actually shown; the bar is reset to it when a tap is refused.
     */
    private int postion;

    @Override
    public int LayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public String CreateTitle() {
        return "";
    }

    @Override
    public void initView() {
        // The guard keeps an existing manager if initView runs again.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        apkController = new ApkController(this, null);
        userController = new UserController(this);
        otherController = new OtherController(this);
        getTitleBar().setVisibility(View.GONE);
        bind.actionBar.setBarListener(this);
        bind.actionBar.setData(R.mipmap.icon_home_not, R.mipmap.icon_home, "首页", R.color.gray9, R.color.blue3070);
        bind.actionBar.setData(R.mipmap.icon_guanjia_not, R.mipmap.icon_guanjia, "健康管家", R.color.gray9, R.color.blue3070);
        bind.actionBar.setData(R.mipmap.icon_my_not, R.mipmap.icon_my, "我的", R.color.gray9, R.color.blue3070);
        bind.actionBar.start();
        // Logs in to IM only when a stored login exists, passing this activity as the callback
        // target.
        if (LoginUtils.getInstance(MainActivity.this).getUser().isLogin()) {
            ImUtils.login(this, LoginUtils.getInstance(this).getUser(), this);
        }
        // the agreement has to be accepted again whenever the app version changed
        if (VersionUtils.getAppVersionCode(this) != VersionUtils.getVersionCode(this)) {
            AgreementDialog dialog = new AgreementDialog(this, this);
            dialog.show();
        } else {
            onAgreementCallBack();
        }
    }

    @Override
    public void onBarViewListener(int postion) {
        // Only position 1 requires login. The bar is moved back to the previous tab before login
        // opens, so it does not highlight a tab that was never shown.
        if (!LoginUtils.getInstance(this).getUser().isLogin() && postion == 1) {
            bind.actionBar.setOpen(this.postion);
            openActivity(LoginAct.class);
            return;
        }
        this.postion = postion;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Tag lookup reuses fragments the manager already holds, for example after recreation,
            // instead of adding duplicates.
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (i == postion) {
                if (fragment == null) {
                    if (postion == 0) {
                        fragment = new HomeFm();
                    } else if (postion == 1) {
                        fragment = new HealthManagerFm();
                    } else {
                        fragment = new MyFm();
                    }
                    fragmentTransaction.add(R.id.fragment, fragment, TAGS[i]);
                }
                fragmentTransaction.show(fragment);
            } else {
                if (fragment != null) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        // Allows the switch to be committed even after state has been saved, at the cost of the
        // change being lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userController.getUserInfo();
    }

    /**
     * Runs only once the agreement is settled, either accepted in the dialog or skipped because
     * the version matches.
     */
    @Override
    public void onAgreementCallBack() {
        otherController.startLoction();
        apkController.getApkMsg(true, false);
    }
}
