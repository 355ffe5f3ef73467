// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.bitmap.callback;

/**
 * Where a bitmap came from. This stand-in has no cache, so every bitmap comes from its URI.
 */
public enum BitmapLoadFrom {
    URI
}
