package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line data set (2.1 API); sizes are in dp.
 */
public class LineDataSet extends DataSet<Entry> {

	private float lineWidth = 1f;
	private float circleSize = 3f;
	private float highlightLineWidth = 0.5f;
	private int highLightColor = 0xFFBB7364;
	private int circleColor = 0xFF8CEAFF;

	public LineDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setCircleSize(float size) {
		circleSize = size;
	}

	public float getCircleSize() {
		return circleSize;
	}

	public void setHighlightLineWidth(float width) {
		highlightLineWidth = width;
	}

	public float getHighlightLineWidth() {
		return highlightLineWidth;
	}

	public void setHighLightColor(int color) {
		highLightColor = color;
	}

	public int getHighLightColor() {
		return highLightColor;
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}

	public int getCircleColor() {
		return circleColor;
	}
}
