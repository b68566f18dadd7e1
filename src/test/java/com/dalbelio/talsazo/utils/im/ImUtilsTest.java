/*
 * Checks two ImUtils paths against TIMExchange. A login with no screen and no callback must still
 * save the user as logged in. Call signals sent with sendBusy and noResp must reach the peer they
 * name, even while the registered ChatLayout shows a chat with another peer.
 */
package com.dalbelio.talsazo.utils.im;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMExchange;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImUtilsTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginWithoutScreenSavesUser() throws Exception {
        LoginBean login = loginAs("13800000001");
        // Logging out first makes isLogin false, so the wait below passes only once ImUtils.login
        // has saved the user again.
        LoginUtils.getInstance(app).loginOut(app);
        ImUtils.login(null, login, null);
        idleUntil(() -> LoginUtils.getInstance(app).getUser().isLogin());
    }

    @Test
    public void callSignalsGoToTheirTargetWhileAnotherChatIsOpen() throws Exception {
        loginAs("13800000001");
        ChatLayout chat = new ChatLayout(app, null);
        chat.initDefault();
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId("doctor_1");
        chat.setChatInfo(info);
        // The open chat is with doctor_1; the signals below name doctor_2.
        ImUtils.setChatLayout(chat);
        TIMExchange.loginElsewhere("doctor_2");
        ImUtils.sendBusy(1, "doctor_2", true);
        ImUtils.noResp(1, "doctor_2", true);
        idleFor(0);
        // The busy signal and the no-response signal both reach doctor_2, and neither shows up in
        // the open doctor_1 chat.
        assertEquals(2, TIMExchange.received("doctor_2").size());
        assertEquals(0, TIMExchange.received("doctor_1").size());
    }
}
