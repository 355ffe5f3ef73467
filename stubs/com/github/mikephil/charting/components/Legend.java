package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend; the stand-in pie chart draws it below the chart, left.
 */
public class Legend {

	/** Where the legend goes. */
	public enum LegendPosition {
		BELOW_CHART_LEFT
	}

	private float yOffset;

	/** The stand-in always draws the legend below the chart, left. */
	public void setPosition(LegendPosition position) {
	}

	/** The stand-in draws the legend on one line. */
	public void setYEntrySpace(float space) {
	}

	/** Distance from the bottom edge, in dp. */
	public void setYOffset(float offset) {
		yOffset = offset;
	}

	public float getYOffset() {
		return yOffset;
	}
}
