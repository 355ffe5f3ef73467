package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's x axis; the stand-in line chart draws its labels at the bottom.
 */
public class XAxis extends AxisBase {

	/** Where the x labels go. */
	public enum XAxisPosition {
		BOTTOM
	}

	/** The stand-in always draws the labels at the bottom. */
	public void setPosition(XAxisPosition position) {
	}
}
