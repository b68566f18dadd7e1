/*
 * Leaves onSucceed to subclasses. Any refusal, whatever the denied list holds, passes the held
 * activity and one fixed message to ToastUtils.s.
 */
package com.dalbelio.talsazo.utils.permission;

import android.app.Activity;

import com.dalbelio.talsazo.utils.ToastUtils;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Permission answer whose refusal tells the user; subclasses give onSucceed.
 */
public abstract class PermissionCallback implements PermissionListener {
    private Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        ToastUtils.s(activity, "权限被拒绝，请在设置中开启相关权限");
    }
}
