package com.dalbelio.talsazo.ui.trtc;

/**
 * Whether the current call publishes audio.
 */
public class AudioConfig {

    private boolean enableAudio = true;

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }
}
