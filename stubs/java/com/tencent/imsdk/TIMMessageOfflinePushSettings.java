// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

import android.net.Uri;

/**
 * How a message is pushed to a receiver who is not signed in: on/off, text, extra bytes and the
 * per-platform sounds. TIMExchange logs the push it would send.
 */
public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;
    private String descr;
    private byte[] ext;
    private final AndroidSettings androidSettings = new AndroidSettings();
    private final IOSSettings iosSettings = new IOSSettings();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDescr() {
        return descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public IOSSettings getIosSettings() {
        return iosSettings;
    }

    /**
     * Android receivers: the notification sound.
     */
    public static class AndroidSettings {
        private Uri sound;

        public void setSound(Uri sound) {
            this.sound = sound;
        }
    }

    /**
     * iOS receivers: the name of the bundled notification sound.
     */
    public static class IOSSettings {
        private String sound;

        public void setSound(String sound) {
            this.sound = sound;
        }
    }
}
