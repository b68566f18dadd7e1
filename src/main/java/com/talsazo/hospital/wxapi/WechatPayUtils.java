/*
 * Sends a WeChat Pay request built from a server-issued PayBean and registers the listener on
 * WXPayEntryActivity so the payment result can be reported back. The API object is created on the
 * first call and reused after, keeping the context of that first call.
 */
package com.talsazo.hospital.wxapi;

import android.content.Context;

import com.dalbelio.talsazo.mvp.modle.PayBean;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayUtils {

    public static final int weChat = 2;
    private static IWXAPI api;

    public static void wechatPay(Context context, PayBean payBean, PayListener listener) {
        WXPayEntryActivity.listener = listener;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        //通过API的事件获取判断是否支持微信支付
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtils.s(context, "未安装微信或微信版本过低,请先下载安装");
        } else {
            PayReq req = new PayReq();
            //微信开放平台审核通过的应用APPID
            req.appId = payBean.getAppid();
            //微信支付分配的商家号
            req.partnerId = payBean.getPartnerid();
            //微信返回的支付交易会话ID
            req.prepayId = payBean.getPrepayid();
            //微信返回的随机字符串
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp();
            // packageValue is the fixed value WeChat Pay expects for app payments; the other
            // fields come from the PayBean, whose sign must match them.
            req.packageValue = "Sign=WXPay";
            req.sign = payBean.getSign();
            req.extData = "app data";
            api.sendReq(req);
        }
    }

}
