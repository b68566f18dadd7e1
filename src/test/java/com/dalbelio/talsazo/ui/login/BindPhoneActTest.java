/*
 * Exercises WeChat login from LoginAct under Robolectric. Each test taps the WeChat button, waits
 * for the login code to pass its callback to WXEntryActivity through static fields, and then
 * replays a SendAuth answer through the WeChat SDK's message channel, so WXEntryActivity handles
 * it as it would on a phone. What follows depends on the code answered: binding a phone on
 * BindPhoneAct, logging in at once, or closing the loading dialog on cancel.
 */
package com.dalbelio.talsazo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.talsazo.hospital.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

public class BindPhoneActTest extends AppTestBase {
    private LoginAct login;

    @Before
    public void startLogin() {
        // A fresh LoginAct for each test, so every test taps its own buttons and checks its own
        // finishing state.
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    @Test
    public void newWechatUserBindsPhoneAndIsLoggedIn() {
        wechatAnswer("wx_code_zhao");
        // The code exchange is asynchronous, so the test polls until an activity has been started.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneAct.class.getName(), next.getComponent().getClassName());
        BindPhoneAct act = Robolectric.buildActivity(BindPhoneAct.class, next).setup().get();

        act.bind.phoneEdt.setText("13700000009");
        act.bind.getCode.performClick();
        // The verification code is read from the backend for that number once it has been issued.
        idleUntil(() -> server.lastCode("13700000009") != null);
        act.bind.codeEdt.setText(server.lastCode("13700000009"));
        act.bind.bindPhone.performClick();
        idleUntil(act::isFinishing);

        // The bind succeeds only if the login screen has finished as well.
        assertTrue(login.isFinishing());
        LoginBean user = LoginUtils.getInstance(act).getUser();
        assertTrue(user.isLogin());
        BackendServer.User account = server.userByPhone("13700000009");
        assertEquals(account.userId, user.getUser_id());
        // The account now holds the openid that came from this WeChat code.
        assertEquals("o_zhao", account.openid);
        // The IM SDK is logged in under the same user id.
        assertEquals(account.userId, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void wechatUserWithPhoneIsLoggedInAtOnce() {
        wechatAnswer("wx_code_wang");
        idleUntil(login::isFinishing);
        assertEquals("10003", LoginUtils.getInstance(login).getUser().getUser_id());
        // No bind screen was started for an account that already has a phone.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelledWechatAuthClosesTheLoadingDialog() {
        wechatAnswer(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Taps the WeChat button and answers as WeChat does on a phone: its answer to the auth request
     * reaches the app's WXEntryActivity. A null code answers that the user cancelled.
     */
    private void wechatAnswer(String code) {
        // The static fields are cleared so the wait below sees values set by this tap, not by an
        // earlier test.
        WXEntryActivity.loginBackListener = null;
        WXEntryActivity.type = 0;
        login.bind.agreementLayout.performClick();
        login.bind.wechat.performClick();
        // The loading dialog is showing before any answer comes back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // WeChatLoginUtils hands the listener and the type over on its own thread.
        idleUntil(() -> WXEntryActivity.type == 2 && WXEntryActivity.loginBackListener != null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // A null code is sent as ERR_USER_CANCEL, any other code as ERR_OK.
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        // The token is given to the SDK's send call and added to the started intent as
        // wx_token_key.
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send starts WXEntryActivity through the application; that intent is popped and used to
        // build the entry activity.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Returns only after WXEntryActivity has handled the answer and finished.
        idleUntil(entry::isFinishing);
    }
}
