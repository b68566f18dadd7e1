/*
 * Wraps one TRTCCloud handed in by its owner, with the room parameters and scene fixed at
 * construction. The owner sets the IView and the TRTCCloudManagerListener, then calls
 * initTRTCManager, which registers this object as the cloud's listener. From then on the cloud's
 * room callbacks arrive here and are passed on to the TRTCCloudManagerListener, while the local
 * audio and video methods also tell the IView the new mute state. Every pass-on checks for null,
 * because either listener may be unset and destroy clears both and unhooks from the cloud.
 */
package com.dalbelio.talsazo.ui.trtc;

import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * Drives one TRTCCloud for a call: local capture, room entry and exit. It listens to the cloud and
 * hands the room events on to its TRTCCloudManagerListener, and local state changes to its IView.
 */
public class TRTCCloudManager extends TRTCCloudListener {

    private final TRTCCloud mTRTCCloud;
    private final TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * Scene value passed unchanged to enterRoom together with mTRTCParams.
     */
    private final int mAppScene;
    private IView mIView;
    private TRTCCloudManagerListener mTRTCListener;
    private TXCloudVideoView mLocalPreviewView;
    /**
     * Camera choice used by startLocalPreview; initTRTCManager overwrites it.
     */
    private boolean mIsFrontCamera = true;

    public TRTCCloudManager(TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams trtcParams, int appScene) {
        mTRTCCloud = trtcCloud;
        mTRTCParams = trtcParams;
        mAppScene = appScene;
    }

    public void setViewListener(IView iView) {
        mIView = iView;
    }

    public void setTRTCListener(TRTCCloudManagerListener listener) {
        mTRTCListener = listener;
    }

    /**
     * Listens to the cloud and sets volume reports, the camera used and the speaker or earpiece.
     */
    public void initTRTCManager(boolean isAudioVolumeEvaluation, boolean isFrontCamera, boolean isHandsFree) {
        mTRTCCloud.setListener(this);
        // 300 asks for a volume report every 300 ms; 0 turns the reports off.
        mTRTCCloud.enableAudioVolumeEvaluation(isAudioVolumeEvaluation ? 300 : 0);
        mIsFrontCamera = isFrontCamera;
        // Hands-free sends audio to the speaker, otherwise to the earpiece.
        mTRTCCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        // The IView is told whether volume reports are now on.
        if (mIView != null) {
            mIView.onAudioVolumeEvaluationChange(isAudioVolumeEvaluation);
        }
    }

    public void setVideoFillMode(boolean isFill) {
        mTRTCCloud.setLocalViewFillMode(isFill ? TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
    }

    public void startLocalAudio() {
        mTRTCCloud.startLocalAudio();
        if (mIView != null) {
            // Reports local audio as unmuted once capture has started.
            mIView.onMuteLocalAudio(false);
        }
    }

    public void enableEarMonitoring(boolean enable) {
        mTRTCCloud.enableAudioEarMonitoring(enable);
    }

    public void enterRoom() {
        mTRTCCloud.enterRoom(mTRTCParams, mAppScene);
    }

    public void exitRoom() {
        // Local audio is stopped before leaving, so capture does not outlive the room.
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    /**
     * Stops listening to the cloud; the cloud itself is destroyed by its owner.
     */
    public void destroy() {
        // Detaches from the cloud first, so later cloud callbacks no longer reach this object.
        mTRTCCloud.setListener(null);
        mIView = null;
        mTRTCListener = null;
    }

    public void setLocalPreviewView(TXCloudVideoView view) {
        mLocalPreviewView = view;
    }

    public void startLocalPreview() {
        // Renders into the view from setLocalPreviewView with the camera chosen in
        // initTRTCManager, so both are set before this call.
        mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
        if (mIView != null) {
            mIView.onMuteLocalVideo(false);
        }
    }

    public void stopLocalPreview() {
        mTRTCCloud.stopLocalPreview();
        if (mIView != null) {
            mIView.onMuteLocalVideo(true);
        }
    }

    /**
     * A result of zero or more counts as a successful entry; negative values are error codes,
     * which the listener still receives.
     */
    @Override
    public void onEnterRoom(long result) {
        // An anchor publishes from the moment it is in the room.
        if (result >= 0 && mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor && mIView != null) {
            mIView.onStartLinkMic();
        }
        if (mTRTCListener != null) {
            mTRTCListener.onEnterRoom(result);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        if (mTRTCListener != null) {
            mTRTCListener.onError(errCode, errMsg, extraInfo);
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (mTRTCListener != null) {
            mTRTCListener.onUserEnter(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        if (mTRTCListener != null) {
            mTRTCListener.onUserExit(userId, reason);
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        if (mTRTCListener != null) {
            mTRTCListener.onUserVideoAvailable(userId, available);
        }
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        if (mTRTCListener != null) {
            mTRTCListener.onUserSubStreamAvailable(userId, available);
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        if (mTRTCListener != null) {
            mTRTCListener.onUserAudioAvailable(userId, available);
        }
    }

    /**
     * Local state changes of the call.
     */
    public interface IView {

        /**
         * Tells whether volume reports are on, as set in initTRTCManager.
         */
        void onAudioVolumeEvaluationChange(boolean isVisible);

        /**
         * Called once an anchor has entered the room.
         */
        void onStartLinkMic();

        void onMuteLocalVideo(boolean isMute);

        void onMuteLocalAudio(boolean isMute);
    }
}
