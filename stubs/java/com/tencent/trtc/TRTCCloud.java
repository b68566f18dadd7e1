// Stand-in for Tencent TRTC (a renderer and media server), not served here.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TRTC SDK's engine (renderer and media server): it keeps the room, the local
 * capture state and the views streams are handed to, and answers enterRoom with onEnterRoom and
 * exitRoom with onExitRoom on the main thread. No audio or video is captured or drawn.
 */
public class TRTCCloud {

    /** Answer to entering without a user id. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mRoom;
    private int mAppScene;
    private boolean mLocalAudio;
    private boolean mEarMonitoring;
    private int mVolumeInterval;
    private int mAudioRoute;
    private boolean mFrontCamera;
    private int mLocalFillMode;
    private TXCloudVideoView mLocalView;
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mListener = null;
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * Enters the room of params; onEnterRoom gets the milliseconds it took, or an error code when
     * the user id is missing.
     */
    public void enterRoom(final TRTCCloudDef.TRTCParams params, int appScene) {
        final long start = SystemClock.elapsedRealtime();
        if (params == null || TextUtils.isEmpty(params.userId)) {
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onError(ERR_ENTER_ROOM_PARAM_NULL, "userId is empty", new Bundle());
                    mListener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
                }
            });
            return;
        }
        mRoom = params;
        mAppScene = appScene;
        mMainHandler.post(() -> {
            // An exit before the answer leaves nothing to report.
            if (mRoom == params && mListener != null) {
                mListener.onEnterRoom(SystemClock.elapsedRealtime() - start);
            }
        });
    }

    public void exitRoom() {
        if (mRoom == null) {
            return;
        }
        mRoom = null;
        mRemoteViews.clear();
        final TRTCCloudListener listener = mListener;
        mMainHandler.post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void startLocalAudio() {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        mEarMonitoring = enable;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        mVolumeInterval = intervalMs;
    }

    public void setAudioRoute(int route) {
        mAudioRoute = route;
    }

    public void setLocalViewFillMode(int mode) {
        mLocalFillMode = mode;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalView = view;
    }

    public void stopLocalPreview() {
        mLocalView = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }
}
