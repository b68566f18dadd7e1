// Stand-in for Tencent LiteAV (a renderer and media server), not served here.
package com.tencent.rtmp;

import android.util.Log;

/**
 * Stand-in for the LiteAV SDK's log: writes to android.util.Log.
 */
public class TXLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
