/*
 * Asks the server whether a build other than the installed version is offered, then reacts in up
 * to three ways: an update dialog, a no-update toast, and a boolean sent to the listener.
 * getApkMsg appends the installed version name to the request path and, on success, passes the
 * parsed UpApkBean to showDialog, which decides all three outcomes. One UpApkDialog is built in
 * the constructor and reused for every check.
 */
package com.dalbelio.talsazo.mvp.controller;

import android.text.TextUtils;

import com.dalbelio.talsazo.dialog.UpApkBean;
import com.dalbelio.talsazo.dialog.UpApkDialog;
import com.dalbelio.talsazo.mvp.impl.ApkImpl;
import com.dalbelio.talsazo.ui.base.ActBase;
import com.dalbelio.talsazo.utils.NetworkUtils;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.dalbelio.talsazo.utils.http.HttpUtils;
import com.dalbelio.talsazo.utils.http.callback.DataCallBack;

public class ApkController {

    private UpApkDialog dialog;
    private ActBase activity;
    private ApkImpl listener;

    public ApkController(ActBase activity, ApkImpl listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new UpApkDialog(activity);
    }


    /**
     * showDialog controls both the loading dialog and the error toast, while showToast controls
     * only the no-update toast; passing false for both gives a check that reports only to the
     * listener.
     */
    public void getApkMsg(final boolean showDialog, final boolean showToast) {
        if (showDialog) {
            activity.showLoadingDialog("获取信息");
        }
        HttpUtils.get(activity,
                "https://api.example/yw_api/v1/app/0/" + VersionUtils.getAppVersionName(activity), null)

                .build().execute(new DataCallBack<UpApkBean>(activity) {
            @Override
            public void onResponse(UpApkBean data, String msg) throws Exception {
                super.onResponse(data, msg);
                // The loading dialog is dismissed before the decision is made, whether or not it
                // was shown.
                activity.disLoadingDialog();
                showDialog(data, showDialog, showToast);
            }

            @Override
            public void onError(String msg) {
                if (showDialog) {
                    // When the device is offline, the server's message is replaced by a prompt to
                    // connect, so the toast names the missing connection instead.
                    if (!NetworkUtils.isNetworkConnected(activity)) {
                        msg = "请连接网络";
                    }
                    ToastUtils.s(activity, msg);
                }
                activity.disLoadingDialog();
            }
        });

    }

    private void showDialog(UpApkBean upApkBean, boolean showDialog, boolean showToast) {
        boolean isUpdate = false;
        // An update counts only when the server flags one, sends a non-empty version that differs
        // from the installed name, and status is not 3; for example, a server version equal to the
        // installed one gives false even with the flag set.
        if (upApkBean.isUpdate() && !TextUtils.isEmpty(upApkBean.getVersion())
                && !upApkBean.getVersion().equals(VersionUtils.getAppVersionName(activity)) && upApkBean.getStatus()!=3) {
            isUpdate = true;
            // The fourth argument is true only when status is 1.
            if (showDialog)
                dialog.show(upApkBean.getVersion(), upApkBean.getCreated_at(), upApkBean.getUrl(), upApkBean.getStatus() == 1, upApkBean.getDesc());
        }
        if (showToast && !isUpdate) {
            ToastUtils.s(activity, "暂无更新");
        }
        // The listener learns the result even when no dialog or toast was shown.
        if (listener != null) {
            listener.showNewApk(isUpdate);
        }
    }

}
