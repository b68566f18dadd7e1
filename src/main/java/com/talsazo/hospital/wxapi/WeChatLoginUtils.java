/*
 * Starts a WeChat authorization request for login through one shared IWXAPI instance. init stores
 * the application context and creates the instance when missing, and must come before login, which
 * relies on the static WXapi. login hands its listener and a mode flag to WXEntryActivity before
 * sending, so that activity can route the response.
 */
package com.talsazo.hospital.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginUtils {
    private static WeChatLoginUtils weChatLoginUtils;
    private static IWXAPI WXapi;
    private static Context context;

    private WeChatLoginUtils() {
        WXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    public static final WeChatLoginUtils init(Context context) {
        // Storing the application context rather than the caller's keeps the static field from
        // holding an activity.
        WeChatLoginUtils.context = context.getApplicationContext();
        if (weChatLoginUtils == null || WXapi == null) {
            weChatLoginUtils = new WeChatLoginUtils();
        }
        return weChatLoginUtils;
    }

    public void login(LoginBackListener loginBackListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXEntryActivity.loginBackListener = loginBackListener;
                // 2 = 登录
                WXEntryActivity.type = 2;
                WXapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // state is a fixed prefix plus the current time in milliseconds, so each request
                // carries a distinct value.
                req.state = "wechat_sdk_yuanchu" + System.currentTimeMillis();
                WXapi.sendReq(req);
            }
        })
                .start();
    }
}
