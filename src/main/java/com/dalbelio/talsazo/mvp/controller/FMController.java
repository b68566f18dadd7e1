/*
 * Loads the data a home screen needs with one independent GET per method: VIP status, banner and
 * district lists, config, private-doctor info and quick-consultation info. Each success path
 * forwards the parsed result to the HomeImpl listener and returns early when no listener was
 * given. The methods share only the context and listener, so they may be called in any order.
 * getVipStatus is the only one that checks login first, and it stops before any request when the
 * user is logged out.
 */
package com.dalbelio.talsazo.mvp.controller;

import android.content.Context;

import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.impl.HomeImpl;
import com.dalbelio.talsazo.mvp.modle.BannerBean;
import com.dalbelio.talsazo.mvp.modle.ConfigBean;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.mvp.modle.WhetherVipBean;
import com.dalbelio.talsazo.mvp.modle.kingKongDistrictBean;
import com.dalbelio.talsazo.utils.FastJsonUtil;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;
import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLog;

import java.util.HashMap;
import java.util.List;

public class FMController {

    private HomeImpl listener;
    private Context context;

    public FMController(Context fragmentActivity, HomeImpl iml) {
        this.context = fragmentActivity;
        listener = iml;
    }

    /**
     * Collapses the status flags into a single listener outcome and sends the stored token with
     * the request.
     */
    public void getVipStatus() {
        if (!LoginUtils.getInstance(context).getUser().isLogin()) {
            if (listener != null)
                listener.onNotLogin();
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", LoginUtils.getInstance(context).getToken());
        String url = "https://api.example/yw_api/v1/user/whetherVip";
        HttpUtils.get(context, url, hashMap).build().execute(new DataCallBack<WhetherVipBean>(context) {
            @Override
            public void onResponse(WhetherVipBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;
                // Success is reported before branching, so every successful response clears the
                // loading state whatever the outcome.
                listener.showLoadSuc();

                // Checked in order: not VIP, not isHelalth and free gives onFree; otherwise not
                // VIP, never opened and not isHelalth gives onNotOpenVip; otherwise not VIP and
                // not isHelalth gives onVipStatus(false); every remaining case gives
                // onVipStatus(true). For example, vip=false, isHelalth=true first calls isHealth
                // and then onVipStatus(true), while vip=true calls only onVipStatus(true).
                if (!result.isHelalth() && !result.isVip() && result.isFree()) {
                    listener.onFree();
                } else if (!result.isVip() && !result.isOpenedVip() && !result.isHelalth()) {
                    listener.onNotOpenVip();
                } else if (!result.isVip() && !result.isHelalth()) {
                    listener.onVipStatus(false);
                } else {
                    if (!result.isVip() && result.isHelalth()) {
                        listener.isHealth();
                    }
                    listener.onVipStatus(true);
                }

            }

            @Override
            public void onError(String msg) {
                // Failures go only to the base handling; the listener hears nothing here.
                super.onError(msg);
            }
        });
    }

    /**
     * Sends no token; the index payload carries both lists under separate keys.
     */
    public void getBanner() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://api.example/yw_api/v1/indexData";
        HttpUtils.get(context, url, hashMap).build().execute(new DataCallBack<JsonObject>(context) {
            @Override
            public void onResponse(JsonObject result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;
                listener.showLoadSuc();
                // A null payload still counts as loaded, but loadBaner is then not called.
                if (result != null) {
                    // Both lists are parsed from the same JSON text, one under "banner" and one
                    // under "king_kong_district", and are delivered together in one call.
                    List<BannerBean> bannerList = FastJsonUtil.getList(result.toString(), "banner", BannerBean.class);
                    List<kingKongDistrictBean> bottonList = FastJsonUtil.getList(result.toString(), "king_kong_district", kingKongDistrictBean.class);
                    listener.loadBaner(bannerList, bottonList);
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
     * Logs the raw payload, then converts the whole object into a ConfigBean for the listener; a
     * null payload is logged but not delivered.
     */
    public void getCinfig() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://api.example/yw_api/v1/config/*";
        HttpUtils.get(context, url, hashMap).build().execute(new DataCallBack<JsonObject>(context) {
            @Override
            public void onResponse(JsonObject result, String msg) throws Exception {
                super.onResponse(result, msg);
                TXLog.d("--", String.valueOf(result));
                if (listener == null)
                    return;

                if (result != null) {
                    listener.config(FastJsonUtil.getObject(result.toString(), ConfigBean.class));
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

            }
        });
    }


    /**
     * Sends no token, unlike getQuickConsultation, yet both deliver to the same listener method,
     * so the listener cannot tell which request answered.
     */
    public void getPrivateDoctor() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://api.example/yw_api/v1/user/privateDoctor";
        HttpUtils.get(context, url, hashMap).build().execute(new DataCallBack<UserInfoBean>(context) {
            @Override
            public void onResponse(UserInfoBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;

                // A null result is ignored silently here, and no load-success signal is sent on
                // this path.
                if (result != null) {
                    listener.onPrivateDoctorPrivateDoctor(result);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

            }
        });
    }

    /**
     * Includes the stored token; on failure the listener is told to show the error state.
     */
    public void getQuickConsultation() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", LoginUtils.getInstance(context).getToken());
        String url = "https://api.example/yw_api/v1/user/quickConsultation";
        HttpUtils.get(context, url, hashMap).build().execute(new DataCallBack<UserInfoBean>(context) {
            @Override
            public void onResponse(UserInfoBean result, String msg) throws Exception {
                super.onResponse(result, msg);
                if (listener == null)
                    return;

                if (result != null) {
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

}
