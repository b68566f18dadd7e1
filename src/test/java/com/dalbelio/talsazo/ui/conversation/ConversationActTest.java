/*
 * Tests the chat screen with a doctor by opening it through ConversationAct.openAct as callers do,
 * then reading the message list adapter, the input panel's views and started intents. Messages
 * from the doctor are injected with TIMExchange.send, and what the user sends is read back with
 * TIMExchange.received. start() pops the intent openAct left behind and waits until the screen
 * settles in one of three states: chat loaded with its archives row, error page, or member centre
 * web layout. Membership and doctor state come from the backend server, and each open() builds a
 * new activity that reflects the state at that moment.
 */
package com.dalbelio.talsazo.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.mvp.controller.UserController;
import com.dalbelio.talsazo.ui.WebAct;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMExchange;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

public class ConversationActTest extends AppTestBase {

    /** Opens the chat with doctor 1 as the app's callers do (web bridge / home tab) and waits for its layout. */
    private static ConversationAct open() {
        // The arguments are the dor id "1", the doctor's IM user id, the doctor's name and an
        // avatar URL.
        ConversationAct.openAct(RuntimeEnvironment.getApplication(), "1", "doctor_1", "王医生", base + "/files/icon.png");
        return start();
    }

    private static ConversationAct start() {
        // The intent is popped from the application's shadow because openAct is given the
        // application as its context.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConversationAct act = Robolectric.buildActivity(ConversationAct.class, intent).setup().get();
        // Any of the three settled states ends the wait; a test that expects one of them then
        // asserts it.
        idleUntil(() -> row(act, MessageInfo.MSG_TYPE_ARCHIVES) >= 0 || shown(act.findViewById(R.id.loading_err)) || shown(act.bind.webLayout));
        return act;
    }

    private static MessageListAdapter adapter(ConversationAct act) {
        // The message layout is the chat's RecyclerView, so its adapter is the MessageListAdapter
        // holding the rows.
        return (MessageListAdapter) act.bind.chatLayout.getMessageLayout().getAdapter();
    }

    /** Position of the last row of this type, or -1. */
    private static int row(ConversationAct act, int type) {
        MessageListAdapter adapter = adapter(act);
        // Searching from the end returns the newest row of that type; with two image rows, the
        // later one's position is returned.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (adapter.getItem(i).getMsgType() == type) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static View input(ConversationAct act, int id) {
        // Input views are looked up inside the input layout so that only the chat panel's views
        // are found.
        return act.bind.chatLayout.getInputLayout().findViewById(id);
    }

    /** Clicks an action of the "more" panel: 0 archives, 1 picture, 2 video, 3 comment. */
    private static void action(ConversationAct act, int index) {
        // The more button is clicked first so the panel is shown before one of its children is
        // clicked.
        input(act, R.id.more_btn).performClick();
        ((ViewGroup) input(act, R.id.more_groups)).getChildAt(index).performClick();
    }

    private static void doctorSends(String to, TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Sends from doctor_1 to the given user; the pause lets the chat's listener deliver the
        // message before assertions.
        TIMExchange.send("doctor_1", to, msg);
        idleFor(100);
    }

    private static TIMCustomElem custom(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // The custom payload is the string's bytes in the platform default charset.
        elem.setData(data.getBytes());
        return elem;
    }

    private static String webUrl(Activity act) {
        // Pops the next started intent, asserts it opens WebAct, and returns its Config.URL extra.
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(Config.URL);
    }

    /** The row at position, laid out. */
    private static View rowView(ConversationAct act, int position) {
        RecyclerView list = act.bind.chatLayout.getMessageLayout();
        // Robolectric does not lay out the list by itself, so it is scrolled, measured at
        // 1080x1800 and laid out before asking for the view holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void vipUserChatsWithDoctorAndSendsTextPictureAndArchive() throws Exception {
        LoginBean login = loginAs("13800000001");
        List<Boolean> newMessage = new ArrayList<>();
        // Collects every boolean posted on NEW_MESSAGE, so the test can see whether an unread mark
        // was posted for the doctor's answer.
        new RxManager().add("NEW_MESSAGE", (Boolean b) -> newMessage.add(b));
        ConversationAct act = open();
        assertTrue(shown(input(act, R.id.chat_view)));
        // Row 0 is the hint row, before any message is sent.
        assertEquals(MessageInfo.MSG_TYPE_HINT, adapter(act).getItem(0).getMsgType());

        ((EditText) input(act, R.id.chat_message_input)).setText("医生您好");
        input(act, R.id.send_btn).performClick();
        idleFor(100);
        // The sent text is the last row, marked as the user's own and as sent successfully.
        MessageInfo sent = adapter(act).getItem(adapter(act).getItemCount() - 1);
        assertEquals("医生您好", sent.getExtra());
        assertTrue(sent.isSelf());
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, sent.getStatus());
        // The doctor's received list keeps send order: 0 the text, 1 the picture, 2 the archive
        // image.
        TIMMessage atDoctor = TIMExchange.received("doctor_1").get(0);
        assertEquals(login.getUser_id(), atDoctor.getSender());
        assertEquals("医生您好", ((TIMTextElem) atDoctor.getElement(0)).getText());

        // the doctor's answer shows in the open chat, and no unread mark is posted for it
        TIMTextElem answer = new TIMTextElem();
        answer.setText("请描述症状");
        doctorSends(login.getUser_id(), answer);
        assertEquals("请描述症状", adapter(act).getItem(adapter(act).getItemCount() - 1).getExtra());
        // Exactly one post, false, was made for the answer that arrived while the chat was open.
        assertEquals(List.of(false), newMessage);

        // a picture from the picker
        action(act, 1);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        File picked = new File(act.getFilesDir(), "picked.png");
        // A real file is written so the message can point at an existing path.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setRealPath(picked.getPath());
        media.setAndroidQToPath(picked.getPath());
        // Calls the picker's static result listener directly, as the picker would on a selection.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idleFor(100);
        assertEquals(picked.getPath(), adapter(act).getItem(row(act, MessageInfo.MSG_TYPE_IMAGE)).getDataPath());
        assertEquals(picked.getPath(), ((TIMImageElem) TIMExchange.received("doctor_1").get(1).getElement(0)).getPath());

        // an archive record chosen in the archives page: its image is downloaded and sent
        action(act, 0);
        // The archives action starts a page for a result whose URL ends with healthHER.
        ShadowActivity.IntentForResult archives = shadowOf(act).getNextStartedActivityForResult();
        assertTrue(archives.intent.getStringExtra(Config.URL).endsWith("healthHER"));
        shadowOf(act).receiveResult(archives.intent, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "{\"record_img\":\"" + base + "/files/record.png\"}"));
        // The record image is downloaded before sending, so the test waits for the third message.
        idleUntil(() -> TIMExchange.received("doctor_1").size() == 3);
        String path = ((TIMImageElem) TIMExchange.received("doctor_1").get(2).getElement(0)).getPath();
        // The sent path ends in the URL's file name and the file is not empty.
        assertTrue(path.endsWith("/record.png") && new File(path).length() > 0);
        assertEquals(path, adapter(act).getItem(row(act, MessageInfo.MSG_TYPE_IMAGE)).getDataPath());
    }

    @Test
    public void layoutAndBannersFollowMembershipAndDoctorState() throws Exception {
        loginAs("13800000001");
        // VIP with 30 days: input only, no banner
        ConversationAct vip = open();
        assertTrue(shown(input(vip, R.id.chat_view)));
        // None of the three banners shows for this account.
        assertFalse(shown(input(vip, R.id.member_will_outTime_layout)) || shown(input(vip, R.id.new_user_layout)) || shown(input(vip, R.id.not_vip_layout)));

        // VIP with 3 days left (user info loaded as the main screen does): the renewal banner
        server.setMembership("10001", BackendServer.VIP, 3);
        // The renewal banner needs the user info bean, so it is loaded and awaited before the next
        // open().
        new UserController(vip).getUserInfo();
        idleUntil(() -> com.dalbelio.talsazo.db.user.LoginUtils.getUserInfoBean() != null);
        ConversationAct expiring = open();
        assertTrue(shown(input(expiring, R.id.chat_view)) && shown(input(expiring, R.id.member_will_outTime_layout)));
        assertEquals("您的会员体验还剩3天，建议您尽快续费噢", ((TextView) input(expiring, R.id.end_time)).getText().toString());
        input(expiring, R.id.member_will_outTime_layout).performClick();
        // The banner click opens WebAct on a URL ending with memberCenter.
        assertTrue(webUrl(expiring).endsWith("memberCenter"));

        // free: new-user banner and input
        server.setMembership("10001", BackendServer.FREE, 0);
        ConversationAct free = open();
        assertTrue(shown(input(free, R.id.chat_view)) && shown(input(free, R.id.new_user_layout)));
        assertFalse(shown(input(free, R.id.not_vip_layout)));
        input(free, R.id.new_user_layout).performClick();
        assertTrue(webUrl(free).endsWith("memberCenter"));

        // lapsed, not evaluated: no input, the not-VIP part with the evaluate button
        server.setMembership("10001", BackendServer.LAPSED, 0);
        ConversationAct lapsed = open();
        // For this state the input is hidden and the not-VIP part is shown.
        assertFalse(shown(input(lapsed, R.id.chat_view)));
        assertTrue(shown(input(lapsed, R.id.not_vip_layout)));
        TextView evaluate = (TextView) input(lapsed, R.id.evaluate);
        assertEquals("对本次服务满意吗？去评价", evaluate.getText().toString());
        evaluate.performClick();
        assertTrue(webUrl(lapsed).endsWith("evaluate?id=1"));
        input(lapsed, R.id.vip_time_out).performClick();
        assertTrue(webUrl(lapsed).endsWith("memberCenter"));

        // not opened, as the evaluated user 10002 sees it: evaluation already sent
        server.setMembership("10002", BackendServer.NOT_OPENED, 0);
        // Logs in as the second account after its state is set, so this open() shows 10002's
        // state.
        loginAs("13800000002");
        ConversationAct notOpened = open();
        assertTrue(shown(input(notOpened, R.id.not_vip_layout)));
        assertEquals("您已提交评价", ((TextView) input(notOpened, R.id.evaluate)).getText().toString());
        // The evaluate button shows the submitted text and is disabled.
        assertFalse(input(notOpened, R.id.evaluate).isEnabled());

        // opened for buying VIP by a non-member: the member centre page instead of the chat
        ConversationAct.openAct(notOpened, true);
        ConversationAct memberCentre = start();
        assertTrue(shown(memberCentre.bind.webLayout));
        assertFalse(shown(memberCentre.bind.chatLayout));
        assertTrue(shadowOf(memberCentre.bind.webView).getLastLoadedUrl().contains("memberCenter"));

        // a frozen private doctor: the frozen page
        server.setMembership("10002", BackendServer.VIP, 30);
        // A VIP account with doctor 2 assigned settles on the error page instead of the chat.
        server.assignDoctor("10002", 2);
        ConversationAct frozen = open();
        assertTrue(shown(frozen.findViewById(R.id.loading_err)));
        assertEquals("您的私人医生暂被冻结，请联系客服", ((TextView) frozen.findViewById(R.id.err_hint_tv)).getText().toString());
    }

    @Test
    public void callRecordsAndAppRowsAreDrawn() throws Exception {
        LoginBean login = loginAs("13800000001");
        ConversationAct act = open();
        // User info is loaded and awaited before any rows are drawn.
        new UserController(act).getUserInfo();
        idleUntil(() -> com.dalbelio.talsazo.db.user.LoginUtils.getUserInfoBean() != null);
        // doctor's side: state -> text; 0 (invite) and 4 (accept) and bad data draw no row
        String[][] doctor = {{"1", "对方已取消"}, {"2", "对方已拒接"}, {"3", "对方已取消"}, {"6", "忙线未接听"},
                {"7", "医生已经接收到消息，马上回复您，请稍等"}, {"0", null}, {"4", null}};
        for (String[] c : doctor) {
            // Each payload uses room 9 and doctor_1 and changes only videoState.
            doctorSends(login.getUser_id(), custom("{\"roomID\":9,\"requestUser\":\"doctor_1\",\"videoState\":" + c[0] + ",\"version\":3,\"duration\":0}"));
            assertRecord(act, c[1]);
        }
        // Malformed JSON gives a hidden row rather than a drawn one.
        doctorSends(login.getUser_id(), custom("{bad"));
        assertRecord(act, null);
        // user's side, as the call screen sends through ImUtils into the open chat
        ImUtils.quxiao(9, "doctor_1", false);
        assertRecord(act, "已取消");
        ImUtils.jujue(9, "doctor_1", false);
        assertRecord(act, "已拒接");
        ImUtils.noResp(9, "doctor_1", false);
        assertRecord(act, "对方无应答");
        ImUtils.sendBusy(9, "doctor_1", false);
        assertRecord(act, "对方忙线中");
        // 125 seconds shows as 02:05, since 125 = 2 × 60 + 5.
        ImUtils.sendGuaduan(9, "doctor_1", false, 125);
        View record = assertRecord(act, "通话时长:02:05");
        // Only right_img is shown on this record, not left_img.
        assertTrue(shown(record.findViewById(R.id.right_img)) && !shown(record.findViewById(R.id.left_img)));
        // a tap on a record calls the doctor back in that room
        record.performClick();
        // The callback uses room 9 from the record and doctor_1, with isBoda set to true.
        Intent call = shadowOf(act).getNextStartedActivity();
        assertEquals(TRTCVideoAct.class.getName(), call.getComponent().getClassName());
        assertEquals("doctor_1", call.getStringExtra("userId"));
        assertEquals(9, call.getIntExtra("roomId", 0));
        assertTrue(call.getBooleanExtra("isBoda", false));

        // report row from the doctor, and its link
        doctorSends(login.getUser_id(), custom("consultationReport"));
        View report = rowView(act, row(act, MessageInfo.MSG_TYPE_REPORT));
        assertEquals("王医生结束了您的本次咨询，并填写了咨询报告", ((TextView) report.findViewById(R.id.hint)).getText().toString());
        report.findViewById(R.id.look).performClick();
        assertTrue(webUrl(act).endsWith("consultationReport"));
        // archives row (archives complete: shown) opens the archives page for a result; cancel collapses it
        View archives = rowView(act, row(act, MessageInfo.MSG_TYPE_ARCHIVES));
        assertTrue(shown(archives));
        archives.findViewById(R.id.archives).performClick();
        // The archives page is started for a result with request code 1358.
        assertEquals(1358, shadowOf(act).getNextStartedActivityForResult().requestCode);
        archives.findViewById(R.id.cancel).performClick();
        // The row is looked up and laid out again after cancel so the check sees its new
        // visibility.
        assertFalse(shown(rowView(act, row(act, MessageInfo.MSG_TYPE_ARCHIVES))));
    }

    /** The last row is a call record with this text, or (text null) a hidden row. */
    private static View assertRecord(ConversationAct act, String text) {
        // Waits briefly for delivery, then lays out the last row.
        idleFor(50);
        View view = rowView(act, adapter(act).getItemCount() - 1);
        TextView tv = view.findViewById(R.id.test_custom_message_tv);
        // A null text means the whole row must be hidden, whatever its text view holds.
        if (text == null) {
            assertFalse(shown(view));
        } else {
            assertEquals(text, tv.getText().toString());
        }
        // Returns the text view's parent so callers can click the record or check its images;
        // returns null if the row has no such text view.
        return tv == null ? null : (View) tv.getParent();
    }
}
