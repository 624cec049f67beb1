/*
 * Stand-in for the XListView library (served by no registry): a ListView with a pull-down header that asks
 * its listener to refresh and a footer that asks it to load more. The header is the list's row 0.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {
	private static final float FRICTION = 1.8f;
	private final TextView header;
	private final TextView footer;
	private final int threshold;
	private IXListViewListener listener;
	private boolean pullLoadEnable;
	private boolean footerAdded;
	private boolean refreshing;
	private boolean loading;
	private float lastY = -1;
	private String refreshTime = "";

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setMinHeight(threshold);
		footer.setText("查看更多");
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	/** Shows or hides the load-more footer. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// This stub adds and removes the footer here; the XListView library adds it once, with the
		// adapter, and only hides or shows its content.
		if (enable && !footerAdded) {
			addFooterView(footer, null, false);
			footerAdded = true;
		} else if (!enable && footerAdded) {
			removeFooterView(footer);
			footerAdded = false;
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	/** Shown under the header's label. */
	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) header.getLayoutParams();
		params.height = Math.max(height, 0);
		header.setLayoutParams(params);
		if (refreshing) {
			header.setText("正在刷新...");
		} else {
			header.setText((height >= threshold ? "松开刷新数据" : "下拉刷新") + "\n最后更新时间：" + refreshTime);
		}
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loading && !refreshing && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int current = header.getLayoutParams().height;
			if (!refreshing && getFirstVisiblePosition() == 0 && (current > 0 || deltaY > 0)) {
				setHeaderHeight((int) (current + deltaY / FRICTION));
				setSelection(0);
				return true;
			}
			// In this stub, any upward move with the last row shown starts loading; the XListView
			// library loads only once the footer has been pulled up past a margin and let go.
			if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
			break;
		default:
			lastY = -1;
			if (!refreshing && getFirstVisiblePosition() == 0 && header.getLayoutParams().height > 0) {
				if (header.getLayoutParams().height >= threshold && listener != null) {
					refreshing = true;
					setHeaderHeight(threshold);
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {

		/** Pulled down past the header and let go: refresh. */
		void onRefresh();

		/** Footer tapped or pulled up at the end: load more. */
		void onLoadMore();
	}
}
