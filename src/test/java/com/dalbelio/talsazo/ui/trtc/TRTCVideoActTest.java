/*
 * Drives the call screen TRTCVideoAct under Robolectric through calls that are answered, rejected,
 * cancelled, left unanswered and met with busy. The doctor's side is played by sending custom IM
 * messages through TIMExchange. doctorSends wraps a CustomMessageData as JSON in a TIMCustomElem
 * addressed to the logged-in user, lastSignal reads back the newest JSON in the doctor's inbox,
 * and assertSignal checks its state, version and requester. Before each test setUp grants the call
 * permissions, gives every ringtone a 3000 ms length and logs in with a nickname. tearDown puts
 * Presenter_Video.time back to 60 and releases the shared MediaPlayerUtil player, so a shortened
 * timeout or a ringing player does not carry into the next test.
 */
package com.dalbelio.talsazo.ui.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelio.talsazo.MyApp;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.dialog.VideoDialog;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMExchange;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls between the logged-in user 10001 and the doctor doctor_1, who is played through the
 * IM stand-in.
 */
public class TRTCVideoActTest extends AppTestBase {
    private Application app;
    /**
     * The logged-in user: doctorSends addresses messages to this id, and assertSignal expects it
     * as the requester of every signal sent.
     */
    private LoginBean me;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A non-null MediaInfo makes the ringtone playable, so tests can assert that
        // MediaPlayerUtil.mediaPlayer is playing while a call rings; the permission test replaces
        // it with null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        me = loginAs("13800000001");
        UserInfoBean info = new UserInfoBean();
        info.setNickname("张先生");
        LoginUtils.setUserInfoBean(app, info);
    }

    @After
    public void tearDown() {
        // unansweredCallRemindsAtHalfTimeThenReportsNoAnswer lowers this to 2; restoring 60 keeps
        // later tests from timing out early.
        Presenter_Video.time = 60;
        // Releasing the static player stops a ringtone left running by a test that ended while a
        // call was still ringing.
        MediaPlayerUtil.release();
    }

    @Test
    public void videoCallFromChatIsAnsweredAndHungUp() {
        // openAct only starts an intent; the next line builds the ConversationAct from that
        // started intent.
        ConversationAct.openAct(app, "1", "doctor_1", "王医生", "");
        ActivityController<ConversationAct> chat = Robolectric.buildActivity(ConversationAct.class,
                shadowOf(app).getNextStartedActivity()).setup();
        idleFor(300);
        // The "more" panel's third action is the call.
        ((ViewGroup) chat.get().findViewById(R.id.more_groups)).getChildAt(2).performClick();
        idleFor(100);
        // The dialog's video button starts TRTCVideoAct, and startedCall builds the screen from
        // that intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.video).performClick();
        ActivityController<TRTCVideoAct> call = startedCall();
        TRTCVideoAct act = call.get();
        idleUntil(() -> lastSignal() != null);
        // State 0 with version 2 is the video invitation the caller sends as soon as the screen
        // opens.
        assertSignal(0, 2, lastSignal());
        assertEquals("王医生", act.bind.nameTv.getText().toString());
        assertEquals("正在等待对方接受邀请", act.bind.hintTv.getText().toString());
        assertTrue(MediaPlayerUtil.mediaPlayer.isPlaying());

        // The doctor's state-4 reply accepts the call and the timer starts counting; waiting for
        // 00:02 fixes the duration that the hang-up must report.
        doctorSends(4, 2);
        idleUntil(() -> "00:02".equals(act.bind.timeTv.getText().toString()));
        assertEquals(View.VISIBLE, act.bind.hangUp.getVisibility());
        assertEquals(View.GONE, act.bind.infoLayout.getVisibility());
        // Once the call is answered the ringtone player is released to null, not just paused.
        assertNull(MediaPlayerUtil.mediaPlayer);

        act.bind.hangUp.performClick();
        idleFor(100);
        CustomMessageData hangUp = lastSignal();
        // State 5 is the hang-up, and it carries the elapsed seconds as its duration: 2 matches
        // the 00:02 the timer showed.
        assertSignal(5, 2, hangUp);
        assertEquals(2, hangUp.getDuration());
        assertTrue(act.isFinishing());
        // After the finished screen is destroyed, the app-wide calling flag must be false again.
        call.pause().stop().destroy();
        assertFalse(MyApp.iscalling);
        // Resuming the chat lets it show the call record, a line of text of the form 通话时长:00:02
        // that texts finds by walking the message views.
        chat.resume();
        idleFor(100);
        assertTrue(texts(chat.get().bind.chatLayout.getMessageLayout()).contains("通话时长:00:02"));
    }

    @Test
    public void incomingVideoCallAcceptedShowsRemoteVideoAndAnswersBusy() {
        // A running activity is set up before the signal arrives; the call screen is then expected
        // as the next started activity.
        Robolectric.buildActivity(Activity.class).setup();
        doctorSends(0, 2);
        idleFor(100);
        ActivityController<TRTCVideoAct> call = startedCall();
        TRTCVideoAct act = call.get();
        idleUntil(() -> "王医生".equals(act.bind.nameTv.getText().toString()));
        assertEquals("邀请你视频通话", act.bind.hintTv.getText().toString());
        assertEquals(View.VISIBLE, act.bind.accept.getVisibility());
        assertEquals(View.VISIBLE, act.bind.reject.getVisibility());
        assertTrue(MediaPlayerUtil.mediaPlayer.isPlaying());
        // Nothing goes to the doctor until the user answers.
        assertNull(lastSignal());

        // A second invitation while the screen is open gets the busy reply and no second screen.
        doctorSends(0, 3);
        idleUntil(() -> lastSignal() != null);
        // State 6 is the busy reply, and it keeps the second invitation's voice version 3; no
        // second call screen is started.
        assertSignal(6, 3, lastSignal());
        assertNull(shadowOf(app).getNextStartedActivity());

        act.bind.accept.performClick();
        // Accepting sends state 4 at once, before any idling.
        assertSignal(4, 2, lastSignal());
        idleUntil(() -> "00:01".equals(act.bind.timeTv.getText().toString()));
        assertEquals(View.VISIBLE, act.bind.hangUp.getVisibility());
        assertEquals(View.GONE, act.bind.accept.getVisibility());
        assertNull(MediaPlayerUtil.mediaPlayer);

        // Calling the TRTC callback directly plays the remote video appearing: the doctor's view
        // with stream type 0 is added to trtcLayout, and it is removed again when the video stops.
        act.presenter.mTRTCCloudManager.onUserVideoAvailable("doctor_1", true);
        assertNotNull(act.bind.trtcLayout.findCloudViewView("doctor_1", 0));
        act.presenter.mTRTCCloudManager.onUserVideoAvailable("doctor_1", false);
        assertNull(act.bind.trtcLayout.findCloudViewView("doctor_1", 0));

        // The doctor hangs up: the screen closes without another signal.
        doctorSends(5, 2);
        idleUntil(act::isFinishing);
        // The doctor's last signal is still the acceptance, which shows that the doctor's hang-up
        // gets no answering signal.
        assertEquals(4, lastSignal().getVideoState());
    }

    @Test
    public void incomingCallRejectedOrCancelledByTheDoctor() {
        Robolectric.buildActivity(Activity.class).setup();
        doctorSends(0, 3);
        idleFor(100);
        ActivityController<TRTCVideoAct> call = startedCall();
        // A version-3 invitation shows the voice-call hint instead of the video one.
        assertEquals("邀请你语音通话", call.get().bind.hintTv.getText().toString());
        call.get().bind.reject.performClick();
        // Rejecting sends state 2 with the invitation's version 3 and closes the screen straight
        // away.
        assertSignal(2, 3, lastSignal());
        assertTrue(call.get().isFinishing());
        call.pause().stop().destroy();
        assertFalse(MyApp.iscalling);

        doctorSends(0, 2);
        idleFor(100);
        ActivityController<TRTCVideoAct> second = startedCall();
        // A cancel (state 1) from the doctor closes the ringing screen with a toast. The doctor's
        // last signal stays the earlier rejection, state 2, so the cancel gets no reply.
        doctorSends(1, 2);
        idleUntil(() -> second.get().isFinishing());
        assertEquals("对方取消", ShadowToast.getTextOfLatestToast());
        assertEquals(2, lastSignal().getVideoState());
    }

    @Test
    public void unansweredCallRemindsAtHalfTimeThenReportsNoAnswer() {
        // With time set to 2 the call gives up after two seconds; the reminder toast comes
        // halfway, while the screen is still open.
        Presenter_Video.time = 2;
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        VideoDialog dialog = new VideoDialog(host.get(), "doctor_1");
        dialog.show();
        idleFor(100);
        // The dialog's sure button chooses video, so the started intent's isyuyin extra is false.
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(dialog.isShowing());
        ActivityController<TRTCVideoAct> call = startedCall();
        assertFalse(call.get().getIntent().getBooleanExtra("isyuyin", true));
        idleUntil(() -> "对方可能不在身边，请稍后再拨打".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(call.get().isFinishing());
        assertSignal(0, 2, lastSignal());
        idleUntil(() -> call.get().isFinishing());
        // When the time runs out the caller sends state 3 for no answer and the screen finishes.
        assertSignal(3, 2, lastSignal());
        call.pause().stop().destroy();
        assertNull(MediaPlayerUtil.mediaPlayer);
    }

    @Test
    public void callerCancelsOrTheDoctorDeclinesOrIsBusy() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        VideoDialog dialog = new VideoDialog(host.get(), "doctor_1");
        dialog.show();
        idleFor(100);
        // The left button is the voice call.
        dialog.findViewById(R.id.cancel).performClick();
        ActivityController<TRTCVideoAct> call = startedCall();
        idleUntil(() -> lastSignal() != null);
        call.get().bind.cancel.performClick();
        // Cancelling before an answer sends state 1 with the voice version 3.
        assertSignal(1, 3, lastSignal());
        assertTrue(call.get().isFinishing());
        call.pause().stop().destroy();

        // The doctor's reject (2) and busy (6) replies each end a new video call, each with its
        // own toast.
        String[] toasts = {"对方拒绝", "对方正在通话中"};
        int[] states = {2, 6};
        for (int i = 0; i < states.length; i++) {
            // Counting the inbox first lets the wait below notice the new invitation instead of
            // the cancel left over from before.
            int sent = TIMExchange.received("doctor_1").size();
            TRTCVideoAct.enter(host.get(), 12, true, "doctor_1", false);
            ActivityController<TRTCVideoAct> next = startedCall();
            idleUntil(() -> TIMExchange.received("doctor_1").size() > sent);
            assertSignal(0, 2, lastSignal());
            doctorSends(states[i], 2);
            idleUntil(() -> next.get().isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            next.pause().stop().destroy();
        }
    }

    /** More calls than a second has milliseconds: each still gets a room of its own. */
    @Test
    public void callsStartedTogetherGetDifferentRooms() {
        // The dialog is used without idling between calls; a Set keeps only distinct room ids, so
        // a size of 1001 shows that none repeated.
        VideoDialog dialog = new VideoDialog(Robolectric.buildActivity(Activity.class).setup().get(), "doctor_1");
        Set<Integer> rooms = new HashSet<>();
        for (int i = 0; i < 1001; i++) {
            dialog.toChat(false);
            rooms.add(shadowOf(app).getNextStartedActivity().getIntExtra("roomId", 0));
        }
        assertEquals(1001, rooms.size());
    }

    @Test
    public void callWaitsForThePermissionsItAsksForAndRingsWithoutAPlayableRingtone() {
        // A null MediaInfo leaves the ringtone unplayable; the call must still proceed, with no
        // player kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        TRTCVideoAct.enter(Robolectric.buildActivity(Activity.class).setup().get(), 12, true, "doctor_1", false);
        TRTCVideoAct act = startedCall().get();
        String[] asked = {Manifest.permission.CAMERA};
        // A denied answer to the permission request must keep the call from starting: after 300 ms
        // still no invitation has been sent.
        act.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idleFor(300);
        assertNull(lastSignal());

        // Granting the same request lets the call load the doctor's name and send the video
        // invitation.
        act.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> "王医生".equals(act.bind.nameTv.getText().toString()));
        assertSignal(0, 2, lastSignal());
        assertNull(MediaPlayerUtil.mediaPlayer);
    }

    /**
     * Builds the call screen from the last intent the app started. Call it once per started call,
     * because getNextStartedActivity consumes the intent.
     */
    private ActivityController<TRTCVideoAct> startedCall() {
        return Robolectric.buildActivity(TRTCVideoAct.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The doctor sends a call signal (version 2 video, 3 voice) for room 7 to the user. */
    private void doctorSends(int state, int version) {
        TIMCustomElem elem = new TIMCustomElem();
        // Room 7 and the doctor as requester stay fixed; only the state and version change between
        // calls.
        elem.setData(new Gson().toJson(new CustomMessageData(7, "doctor_1", state, version)).getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMExchange.send("doctor_1", me.getUser_id(), msg);
    }

    /** The last call signal the doctor received, or null. */
    private static CustomMessageData lastSignal() {
        // Messages are listed in order of arrival, so the last one is the newest signal.
        List<TIMMessage> got = TIMExchange.received("doctor_1");
        if (got.isEmpty()) {
            return null;
        }
        // The signal is read from the message's first element, with its bytes taken as the Gson
        // JSON the app wrote.
        byte[] data = ((TIMCustomElem) got.get(got.size() - 1).getElement(0)).getData();
        return new Gson().fromJson(new String(data), CustomMessageData.class);
    }

    private void assertSignal(int state, int version, CustomMessageData signal) {
        assertEquals(state, signal.getVideoState());
        assertEquals(version, signal.getVersion());
        // Every signal the app sends names the logged-in user as requester, whichever side started
        // the call.
        assertEquals(me.getUser_id(), signal.getRequestUser());
    }

    /**
     * Joins the text of every TextView under view, depth first, putting '|' after each, so that
     * contains can look for one message's text; any other kind of leaf view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
