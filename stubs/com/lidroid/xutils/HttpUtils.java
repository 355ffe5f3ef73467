// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * Sends requests over plain HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply).
 * Nothing is cached; the cache expiry is only kept.
 */
public class HttpUtils {
    private long currentHttpCacheExpiry;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        this.currentHttpCacheExpiry = expiryMillis;
        return this;
    }

    /** Connect timeout in milliseconds. */
    public HttpUtils configTimeout(int timeoutMillis) {
        this.connectTimeout = timeoutMillis;
        return this;
    }

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeoutMillis) {
        this.readTimeout = timeoutMillis;
        return this;
    }

    /**
     * Sends the body parameters as a UTF-8 form; the callback runs on the main thread with the body
     * for a 2xx reply, or onFailure otherwise.
     */
    public HttpHandler<String> send(HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack) {
        return HttpHandler.start(method, url, params, callBack, connectTimeout, readTimeout);
    }
}
