/*
 * Supplies PermissionBase with the location permission group and a request code. It can be built
 * from an Activity or a Fragment, and the listener is passed on to the base class.
 */
package com.dalbelio.talsazo.utils.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

public class PermissioncLoaction extends PermissionBase {
    public PermissioncLoaction(Activity mActivity, PermissionListener mListener) {
        super(mActivity, mListener);
    }

    public PermissioncLoaction(Fragment mFragment, PermissionListener mListener) {
        super(mFragment, mListener);
    }

    @Override
    public String[] getPermissions() {
        // Returns the library's predefined location group itself rather than building a new array.
        return Permission.LOCATION;
    }

    @Override
    public int getPermissCode() {
        return PERMISSION_CODE;
    }

    public static final int PERMISSION_CODE = 1000;
}
