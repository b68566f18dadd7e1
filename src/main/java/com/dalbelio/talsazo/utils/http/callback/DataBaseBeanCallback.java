package com.dalbelio.talsazo.utils.http.callback;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 通用model 泛型自动解析
 */
public abstract class DataBaseBeanCallback<M> extends Callback<String> {

    private Gson gson = new Gson();
    public Context context;

    public DataBaseBeanCallback(Context context) {
        this.context = context;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {

        // The body can be read only once, so the string is both logged and handed on as the parsed
        // result.
        String result = response.body().string();
        int logzie = 2000;//每段日志的长度
        if (result.length() > logzie) {
            // Logs in 2000-character pieces so long bodies are not cut off by the logcat line
            // limit; 4500 characters gives pieces of 2000, 2000 and 500.
            for (int i = 0; i < result.length(); i += logzie) {//分段输出
                if (i + logzie < result.length()) {
                    Log.i("==``", result.substring(i, i + logzie));
                } else {
                    Log.i("==``", result.substring(i, result.length()));
                }
            }
        } else
            Log.i("==``", "返回结果"+result);
        return result;
    }

    @Override
    public void onResponse(String response, int id) {
        JSONObject jsonObject = null;
        // Set once the envelope is read: from then on a failure goes to onError, not the fallback.
        boolean answered = false;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 200) {
                // Needs a direct subclass with a concrete type argument, such as new
                // DataCallBack<Foo>(ctx){}; a raw subclass fails the cast and falls into the
                // catch.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                M dataBean = gson.fromJson(jsonObject.getString("data"), type);
                answered = true;
                // On success the text comes from "message", while the error branch reads "msg".
                onResponse(dataBean, jsonObject.getString("message"));
            } else {
                // A missing "msg" key throws here and ends in onError("系统错误") below.
                answered = true;
                onError(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            Log.e("==``","第一次"+e.toString());
            if (jsonObject != null && !answered) {
                try {
                    // Fallback when the code or the data could not be read: hands on the raw
                    // "data" value unconverted; the cast is unchecked, so a wrong type only fails
                    // where M is used.
                    onResponse( (M) jsonObject.get("data"), jsonObject.getString("message"));
                } catch (Exception ex) {
                    Log.e("==``","第二次"+e.toString());
                    onError("系统错误");
                    ex.printStackTrace();
                }
            } else {
                // A body that is not JSON, or a failure after the envelope was read.
                onError("系统错误");
            }
        }
    }

    public abstract void onResponse(M dataBean, String msg) throws Exception;

    public abstract void onError(String msg);

}
