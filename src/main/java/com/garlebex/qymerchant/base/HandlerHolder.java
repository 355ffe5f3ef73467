package com.garlebex.qymerchant.base;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerHolder {
    /**
     * Shared mutable static; whoever assigns it last wins for every caller. Until a screen sets it,
     * parse messages go to a main-thread handler that drops them.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
}
