/*
 * Checks the home tab of MainActivity against server data for a VIP, for other membership states
 * and for a logged-out user. It checks which tips and tile texts show and where each entry leads:
 * the video call dialog, the chat, a web page or the login. Each test builds the activity through
 * home, which grants permissions, starts MainActivity logged in or not, finds the fragment by its
 * "HOME" tag and waits for the tip and service title. Started activities are read back one at a
 * time with next and nextUrl. The location system property is cleared after every test so it
 * cannot carry over into the next one.
 */
package com.dalbelio.talsazo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.dialog.VideoDialog;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.ui.WebAct;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

public class HomeFmTest extends AppTestBase {
    /**
     * Expected tip for a VIP, a health-pack member and an unopened membership, as the tests below
     * check.
     */
    private static final String VIP_TIP = "开通会员，不限次视频问诊";
    /**
     * Expected tip for a free membership and for a logged-out user.
     */
    private static final String FREE_TIP = "新用户免费视频问诊1次";
    /**
     * Kept so a test can pause and resume the activity, which makes the home tab load its data
     * again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void clearLocation() {
        System.clearProperty(TencentLocationManager.PROPERTY);
    }

    /** Starts the app past the agreement (no update waiting), logged in as phone when not null; returns the home tab once it shows its tiles and tip. */
    private HomeFm home(String phone, String tip) throws Exception {
        // Storage, camera and microphone are granted before start, so the app runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        controller = startMain(phone);
        main = controller.get();
        HomeFm home = (HomeFm) main.getSupportFragmentManager().findFragmentByTag("HOME");
        // Both texts are filled from server replies, so once both match, the tab has loaded.
        idleUntil(() -> home.bind.wechatTips.getText().toString().equals(tip) && home.bind.serviceTitle.getText().equals("快捷服务"));
        return home;
    }

    /**
     * Takes the next started activity off the queue and returns its class name, or null when none
     * was started.
     */
    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Takes the next started activity off the queue, asserts it is the web screen and returns its
     * URL extra.
     */
    private String nextUrl() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(Config.URL);
    }

    /** A VIP sees the banners, the 4 tiles, the member tips; the fast button offers a call to the private doctor. */
    @Test
    public void vipHomeShowsDataAndFastButtonCallsPrivateDoctor() throws Exception {
        HomeFm home = home("13800000001", VIP_TIP);
        assertEquals(2, home.bind.banner.getRealCount());
        assertEquals("在线问诊", home.bind.titleZx.getText().toString());
        assertEquals("私人医生", home.bind.privceDoctorTitle.getText().toString());
        assertEquals("名医预约", home.bind.famousPersonTitle.getText().toString());
        assertEquals(View.VISIBLE, home.bind.tvZxDetail2.getVisibility());
        for (TextView word : new TextView[]{home.bind.privceDoctorHint, home.bind.physicalTitle,
                home.bind.physicalHint, home.bind.appointmentTitle, home.bind.appointmentHint}) {
            assertTrue(word.getText().length() > 0);
        }

        // The fast button's call needs the current chat info, so the test waits for it before
        // clicking.
        idleUntil(() -> C2CChatManagerKit.getInstance().getCurrentChatInfo() != null);
        home.bind.fastTv.performClick();
        // Runs pending main-looper work so the dialog is showing before it is read.
        idleFor(0);
        VideoDialog dialog = (VideoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.bind.sure.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), call.getComponent().getClassName());
        // The call goes to the doctor the server assigned to this user.
        assertEquals("doctor_1", call.getStringExtra("userId"));

        home.bind.relZx.performClick();
        assertEquals(ConversationAct.class.getName(), next());
        home.bind.prviceDoctorLayout.performClick();
        // For a VIP the private-doctor tile opens the health-package page; for the health-pack
        // member in the next test it opens the member centre instead.
        assertTrue(nextUrl().endsWith("healthPackage/healthPackage"));
    }

    /** Tips and the fast button follow the membership: not opened -> member tips and member centre; free -> free tips and a call; health pack -> member tips. */
    @Test
    public void tipsAndFastButtonFollowMembership() throws Exception {
        // An unopened membership still shows the member tip, but the fast button sends the user to
        // the member centre.
        server.setMembership("10001", BackendServer.NOT_OPENED, 0);
        HomeFm home = home("13800000001", VIP_TIP);
        home.bind.fastTv.performClick();
        assertTrue(nextUrl().endsWith("memberCenter/memberCenter"));

        server.setMembership("10001", BackendServer.FREE, 3);
        // With no doctor assigned, the fast button still shows the video dialog.
        server.assignDoctor("10001", null);
        // Pausing and resuming makes the tab fetch the membership again.
        controller.pause().resume();
        idleUntil(() -> home.bind.wechatTips.getText().toString().equals(FREE_TIP));
        // The free count passed to setMembership (3) appears in the consult detail line.
        assertEquals("新用户免费图文问诊3次", home.bind.tvZxDetail.getText().toString());
        assertEquals(View.GONE, home.bind.tvZxDetail2.getVisibility());
        idleUntil(() -> C2CChatManagerKit.getInstance().getCurrentChatInfo() != null);
        home.bind.fastTv.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDialog);
        // Dismissed so this dialog is no longer showing during the next membership step.
        ShadowDialog.getLatestDialog().dismiss();

        server.setMembership("10001", BackendServer.HEALTH, 90);
        controller.pause().resume();
        idleUntil(() -> home.bind.wechatTips.getText().toString().equals(VIP_TIP));
        home.bind.prviceDoctorLayout.performClick();
        assertTrue(nextUrl().endsWith("memberCenter/memberCenter"));
    }

    /** Logged out: free tips, the entries open the login screen; "physical" opens without login and adds the location when known. */
    @Test
    public void loggedOutEntriesAskForLoginAndPhysicalAddsLocation() throws Exception {
        // Latitude comes first, then longitude: the URL below carries longitude=114.3 and
        // latitude=30.5.
        System.setProperty(TencentLocationManager.PROPERTY, "30.5,114.3");
        HomeFm home = home(null, FREE_TIP);
        // Every one of these entries needs a login; only the physical entry below works without
        // one.
        for (View entry : new View[]{home.bind.fastTv, home.bind.prviceDoctorLayout, home.bind.famousPersonLayout,
                home.bind.serviceLayout, home.bind.appointmentLayout, home.bind.vipHintLayout, home.bind.relZx}) {
            entry.performClick();
            assertEquals(LoginAct.class.getName(), next());
        }
        home.bind.physicalLayout.performClick();
        assertTrue(nextUrl().endsWith("medicalChecklist?longitude=114.3&latitude=30.5"));
        // With no known location the page URL drops the coordinates.
        OtherController.location = null;
        home.bind.physicalLayout.performClick();
        assertTrue(nextUrl().endsWith("medicalChecklist/medicalChecklist"));
    }
}
