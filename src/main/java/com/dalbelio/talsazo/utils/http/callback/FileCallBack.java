/*
 * Streams the response body into the target file in 2048-byte chunks on the thread that parses the
 * response. Progress is posted to the main thread after each chunk, and the finished file is
 * returned for onResponse.
 */
package com.dalbelio.talsazo.utils.http.callback;

import com.dalbelio.talsazo.utils.http.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Saves the body as destFileDir/destFileName, reporting progress, and answers the file.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // If the folder still can't be made, opening the FileOutputStream below throws, so
            // parseNetworkResponse ends with an exception.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                sum += len;
                // contentLength is -1 when the size is unknown, so progress is reported only for a
                // known size; for example, 4096 of 8192 bytes gives 0.5.
                if (total > 0) {
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.runOnUi(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
