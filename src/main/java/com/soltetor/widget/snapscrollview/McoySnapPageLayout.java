/*
 * Stacks the two pages vertically, each sized to the layout, and shows one by scrolling the layout
 * itself to 0 or one page height. The two touch methods share downY, lastY and dragging: once a
 * drag passes the slop toward the other page while the current page is at that end, the layout
 * takes the gesture and follows the finger. On release it picks a page and animates there with the
 * Scroller, stepped by computeScroll.
 */
package com.soltetor.widget.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages one above the other. Dragging up past the bottom of the upper page, or
 * down past the top of the lower page, pulls the other page in; letting go snaps to a whole page.
 */
public class McoySnapPageLayout extends ViewGroup {

	public interface McoySnapPage {
		View getView();

		boolean isAtTop();

		boolean isAtBottom();
	}

	private McoySnapPage topPage;
	private McoySnapPage bottomPage;
	/**
	 * 0 for the upper page, 1 for the lower; the resting scroll offset is currentPage times the
	 * height.
	 */
	private int currentPage = 0;
	private final Scroller scroller;
	private final int touchSlop;
	private float downY;
	private float lastY;
	private boolean dragging = false;

	public McoySnapPageLayout(Context context) {
		this(context, null);
	}

	public McoySnapPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSnapPages(McoySnapPage top, McoySnapPage bottom) {
		topPage = top;
		bottomPage = bottom;
		removeAllViews();
		// Child order sets position: the first view added is laid out at the top.
		addView(top.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		currentPage = 0;
		scrollTo(0, 0);
	}

	/**
	 * The first view of the given type in the view's tree, or null.
	 */
	static View findScrollingView(View view, Class<? extends View> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findScrollingView(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The view must be a McoyScrollView or McoyWebView; any other type fails the cast.
	 */
	static boolean isAtTop(View scrolling) {
		return scrolling instanceof McoyScrollView ? ((McoyScrollView) scrolling).isAtTop()
				: ((McoyWebView) scrolling).isAtTop();
	}

	static boolean isAtBottom(View scrolling) {
		return scrolling instanceof McoyScrollView ? ((McoyScrollView) scrolling).isAtBottom()
				: ((McoyWebView) scrolling).isAtBottom();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child gets exactly the layout's own size, so a page always fills the visible area.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
		}
		// Skipped during a drag or animation so a layout pass does not jump the pages mid-gesture.
		if (scroller.isFinished() && !dragging) {
			scrollTo(0, currentPage * height);
		}
	}

	/**
	 * Whether a drag by dy (positive = finger moving down) should move between the pages.
	 */
	private boolean canSnap(float dy) {
		// Moves within the touch slop, or before setSnapPages, never switch pages.
		if (topPage == null || Math.abs(dy) <= touchSlop) {
			return false;
		}
		if (currentPage == 0) {
			return dy < 0 && topPage.isAtBottom();
		}
		return dy > 0 && bottomPage.isAtTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			lastY = downY;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Returning true from here on steals the rest of the gesture from the page's scrolling
			// child.
			if (!dragging && canSnap(ev.getY() - downY)) {
				dragging = true;
				lastY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			lastY = downY;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				if (!canSnap(ev.getY() - downY)) {
					return true;
				}
				dragging = true;
				lastY = ev.getY();
			}
			// A finger moving up 30 px from lastY raises scrollY by 30.
			int target = getScrollY() + (int) (lastY - ev.getY());
			lastY = ev.getY();
			// Clamped to [0, height] so the drag never goes past either page.
			scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// a sixth of the height is enough to change page
				if (Math.abs(getScrollY() - currentPage * getHeight()) > getHeight() / 6) {
					currentPage = 1 - currentPage;
				}
				// E.g. height 1200, threshold 200: released at scrollY 250 from page 0, the page
				// becomes 1 and the animation covers 950 px.
				int targetY = currentPage * getHeight();
				scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 400);
				invalidate();
			}
			return true;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the Scroller's current position and asks for another frame until it
		// finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}
}
