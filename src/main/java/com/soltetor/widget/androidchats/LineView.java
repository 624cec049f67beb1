package com.soltetor.widget.androidchats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soltetor.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Line chart of one or more series over labelled days (the 7-day interest chart). Values are
 * plotted relative to a base set by setBaseValue; the popups above the points show base + value.
 */
public class LineView extends View {

	/** setShowPopup: no popups */
	public static final int SHOW_POPUPS_NONE = 1;
	/** setShowPopup: popups on the highest and lowest point of each series */
	public static final int SHOW_POPUPS_MAXMIN_ONLY = 2;
	/** setShowPopup: popups on every point */
	public static final int SHOW_POPUPS_ALL = 3;

	private ArrayList<String> dayList = new ArrayList<String>();
	private ArrayList<ArrayList<Double>> dataList = new ArrayList<ArrayList<Double>>();
	private double baseValue = 0;
	private boolean drawDotLine = false;
	private int showPopupType = SHOW_POPUPS_NONE;

	private final float density;
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint popupTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final DecimalFormat popupFormat = new DecimalFormat("0.00");

	public LineView(Context context) {
		this(context, null);
	}

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		linePaint.setColor(getResources().getColor(R.color.widget_chart_line));
		linePaint.setStrokeWidth(2 * density);
		linePaint.setStyle(Paint.Style.STROKE);
		dotPaint.setColor(getResources().getColor(R.color.widget_chart_line));
		gridPaint.setColor(getResources().getColor(R.color.widget_chart_grid));
		gridPaint.setStrokeWidth(density);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setPathEffect(new DashPathEffect(new float[] { 4 * density, 4 * density }, 0));
		textPaint.setColor(getResources().getColor(R.color.widget_text_gray));
		textPaint.setTextSize(11 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		popupPaint.setColor(getResources().getColor(R.color.widget_chart_popup));
		popupTextPaint.setColor(getResources().getColor(R.color.widget_white));
		popupTextPaint.setTextSize(10 * density);
		popupTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * The x-axis labels, one per point.
	 */
	public void setDayList(ArrayList<String> dayList) {
		this.dayList = dayList;
		invalidate();
	}

	public void setDataList(ArrayList<ArrayList<Double>> dataList) {
		this.dataList = dataList;
		invalidate();
	}

	/**
	 * Sets the base the plotted values are relative to; popups show base + value.
	 */
	public void setBaseValue(double base) {
		this.baseValue = base;
		invalidate();
	}

	/**
	 * Whether a dotted line is drawn from the axis up to each point.
	 */
	public void setDrawDotLine(boolean drawDotLine) {
		this.drawDotLine = drawDotLine;
		invalidate();
	}

	/**
	 * SHOW_POPUPS_NONE, SHOW_POPUPS_MAXMIN_ONLY or SHOW_POPUPS_ALL.
	 */
	public void setShowPopup(int showPopupType) {
		this.showPopupType = showPopupType;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : (int) (180 * density);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = dayList.size();
		for (ArrayList<Double> series : dataList) {
			count = Math.max(count, series.size());
		}
		if (count == 0) {
			return;
		}
		float side = 24 * density;
		float top = 36 * density;
		float bottom = getHeight() - 24 * density;
		float step = count > 1 ? (getWidth() - 2 * side) / (count - 1) : 0;
		double min = 0;
		double max = 0;
		for (ArrayList<Double> series : dataList) {
			for (Double value : series) {
				min = Math.min(min, value);
				max = Math.max(max, value);
			}
		}
		double range = max - min == 0 ? 1 : max - min;

		// x axis and day labels
		canvas.drawLine(side, bottom, getWidth() - side, bottom, textPaint);
		for (int i = 0; i < dayList.size(); i++) {
			canvas.drawText(dayList.get(i), side + i * step, bottom + 16 * density, textPaint);
		}

		for (ArrayList<Double> series : dataList) {
			float[] xs = new float[series.size()];
			float[] ys = new float[series.size()];
			int maxIndex = 0;
			int minIndex = 0;
			for (int i = 0; i < series.size(); i++) {
				xs[i] = side + i * step;
				ys[i] = (float) (bottom - (series.get(i) - min) / range * (bottom - top));
				if (series.get(i) > series.get(maxIndex)) {
					maxIndex = i;
				}
				if (series.get(i) < series.get(minIndex)) {
					minIndex = i;
				}
			}
			for (int i = 0; i < series.size(); i++) {
				if (drawDotLine) {
					Path dotLine = new Path();
					dotLine.moveTo(xs[i], bottom);
					dotLine.lineTo(xs[i], ys[i]);
					canvas.drawPath(dotLine, gridPaint);
				}
				if (i > 0) {
					canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], linePaint);
				}
			}
			for (int i = 0; i < series.size(); i++) {
				canvas.drawCircle(xs[i], ys[i], 3 * density, dotPaint);
				if (showPopupType == SHOW_POPUPS_ALL
						|| (showPopupType == SHOW_POPUPS_MAXMIN_ONLY && (i == maxIndex || i == minIndex))) {
					drawPopup(canvas, popupFormat.format(baseValue + series.get(i)), xs[i], ys[i]);
				}
			}
		}
	}

	private void drawPopup(Canvas canvas, String text, float x, float y) {
		float halfWidth = popupTextPaint.measureText(text) / 2 + 4 * density;
		float height = 16 * density;
		RectF rect = new RectF(x - halfWidth, y - 6 * density - height, x + halfWidth, y - 6 * density);
		canvas.drawRoundRect(rect, 3 * density, 3 * density, popupPaint);
		canvas.drawText(text, x, rect.bottom - 4 * density, popupTextPaint);
	}
}
