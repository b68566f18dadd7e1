// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * Told when this session is ended because the same user signed in elsewhere.
 */
public interface TIMUserStatusListener {

    void onForceOffline();
}
