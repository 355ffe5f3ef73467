// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * Steps of one BitmapUtils.display call, all on the main thread. The default puts the bitmap (or the
 * failure image) into the container: an ImageView's image, any other view's background.
 */
public class DefaultBitmapLoadCallBack<T extends View> {
    public void onLoadStarted(T container, String uri, BitmapDisplayConfig config) {
    }

    /** Not called by this stand-in, which reports no download progress. */
    public void onLoading(T container, String uri, BitmapDisplayConfig config, long total, long current) {
    }

    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
            BitmapLoadFrom from) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    public void onLoadFailed(T container, String uri, Drawable failedDrawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(failedDrawable);
        } else {
            container.setBackground(failedDrawable);
        }
    }
}
