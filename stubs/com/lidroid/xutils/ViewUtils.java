// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Fills @ViewInject fields (private ones and those of superclasses too) by findViewById.
 */
public final class ViewUtils {
    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    /** Looks the views up in the activity's content view. */
    public static void inject(Activity activity) {
        inject(activity, activity, null);
    }

    /** Looks the views up under view and sets them on holder. */
    public static void inject(Object holder, View view) {
        inject(holder, null, view);
    }

    private static void inject(Object target, Activity activity, View view) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            // Only @ViewInject is read. xUtils also binds @OnClick and other event annotations,
            // which are ignored here.
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View found = activity != null ? activity.findViewById(inject.value()) : view.findViewById(inject.value());
                if (found == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, found);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.e(TAG, "cannot inject " + type.getName() + "." + field.getName(), e);
                }
            }
        }
    }
}
