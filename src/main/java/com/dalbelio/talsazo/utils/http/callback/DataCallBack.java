/*
 * Default concrete callback: a successful envelope is accepted and ignored, while transport and
 * envelope errors are logged and shown as a toast, which becomes a connect-to-network prompt when
 * the device is offline.
 */
package com.dalbelio.talsazo.utils.http.callback;

import android.content.Context;
import android.util.Log;

import com.dalbelio.talsazo.utils.NetworkUtils;
import com.dalbelio.talsazo.utils.ToastUtils;

import okhttp3.Call;

public class DataCallBack<M> extends DataBaseBeanCallback<M> {

    public DataCallBack(Context context) {
        super(context);
    }

    @Override
    public void onResponse(M dataBean, String msg) throws Exception {
    }

    @Override
    public void onError(Call call, Exception e, int id, int statusCode) {
        super.onError(call, e, id, statusCode);
        // Passes the exception's message on, so transport failures share the same logging and
        // toast path as envelope errors.
        onError(e.getMessage());
    }

    @Override
    public void onError(String msg) {
        Log.e("==``",""+msg);
        if (context != null) {
            String message = msg;
            if (!NetworkUtils.isNetworkConnected(context)) {
                message = "请连接网络";
            }
            ToastUtils.s(context, message);
        }

    }
}
