// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One request in flight: runs it over HttpURLConnection on a worker thread and hands the outcome
 * to the callback on the main thread, unless cancel() came first.
 */
public class HttpHandler<T> implements Runnable {
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "HttpUtils");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<String> callBack;
    private final int connectTimeout;
    private final int readTimeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    private HttpHandler(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack,
            int connectTimeout, int readTimeout) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callBack = callBack;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** Posts onStart to the main thread and queues the request; used by HttpUtils.send. */
    public static HttpHandler<String> start(HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack, int connectTimeout, int readTimeout) {
        final HttpHandler<String> handler = new HttpHandler<String>(method, url, params, callBack,
                connectTimeout, readTimeout);
        handler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.cancelled && handler.callBack != null) {
                    handler.callBack.onStart();
                }
            }
        });
        EXECUTOR.execute(handler);
        return handler;
    }

    /** Drops the callbacks that have not been delivered yet. */
    public void cancel() {
        // The request already under way is not stopped here; it runs to its end and only its
        // callbacks are dropped. xUtils' own cancel also aborts the request in flight.
        cancelled = true;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        String body = null;
        HttpException error = null;
        try {
            body = execute();
        } catch (HttpException e) {
            error = e;
        }
        final String result = body;
        final HttpException failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || callBack == null) {
                    return;
                }
                if (failure == null) {
                    callBack.onSuccess(new ResponseInfo<String>(result));
                } else {
                    callBack.onFailure(failure, failure.getMessage());
                }
            }
        });
    }

    /**
     * Makes a single attempt with no retry, unlike xUtils, which sends through Apache HttpClient
     * and retries failed requests.
     */
    private String execute() throws HttpException {
        HttpURLConnection connection = null;
        try {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            HttpEntity entity = (params != null ? params : new RequestParams()).getEntity();
            entity.writeTo(form);
            String target = url;
            if (method != HttpMethod.POST && form.size() > 0) {
                target += (url.indexOf('?') < 0 ? "?" : "&") + form.toString("UTF-8");
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                connection.setFixedLengthStreamingMode(form.size());
                OutputStream out = connection.getOutputStream();
                try {
                    form.writeTo(out);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpException(status + " " + connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The body is read with no progress reports, so onLoading is never called, unlike
                // xUtils, which reports download progress through it.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new HttpException(e.toString(), e);
        } catch (RuntimeException e) {
            // A malformed URL or unsupported scheme surfaces as a failure, not a crash of the worker.
            throw new HttpException(e.toString(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
