/*
 * A custom view that draws a ring, an optional centred percentage and a progress arc or pie slice
 * starting at the top. The constructor reads colours, sizes, max, showText and style from styled
 * attributes by index. setProgress clamps the value and posts a redraw, and onDraw turns
 * progress/max into the percentage and the sweep angle.
 */
package com.minetia.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obrivio.minetia.R;
import com.obrivio.minetia.StyleableIds;

public class RoundProgressBar extends View {
	private Paint paint = new Paint();

	private int ringColor;
	private int textColor;
	private float textSize;
	private float strokeWidth;
	private int max;
	public boolean showText;
	private int progress;
	private int progressColor;
	private int style;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attribute indexes: 0 ring colour, 1 progress colour, 2 stroke width, 3 text colour, 4
		// text size, 5 max, 6 showText, 7 style.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				StyleableIds.RoundProgressBar);
		if (getProgress() == 100) {
			ringColor = ta.getColor(0,
					context.getResources().getColor(R.color.red));
		} else {
			ringColor = ta.getColor(0,
					context.getResources().getColor(R.color.blue));
		}

		progressColor = ta.getColor(1, Color.GREEN);

		textColor = ta.getColor(3, Color.GREEN);

		// getDimension returns pixels, so the defaults 15 and 5 are raw pixel sizes.
		textSize = ta.getDimension(4, 15);
		strokeWidth = ta.getDimension(2, 5);
		max = ta.getInteger(5, 100);
		showText = ta.getBoolean(6, true);
		style = ta.getInt(7, 0);
		ta.recycle();
	}
	public synchronized int getProgress() {
		return progress;
	}
	/**
	 * Negative values throw; values above max are clamped, e.g. max 100 and 130 store 100.
	 * postInvalidate lets this be called off the UI thread.
	 */
	public synchronized void setProgress(int progress) {
		if(progress < 0){
			throw new IllegalArgumentException("progress not less than 0");
		}
		if(progress > max){
			progress = max;
		}
		if(progress <= max){
			this.progress = progress;
			postInvalidate();
		}

	}
	public void setProgressColor(int id){
		this.progressColor=id;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Centre comes from the width alone and is used for both x and y, so the ring fits a
		// square view. A width of 200 with stroke 10 gives centre 100 and radius 95, which keeps
		// the stroke inside the bounds.
		int centre = getWidth() / 2;
		int radius = (int) (centre - strokeWidth / 2);
		paint.setColor(ringColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(centre, centre, radius, paint);
		Log.e("log", String.valueOf(centre));
		// A stroke width of 0 draws the text without an outline.
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);

		paint.setTypeface(Typeface.DEFAULT);
		// Truncates, e.g. progress 37 of max 150 gives 24%.
		int percent = (int) (((float) progress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%");
		if (showText && style == 0) {
			// The x position subtracts half the measured width to centre the text; adding half the
			// text size lowers the baseline so the text sits near the middle.
			canvas.drawText(percent + "%", centre - textWidth / 2, centre
					+ textSize / 2, paint);
		}
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);
		switch (style) {
		case 0:
			paint.setStyle(Paint.Style.STROKE);
			// Sweep uses integer maths from -90 degrees (the top): 37*360/150 = 88 degrees.
			canvas.drawArc(oval, -90, progress * 360 / max, false, paint);
			break;
		case 1:
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// Style 1 draws a filled slice joined to the centre and skips it at zero progress.
			if (progress != 0) {
				canvas.drawArc(oval, -90, progress * 360 / max, true, paint);
			}

			break;

		default:
			break;
		}	
	}
}
