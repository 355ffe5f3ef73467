// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.bitmap;

/**
 * Passed to the load callbacks. This stand-in keeps the display settings in BitmapUtils, so the
 * object carries nothing.
 */
public class BitmapDisplayConfig {
}
