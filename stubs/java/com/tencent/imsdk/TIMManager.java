// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This process's IM client: one session at a time, its settings and message listeners. Every
 * answer and delivery is posted to the main looper, as the real SDK answers.
 */
public class TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private String loginUser;
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Starts the SDK in this process: no session, no listeners, an empty exchange.
     */
    public int init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        userConfig = null;
        loginUser = null;
        listeners.clear();
        TIMExchange.reset();
        return 0;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    /**
     * Signs user in here; needs init and a non-empty user and signature. A session of another
     * user here is replaced.
     */
    public void login(String user, String userSig, TIMCallBack callBack) {
        if (sdkConfig == null) {
            post(() -> callBack.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
        } else if (user == null || user.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "invalid user or signature"));
        } else {
            loginUser = user;
            post(callBack::onSuccess);
        }
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser == null) {
            post(() -> callBack.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        loginUser = null;
        post(callBack::onSuccess);
    }

    /**
     * The signed-in user, or null.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Nothing is stored on the device here (the exchange keeps the messages), so this only answers.
     */
    public void initStorage(String user, TIMCallBack callBack) {
        post(callBack::onSuccess);
    }

    /**
     * Hands a message for the signed-in user to the listeners.
     */
    void deliver(TIMMessage msg) {
        List<TIMMessage> msgs = Collections.singletonList(msg);
        post(() -> {
            for (TIMMessageListener listener : new ArrayList<>(listeners)) {
                listener.onNewMessages(msgs);
            }
        });
    }

    /**
     * Ends the session here because its user signed in elsewhere.
     */
    void forceOffline() {
        loginUser = null;
        TIMUserStatusListener listener = userConfig == null ? null : userConfig.getUserStatusListener();
        if (listener != null) {
            post(listener::onForceOffline);
        }
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
