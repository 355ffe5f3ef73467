package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's data set base: entries, a label, colours and the value formatter.
 */
public abstract class DataSet<T extends Entry> {

	private final List<T> yVals;
	private final String label;
	private int[] colors = { 0xFF8CEAFF };
	private ValueFormatter valueFormatter;
	private boolean drawValues = true;

	protected DataSet(List<T> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public List<T> getYVals() {
		return yVals;
	}

	public String getLabel() {
		return label;
	}

	public void setColor(int color) {
		colors = new int[] { color };
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	/** The colour for the entry at this position; the colours repeat. */
	public int getColor(int index) {
		return colors[index % colors.length];
	}

	public void setValueFormatter(ValueFormatter valueFormatter) {
		this.valueFormatter = valueFormatter;
	}

	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public void setDrawValues(boolean drawValues) {
		this.drawValues = drawValues;
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}
}
