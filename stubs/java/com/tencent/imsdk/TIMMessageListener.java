// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

import java.util.List;

/**
 * Receives the messages addressed to the signed-in user, on the main thread.
 */
public interface TIMMessageListener {

    void onNewMessages(List<TIMMessage> msgs);
}
