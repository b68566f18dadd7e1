/*
 * Stand-in for AndPermission 1.x (com.yanzhenjie.permission.Permission), not served in a matching
 * form: only the constants the app names - single permissions and the location group.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private Permission() {
    }
}
