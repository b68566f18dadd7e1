/*
 * Single flag for whether a call sends video; it starts true until setEnableVideo changes it.
 */
package com.dalbelio.talsazo.ui.trtc;

/**
 * Whether the current call publishes video.
 */
public class VideoConfig {

    private boolean enableVideo = true;

    public boolean isEnableVideo() {
        return enableVideo;
    }

    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
    }
}
