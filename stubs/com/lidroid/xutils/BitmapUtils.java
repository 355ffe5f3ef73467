// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads a picture into a view on a worker thread: an http(s) URL, an "assets/" path or a local file
 * path. The loading image shows meanwhile and the failure image when loading fails. No cache.
 */
public class BitmapUtils {
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BitmapUtils");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final String ASSETS_PREFIX = "assets/";
    private static final int TIMEOUT_MILLIS = 15000;

    /** The latest request per view (main thread only), so a recycled list row keeps its newest picture. */
    private static final Map<View, Object> LATEST = new WeakHashMap<View, Object>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
    private int loadingImage;
    private int loadFailedImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private BitmapSize maxSize;

    public BitmapUtils(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    /** Pictures are sampled down to about this size; without it, to the screen size. */
    public BitmapUtils configDefaultBitmapMaxSize(BitmapSize size) {
        maxSize = size;
        return this;
    }

    /** Nothing is cached by this stand-in. */
    public void clearCache() {
    }

    public void display(View container, String uri) {
        display(container, uri, new DefaultBitmapLoadCallBack<View>());
    }

    public <T extends View> void display(final T container, final String uri,
            final DefaultBitmapLoadCallBack<T> callBack) {
        final Object request = new Object();
        LATEST.put(container, request);
        if (loadingImage != 0) {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageResource(loadingImage);
            } else {
                container.setBackgroundResource(loadingImage);
            }
        }
        callBack.onLoadStarted(container, uri, displayConfig);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LATEST.get(container) != request) {
                            return;
                        }
                        LATEST.remove(container);
                        if (bitmap != null) {
                            callBack.onLoadCompleted(container, uri, bitmap, displayConfig, BitmapLoadFrom.URI);
                        } else {
                            Drawable failed = loadFailedImage != 0
                                    ? context.getResources().getDrawable(loadFailedImage) : null;
                            callBack.onLoadFailed(container, uri, failed);
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) {
        if (uri == null || uri.length() == 0) {
            return null;
        }
        try {
            byte[] data = read(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = bitmapConfig;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    private byte[] read(String uri) throws IOException {
        HttpURLConnection connection = null;
        InputStream in;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                connection.disconnect();
                throw new IOException("HTTP " + status + " for " + uri);
            }
            in = connection.getInputStream();
        } else if (uri.startsWith(ASSETS_PREFIX)) {
            in = context.getAssets().open(uri.substring(ASSETS_PREFIX.length()));
        } else {
            in = new FileInputStream(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private int sampleSize(int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxWidth = Math.max(1, maxSize != null ? maxSize.getWidth() : metrics.widthPixels);
        int maxHeight = Math.max(1, maxSize != null ? maxSize.getHeight() : metrics.heightPixels);
        int sample = 1;
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
