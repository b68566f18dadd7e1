/*
 * Settings screen. It binds itself to the layout so clicks reach onViewClicked, and uses an
 * ApkController for update checks, which reports back through showNewApk. onResume redraws the
 * login button for the current login state, shows the version name and runs a check with both
 * flags false. The update row runs the check with both flags true, and the other rows open web
 * pages.
 */
package com.dalbelio.talsazo.ui.setting;

import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivitySettingBinding;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.controller.ApkController;
import com.dalbelio.talsazo.mvp.impl.ApkImpl;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.dalbelio.talsazo.utils.http.Api;
import com.dalbelio.talsazo.utils.im.ImUtils;

public class SettingAct extends ActBase<ActivitySettingBinding> implements ApkImpl {
    private ApkController controller;

    @Override
    public int LayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public String CreateTitle() {
        return "设置";
    }

    @Override
    public void initView() {
        bind.setAct(this);
        controller = new ApkController(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the button is refreshed after returning from the login
        // screen.
        if (LoginUtils.getInstance(this).getUser().isLogin()) {
            bind.login.setBackgroundResource(R.drawable.bg_gray_f5_30);
            bind.login.setText("退出当前账号");
            bind.login.setTextColor(getResources().getColor(R.color.grayc0));
        } else {
            bind.login.setBackgroundResource(R.drawable.bg_5e_91_40);
            bind.login.setTextColor(getResources().getColor(R.color.white));
            bind.login.setText("登录");
        }
        bind.versionName.setText("v" + VersionUtils.getAppVersionName(this));
        controller.getApkMsg(false, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help:
                Api.ServiceUrl.openWebAct(this,"https://portal.example/web/#/pages/helpList/helpList");
                break;
            case R.id.login:
                // When logged out, getLoginStatus opens the login screen instead. onResume is then
                // called directly to redraw the button.
                if (getLoginStatus())
                    ImUtils.loginOut(this,this);
                onResume();
                break;
            case R.id.privacy_agreement:
                Api.ServiceUrl.openWebAct(this,"https://portal.example/web/#/pages/agreement/agreement?type=2");
                break;
            case R.id.service_agreement:
                Api.ServiceUrl.openWebAct(this,"https://portal.example/web/#/pages/agreement/agreement?type=1");
                break;
            case R.id.upapk:
                controller.getApkMsg(true, true);
                break;
        }
    }

    /**
     * Returns the login flag and, as a side effect, opens LoginAct when the user is not logged in.
     */
    private boolean getLoginStatus() {
        boolean isLogin = LoginUtils.getInstance(this).getUser().isLogin();
        if (!isLogin)
            openActivity(LoginAct.class);
        return isLogin;
    }

    @Override
    public void showNewApk(boolean isNewApk) {
        // The update row is enabled only when a newer package is reported, so a disabled row
        // ignores taps.
        bind.updataStatus.setVisibility(isNewApk ? View.VISIBLE : View.GONE);
        bind.next.setVisibility(isNewApk ? View.VISIBLE : View.GONE);
        bind.upapk.setEnabled(isNewApk);
    }
}
