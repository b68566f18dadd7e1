// Stand-in for Tencent TRTC (a renderer and media server), not served here.
package com.tencent.trtc;

import android.os.Bundle;

/**
 * Stand-in for the TRTC SDK's listener: the room events TRTCCloud reports, all empty by default.
 * The stand-in cloud sends onEnterRoom, onExitRoom and onError; the remote-user events come from
 * the other party of a room.
 */
public abstract class TRTCCloudListener {

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
