/*
 * Both public methods go through create, which sets method, url and params on a new RequestBuilder
 * and adds the Bearer header from the stored login token. The caller then calls build and execute
 * on the returned builder.
 */
package com.dalbelio.talsazo.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.db.user.LoginUtils;

import java.util.Map;

/**
 * Entry point of the controllers' requests. While a user is logged in, every request carries
 * "Authorization: Bearer token".
 */
public class HttpUtils {

    public static RequestBuilder get(Context context, String url, Map<String, String> params) {
        return create(context, "GET", url, params);
    }

    public static RequestBuilder post(Context context, String url, Map<String, String> params) {
        return create(context, "POST", url, params);
    }

    private static RequestBuilder create(Context context, String method, String url, Map<String, String> params) {
        RequestBuilder builder = new RequestBuilder(method).url(url).params(params);
        String token = LoginUtils.getInstance(context).getToken();
        // A null or empty token leaves the request without an Authorization header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader(Config.Authorization, "Bearer " + token);
        }
        return builder;
    }
}
