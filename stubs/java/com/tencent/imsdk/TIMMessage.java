// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: its parts, and once sent or received its conversation, sender and side.
 */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private boolean self;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /**
     * Appends a part; answers 0 (added).
     */
    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /**
     * Null until the message is sent or received.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    /**
     * Marks this message as sent by from to to.
     */
    void sent(String from, String to) {
        sender = from;
        self = true;
        if (conversation == null) {
            conversation = new TIMConversation(TIMConversationType.C2C, to);
        }
    }

    /**
     * The receiver's copy: same parts, seen from the receiver's side of the conversation.
     */
    TIMMessage received() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.self = false;
        copy.conversation = new TIMConversation(TIMConversationType.C2C, sender);
        copy.offlinePushSettings = offlinePushSettings;
        return copy;
    }
}
