/*
 * Receives WeChat's answers through IWXAPI.handleIntent and runs login as two chained GET
 * requests. The first exchanges the authorization code for an access token and openid, and the
 * second uses them to fetch the user's profile. Both requests go through HttpUtils, so they also
 * carry the app's Bearer header while a user is logged in. Success passes the profile to the
 * static loginBackListener, and failures go through onLoginFailed.
 */
package com.talsazo.hospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat's callback screen. For a login answer (type 2) with a code it asks WeChat's sign-in
 * server for the access token, then for the user info, and hands them to loginBackListener;
 * share answers (type 1) just close it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Set by WeChatLoginUtils before a login request, cleared by WeChatShareUtils.
     */
    public static LoginBackListener loginBackListener;
    /**
     * 1 = share, 2 = login.
     */
    public static int type;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false when the intent holds no WeChat answer, so the screen closes
        // without any callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the running screen is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to the app are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a type 2 answer that is a SendAuth.Resp with ERR_OK and a non-empty code continues.
        // A share answer, a cancel or a refusal goes to onLoginFailed, which notifies the listener
        // only for type 2.
        if (type == 2 && resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            getAccessToken(((SendAuth.Resp) resp).code);
        } else {
            onLoginFailed();
        }
    }

    private void getAccessToken(String code) {
        // With null params RequestBuilder adds no query of its own, so the url is sent as written
        // here.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        HttpUtils.get(this, url, null).build().execute(new DataCallBack<String>(this) {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String token = object.optString("access_token");
                    // A reply without access_token, as WeChat's error replies are, ends the login.
                    if (TextUtils.isEmpty(token)) {
                        onLoginFailed();
                        return;
                    }
                    // getString throws when openid is absent, and the catch below turns that into
                    // a failure; a missing unionid becomes an empty string.
                    getUserInfo(token, object.getString("openid"), object.optString("unionid"));
                } catch (Exception e) {
                    onLoginFailed();
                }
            }

            @Override
            public void onError(String msg) {
                onLoginFailed();
            }
        });
    }

    private void getUserInfo(String token, String openid, String unionid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
        HttpUtils.get(this, url, null).build().execute(new DataCallBack<String>(this) {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply without a nickname field is treated as a failed profile lookup.
                    if (!object.has("nickname")) {
                        onLoginFailed();
                        return;
                    }
                    // sex arrives as a number and is passed as its text, "0" when absent, and a
                    // missing headimgurl becomes an empty string. With no listener set the screen
                    // still closes.
                    if (loginBackListener != null) {
                        // the order UserController.onSucess reads
                        loginBackListener.onSucess(openid, object.getString("nickname"), object.optString("headimgurl"),
                                String.valueOf(object.optInt("sex")), unionid);
                    }
                    finish();
                } catch (Exception e) {
                    onLoginFailed();
                }
            }

            @Override
            public void onError(String msg) {
                onLoginFailed();
            }
        });
    }

    private void onLoginFailed() {
        // Share answers also end up here; they skip the listener and just close.
        if (type == 2 && loginBackListener != null) {
            loginBackListener.disLoadingDialog();
        }
        finish();
    }
}
