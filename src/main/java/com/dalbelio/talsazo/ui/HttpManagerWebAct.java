/*
 * Shows a web page only after checking the user's health-manager status. The controller answers
 * through one of five callbacks, and only the managed and not-managed answers load the
 * HTTP_WEB_URL extra. A user who is not logged in is sent to LoginAct and this screen closes,
 * while a non-VIP user is shown the member-center page instead.
 */
package com.dalbelio.talsazo.ui;

import com.dalbelio.talsazo.mvp.controller.HealthManagerStatusController;
import com.dalbelio.talsazo.mvp.impl.HealthManagerImpl;
import com.dalbelio.talsazo.mvp.modle.HealthBean;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.utils.http.Api;

public class HttpManagerWebAct extends WebAct implements HealthManagerImpl {
    private HealthManagerStatusController controller;

    @Override
    public void initView() {
        // Must be created before super.initView, because WebAct.initView calls getData, which
        // queries this controller right away.
        controller = new HealthManagerStatusController(this,this);
        super.initView();
        showLoad();
    }

    @Override
    public void getData() {
        super.getData();
        controller.getHealthManagerStatus();
    }

    @Override
    public void onHealthManagerNotLogin() {
        openActivity(LoginAct.class);
        finish();
    }

    @Override
    public void onHealthManagerNotVip() {
        loadUrl(Api.ServiceUrl.getUrl(this,"https://health.example/web/#/pages/memberCenter/memberCenter"));
    }

    @Override
    public void onHealthManagerNotManage() {
        onHealthManager(null);
    }

    @Override
    public void onHealthManagerNotOpenVip() {
        onHealthManagerNotVip();
    }

    @Override
    public void onHealthManager(HealthBean data) {
        loadUrl(getIntent().getStringExtra("HTTP_WEB_URL"));
    }
}
