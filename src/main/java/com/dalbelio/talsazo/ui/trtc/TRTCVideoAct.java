package com.dalbelio.talsazo.ui.trtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.MyApp;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityTrtcvideoBinding;
import com.dalbelio.talsazo.db.user.LoginBean;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.GlideUtils;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.security.SecureRandom;

/**
 * Call screen. The calling side (isBoda) invites and waits with a cancel button and enters the
 * room when the peer accepts (event 4); the called side shows reject and accept, and accepting
 * enters the room. In the room the timer runs and the hang-up button sends the duration. The call
 * events 1, 2, 3, 5, 6 and 7 that MyApp posts under "NEMSSAGE" end the screen.
 */
public class TRTCVideoAct extends ActBase<ActivityTrtcvideoBinding> implements Contact_Video.View {

    private static final String ROOM_ID = "roomId";
    private static final String IS_BODA = "isBoda";
    private static final String USER_ID = "userId";
    private static final String IS_YUYIN = "isyuyin";

    Presenter_Video presenter;
    private int roomId;
    private boolean isBoda;
    private String userId;
    private boolean isyuyin;
    //是否已开始进房
    private boolean isEnter = false;
    //通话时长 秒
    private long duration = 0;

    /**
     * Opens the call screen for userId; isBoda is the calling side, isyuyin a voice-only call.
     */
    public static void enter(Context context, int roomId, boolean isBoda, String userId, boolean isyuyin) {
        Intent intent = new Intent(context, TRTCVideoAct.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(IS_BODA, isBoda);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(IS_YUYIN, isyuyin);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A random room id from 1 to Integer.MAX_VALUE - 1 for a new outgoing call, so calls started
     * together do not share a room.
     */
    public static int newRoomId() {
        return 1 + new SecureRandom().nextInt(Integer.MAX_VALUE - 1);
    }

    @Override
    public String CreateTitle() {
        return null;
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_trtcvideo;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        bind.setAct(this);
        hideTitle();
        MyApp.setIscalling(true);
        roomId = getIntent().getIntExtra(ROOM_ID, 0);
        isBoda = getIntent().getBooleanExtra(IS_BODA, false);
        userId = getIntent().getStringExtra(USER_ID);
        isyuyin = getIntent().getBooleanExtra(IS_YUYIN, false);

        if (isBoda) {
            bind.hintTv.setText("正在等待对方接受邀请");
            bind.cancel.setVisibility(View.VISIBLE);
        } else {
            bind.hintTv.setText(isyuyin ? "邀请你语音通话" : "邀请你视频通话");
            bind.reject.setVisibility(View.VISIBLE);
            bind.accept.setVisibility(View.VISIBLE);
        }
        // Registered before the invite goes out, so the peer's answer is not missed.
        getRxManager().<EventMessage>add("NEMSSAGE", this::onCallEvent);

        presenter = new Presenter_Video();
        presenter.takeView(this);
        presenter.setActivity(this);
        presenter.setisyuyin(isyuyin);
        presenter.quanxian(this);
    }

    private void onCallEvent(EventMessage message) {
        switch (message.getCode()) {
            //对方同意
            case Config.VIDEOCALL_USER_CONNECTTING:
                if (isBoda) {
                    enterRoom();
                }
                break;
            //取消、拒绝、未响应、挂断、忙线
            case Config.VIDEOCALL_USER_CANCEL:
            case Config.VIDEOCALL_USER_REJECT:
            case Config.VIDEOCALL_USER_NO_RESP:
            case Config.VIDEOCALL_USER_HANUGUP:
            case Config.VIDEOCALL_USER_ONCALLING:
            case Config.VIDEOCALL_USER_NOTCALL:
                closeActivity();
                break;
            default:
                break;
        }
    }

    private void enterRoom() {
        if (isEnter) {
            return;
        }
        isEnter = true;
        bind.cancel.setVisibility(View.GONE);
        bind.reject.setVisibility(View.GONE);
        bind.accept.setVisibility(View.GONE);
        bind.hintTv.setText("连接中...");
        LoginBean user = LoginUtils.getInstance(this).getUser();
        presenter.enterRoom(this, user.getUser_id(), user.getIm_sign(), roomId, bind.trtcLayout, isyuyin);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept:
                ImUtils.tongyi(roomId, userId, isyuyin);
                enterRoom();
                break;
            case R.id.reject:
                ImUtils.jujue(roomId, userId, isyuyin);
                closeActivity();
                break;
            case R.id.cancel:
                ImUtils.quxiao(roomId, userId, isyuyin);
                closeActivity();
                break;
            case R.id.hang_up:
                ImUtils.sendGuaduan(roomId, userId, isyuyin, duration);
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void shouquan(boolean success) {
        // quanxian reports false after asking for missing permissions, true when all are granted.
        if (!success) {
            return;
        }
        presenter.sendusermessage(this, roomId, userId, isBoda, isyuyin);
    }

    /**
     * The answer to quanxian's request: the call goes on once every permission is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != Presenter_Video.PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        shouquan(true);
    }

    @Override
    public void getuserinfosuc(String name, String avatar) {
        bind.nameTv.setText(name);
        GlideUtils.show(this, avatar, bind.headImg, R.mipmap.icon_head_img);
    }

    @Override
    public void enterRoomSuc(long chrono) {
        bind.hintTv.setText("通话中");
        bind.hangUp.setVisibility(View.VISIBLE);
        bind.timeTv.setVisibility(View.VISIBLE);
        // A video call shows the pictures instead of the avatar.
        if (ConfigHelper.getInstance().getVideoConfig().isEnableVideo()) {
            bind.infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnterRoomTime(String strTime, long sconds) {
        bind.timeTv.setText(strTime);
        duration = sconds;
    }

    @Override
    public void onUserVideoAvailable(TRTCRemoteUserManager trtcCallingUserMgr, int streamType, String userId, boolean available) {
        if (available) {
            TXCloudVideoView view = bind.trtcLayout.allocCloudVideoView(userId, streamType);
            trtcCallingUserMgr.remoteUserVideoAvailable(userId, streamType, view);
        } else {
            trtcCallingUserMgr.remoteUserVideoUnavailable(userId);
            bind.trtcLayout.recyclerCloudViewView(userId, streamType);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ringtone and timers and leaves the room.
        presenter.dropView();
        MyApp.setIscalling(false);
        super.onDestroy();
    }
}
