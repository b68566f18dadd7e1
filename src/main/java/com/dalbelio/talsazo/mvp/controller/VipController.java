/*
 * Asks the server whether the logged-in user has VIP access and turns the returned flags into
 * VipImpl callbacks, after a showLoadSuc on every response. A logged-out user gets onNotLogin and
 * no request is made. Every listener call is skipped when the listener is null, and a failed
 * request reports showLoadErr.
 */
package com.dalbelio.talsazo.mvp.controller;

import android.content.Context;

import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.mvp.impl.VipImpl;
import com.dalbelio.talsazo.mvp.modle.WhetherVipBean;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;

import java.util.HashMap;

public class VipController {

    private Context context;
    private VipImpl listener;


    public VipController(Context context, VipImpl listener) {
        this.context = context;
        this.listener = listener;
    }


    public void getVipStatus() {
        if (!LoginUtils.getInstance(context).getUser().isLogin()) {
            if (listener != null) {
                listener.onNotLogin();
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The token is sent as a request parameter, not as a header.
        map.put("token", LoginUtils.getInstance(context).getToken());
        HttpUtils.get(context, "https://hos.example/yw_api/v1/user/whetherVip", map).build().execute(new DataCallBack<WhetherVipBean>(context) {
            @Override
            public void onResponse(WhetherVipBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                if (listener == null) {
                    return;
                }
                listener.showLoadSuc();
                // Checked in order, first match wins: not health, not VIP and free gives onFree;
                // then not VIP, never opened and not health gives onNotOpenVip; then not VIP and
                // not health gives onVipStatus(false). Example: vip false and health true reaches
                // the last branch, which calls isHealth and then onVipStatus(true).
                if (!data.isHelalth() && !data.isVip() && data.isFree()) {
                    listener.onFree();
                } else if (!data.isVip() && !data.isOpenedVip() && !data.isHelalth()) {
                    listener.onNotOpenVip();
                } else if (!data.isVip() && !data.isHelalth()) {
                    listener.onVipStatus(false);
                } else {
                    if (!data.isVip() && data.isHelalth()) {
                        listener.isHealth();
                    }
                    listener.onVipStatus(true);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (listener != null) {
                    listener.showLoadErr();
                }
            }
        });
    }

}
