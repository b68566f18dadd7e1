/*
 * Supplies PermissionBase with the permissions and request code for a camera capture flow. It can
 * be built from an Activity or a Fragment, and the listener is passed on to the base class.
 */
package com.dalbelio.talsazo.utils.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

public class PermissioncCamera extends PermissionBase {
    public PermissioncCamera(Activity mActivity, PermissionListener mListener) {
        super(mActivity, mListener);
    }

    public PermissioncCamera(Fragment mFragment, PermissionListener mListener) {
        super(mFragment, mListener);
    }

    @Override
    public String[] getPermissions() {
        // Storage write and audio recording are requested in the same batch as the camera.
        return new String[]{ Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA, Permission.RECORD_AUDIO};
    }

    @Override
    public int getPermissCode() {
        return PERMISSION_CODE;
    }

    public static final int PERMISSION_CODE = 1000;
}
