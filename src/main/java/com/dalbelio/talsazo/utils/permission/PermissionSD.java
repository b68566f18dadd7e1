/*
 * Supplies PermissionBase with the single WRITE_EXTERNAL_STORAGE permission and request code 1001.
 * The request starts inside the constructor, so creating the object asks at once.
 */
package com.dalbelio.talsazo.utils.permission;

import android.app.Activity;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

/**
 * Asks for the storage permission that downloads into Config.saveDir need.
 */
public class PermissionSD extends PermissionBase {
    public PermissionSD(Activity mActivity, PermissionListener mListener) {
        super(mActivity, mListener);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public int getPermissCode() {
        return PERMISSION_CODE;
    }

    public static final int PERMISSION_CODE = 1001;
}
