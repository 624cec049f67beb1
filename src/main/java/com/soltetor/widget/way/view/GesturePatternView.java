/*
 * Turns touches on a 3x3 grid into an ordered list of cell numbers and draws that list.
 * onTouchEvent grows pattern and selected together through addCell, and onDraw paints from them
 * and the last finger position. On ACTION_UP a non-empty list goes to the listener if one is set.
 * The drawing stays until the next touch-down, a cancel, clearPattern or the timer that
 * showWrongPattern starts.
 */
package com.soltetor.widget.way.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltetor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 grid on which the gesture password is drawn. Cells are numbered 0-8 row by row; passing
 * straight over an unused cell takes it too. When the finger lifts the listener gets the cells in
 * drawing order.
 */
public class GesturePatternView extends View {

	public interface OnPatternListener {
		void onPatternDetected(List<Integer> pattern);
	}

	private final ArrayList<Integer> pattern = new ArrayList<Integer>();
	/**
	 * selected[i] is true exactly when i is in pattern; addCell and clearPattern change both
	 * together.
	 */
	private final boolean[] selected = new boolean[9];
	private boolean inProgress = false;
	private boolean wrong = false;
	private float fingerX;
	private float fingerY;
	private OnPatternListener listener;
	private final Runnable clearTask = new ClearTask();

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GesturePatternView(Context context) {
		this(context, null);
	}

	public GesturePatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(2 * density);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeWidth(4 * density);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		// Dropping a pending clear stops a wrong-pattern timer from wiping a pattern the user has
		// already started drawing again.
		removeCallbacks(clearTask);
		pattern.clear();
		for (int i = 0; i < selected.length; i++) {
			selected[i] = false;
		}
		wrong = false;
		inProgress = false;
		invalidate();
	}

	/**
	 * Shows the drawn pattern in the wrong colour, then clears it after a second.
	 */
	public void showWrongPattern() {
		wrong = true;
		invalidate();
		// Removing first means a repeat call restarts the one-second wait instead of queueing a
		// second clear.
		removeCallbacks(clearTask);
		postDelayed(clearTask, 1000);
	}

	private class ClearTask implements Runnable {
		@Override
		public void run() {
			clearPattern();
		}
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int cell) {
		// The grid is a square of side 3 × cellSize, centred in the view: in a 300 × 360 view the
		// cell is 100, the top offset is 30, and cell 4 sits at (150, 180).
		return (getWidth() - cellSize() * 3) / 2f + (cell % 3 + 0.5f) * cellSize();
	}

	private float centerY(int cell) {
		return (getHeight() - cellSize() * 3) / 2f + (cell / 3 + 0.5f) * cellSize();
	}

	private int hitCell(float x, float y) {
		// 0.35 of a cell is under half the one-cell spacing between centres, so the hit circles
		// never overlap and at most one cell matches.
		float hitRadius = cellSize() * 0.35f;
		for (int cell = 0; cell < 9; cell++) {
			float dx = x - centerX(cell);
			float dy = y - centerY(cell);
			if (dx * dx + dy * dy <= hitRadius * hitRadius) {
				return cell;
			}
		}
		return -1;
	}

	private void addCell(int cell) {
		if (!pattern.isEmpty()) {
			int last = pattern.get(pattern.size() - 1);
			// the cell half way between two cells in a line (0-2, 0-8, 1-7, ...)
			if ((last % 3 + cell % 3) % 2 == 0 && (last / 3 + cell / 3) % 2 == 0) {
				// Both sums even means the column and row midpoints are whole: 0 then 8 gives
				// (0+8)/2 = 4, and 2 then 6 gives 4. 0 then 5 (rows 0 and 1) or neighbours such as
				// 0 then 1 add nothing.
				int middle = (last + cell) / 2;
				if (!selected[middle]) {
					selected[middle] = true;
					pattern.add(middle);
				}
			}
		}
		selected[cell] = true;
		pattern.add(cell);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// With no height limit the view is as tall as it is wide; otherwise it is never taller
		// than its width.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
				: Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			inProgress = true;
			// falls through: the first touch may already be on a cell
		case MotionEvent.ACTION_MOVE:
			fingerX = event.getX();
			fingerY = event.getY();
			int cell = hitCell(fingerX, fingerY);
			if (cell >= 0 && !selected[cell]) {
				addCell(cell);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			inProgress = false;
			invalidate();
			if (!pattern.isEmpty() && listener != null) {
				// The listener gets a copy, so the clear on the next touch-down doesn't empty a
				// list it kept.
				listener.onPatternDetected(new ArrayList<Integer>(pattern));
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int normalColor = getResources().getColor(R.color.gesture_cell_normal);
		int activeColor = getResources().getColor(wrong ? R.color.gesture_cell_wrong : R.color.gesture_cell_selected);
		float radius = cellSize() * 0.3f;
		pathPaint.setColor(activeColor);
		for (int i = 1; i < pattern.size(); i++) {
			canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
					centerX(pattern.get(i)), centerY(pattern.get(i)), pathPaint);
		}
		// While the finger is down, a line also runs from the last cell to the finger.
		if (inProgress && !pattern.isEmpty()) {
			int last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, pathPaint);
		}
		for (int cell = 0; cell < 9; cell++) {
			ringPaint.setColor(selected[cell] ? activeColor : normalColor);
			canvas.drawCircle(centerX(cell), centerY(cell), radius, ringPaint);
			if (selected[cell]) {
				dotPaint.setColor(activeColor);
				canvas.drawCircle(centerX(cell), centerY(cell), radius * 0.35f, dotPaint);
			}
		}
	}
}
