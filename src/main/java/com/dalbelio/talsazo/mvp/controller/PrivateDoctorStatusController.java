/*
 * Fetches a user's private doctor or quick-consultation doctor and reports one of three outcomes
 * to the listener: a doctor, no doctor, or an error. Both methods handle responses the same way
 * and differ only in endpoint and in whether the login token is sent. Neither touches the loading
 * dialog.
 */
package com.dalbelio.talsazo.mvp.controller;

import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.impl.PrivateDoctorImpl;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;

import java.util.HashMap;

public class PrivateDoctorStatusController {


    private PrivateDoctorImpl listener;
    private ActBase act;

    public PrivateDoctorStatusController(ActBase act, PrivateDoctorImpl iml) {
        this.act = act;
        listener = iml;
    }

    /**
     * Sends no token; success is signalled before deciding between the two outcomes.
     */
    public void getPrivateDoctor() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://api.example/yw_api/v1/user/privateDoctor";
        HttpUtils.get(act, url, hashMap).build().execute(new DataCallBack<UserInfoBean>(act) {
            @Override
            public void onResponse(UserInfoBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;
                listener.showLoadSuc();
                // A null result means no doctor, unlike FMController, which ignores null here.
                if (result == null) {
                    listener.onPrivateDoctorNotDoctor();
                } else {
                    listener.onPrivateDoctorPrivateDoctor(result);
                }


            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                listener.showLoadErr();
            }
        });
    }

    /**
     * Sends the stored login token; otherwise it handles the response exactly as getPrivateDoctor
     * does.
     */
    public void getQuickConsultation() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", LoginUtils.getInstance(act).getToken());
        String url = "https://api.example/yw_api/v1/user/quickConsultation";
        HttpUtils.get(act, url, hashMap).build().execute(new DataCallBack<UserInfoBean>(act) {
            @Override
            public void onResponse(UserInfoBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;
                listener.showLoadSuc();

                if (result == null) {
                    listener.onPrivateDoctorNotDoctor();
                } else {
                    listener.onPrivateDoctorPrivateDoctor(result);

                }
            }

            @Override
            public void onError(String msg) {
                // After the base error handling, the listener is told to show the error state.
                super.onError(msg);
                listener.showLoadErr();
            }
        });
    }
}
