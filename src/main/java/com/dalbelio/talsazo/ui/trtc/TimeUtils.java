package com.dalbelio.talsazo.ui.trtc;

import com.dalbelio.talsazo.ui.conversation.MessageDrawListener;

/**
 * Time text of the call screen, in the same mm:ss form as the call records in the chat.
 */
public class TimeUtils {

    public static String getfriendtime(long times) {
        return MessageDrawListener.getfriendtime(times);
    }
}
