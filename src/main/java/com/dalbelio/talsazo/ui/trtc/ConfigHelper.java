/*
 * Lazily creates one shared instance holding a VideoConfig and an AudioConfig, so all call code
 * reads and changes the same settings objects.
 */
package com.dalbelio.talsazo.ui.trtc;

/**
 * Process-wide holder of the call's video and audio settings.
 */
public class ConfigHelper {

    private static ConfigHelper instance;
    private final VideoConfig videoConfig = new VideoConfig();
    private final AudioConfig audioConfig = new AudioConfig();

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized ConfigHelper getInstance() {
        if (instance == null) {
            instance = new ConfigHelper();
        }
        return instance;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }
}
