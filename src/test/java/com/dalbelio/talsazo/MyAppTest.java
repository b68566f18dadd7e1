/*
 * Drives the home screen with a logged-in user and feeds it IM messages from "doctor_1" through
 * TIMExchange, then checks what the app does with each one: events posted on the "NEMSSAGE" and
 * "NEW_MESSAGE" tags, the red dots, toasts, the started call screen and the forced logout.
 * startHome must run first, because it sets login and main and subscribes the event listeners.
 * doctorSends empties the event list and the toasts before each message, so every assertion sees
 * only the effects of that one message.
 */
package com.dalbelio.talsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.main.MainActivity;
import com.dalbelio.talsazo.ui.trtc.CustomMessageData;
import com.dalbelio.talsazo.ui.trtc.EventMessage;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMExchange;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MyAppTest extends AppTestBase {
    private LoginBean login;
    private MainActivity main;
    private final List<Object> events = new ArrayList<>();

    /** The user logged in on the home tab; events lists what the app posts (call codes, NEW_MESSAGE flags). */
    private void startHome() throws Exception {
        // Phone 13800000001 is the account that the later tests address as user "10001".
        login = loginAs("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(300);
        // The listeners are added after the activity is set up and idled, so events posted during
        // startup are not recorded.
        RxManager rx = new RxManager();
        // Both tags write into one list, so the assertions also fix the order: for a message that
        // raises the flag, the event code comes before it, as in List.of(8, true).
        rx.add("NEMSSAGE", (EventMessage m) -> events.add(m.getCode()));
        rx.add("NEW_MESSAGE", (Boolean b) -> events.add(b));
    }

    private void doctorSends(TIMElem elem) {
        events.clear();
        ShadowToast.reset();
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMExchange.send("doctor_1", login.getUser_id(), msg);
        // The message is delivered to the app's listener and its effects are posted, so the main
        // looper has to run before anything can be checked.
        idleFor(100);
    }

    private static TIMElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    private static TIMElem custom(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        return elem;
    }

    private static TIMElem call(int state, int version) {
        // Room 42 and sender "doctor_1" are fixed for every call signal, and state and version are
        // passed through unchanged; the assertions read room 42 back as roomId or getRoomID and
        // the state as getVideoState.
        return custom(new Gson().toJson(new CustomMessageData(42, "doctor_1", state, version)));
    }

    @Test
    public void doctorMessagesReachTheClosedChatAsDotsCallScreenAndLogout() throws Exception {
        startHome();
        View dot = main.findViewById(R.id.fast_red);
        assertEquals(View.GONE, dot.getVisibility());
        doctorSends(text("您的报告已出"));
        assertEquals(List.of(8, true), events);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_d).getVisibility());

        // State 0 with version 3 has to open TRTCVideoAct with the room, the caller, isBoda false
        // and isyuyin true; the defaults given to the getters are the opposite values, so a
        // missing extra fails the test.
        doctorSends(call(0, 3));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), call.getComponent().getClassName());
        assertEquals(42, call.getIntExtra("roomId", 0));
        assertEquals("doctor_1", call.getStringExtra("userId"));
        assertFalse(call.getBooleanExtra("isBoda", true));
        assertTrue(call.getBooleanExtra("isyuyin", false));

        // Logging the same user in elsewhere has to clear the stored login and show the toast.
        TIMExchange.loginElsewhere(login.getUser_id());
        idleFor(100);
        assertFalse(LoginUtils.getInstance(main).getUser().isLogin());
        assertEquals("账号已在其他地方登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachIncomingMessagePostsItsEventAndToast() throws Exception {
        // Each row below holds the sent state, the event code expected after code 8, and the
        // expected toast text. A null toast means no toast at all, because doctorSends resets
        // ShadowToast first. States 1 and 7 both map to code 1 and the same text.
        startHome();
        // call signals: state -> event code and toast
        Object[][] signals = {{1, 1, "对方取消"}, {7, 1, "对方取消"}, {2, 2, "对方拒绝"}, {3, 3, "对方未响应"},
                {4, 4, null}, {5, 5, null}, {6, 6, "对方正在通话中"}};
        for (Object[] s : signals) {
            doctorSends(call((Integer) s[0], 2));
            assertEquals("state " + s[0], List.of(8, s[1]), events);
            assertEquals("state " + s[0], s[2], ShadowToast.getTextOfLatestToast());
        }
        // "received" custom data counts as a plain message; other non-JSON data posts only code 8
        doctorSends(custom("consultationReceived"));
        assertEquals(List.of(8, true), events);
        doctorSends(custom("consultationReport"));
        assertEquals(List.of(8), events);

        // an invitation while in a call: busy reply to the doctor, no call screen
        MyApp.setIscalling(true);
        doctorSends(call(0, 2));
        assertNull(shadowOf(main).getNextStartedActivity());
        TIMMessage reply = TIMExchange.received("doctor_1").get(0);
        CustomMessageData busy = new Gson().fromJson(new String(((TIMCustomElem) reply.getElement(0)).getData()), CustomMessageData.class);
        assertEquals(6, busy.getVideoState());
        assertEquals(42, busy.getRoomID());
    }
}
