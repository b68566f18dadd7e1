// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * A conversation of the signed-in user with one peer; sends go through TIMExchange.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Sends to the peer; kept for a peer who is not signed in here.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        send(msg, false, callBack);
    }

    /**
     * Sends to the peer only if signed in; nothing is kept or pushed otherwise.
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        send(msg, true, callBack);
    }

    private void send(TIMMessage msg, boolean onlineOnly, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (peer == null || peer.isEmpty()) {
            manager.post(() -> callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "invalid peer"));
            return;
        }
        TIMExchange.send(user, peer, msg, onlineOnly);
        manager.post(() -> callBack.onSuccess(msg));
    }
}
