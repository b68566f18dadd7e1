/*
 * Passes the launching intent, and any later one delivered to the running screen, to
 * IWXAPI.handleIntent. The pay answer's errCode picks onAliPaySuccess for ERR_OK or onAliPayError
 * for anything else on the static listener, and the screen then finishes.
 */
package com.talsazo.hospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback screen: hands the pay answer to the listener WechatPayUtils set
 * (errCode 0 is paid) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static PayListener listener;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // With no WeChat answer in the intent, the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no listener set the answer is dropped, but the screen still closes.
        if (listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onAliPaySuccess();
            } else {
                listener.onAliPayError();
            }
        }
        finish();
    }
}
