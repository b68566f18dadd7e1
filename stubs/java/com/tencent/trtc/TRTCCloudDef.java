// Stand-in for Tencent TRTC (a renderer and media server), not served here.
package com.tencent.trtc;

/**
 * Stand-in for the TRTC SDK's definitions: room parameters, the anchor role, render modes, audio
 * routes, and the volume and quality report types (the stand-in sends no such reports).
 */
public class TRTCCloudDef {

    public static final int TRTCRoleAnchor = 20;

    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    /**
     * What entering a room needs: application, user and signature, room, and the role in it.
     */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
        public String businessInfo;
        public int role = TRTCRoleAnchor;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    /**
     * One user's volume in a volume report.
     */
    public static class TRTCVolumeInfo {
    }

    /**
     * One user's network quality in a quality report.
     */
    public static class TRTCQuality {
    }
}
