/*
 * Opens a WebAct through WebActTest, takes its JavaScript bridge and checks that WeChat and Alipay
 * payments end by loading onPaySuccess('true') or onPaySuccess('false') into the page.
 * weChatAnswers plays WeChat's side: it packs a PayResp into the SDK's message bundle and builds
 * the WXPayEntryActivity that the bundle starts. Alipay is checked through the page and through
 * AliPayUtils.AliRuslt called directly. lastUrl reads only the page's last loaded URL, so the
 * loops load about:blank first to keep a repeated result from passing unchecked.
 */
package com.talsazo.hospital.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.ui.BaseWebAct;
import com.dalbelio.talsazo.ui.WebAct;
import com.dalbelio.talsazo.ui.WebActTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * A page pays through the bridge (WeChat or Alipay) and hears the result in onPaySuccess.
 */
public class PaymentTest extends AppTestBase {
    static final String PAID = "javascript:onPaySuccess('true')";
    static final String UNPAID = "javascript:onPaySuccess('false')";
    final Application app = RuntimeEnvironment.getApplication();
    WebAct act;
    BaseWebAct.MyJavascriptInterface js;

    @Before
    public void openPage() {
        act = WebActTest.open().setup().get();
        js = WebActTest.bridge(act);
    }

    String lastUrl() {
        return WebActTest.page(act).getLastLoadedUrl();
    }

    /** WeChat answers the payment: the answer reaches WXPayEntryActivity as WeChat sends it. */
    WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send must return true, and the intent it starts for WXPayEntryActivity is then taken
        // back from the application.
        assertTrue(MMessageActV2.send(app, args));
        // The token extra must match args.token, or the entry activity would not take the intent
        // as coming from WeChat.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatPayWithoutWeChatToastsAndWeChatsAnswerReachesThePage() {
        // With WeChat absent the pay call shows the install toast, yet the answer that comes later
        // still reaches the page.
        js.wechatPay("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}");
        assertEquals("未安装微信或微信版本过低,请先下载安装", ShadowToast.getTextOfLatestToast());

        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(PAID, lastUrl());
        // The entry activity only passes the result on to the page and then finishes.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatCancelOrFailureIsUnpaid() {
        // An empty order is enough, because only the answer codes matter below.
        js.wechatPay("{}");
        for (int code : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            // Loading about:blank first makes each UNPAID check see this round's URL.
            act.loadUrl("about:blank");
            weChatAnswers(code);
            assertEquals(UNPAID, lastUrl());
        }
    }

    @Test
    public void aliPayWithoutRealPaymentIsUnpaid() {
        // The order string is passed on as it is; with no real payment made, the page hears false.
        js.aliPay("app_id=2021000000000000&biz_content={\"out_trade_no\":\"T1\",\"total_amount\":\"99.00\"}&sign=x");
        idleUntil(() -> UNPAID.equals(lastUrl()));
    }

    @Test
    public void aliPayFromALaterPageIsBoundToThatPage() throws Exception {
        js.aliPay("app_id=1&sign=x");
        idleUntil(() -> UNPAID.equals(lastUrl()));
        act.finish();
        WebAct later = WebActTest.open().setup().get();
        // After the first page finishes, a second page's payment must be answered to that page and
        // not to the finished one.
        WebActTest.bridge(later).aliPay("app_id=2&sign=x");
        idleUntil(() -> UNPAID.equals(WebActTest.page(later).getLastLoadedUrl()));
        Field task = AliPayUtils.class.getDeclaredField("alipay");
        task.setAccessible(true);
        Object boundTo = null;
        // Keeps the last public field of type Activity on the object held in AliPayUtils.alipay;
        // it must be the later page.
        for (Field f : task.get(null).getClass().getFields()) {
            boundTo = f.getType() == Activity.class ? f.get(task.get(null)) : boundTo;
        }
        assertSame(later, boundTo);
    }

    @Test
    public void aliPayResultIsPaidOnlyForStatus9000() {
        js.aliPay("app_id=1&sign=x");
        idleUntil(() -> UNPAID.equals(lastUrl()));
        // Only resultStatus 9000 counts as paid; another status, a missing status, an empty string
        // and null all give UNPAID.
        String[][] cases = {
                {"resultStatus={9000};memo={};result={ok}", PAID},
                {"resultStatus={6001};memo={cancelled};result={}", UNPAID},
                {"memo={};result={}", UNPAID},
                {"", UNPAID},
                {null, UNPAID}};
        for (String[] c : cases) {
            act.loadUrl("about:blank");
            AliPayUtils.AliRuslt(act, c[0]);
            // The input string is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], lastUrl());
        }
    }
}
