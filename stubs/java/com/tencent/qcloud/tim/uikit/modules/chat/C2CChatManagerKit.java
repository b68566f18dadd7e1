// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

/**
 * The current one-to-one chat; hands the peer's incoming messages to the chat layout showing it.
 */
public class C2CChatManagerKit {
    private static final C2CChatManagerKit instance = new C2CChatManagerKit();

    private ChatInfo currentChatInfo;
    private ChatLayout chatLayout;

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    void attach(ChatLayout layout) {
        chatLayout = layout;
    }

    void detach(ChatLayout layout) {
        if (chatLayout == layout) {
            chatLayout = null;
        }
    }

    /**
     * Called by TUIKit for every incoming message.
     */
    public void onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (chatLayout != null && currentChatInfo != null && msg.getConversation().getType() == TIMConversationType.C2C
                    && msg.getConversation().getPeer().equals(currentChatInfo.getId())) {
                chatLayout.onReceive(MessageInfoUtil.TIMMessage2MessageInfo(msg));
            }
        }
    }
}
