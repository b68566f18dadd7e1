/*
 * Drives the phone-and-code login screen through its view binding against the test server. It
 * covers the path from ticking the agreement to a finished screen, with the user stored locally
 * and logged in to the IM SDK. It also covers the toast shown for each invalid form state and how
 * the get-code button is enabled and counts down. Each test gets a freshly set-up activity from
 * startLogin, and server replies are awaited with idleUntil on a visible result such as a toast or
 * the activity finishing.
 */
package com.dalbelio.talsazo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActTest extends AppTestBase {
    private LoginAct act;

    @Before
    public void startLogin() {
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    @Test
    public void phoneCodeLogsInAndClosesTheScreen() {
        // The agreement must be ticked first; without it the login and WeChat taps only show the
        // agreement toast, as the second test shows.
        act.bind.agreementLayout.performClick();
        act.bind.phoneEdt.setText("13800000001");
        act.bind.getCode.performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server for this phone, so the test does not depend on a
        // fixed code.
        act.bind.codeEdt.setText(server.lastCode("13800000001"));
        act.bind.login.performClick();
        idleUntil(act::isFinishing);

        assertTrue(LoginUtils.getInstance(act).getUser().isLogin());
        assertEquals("10001", LoginUtils.getInstance(act).getUser().getUser_id());
        // The local user record and the IM login must both end up with the same user id.
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void formChecksAndWrongCodeToast() {
        act.bind.phoneEdt.setText("13800000001");
        act.bind.codeEdt.setText("1");
        act.bind.login.performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        // Without the agreement the WeChat button is gated too, so the toast count goes from 1 to
        // 2.
        act.bind.wechat.performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        act.bind.agreementLayout.performClick();
        // Ten digits, one short of a valid number, so the phone check fails before the code check
        // is reached.
        act.bind.phoneEdt.setText("1380000000");
        act.bind.login.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        act.bind.getCode.performClick();
        // Count 4 is the agreement, WeChat, login phone error and get-code phone error toasts, so
        // get-code runs the same phone check.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        act.bind.phoneEdt.setText("13800000001");
        act.bind.codeEdt.setText("");
        act.bind.login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        act.bind.codeEdt.setText("000000");
        act.bind.login.performClick();
        // "000000" passes the form check but the server rejects it, so the screen stays open and
        // no user is stored.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertFalse(LoginUtils.getInstance(act).getUser().isLogin());
    }

    @Test
    public void getCodeEnabledForAPhoneAndCountsDown() {
        // Both buttons start disabled while the fields are empty.
        assertFalse(act.bind.getCode.isEnabled());
        assertFalse(act.bind.login.isEnabled());
        act.bind.phoneEdt.setText("13800000002");
        assertTrue(act.bind.getCode.isEnabled());
        act.bind.codeEdt.setText("123456");
        assertTrue(act.bind.login.isEnabled());

        act.bind.getCode.performClick();
        idleUntil(() -> act.bind.getCode.getText().toString().endsWith("s再获取"));
        int left = seconds();
        // The first tick may already have run by the time the label is read, so either 60 or 59 is
        // accepted.
        assertTrue(left == 60 || left == 59);
        assertNotNull(server.lastCode("13800000002"));
        assertFalse(act.bind.getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, seconds());
        act.bind.phoneEdt.setText("138");
        // Shortening the phone during the countdown leaves the button enabled and still not
        // clickable, so the countdown lock works through clickability.
        assertTrue(act.bind.getCode.isEnabled());
        assertFalse(act.bind.getCode.isClickable());

        // Sixty more seconds runs past the end of the countdown, which restores the label and
        // clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", act.bind.getCode.getText().toString());
        assertTrue(act.bind.getCode.isClickable());
    }

    /**
     * Strips the countdown suffix and parses the rest, so "59s再获取" gives 59; any other label
     * throws NumberFormatException.
     */
    private int seconds() {
        return Integer.parseInt(act.bind.getCode.getText().toString().replace("s再获取", ""));
    }
}
