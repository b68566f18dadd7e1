// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * A one-to-one chat screen: title bar, message list and input bar. Messages sent here go to the
 * current chat's peer and show in the list; the peer's messages show as they arrive.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private MessageListAdapter adapter;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * Sets up the list and the input bar, and starts showing incoming messages.
     */
    public void initDefault() {
        adapter = new MessageListAdapter();
        messageLayout.setAdapter(adapter);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        getChatManager().attach(this);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        getChatManager().setCurrentChatInfo(chatInfo);
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
    }

    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /**
     * Sends msg to the current chat's peer; a new message (retry false) is added to the list first.
     * A failed send is marked in the list and toasted.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (!retry) {
            adapter.addMessage(msg);
            messageLayout.scrollToEnd();
        }
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        ChatInfo chatInfo = getChatManager().getCurrentChatInfo();
        if (chatInfo == null) {
            onSent(msg, MessageInfo.MSG_STATUS_SEND_FAIL, "no chat");
            return;
        }
        TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId()).sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                onSent(msg, MessageInfo.MSG_STATUS_SEND_FAIL, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                onSent(msg, MessageInfo.MSG_STATUS_SEND_SUCCESS, null);
            }
        });
    }

    private void onSent(MessageInfo msg, int status, String error) {
        msg.setStatus(status);
        adapter.notifyMessageChanged(msg);
        if (error != null) {
            ToastUtil.toastLongMessage("发送失败: " + error);
        }
    }

    void onReceive(MessageInfo msg) {
        adapter.addMessage(msg);
        messageLayout.scrollToEnd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getChatManager().detach(this);
    }
}
