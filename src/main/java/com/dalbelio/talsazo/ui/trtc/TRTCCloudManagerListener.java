package com.dalbelio.talsazo.ui.trtc;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * 通话管理类回调
 */
public interface TRTCCloudManagerListener {

    /**
     * 进房成功/进房失败的回调
     */
    //当result>=0：加入房间成功 <0：加入房间失败,在此处结束占线页面
    void onEnterRoom(long result);

    /**
     * Presenter_Video treats any error as fatal and finishes the screen.
     */
    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    void onUserEnter(String userId);

    /**
     * Presenter_Video ends the call on any exit, whatever the reason.
     */
    void onUserExit(String userId, int reason);

    /**
     * This refers to the sub-stream. Presenter_Video only logs it.
     */
    void onUserSubStreamAvailable(String userId, boolean available);

    /**
     * This refers to the main camera stream. Presenter_Video forwards it to the view with stream
     * type 0.
     */
    void onUserVideoAvailable(String userId, boolean available);

    /**
     * 当某个用户第一帧视频画面回调
     *
     * @param userId 用户 ID
     * @param streamType 视频流类型,大画面和小画面
     * @param width  画面宽度
     * @param height 画面高度
     */
    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onUserAudioAvailable(String userId, boolean available);

    /**
     * 用户音量回调
     *
     * @param userVolumes 各用户的音量
     * @param totalVolume 总音量
     */
    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    /**
     * SDK 跟服务器的实时统计数据
     *
     * @param statics 状态数据
     */
    void onStatistics(TRTCStatistics statics);

    /**
     * 跨房连麦结果回调
     *
     * @param userId 对方用户ID
     * @param err    返回错误码
     * @param errMsg 返回错误原因
     */
    void onConnectOtherRoom(String userId, int err, String errMsg);

    /**
     * 断开跨房连麦结果回调
     *
     * @param err    返回错误码
     * @param errMsg 返回错误原因
     */
    void onDisConnectOtherRoom(int err, String errMsg);

    /**
     * The first argument is the local quality and the list holds one entry per remote user.
     */
    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onAudioEffectFinished(int effectId, int code);
    /**
     * 收到了 userId 的自定义消息
     *
     * @param userId 消息的发送者的用户标识
     * @param cmdID  命令 ID
     * @param seq    消息序列号
     * @param message   消息数据
     */
    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    /**
     * This carries SEI data from the user's video stream. Presenter_Video ignores it.
     */
    void onRecvSEIMsg(String userId, byte[] data);
}
