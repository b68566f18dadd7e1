package com.dalbelio.talsazo.utils.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

/**
 * A permission request that starts as soon as it is built: the subclass names the permissions
 * and the request code, and the listener hears the answer.
 */
public abstract class PermissionBase {

    public PermissionBase(Activity mActivity, PermissionListener mListener) {
        AndPermission.with(mActivity)
                .requestCode(getPermissCode())
                .permission(getPermissions())
                .callback(mListener)
                .start();
    }

    public PermissionBase(Fragment mFragment, PermissionListener mListener) {
        AndPermission.with(mFragment)
                .requestCode(getPermissCode())
                .permission(getPermissions())
                .callback(mListener)
                .start();
    }

    public abstract String[] getPermissions();

    public abstract int getPermissCode();
}
