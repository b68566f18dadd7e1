package com.dalbelio.talsazo.ui.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the remote users' video into views, except the own user set by setMixUserId.
 */
public class TRTCRemoteUserManager {

    private final TRTCCloud mTRTCCloud;
    private IView mIView;
    /** When true only audio is played and remote video is never started. */
    private final boolean mIsAudioOnly;
    private String mMixUserId;
    private final List<String> mPlayingUserIds = new ArrayList<>();

    public TRTCRemoteUserManager(TRTCCloud trtcCloud, IView iView, boolean isAudioOnly) {
        mTRTCCloud = trtcCloud;
        mIView = iView;
        mIsAudioOnly = isAudioOnly;
    }

    public void setMixUserId(String userId) {
        mMixUserId = userId;
    }

    /**
     * Plays the user's stream into view, or into the view IView has for it when view is null.
     */
    public void remoteUserVideoAvailable(String userId, int streamType, TXCloudVideoView view) {
        if (mIsAudioOnly || userId == null || userId.equals(mMixUserId)) {
            return;
        }
        if (view == null && mIView != null) {
            view = mIView.getRemoteUserViewById(userId, streamType);
        }
        if (view == null) {
            return;
        }
        mTRTCCloud.startRemoteView(userId, view);
        if (!mPlayingUserIds.contains(userId)) {
            mPlayingUserIds.add(userId);
        }
        if (mIView != null) {
            mIView.onRemoteViewStatusUpdate(userId, true);
        }
    }

    public void remoteUserVideoUnavailable(String userId) {
        if (!mPlayingUserIds.remove(userId)) {
            return;
        }
        mTRTCCloud.stopRemoteView(userId);
        if (mIView != null) {
            mIView.onRemoteViewStatusUpdate(userId, false);
        }
    }

    public void destroy() {
        for (String userId : mPlayingUserIds) {
            mTRTCCloud.stopRemoteView(userId);
        }
        mPlayingUserIds.clear();
        mIView = null;
    }

    /**
     * Where remote video goes and who hears that it started or stopped.
     */
    public interface IView {

        TXCloudVideoView getRemoteUserViewById(String userId, int steamType);

        void onRemoteViewStatusUpdate(String userId, boolean isActive);
    }
}
