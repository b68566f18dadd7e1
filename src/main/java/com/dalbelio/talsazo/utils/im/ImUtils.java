/*
 * Wraps the Tencent IM SDK for the app's account session and its call signalling. login binds a
 * user config and logs into IM, then saves the user and sets up local storage; loginOut clears the
 * local login whatever IM answers. Each call action (invite, accept, cancel, reject, no answer,
 * hang up, busy) serialises a CustomMessageData to JSON, wraps it as a custom MessageInfo and
 * sends it to the C2C conversation with the peer. Sends go through sendMessage, which adds offline
 * push settings from setsetting, or through sendOnlineMessage, which adds none; both route through
 * the shared chatLayout when it shows that peer.
 */
package com.dalbelio.talsazo.utils.im;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.MyApp;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.ui.login.BindPhoneAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.trtc.CustomMessageData;
import com.dalbelio.talsazo.utils.ActivityController;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImUtils {

    /**
     * When a chat screen has set this, sends to its partner go through it so the message shows in
     * its list; others go straight to the conversation.
     */
    public static ChatLayout chatLayout;
    /**
     * Stores the layout in the static field; passing null turns off routing through it, so every
     * send goes straight to the conversation.
     */
    public static void setChatLayout(ChatLayout mChatLayout){
        chatLayout = mChatLayout;
    }
    /**
     * True only when a layout is set, it has a current chat, and that chat's id equals the
     * conversation peer; a null layout or null chat info gives false.
     */
    private static boolean showsChatWith(TIMConversation conversation){
        ChatInfo chatInfo = chatLayout == null ? null : chatLayout.getChatManager().getCurrentChatInfo();
        return chatInfo != null && conversation.getPeer().equals(chatInfo.getId());
    }
    public static int loopNum = 0;

    /**
     * 登录
     */
    public static void login(ActBase act, final LoginBean data, final Context context) {
        // Runs first so the storage and read-receipt config is bound to TIMManager before login
        // uses it.
        setUserInfo();
        // Logs into IM with the user id and the data.getIm_sign() signature; the outcome arrives
        // only through the callback below.
        TIMManager.getInstance().login(data.getUser_id(), data.getIm_sign(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("==``", "登录出错code: "+code+"----msg:"+desc);
                        if (act!=null)act.disLoadingDialog();
                        // A failed IM login also clears the app login through LoginUtils; with a
                        // null context only the loading dialog is dismissed.
                        if (context!=null){
                            ToastUtil.toastLongMessage("聊天系统登陆失败，请重新登陆");
                            LoginUtils.getInstance(context).loginOut(context);
                        }
                    }
                    @Override
                    public void onSuccess() {
                        if (act!=null)act.disLoadingDialog();
                        // The user is saved only after IM login succeeds, using the application
                        // context rather than the one passed in; then the bind-phone and login
                        // screens are closed and storage is set up for this user id.
                        LoginUtils.getInstance(MyApp.context).saveUser(data);
                        ActivityController.getInstance().closeAct(BindPhoneAct.class);
                        ActivityController.getInstance().closeAct(LoginAct.class);
                        initStorage(data.getUser_id());
                    }
        });
    }

    private static void setUserInfo(){
        // Reuses the SDK's current config when there is one, else starts a new one; message
        // storage is turned off and read receipts on before the config is set back.
        TIMUserConfig timUserConfig = TIMManager.getInstance().getUserConfig();
        if(timUserConfig == null){
            timUserConfig = new TIMUserConfig();
        }
        timUserConfig.disableStorage();//关闭消息缓存
        timUserConfig.enableReadReceipt(true);
        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(timUserConfig);
    }
    private static void initStorage(String userid){
        // Both outcomes are only logged; a storage failure does not undo the login.
        TIMManager.getInstance().initStorage(userid, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d("==``", "初始化本地缓存出错  错误码: " + code + " 错误信息: " + desc);
            }
            @Override
            public void onSuccess() {
                Log.d("==``", "初始化本地缓存成功: ");
            }
        });
    }
    /**
     * 退出登录
     */
    public static void loginOut(final Context context, final ActBase activity){
        if (activity!=null) activity.showLoadingDialog("退出登录");
        // Failure and success do the same thing: the local login is cleared, a success toast shown
        // and the activity finished, so the app logs out even when IM logout fails.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LoginUtils.getInstance(context).loginOut(context);
                if(activity!=null){
                    ToastUtils.s(activity,"退出登录成功");
                    activity.disLoadingDialog();
                    activity.finish();
                }
            }
            @Override
            public void onSuccess() {
                LoginUtils.getInstance(context).loginOut(context);
                if(activity!=null){
                    ToastUtils.s(context,"退出登录成功");
                    activity.disLoadingDialog();
                    activity.finish();
                }
            }
        });
    }

    public static void tongyi(int roomid,String touser,boolean isYu){
        Gson gson = new Gson();
        // Builds the accept signal; isYu picks type 3, otherwise 2, the same rule every sender
        // here uses.
        CustomMessageData customMessageData = new CustomMessageData(roomid, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_CONNECTTING, isYu?3:2);//同意接通
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,touser);
        // Sent with sendOnlineMessage, so the accept carries no offline push settings; reject and
        // busy are sent the same way.
        sendOnlineMessage(conversation,info);
    }
    public static void quxiao(int roomId,String toId,boolean isYu){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_CANCEL, isYu?3:2);//取消通话
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        // The literal 1 is the state setsetting matches against Config's call constants to choose
        // push enablement, sound and text; invite passes 0, no answer 3 and hang up 5.
        sendMessage(conversation, info,isYu,1);
    }

    public static void noResp(int roomId,String toId,boolean isYu){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_NO_RESP, isYu?3:2);//无响应
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        sendMessage(conversation, info,isYu,3);
    }
    /**
     * Marks the message as the sender's own and already read, and attaches push settings for the
     * given isYu and state. It then sends through chatLayout when that layout shows this peer, so
     * the message appears in its list; otherwise it goes straight to the conversation, and a
     * failure shows 发送失败 with the application context.
     */
    public static void sendMessage(TIMConversation conversation, MessageInfo message, boolean isYu, int state) {
        message.setSelf(true);
        message.setRead(true);
        TIMMessageOfflinePushSettings settings = setsetting(isYu,state);
        message.getTIMMessage().setOfflinePushSettings(settings);
        if(showsChatWith(conversation)){
            chatLayout.sendMessage(message, false);
        }else{
            conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("==``", code+":"+desc);
                    ToastUtils.s(MyApp.context,"发送失败");
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    Log.e("==``", "发送成功");
                }
            });
        }
    }


    public static void yaoqing(int roomId,String toId,boolean isYu){
        Log.e("==``", toId);
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_REQUESTING, isYu?3:2);//邀请通话
        String data = gson.toJson(customMessageData);
        Log.e("==``", "data"+data);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        sendMessage(conversation, info,isYu,0);

    }
    public static void jujue(int roomId,String toId,boolean isYu){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_REJECT, isYu?3:2);//拒绝通话
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        sendOnlineMessage(conversation,info);
    }


    public static void sendGuaduan(int roomid,String toId,boolean isYu,long durtion){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomid, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_HANUGUP, isYu?3:2);//挂断通话
        // Only the hang-up signal carries the call duration, set before serialising so that it is
        // in the JSON.
        customMessageData.setDuration(durtion);
        String data = gson.toJson(customMessageData);
        Log.e("==``","发送："+data);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        sendMessage(conversation, info,isYu,5);


    }
    public static void sendBusy(int roomid,String toId,boolean isYu){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomid, TIMManager.getInstance().getLoginUser(),Config.VIDEOCALL_USER_ONCALLING, isYu?3:2);//忙线中
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,toId);
        sendOnlineMessage(conversation,info);


    }

    private static TIMMessageOfflinePushSettings setsetting(boolean isYu, int state) {
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Offline push is on for every state except the one equal to VIDEOCALL_USER_HANUGUP, and
        // only the requesting state gets the iOS sound file.
        if (Config.VIDEOCALL_USER_HANUGUP != state) {
            settings.setEnabled(true);
            if (state==Config.VIDEOCALL_REQUESTING){
                settings.getIosSettings().setSound("dd.mp3");
            }
        }else{
            settings.setEnabled(false);
        }
        // The Android sound is set for every state, as an android.resource URI built from the
        // package name and the raw resource id of dd.
        String uriStr = "android.resource://" + AppUtils.getAppPackageName() + "/"+ R.raw.dd;
        Uri uri = Uri.parse(uriStr);
        settings.getAndroidSettings().setSound(uri);
        // The description is the stored user's nickname plus text for requesting, cancel or
        // hang-up, and only the requesting text differs between voice and video; any other state
        // leaves the description unset. getUserInfoBean must return a bean here, since getNickname
        // is called on it directly.
        if(isYu){
            if(state==Config.VIDEOCALL_REQUESTING){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"邀请你语音通话");
            }else if(state==Config.VIDEOCALL_USER_CANCEL){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"取消通话");
            }else if(state==Config.VIDEOCALL_USER_HANUGUP){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"挂断通话");
            }
        }else{
            if(state==Config.VIDEOCALL_REQUESTING){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"邀请你视频通话");
            }else if(state==Config.VIDEOCALL_USER_CANCEL){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"取消通话");
            }else if(state==Config.VIDEOCALL_USER_HANUGUP){
                settings.setDescr(LoginUtils.getUserInfoBean().getNickname()+"挂断通话");
            }
        }
        // Extra push data is the JSON object with level 15 and task TASK15, as UTF-8 bytes; if
        // building it throws, the error is printed and the settings are returned without it.
        JSONObject ext = new JSONObject();
        try {
            ext.put("level",15);
            ext.put("task","TASK15");

            settings.setExt(ext.toString().getBytes("utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return settings;
    }

    /**
     * Same routing as sendMessage, but with no push settings; on a direct send failure the SDK's
     * own error text is shown through the utilcode toast.
     */
    public static void sendOnlineMessage(TIMConversation conversation, MessageInfo message) {
        message.setSelf(true);
        message.setRead(true);
        if(showsChatWith(conversation)){
            chatLayout.sendMessage(message, false);
        }else{
            conversation.sendOnlineMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("==``:", desc);
                    com.blankj.utilcode.util.ToastUtils.showShort(desc);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    Log.e("==``:", "发送成功");
                }
            });
        }
    }

}
