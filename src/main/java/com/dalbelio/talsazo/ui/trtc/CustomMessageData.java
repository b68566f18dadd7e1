package com.dalbelio.talsazo.ui.trtc;

/**
 * Call signal sent as a custom IM message: videoState is the call state (0 invite ... 7), version
 * 3 for voice and 2 for video, duration the call length in seconds on hang-up.
 */
public class CustomMessageData {
    private int roomID;
    private String requestUser;
    private int videoState;
    private int version;
    private long duration;

    public CustomMessageData(int roomID, String requestUser, int videoState, int version) {
        this.roomID = roomID;
        this.requestUser = requestUser;
        this.videoState = videoState;
        this.version = version;
    }

    public int getRoomID() {
        return roomID;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public int getVideoState() {
        return videoState;
    }

    public int getVersion() {
        return version;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
