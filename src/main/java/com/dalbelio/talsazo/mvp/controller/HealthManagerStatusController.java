/*
 * Decides what a health-manager screen shows by first checking VIP status and fetching the health
 * manager only for VIP users. The controller passes itself as the VipImpl to its own
 * VipController, so VIP outcomes come back through the overridden callbacks here and are
 * translated into HealthManagerImpl calls. getHealthManagerStatus is the entry point, and
 * getHealthManager runs after onVipStatus(true). Each UI callback is forwarded to the listener
 * when it is non-null.
 */
package com.dalbelio.talsazo.mvp.controller;

import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.impl.HealthManagerImpl;
import com.dalbelio.talsazo.mvp.impl.VipImpl;
import com.dalbelio.talsazo.mvp.modle.HealthBean;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;

import java.util.HashMap;

public class HealthManagerStatusController implements VipImpl {


    private HealthManagerImpl listener;
    private ActBase act;
    /**
     * Built with this object as its callback, which routes the VIP check's results back into the
     * overrides below.
     */
    private VipController vipController;

    public HealthManagerStatusController(ActBase act, HealthManagerImpl iml) {
        this.act = act;
        listener = iml;
        vipController = new VipController(act, this);
    }

    /**
     * Dismisses the loading dialog first, then treats a result that has a doctor as managed and
     * anything else, including a null result, as not managed; success is reported after either
     * branch.
     */
    public void getHealthManager() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", LoginUtils.getInstance(act).getToken());
        String url = "https://api.example/yw_api/v1/user/healthManager";
        HttpUtils.get(act, url, hashMap).build().execute(new DataCallBack<HealthBean>(act) {
            @Override
            public void onResponse(HealthBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                act.disLoadingDialog();
                if (listener == null)
                    return;
                if (result != null && result.getDoctor()!=null) {
                    listener.onHealthManager(result);
                } else {
                    listener.onHealthManagerNotManage();
                }
                listener.showLoadSuc();

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                act.disLoadingDialog();
                listener.showLoadErr();
            }
        });
    }

    /**
     * Starts the flow; nothing is fetched here until the VIP check answers.
     */
    public void getHealthManagerStatus() {
        vipController.getVipStatus();
    }

    @Override
    public void onNotLogin() {
        if (listener != null) {
            listener.onHealthManagerNotLogin();
        }
    }

    @Override
    public void onNotOpenVip() {
        if (listener != null) {
            listener.onHealthManagerNotOpenVip();
            listener.showLoadSuc();

        }
    }


    /**
     * Free users get the same not-opened handling as users who never opened VIP.
     */
    @Override
    public void onFree() {
       onNotOpenVip();
    }

    /**
     * Health and isCjs results have no effect on this screen.
     */
    @Override
    public void isHealth() {

    }

    @Override
    public void isCjs(boolean status) {

    }

    /**
     * False leads to the not-opened path; true triggers the health-manager request.
     */
    @Override
    public void onVipStatus(boolean isVipStatus) {
        if (!isVipStatus) {
            onNotOpenVip();
        } else {
            getHealthManager();
        }

    }

    /**
     * These UI hooks pass straight through to the listener when one is set.
     */
    @Override
    public void showLoad() {
        if (listener != null) {
            listener.showLoad();
        }
    }

    @Override
    public void showLoadErr() {
        if (listener != null) {
            listener.showLoadErr();
        }
    }

    @Override
    public void showLoadSuc() {
        if (listener != null) {
            listener.showLoadSuc();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (listener != null) {
            listener.showLoadingDialog(msg);
        }
    }

    @Override
    public void disLoadingDialog() {
        if (listener != null) {
            listener.disLoadingDialog();
        }
    }

    @Override
    public void hideTitle() {
        if (listener != null) {
            listener.hideTitle();
        }
    }


}
