package com.dalbelio.talsazo.utils.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of one request: parseNetworkResponse runs off the main thread, the other methods on it.
 * code in onError is the HTTP status, 0 when no answer came.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onResponse(T response, int id);

    public void onError(Call call, Exception e, int id, int code) {
    }

    /**
     * progress runs from 0 to 1 over total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
