/*
 * Shows a short toast through the application context, not the caller's context.
 */
package com.dalbelio.talsazo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void s(Context mContext, String s) {
        Toast.makeText(mContext.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
