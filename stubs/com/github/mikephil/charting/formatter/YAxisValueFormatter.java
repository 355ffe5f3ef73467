package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for MPAndroidChart's y-axis label formatter (2.1 API).
 */
public interface YAxisValueFormatter {
	String getFormattedValue(float value, YAxis yAxis);
}
