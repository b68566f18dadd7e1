/*
 * Sets up the chat SDK once at process start, keeps static handles to the application context and
 * the most recently resumed activity, and turns incoming one-to-one IM messages into app events.
 * onCreate stores the context, registers this instance for activity lifecycle callbacks,
 * initialises TUIKit and installs an IMEventListener. That listener reads the first element of
 * each C2C message. It either posts a new-message flag on the shared RxManager or, for custom JSON
 * payloads, drives the call flow by call state. The static iscalling flag, set outside this file,
 * decides whether an invitation opens the call screen or gets a busy reply.
 */
package com.dalbelio.talsazo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.ui.trtc.CustomMessageData;
import com.dalbelio.talsazo.ui.trtc.EventMessage;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.utils.ActivityController;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

/**
 * Acts as its own ActivityLifecycleCallbacks so onCreate can register this instance; only the
 * resumed and destroyed callbacks do any work.
 */
public class MyApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate to the application itself; static code that reads it before then sees
     * null.
     */
    public static Context context;
    /**
     * The same app id is given both to TIMSdkConfig and to TUIKit.init, so the two stay in step.
     */
    public static final int SDKAPPID = 1400484617;

    private RxManager rxManager;

    /**
     * Created on the first call and then reused, so every post from the message listener goes
     * through one RxManager instance.
     */
    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }

        return rxManager;
    }

    /**
     * Holds the last resumed activity and is cleared only in onActivityDestroyed for that same
     * instance.
     */
    private static Activity activity;

    /**
     * Never returns null: with no resumed activity, the application context is returned instead,
     * so callers always get a context to pass on.
     */
    public static Context getActivity() {
        if (activity == null) {
            return context;
        } else {
            return activity;
        }
    }

    /**
     * Read when a call invitation arrives: true makes the app reply busy instead of opening the
     * call screen.
     */
    public static boolean iscalling = false;

    public static boolean isIscalling() {
        return iscalling;
    }

    public static void setIscalling(boolean iscalling) {
        MyApp.iscalling = iscalling;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getActivity() has a fallback for toasts and screen launches fired by the
        // listener before any activity resumes.
        context = MyApp.this;
        // Registered before the IM listener exists, so activity tracking is already live when
        // messages can arrive.
        registerActivityLifecycleCallbacks(this);
        // The configs are filled in before TUIKit.init, which receives them together with the app
        // id.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new TIMSdkConfig(SDKAPPID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, SDKAPPID, configs);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);


        IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // Each message of the batch is handled on its own; the continue statements below
                // move on to the next message and never leave the batch.
                for (final TIMMessage msg : msgs) {
                    TIMConversationType type = msg.getConversation().getType();
                    // Only one-to-one conversations are handled; messages from any other
                    // conversation type are ignored.
                    if (type == TIMConversationType.C2C) {
                        // Posted for every C2C message before its content is read, even when it
                        // has no elements or its payload fails to parse.
                        getRxManager().post("NEMSSAGE", new EventMessage(Config.NEWMESSAGE));
                        if (msg.getElementCount() > 0) {
                            // Only the first element decides how the message is handled; any later
                            // elements are not read.
                            TIMElem timElem = msg.getElement(0);

                            //是否是普通消息
                            boolean isNotCustomElem = true;
                            if (timElem instanceof TIMCustomElem) {
                                try {
                                    String content = new String(((TIMCustomElem) timElem).getData());
                                    // A custom element whose bytes read as "consultationReceived"
                                    // is handled like an ordinary message, and any other custom
                                    // payload goes to the call-state branch. For example, that
                                    // exact payload gives true and leads to a NEW_MESSAGE post,
                                    // while a JSON call payload gives false.
                                    isNotCustomElem = content.equals("consultationReceived");
                                } catch (Exception exception) {
                                    // A payload that fails to decode skips this message only.
                                    continue;
                                }
                            }

                            if (isNotCustomElem) {
                                boolean conversationActivityIsExit = false;

                                List<Activity> list = ActivityController.getInstance().getActivities();
                                for (int i = 0; i < list.size(); i++) {
                                    if (getActivity().getClass() == ConversationAct.class) {
                                        conversationActivityIsExit = true;
                                        break;
                                    }
                                }

                                if (!conversationActivityIsExit) {
                                    // Posts a plain boolean on the "NEW_MESSAGE" channel, which is
                                    // separate from the "NEMSSAGE" channel used for call events.
                                    getRxManager().post("NEW_MESSAGE", true);
                                }
                                // Goes on with the next message of the batch.
                                continue;

                            } else {

                                CustomMessageData messageData = null;
                                try {
                                    Log.e("==``", new String(((TIMCustomElem) timElem).getData()));
                                    Gson gson = new Gson();
                                    // The payload bytes are decoded with the platform default
                                    // charset and parsed into CustomMessageData; only videoState,
                                    // roomID, version and requestUser are read below.
                                    messageData = gson.fromJson(new String(((TIMCustomElem) timElem).getData()), CustomMessageData.class);
                                } catch (Exception e) {
                                    Log.e("==``", e.toString());
                                }

                                // A payload that Gson cannot parse leaves messageData null, and
                                // this message is skipped.
                                if (messageData == null) {
                                    continue;
                                }

                                // The call states are tested in order and at most one branch runs;
                                // a state that matches none of them gets nothing beyond the
                                // NEWMESSAGE post above.
                                Log.e("==``", new Gson().toJson(messageData));
                                //接收通话邀请
                                if (messageData.getVideoState() == Config.VIDEOCALL_REQUESTING) {
                                    if (MyApp.isIscalling()) {
                                        // When a call is already running, the inviter gets a busy
                                        // reply for the same room, with a flag saying whether the
                                        // version is 3.
                                        ImUtils.sendBusy(messageData.getRoomID(), msg.getSender(), messageData.getVersion() == 3);
                                    } else {
                                        // When no call is running, the call screen opens for the
                                        // invited room with false as the third argument. Version 3
                                        // sets the last argument to true and any other version
                                        // sets it to false, so version 3 gives enter(..., true)
                                        // and version 2 gives enter(..., false).
                                        if (messageData.getVersion() == 3) {
                                            Log.e("==``", "拨打语音");
                                            TRTCVideoAct.enter(getActivity(), messageData.getRoomID(), false, messageData.getRequestUser(), true);
                                        } else {
                                            TRTCVideoAct.enter(getActivity(), messageData.getRoomID(), false, messageData.getRequestUser(), false);
                                        }
                                    }
                                }
                                //对方取消
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_CANCEL || messageData.getVideoState() == Config.VIDEOCALL_USER_NOTCALL) {
                                    // The toast is skipped for messages this account sent itself,
                                    // but the event is still posted.
                                    if (!msg.isSelf()) {
                                        ToastUtils.s(getActivity(), "对方取消");
                                    }
                                    // The cancel state and the not-call state post the same
                                    // VIDEOCALL_USER_CANCEL event, so subscribers cannot tell them
                                    // apart.
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_CANCEL));
                                }
                                //用户拒绝
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_REJECT) {
                                    if (!msg.isSelf()) {
                                        ToastUtils.s(getActivity(), "对方拒绝");
                                    }
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_REJECT));
                                }
                                //未响应
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_NO_RESP) {
                                    if (!msg.isSelf()) {
                                        ToastUtils.s(getActivity(), "对方未响应");
                                    }
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_NO_RESP));
                                }
                                //用户同意
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_CONNECTTING) {
                                    Log.e("==``", "用户同意并进行连接");
                                    // The event carries whether the version is 3, so its receiver
                                    // can tell which kind of call is connecting.
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_CONNECTTING, messageData.getVersion() == 3));
                                }
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_HANUGUP) {
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_HANUGUP));
                                }
                                //忙线
                                else if (messageData.getVideoState() == Config.VIDEOCALL_USER_ONCALLING) {
                                    // Unlike the cancel, reject and no-response branches, this
                                    // toast shows even for messages sent by this account.
                                    ToastUtils.s(getActivity(), "对方正在通话中");
                                    getRxManager().post("NEMSSAGE", new EventMessage(Config.VIDEOCALL_USER_ONCALLING));
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }

            }


                @Override

                public void onForceOffline() {
                    super.onForceOffline();
                    // Logs out through ImUtils with a null callback, then shows the toast on the
                    // application context rather than on getActivity().
                    ImUtils.loginOut(context, null);
                    //提示下线
                    ToastUtils.s(context, "账号已在其他地方登录");
                }
            };

        // Added only after TUIKit.init has run with the configs above.
        TUIKit.addIMEventListener(mIMEventListener);


        }

        @Override
        public void onActivityCreated (Activity activity, Bundle savedInstanceState){

        }

        @Override
        public void onActivityStarted (Activity activity){

        }

        @Override
        public void onActivityResumed (Activity activity){
            // Keeps only the most recently resumed activity, until it is destroyed.
            this.activity = activity;
        }

        @Override
        public void onActivityPaused (Activity activity){

        }

        @Override
        public void onActivityStopped (Activity activity){

        }

        @Override
        public void onActivitySaveInstanceState (Activity activity, Bundle outState){

        }

        @Override
        public void onActivityDestroyed (Activity activity){
            // Clears the handle only when the destroyed activity is the stored one, so destroying
            // an older activity does not drop a newer resumed one. After that, getActivity() falls
            // back to the application context.
            if (MyApp.activity == activity) {
                MyApp.activity = null;
            }

        }
    }
