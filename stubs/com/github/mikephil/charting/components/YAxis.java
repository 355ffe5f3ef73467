package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's y axis.
 */
public class YAxis extends AxisBase {

	private int labelCount = 6;

	/** Number of grid lines/labels; force is not used by the stand-in. */
	public void setLabelCount(int count, boolean force) {
		labelCount = count;
	}

	public int getLabelCount() {
		return labelCount;
	}
}
