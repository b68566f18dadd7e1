/*
 * Downloads a URL into a given directory through OkHttpUtils, naming the file after the URL's last
 * path segment. It forwards success, percent progress and errors to an optional DownListener.
 */
package com.dalbelio.talsazo.utils;

import com.dalbelio.talsazo.utils.http.OkHttpUtils;
import com.dalbelio.talsazo.utils.http.callback.FileCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

import okhttp3.Call;

public class DownUtils {

    /**
     * 下载文件
     */
    public static void downloadApk(DownListener listener, String url,
                                   String dirFile) {
        // A null or empty URL returns at once with no listener callback.
        if (url == null || url.equals(""))
            return;

        // For a/b/app.apk the name is app.apk; a URL with no slash keeps its whole text.
        int i = url.lastIndexOf("/") + 1;
        String name = url.substring(i, url.length());
        // 开始下载
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(dirFile, name) {
                    @Override
                    public void onError(Call call, Exception e, int id, int code) {
                        if (listener != null) {
                            listener.onError();
                            // The error toast only appears when a listener was given.
                            ToastUtil.toastLongMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (listener != null)
                            listener.onSuc(response);

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);

                        if (listener != null) {
                            // Scaled by 100 and truncated, so 0.456 becomes 45.
                            listener.inProgress((int) (100 * progress));

                        }
                    }
                });
    }

    public interface DownListener {

        void onSuc(File response);

        void inProgress(int progress);

        void onError();
    }
}
