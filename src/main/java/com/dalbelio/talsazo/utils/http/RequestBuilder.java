/*
 * Holds the state of one request until build turns it into a RequestCall; headers keep their
 * insertion order. build parses url, sends each non-null parameter into the form body for POST or
 * the query for any other method, copies the headers, and attaches a body only for POST.
 */
package com.dalbelio.talsazo.utils.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Collects url, parameters and headers of one request. GET parameters go in the query, POST
 * parameters as a form body.
 */
public class RequestBuilder {
    private final String method;
    private String url;
    private Map<String, String> params;
    private final Map<String, String> headers = new LinkedHashMap<>();

    RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    RequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * A header added again under the same name replaces the earlier value.
     */
    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestCall build() {
        // HttpUrl.get throws on a missing or malformed url, so url must be set before build.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are skipped, so {a=1, b=null} on GET gives ?a=1.
                if (entry.getValue() == null) {
                    continue;
                }
                if ("POST".equals(method)) {
                    form.add(entry.getKey(), entry.getValue());
                } else {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        // Request.Builder defaults to GET, so any method other than POST is sent as GET.
        if ("POST".equals(method)) {
            builder.post(form.build());
        }
        return new RequestCall(builder.build());
    }
}
