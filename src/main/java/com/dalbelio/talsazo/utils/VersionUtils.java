/*
 * Reads the installed package's version code and name, and keeps two version codes in a private
 * preferences file named VERSION. Each put method stores the current build's version code under
 * its key. Each get returns 0 until its put has run, so a stored value can be compared with
 * getVersionCode to see whether that step was done for this build.
 */
package com.dalbelio.talsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed build's version, and the version codes stored when the guide was finished
 * (LoadWelcome) and when the agreement was accepted (AppVersionCode).
 */
public class VersionUtils {
    private static final String SP_NAME = "VERSION";
    private static final String LOAD_WELCOME = "LOAD_WELCOME";
    private static final String APP_VERSION_CODE = "APP_VERSION_CODE";

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra package data. A NameNotFoundException yields null, which
            // the two getters below turn into 0 and an empty name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 until the guide has been finished once.
     */
    public static int getLoadWelcome(Context context) {
        return getSp(context).getInt(LOAD_WELCOME, 0);
    }

    public static void putLoadWelcome(Context context) {
        // apply writes asynchronously, so the value is in memory at once but may not be on disk
        // yet.
        getSp(context).edit().putInt(LOAD_WELCOME, getVersionCode(context)).apply();
    }

    /**
     * 0 until the agreement has been accepted once.
     */
    public static int getAppVersionCode(Context context) {
        return getSp(context).getInt(APP_VERSION_CODE, 0);
    }

    public static void putAppVersionCode(Context context) {
        getSp(context).edit().putInt(APP_VERSION_CODE, getVersionCode(context)).apply();
    }
}
