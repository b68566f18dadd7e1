package com.dalbelio.talsazo.utils.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the app's one OkHttp client. When the system property talsazo.server is set (for example
 * http://127.0.0.1:8080), every request goes to that server: scheme, host and port are replaced,
 * path and query are kept.
 */
public class OkHttpUtils {

    public static final String SERVER_PROPERTY = "talsazo.server";

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // Read on every request, so a server started later is still reached.
                String server = System.getProperty(SERVER_PROPERTY);
                if (server == null || server.isEmpty()) {
                    return chain.proceed(request);
                }
                HttpUrl to = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
        }
        return client;
    }

    /**
     * A GET request without extra parameters or headers; the url is given on the builder.
     */
    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    /**
     * Callbacks are answered on the main thread.
     */
    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
