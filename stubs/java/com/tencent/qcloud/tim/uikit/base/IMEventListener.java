// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * App-wide IM events, on the main thread; override the ones wanted.
 */
public abstract class IMEventListener {

    /**
     * This account signed in elsewhere and the session here has ended.
     */
    public void onForceOffline() {
    }

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
