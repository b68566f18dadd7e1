/*
 * Debug log helper: debug starts false and nothing here sets it, so e writes nothing.
 */
package com.dalbelio.talsazo.utils.http.utils;

import android.util.Log;

public class L {
    private static boolean debug =false;

    public static void e(String msg) {
        if (debug) {
            Log.i("OkHttp", msg);
        }
    }
}
