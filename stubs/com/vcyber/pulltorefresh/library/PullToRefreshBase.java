/*
 * Stand-in for the pull-to-refresh library (not served by any registry): a vertical layout that wraps a
 * refreshable view, shows a header/footer when it is pulled past its top/bottom edge and calls the listener
 * when let go far enough.
 */
package com.vcyber.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private static final float FRICTION = 2f;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final T refreshableView;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;
	private boolean dragging;
	private boolean pullingStart;
	private float initialY;
	private int pulled;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (64 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context, "下拉刷新", "松开刷新");
		footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多");
		refreshableView = createRefreshableView(context, attrs);
		// header and footer sit just outside the visible area; pulling scrolls them in
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, threshold);
		headerParams.topMargin = -threshold;
		LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, threshold);
		footerParams.bottomMargin = -threshold;
		super.addView(header, -1, headerParams);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footer, -1, footerParams);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** Children given in a layout file go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		if (includeStart && includeEnd) {
			return new LoadingLayoutProxy(header, footer);
		}
		return includeStart ? new LoadingLayoutProxy(header) : includeEnd ? new LoadingLayoutProxy(footer) : new LoadingLayoutProxy();
	}

	public LoadingLayoutProxy getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void onRefreshComplete() {
		refreshing = false;
		dragging = false;
		header.showPull(false);
		footer.showPull(false);
		// This stub jumps straight back, while the library scrolls back smoothly.
		scrollTo(0, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With no listener set, this stub takes no touches at all; the library still lets the view
		// be pulled as its mode allows and simply calls no listener.
		if (refreshing || (onRefreshListener == null && onRefreshListener2 == null)) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfReady(ev.getY());
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing || (onRefreshListener == null && onRefreshListener2 == null)) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				startDragIfReady(ev.getY());
				return true;
			}
			int distance = Math.round((ev.getY() - initialY) / FRICTION);
			pulled = Math.max(pullingStart ? distance : -distance, 0);
			(pullingStart ? header : footer).showPull(pulled >= threshold);
			scrollTo(0, pullingStart ? -pulled : pulled);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				if (pulled >= threshold) {
					startRefreshing();
				} else {
					scrollTo(0, 0);
				}
			}
			return true;
		}
		return true;
	}

	private void startDragIfReady(float y) {
		float dy = y - initialY;
		if (dragging || Math.abs(dy) <= touchSlop) {
			return;
		}
		if (dy > 0 && isReadyForPullStart()) {
			pullingStart = true;
		} else if (dy < 0 && onRefreshListener2 != null && isReadyForPullEnd()) {
			pullingStart = false;
		} else {
			return;
		}
		dragging = true;
		initialY = y;
		pulled = 0;
	}

	/**
	 * The listener is called at once, inside the touch event; the library calls it only after the
	 * header has scrolled into its refreshing position.
	 */
	private void startRefreshing() {
		refreshing = true;
		if (pullingStart) {
			header.showRefreshing();
			scrollTo(0, -threshold);
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh(this);
			} else if (onRefreshListener2 != null) {
				onRefreshListener2.onPullDownToRefresh(this);
			}
		} else {
			footer.showRefreshing();
			scrollTo(0, threshold);
			onRefreshListener2.onPullUpToRefresh(this);
		}
	}
}
