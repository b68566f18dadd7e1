// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the kit: starts the IM SDK and hands its events to the app's IMEventListeners and to
 * the open chat.
 */
public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static Context appContext;

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    /**
     * Starts the SDK with the configs' SDK settings (made from sdkAppID when unset); a repeated
     * init starts afresh.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        listeners.clear();
        if (configs.getSdkConfig() == null) {
            configs.setSdkConfig(new TIMSdkConfig(sdkAppID));
        }
        TIMManager.getInstance().init(appContext, configs.getSdkConfig());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(null);
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(() -> {
            for (IMEventListener listener : new ArrayList<>(listeners)) {
                listener.onForceOffline();
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
        TIMManager.getInstance().addMessageListener(msgs -> {
            for (IMEventListener listener : new ArrayList<>(listeners)) {
                listener.onNewMessages(msgs);
            }
            C2CChatManagerKit.getInstance().onNewMessages(msgs);
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        listeners.add(listener);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
