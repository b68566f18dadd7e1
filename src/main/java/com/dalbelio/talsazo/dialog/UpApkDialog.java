/*
 * Prompts for an app update and installs the new package. show(...) stores the download URL, then
 * a background thread asks the server for the package size and, back on the UI thread, shows the
 * dialog with the version, size, time and a numbered change list. A mandatory update hides the
 * skip button and blocks cancelling. The update button starts DownUtils with this dialog as its
 * listener: inProgress swaps the buttons for a progress bar, onSuc hands the downloaded file to
 * the system installer, and onError brings the buttons back.
 */
package com.dalbelio.talsazo.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogUpApkBinding;
import com.dalbelio.talsazo.utils.DownUtils;
import com.dalbelio.talsazo.utils.ToastUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpApkDialog extends BaseDialog<DialogUpApkBinding> implements DownUtils.DownListener {
    /**
     * Set by show(...) and read by both the size request and the download, so show(...) must run
     * before either.
     */
    private String downUrl=null; //下载安装包链接


    /**
     * Kept as an Activity so results from the worker thread can be posted back with runOnUiThread.
     */
    private Activity activity;
    public UpApkDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_up_apk;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }
    /**
     * This overload does not display anything itself; the dialog appears only after the size
     * request finishes.
     */
    public void show(String version, String time, String url, boolean must, List<String> des) {
        downUrl = url;
        getFileSize(version, time, must, des);
    }

    /**
     * 获取服务器安装包的大小
     */
    public void getFileSize(final String version, final String time, final boolean must, final List<String> des) {
        new Thread(new Runnable() {
            public void run() {
                URL url;
                try {
                    Log.e("==``",downUrl);
                    url = new URL(downUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    // Asking for the uncompressed encoding makes the reported content length match
                    // the real file size.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setRequestProperty("Referer", downUrl);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.connect();

                    // Content length is -1 when the server does not send it, which shows as 0M.
                    final long lenght = conn.getContentLength();
                    conn.disconnect();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The base show() must come first, because it triggers onCreate, which
                            // creates bind before the text is set.
                            show();
                            // Integer division truncates: 20,971,520 bytes shows as 20M and
                            // 1,500,000 bytes as 1M.
                            bind.content.setText("版本号：V" + version + "\n包大小："+lenght/1024/1024+"M\n更新时间：" + time);
                            String desStr = "";
                            // Numbers each entry from 1, for example ["A", "B"] becomes
                            // "1、A\n2、B"; an empty list leaves the text empty.
                            for (int n = 0; n < des.size(); n++) {
                                if (TextUtils.isEmpty(desStr)) {
                                    desStr = (n + 1) + "、" + des.get(n);
                                } else {
                                    desStr += "\n" + (n + 1) + "、" + des.get(n);
                                }
                            }
                            bind.reason.setText(desStr);


                            // A mandatory update blocks outside taps and the back key and hides
                            // the skip button, so the update button is the only exit.
                            if (must){
                                setCanceledOnTouchOutside(false);
                                bind.next.setVisibility(View.GONE);
                                setCancelable(false);
                                bind.updata.setBackgroundResource(R.drawable.bg_fc_f8_40);
                            }else {
                                setCanceledOnTouchOutside(true);
                                bind.next.setVisibility(View.VISIBLE);
                                setCancelable(true);
                                bind.updata.setBackgroundResource(R.drawable.bg_up_apk_right);
                            }
                        }
                    });
                }catch (Exception e){
                    Log.e("==``",e.toString());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.s(context,"解析包异常");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public double proportion() {
        return 0.8;
    }


    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                dismiss();
                break;

            case R.id.updata:
                // Downloads into the app's private files directory, with this dialog receiving
                // progress, success and error callbacks.
                DownUtils.downloadApk(this, downUrl, context.getFilesDir().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void inProgress(int progress) {
        bind.progressLayout.setVisibility(View.VISIBLE);
        bind.btnLayout.setVisibility(View.GONE);
        bind.progress.setProgress(progress);
        bind.progressTv.setText(progress + "%");
        // Once a download starts, the dialog cannot be cancelled, whether or not the update is
        // mandatory.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onSuc(File response) {
        // A missing context or file only logs and returns, so no installer starts.
        if(context==null||response==null|| !response.exists()){
            Log.i("==``","下载错误");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK starts the installer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority, package name plus ".fileProvider", must match a FileProvider declared
            // in the manifest, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", response);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            // Before Android N the installer reads the raw file path, so the private file is made
            // world-readable first.
            if (!response.setReadable(true, false)) {
                Log.i("==``", "setReadable failed");
            }

            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.setDataAndType(Uri.fromFile(response), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    @Override
    public void onError() {
        // Restores the buttons and resets the bar to 0 so the user can retry.
        bind.progressLayout.setVisibility(View.GONE);
        bind.btnLayout.setVisibility(View.VISIBLE);
        bind.progressTv.setText("0%");
        bind.progress.setProgress(0);
    }
}
