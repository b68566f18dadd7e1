/*
 * Drives a one-to-one call screen over the TRTC SDK and reports to the view through mBaseIView.
 * sendusermessage fetches the other user's name and avatar, may send an invite, then starts a
 * looping ringtone and a one-second countdown. enterRoom then builds the TRTC objects, starts the
 * local camera and microphone or only the microphone, and joins the room. onEnterRoom stops the
 * ringtone and countdown and starts the call-duration timer. dropView tears all of this down.
 * setActivity must be called first, because the countdown, finishing and error toasts all use the
 * stored activity field rather than any method argument.
 */
package com.dalbelio.talsazo.ui.trtc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Presenter_Video extends YstarBasePrensenter<Contact_Video.View>
        implements Contact_Video.Presenter, TRTCCloudManager.IView,
        TRTCCloudManagerListener, TRTCRemoteUserManager.IView {

    //TRTC 应用 ID
    private static final int SDK_APP_ID = 0;
    // quanxian's permission request; its answer reaches the activity under this code
    static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Ticks once per second while the call is connected; created in getenterRoomTime and disposed
     * in dropView.
     */
    public Disposable mDisposable;
    //用户呼叫,且未接听时的时间 秒s
    public static int time = 60;
    /**
     * Countdown subscription from setleft; onEnterRoom, dropView, or the countdown itself at zero
     * cancels it.
     */
    public Disposable hintDisposable;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private TRTCRemoteUserManager mTRTCRemoteUserManager;
    MediaPlayer mpMediaPlayer;
    TRTCCloud mTRTCCloud;
    public TRTCCloudManager mTRTCCloudManager;
    /**
     * Elapsed call seconds, counted up by getenterRoomTime and never reset within an instance.
     */
    long duration = 0;
    /**
     * Lets the "may not be nearby" toast show at most once per presenter.
     */
    boolean ishint = true;
    private ActBase activity;

    public void setActivity(ActBase activity) {
        this.activity = activity;
    }

    /**
     * Voice-only flag read by exitRoom and stopLocalPreview; only setisyuyin sets it, not the
     * isyuyin argument of enterRoom.
     */
    boolean isyuyin = false;
    /**
     * Set once the room is joined; stopping the preview is skipped until then.
     */
    boolean isenter = false;
    public void setisyuyin(boolean isyuyin){
        this.isyuyin = isyuyin;
    }

    @Override
    public void sendusermessage(ActBase activity,int roomId,String touserid,boolean isBoda,boolean isyuyin) {
        //请求用户的信息 昵称、头像
        HttpUtils.get(activity,"https://hos.clinic.example/yw_api/v1/info/"+touserid,null)
                .build().execute(new DataCallBack<Doctors>(activity) {
            @Override
            public void onResponse(Doctors data, String msg) throws Exception {
                super.onResponse(data, msg);
                // The screen may have closed before the answer came.
                if (mBaseIView == null) {
                    return;
                }
                mBaseIView.getuserinfosuc(data.getNickname(),data.getAvatar());
                // isBoda marks the calling side: only then is the invitation sent, and only then
                // does the countdown end the call.
                if (isBoda){
                    ImUtils.yaoqing(roomId,touserid,isyuyin);
                }
                //设置剩余的时间
                setleft(time,roomId,touserid,isyuyin,isBoda);
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                if (mBaseIView == null) {
                    return;
                }
                // A failed lookup still shows a fallback name and avatar and continues the same
                // call flow as success.
                mBaseIView.getuserinfosuc("sir","http://img.example/avatar/default/132");
                if (isBoda){
                    ImUtils.yaoqing(roomId,touserid,isyuyin);
                }
                //设置剩余的时间
                setleft(time,roomId,touserid,isyuyin,isBoda);
            }
        });

    }

    @Override
    public void stopLocalPreview(ActBase activity) {
        stopLocalPreview();
    }

    @Override
    public void enterRoom(ActBase activity,String userId, String userSig,int roomId, TRTCVideoLayoutManager mTRTCVideoLayout,boolean isyuyin) {
        Log.e("==``","roomid:"+roomId);
        Log.e("==``","isyuyin:"+isyuyin);
        // 云账号信息
        mTRTCParams = new TRTCCloudDef.TRTCParams(SDK_APP_ID, userId, userSig, roomId, "", "");
        mTRTCParams.role=TRTCCloudDef.TRTCRoleAnchor;
        // The shared SDK instance is released again by TRTCCloud.destroySharedInstance in
        // exitRoom.
        mTRTCCloud=TRTCCloud.sharedInstance(activity);
        mTRTCCloudManager = new TRTCCloudManager(mTRTCCloud, mTRTCParams, 0);
        mTRTCCloudManager.setViewListener(this);
        mTRTCCloudManager.setTRTCListener(this);
        mTRTCCloudManager.initTRTCManager(false,true,true);
        mTRTCRemoteUserManager = new TRTCRemoteUserManager(mTRTCCloud,this, false);
        // Both managers are built here together, which is why exitRoom only null-checks
        // mTRTCCloudManager before destroying both.
        mTRTCRemoteUserManager.setMixUserId(mTRTCParams.userId);
        //设置填充模式
        mTRTCCloudManager.setVideoFillMode(true);
        enterRoom(activity,mTRTCVideoLayout,isyuyin);
    }

    @Override
    public void quanxian(ActBase activiity) {
        // Before Android M, permissions are granted at install time, so the code reports success
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(activiity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(activiity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(activiity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(activiity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // If even one of the four permissions is missing, it requests all missing ones and
            // reports false. The activity must re-check after the result arrives.
            if (permissions.size() != 0) {
                // The outcome is delivered to the activity's permission-result callback with
                // PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(activiity,
                        permissions.toArray(new String[0]),
                        PERMISSION_REQUEST_CODE);
                mBaseIView.shouquan(false);
                return;
            }
        }
        mBaseIView.shouquan(true);
    }

    public void exitRoom() {
        // The preview is stopped only for a video call that actually entered the room.
        if (!isyuyin&&isenter){
            stopLocalPreview();
        }
        // After the first call, the manager is null, so calling this again does nothing.
        if (mTRTCCloudManager!=null) {
            // The steps run in order: leave the room, destroy both managers, then free the shared
            // SDK instance. Freeing the instance before the managers finish with it would break
            // the teardown.
            mTRTCCloudManager.exitRoom();
            mTRTCCloudManager.destroy();
            mTRTCRemoteUserManager.destroy();
            mTRTCCloudManager=null;
            mTRTCRemoteUserManager=null;
            TRTCCloud.destroySharedInstance();
        }
    }

    public void playmedia(ActBase activity){
        //循环播放铃声
        MediaPlayerUtil.getInstance().start(activity,R.raw.lingsheng,true);
    }

    public void stopmeida(){
        MediaPlayerUtil.release();
    }

    /**
     * 读秒操作
     * @param time
     */
    private void setleft(long time,int roomId,String touserid,boolean isYuyin,boolean isBoda) {
        Log.e("==``","========================");
        playmedia(activity);
        // interval(1, 1000 ms) emits 0 after 1 ms, then 1, 2, … each second. With time = 60 on the
        // calling side, the toast appears at aLong = 30 (60 − 30 ≤ 30). At aLong = 60, the
        // countdown stops, a no-answer message goes out and the screen closes. On the receiving
        // side, ticks do nothing and only the ringtone plays.
        hintDisposable = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isBoda){
                            if ((time-aLong)<=(time/2)&&ishint){
                                ishint=false;
                                ToastUtils.s(activity,"对方可能不在身边，请稍后再拨打");
                            }
                            if ((time-aLong)<=0){
                                // The countdown is cancelled before finish so the no-answer
                                // message is not sent again on later ticks.
                                if (hintDisposable!=null){
                                    if (!hintDisposable.isDisposed()){
                                        hintDisposable.dispose();
                                        hintDisposable=null;
                                    }
                                }
                                //当前时间到了，未应答
                                ImUtils.noResp(roomId,touserid,isYuyin);
                                //结束
                                activity.finish();
                            }
                        }
                    }
                });

    }

    /**
     * 进入房间
     */
    public void enterRoom(ActBase activity,TRTCVideoLayoutManager mTRTCVideoLayout,boolean isyuyin) {
        // Both configs come from a ConfigHelper singleton, so the enable flags written here
        // persist beyond this presenter.
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();
        // Video mode attaches the preview before joining. Voice mode starts only audio and records
        // video as disabled.
        if (!isyuyin) {
            Log.e("==``", "视频");
            // 权限认证后，开启本地预览
            startLocalPreview(activity, mTRTCVideoLayout);
            //保存开启音视频状态
            videoConfig.setEnableVideo(true);
            mTRTCCloudManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
        }else {
            Log.e("==``", "语音");
            mTRTCCloudManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
            videoConfig.setEnableVideo(false);
        }
        mTRTCCloudManager.enableEarMonitoring(false);
        // Joining comes last so local capture is already set up when the room opens; the outcome
        // arrives in onEnterRoom.
        mTRTCCloudManager.enterRoom();
    }

    /**
     * 获取入会的时间
     */
    private void getenterRoomTime() {
        mDisposable = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // duration is incremented before display, so the view shows 1 right after
                        // entry and 3 at about two seconds in.
                        duration++;
                        mBaseIView.setEnterRoomTime(TimeUtils.getfriendtime(duration),duration);
                    }
                });

    }
    private void startLocalPreview(ActBase activity,TRTCVideoLayoutManager mTRTCVideoLayout) {
        // The check guards against being called before the six-argument enterRoom has created the
        // manager.
        if (mTRTCCloudManager==null){
            ToastUtils.s(activity,"初始化失败，预览开启失败");
            return;
        }
        // The view is keyed by the local userId, so mTRTCParams must already be set by enterRoom.
        TXCloudVideoView localVideoView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId, 0);
        mTRTCCloudManager.setLocalPreviewView(localVideoView);
        mTRTCCloudManager.startLocalPreview();
    }

    private void stopLocalPreview() {
        if (isenter&&!isyuyin) {
            if (mTRTCCloudManager!=null) {
                mTRTCCloudManager.stopLocalPreview();
            }
        }
    }
    @Override
    public void onAudioVolumeEvaluationChange(boolean isVisible) {
    }

    @Override
    public void onStartLinkMic() {

    }



    @Override
    public void onMuteLocalVideo(boolean isMute) {

    }

    @Override
    public void onMuteLocalAudio(boolean isMute) {

    }

    @Override
    public void onEnterRoom(long result) {
        //收到会议开始，双方准备时间,将会议准备中时间取消
        realsehintDisposalbe();
        stopmeida();
        // A non-negative result means the join succeeded. A negative one closes the screen, unless
        // it is already finishing.
        if (result>=0){
            if (mBaseIView!=null)
                mBaseIView.enterRoomSuc(result);
            stopLocalPreview();
            //开始计算通话时长
            getenterRoomTime();
            // isenter is set after the duration timer starts; from here on, exitRoom and
            // stopLocalPreview act on the preview.
            isenter=true;
        }else {
            if (activity==null)return;
            if (activity.isFinishing())return;
            ToastUtils.s(activity,"加入房间失败");
            activity.finish();
        }
    }


    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        //发生了不可恢复的错误，需要通过 UI 提示用户
        if (activity==null)return;
        if (activity.isFinishing())return;
        Toast.makeText(activity,"失败原因: " + errorMsg + "[" + errorCode + "]" , Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onUserEnter(String userId) {
        Log.e("==``","onUserEnter"+userId);
    }

    @Override
    public void onUserExit(String userId, int reason) {
        //当有用户退出房间
        if (activity==null)return;
        if (activity.isFinishing())return;
        ToastUtils.s(activity,"对方结束通话");
        activity.finish();
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.e("==``","远端用户是否存在可播放的辅路画面（一般用于屏幕分享");
        Log.e("==``","userid"+userId);
        Log.e("==``","available"+available);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Log.e("==``","远端用户是否存在可播放的主路画面（一般用于摄像头）。"+available);
        Log.e("==``","userid"+userId);
        // This log reads the logged-in user via the activity field, so setActivity must have been
        // called first.
        Log.e("==``","id:"+ LoginUtils.getInstance(activity).getUser().getUser_id());
        Log.e("==``","available"+available);
        if (mBaseIView != null) {
            // The remote manager is passed along so the view can attach the remote user's video.
            mBaseIView.onUserVideoAvailable(mTRTCRemoteUserManager,0, userId, available);
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onStatistics(TRTCStatistics statics) {

    }

    @Override
    public void onConnectOtherRoom(String userId, int err, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int err, String errMsg) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }
    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {

    }

    @Override
    public TXCloudVideoView getRemoteUserViewById(String userId, int steamType) {
        return null;
    }

    @Override
    public void onRemoteViewStatusUpdate(String userId, boolean isActive) {

    }

    @Override
    public void dropView() {
        // The parent's teardown runs first. Then the ringtone, both timers and the room are
        // released, in that order.
        super.dropView();
        stopmeida();
        realsehintDisposalbe();
        realseMDispoalbe();
        exitRoom();
    }

    private void realsehintDisposalbe(){
        // The reference is cleared only if it was still active. An already-disposed subscription
        // stays referenced, and the check is harmless on a later call.
        if (hintDisposable!=null){
            if (!hintDisposable.isDisposed()){
                hintDisposable.dispose();
                hintDisposable=null;
            }
        }
    }
    private void realseMDispoalbe(){
        if (mDisposable!=null){
            if (!mDisposable.isDisposed()){
                mDisposable.dispose();
                mDisposable=null;
            }
        }
    }

    /**
     * Response model the HTTP callback fills; only nickname and avatar are read.
     */
    public class Doctors{
        private String nickname;
        private String avatar;
        private String user_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
