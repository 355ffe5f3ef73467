package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's chart base view: keeps the data and the description and offers
 * the drawing helpers of the two stand-in charts. No animation: the animate calls redraw at once.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
	private final float density;
	protected T data;
	private String description = "";

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	public void setDescription(String description) {
		this.description = description;
		invalidate();
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	public T getData() {
		return data;
	}

	protected final float dp(float value) {
		return value * density;
	}

	/** The text for an entry: its data set's formatter, or the plain number. */
	protected final String formatValue(DataSet<?> set, int dataSetIndex, Entry e) {
		ValueFormatter formatter = set.getValueFormatter();
		return formatter != null
				? formatter.getFormattedValue(e.getVal(), e, dataSetIndex, viewPortHandler)
				: String.valueOf(e.getVal());
	}

	/** Paint set up for the drawn values, as the data styles them. */
	protected final void useValuePaint() {
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(data.getValueTypeface());
		paint.setTextSize(dp(data.getValueTextSize()));
		paint.setColor(data.getValueTextColor());
		paint.setTextAlign(Paint.Align.CENTER);
	}

	protected final void drawDescription(Canvas canvas) {
		if (description == null || description.length() == 0) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(null);
		paint.setTextSize(dp(9));
		paint.setColor(0xFF666666);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(description, getWidth() - dp(8), getHeight() - dp(6), paint);
	}
}
