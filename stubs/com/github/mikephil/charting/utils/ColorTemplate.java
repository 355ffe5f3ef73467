package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's colour presets: a set of soft slice colours.
 */
public final class ColorTemplate {

	public static final int[] VORDIPLOM_COLORS = {
			0xFFF4A261, 0xFF8AB6D6, 0xFFE9C46A, 0xFF2A9D8F, 0xFFE76F51 };

	private ColorTemplate() {
	}
}
