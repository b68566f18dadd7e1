/*
 * Shares a WeChatContent to a chosen WeChat scene. init creates the static API object once and
 * must come first. share puts WXEntryActivity in share mode and clears its login listener, builds
 * the message on a worker thread because that step may download images, then posts sendReq to the
 * handler's thread.
 */
package com.talsazo.hospital.wxapi;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareUtils {

    public static final int FRIENDS = 1;
    public static final int Timeline = 2;
    /**
     * Bound to the looper of the thread that loads the class; share uses it to send the request
     * from there rather than from the worker thread.
     */
    private static Handler handler = new Handler();
    private static WeChatShareUtils shareWeChat;
    private static IWXAPI api;

    public static final WeChatShareUtils init(Context context) {
        if (api == null || shareWeChat == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
            shareWeChat = new WeChatShareUtils();
        }
        return shareWeChat;

    }

    public static final void share(final WeChatContent weChatContent, final int scene) {
        WXEntryActivity.loginBackListener = null;
        // 1 = 分享
        WXEntryActivity.type = 1;
        new Thread(new Runnable() {

            @Override
            public void run() {
                WXMediaMessage msg = weChatContent.getMessageObject();
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("weixin");
                req.message = msg;
                // 微信场景: 0 好友, 1 朋友圈, 其他 2
                int wxScene = SendMessageToWX.Req.WXSceneFavorite;
                if (scene == FRIENDS) {
                    wxScene = SendMessageToWX.Req.WXSceneSession;
                } else if (scene == Timeline) {
                    wxScene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.scene = wxScene;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();

    }


    private static String buildTransaction(final String type) {
        // The transaction id is the type followed by the current time in milliseconds, so share
        // sends weixin plus digits; a null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
