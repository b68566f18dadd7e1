package com.dalbelio.talsazo.utils.http;

import com.dalbelio.talsazo.utils.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a built request on the shared client. The body is parsed off the main thread; the result
 * or the error (with the HTTP status, 0 when none came) is answered on the main thread.
 */
public class RequestCall {
    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.runOnUi(() -> callback.onError(call, e, id, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response code " + code);
                        OkHttpUtils.runOnUi(() -> callback.onError(call, e, id, code));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnUi(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    OkHttpUtils.runOnUi(() -> callback.onError(call, e, id, code));
                } finally {
                    response.close();
                }
            }
        });
    }
}
