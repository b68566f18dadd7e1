// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * The chat's bottom part: the app's membership banners, a text field with "more" and send
 * buttons, and the "more" panel of the app's actions. This kit has no built-in file, camera,
 * photo, video, voice or emoji inputs, so the disable calls have nothing to hide.
 */
public class InputLayout extends LinearLayout {
    private final EditText input;
    private final LinearLayout moreGroups;
    private MessageHandler messageHandler;

    /**
     * Takes the message built from the typed text.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this);
        input = findViewById(R.id.chat_message_input);
        moreGroups = findViewById(R.id.more_groups);
        findViewById(R.id.more_btn).setOnClickListener(v -> moreGroups.setVisibility(moreGroups.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            input.setText("");
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableAudioInput(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    /**
     * Adds an action to the "more" panel.
     */
    public void addAction(InputMoreActionUnit unit) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.chat_input_more_action, moreGroups, false);
        ((ImageView) item.findViewById(R.id.action_icon)).setImageResource(unit.getIconResId());
        ((TextView) item.findViewById(R.id.action_title)).setText(unit.getTitleId());
        item.setOnClickListener(unit.getOnClickListener());
        moreGroups.addView(item);
    }

    /**
     * Shows or hides the text field, its buttons and the "more" panel.
     */
    public void showChatView(int visibility) {
        findViewById(R.id.chat_view).setVisibility(visibility);
    }

    public TextView getEvaluate() {
        return findViewById(R.id.evaluate);
    }

    public View getMemberWillOutTimeLayout() {
        return findViewById(R.id.member_will_outTime_layout);
    }

    public View getNewUserLayout() {
        return findViewById(R.id.new_user_layout);
    }

    public View getNotVipLayout() {
        return findViewById(R.id.not_vip_layout);
    }

    public View getVipTimeOut() {
        return findViewById(R.id.vip_time_out);
    }

    public TextView getEndTime() {
        return findViewById(R.id.end_time);
    }
}
