package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's view-port handler; the stand-in charts hand one to value
 * formatters and keep nothing in it.
 */
public class ViewPortHandler {
}
