package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's pie data set (2.1 API): one entry per slice.
 */
public class PieDataSet extends DataSet<Entry> {

	private float sliceSpace;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	/** Gap between slices, in degrees in this stand-in. */
	public void setSliceSpace(float degrees) {
		sliceSpace = degrees;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}
}
