package com.soltetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetor.R;

/**
 * ListView that is as tall as all its rows, for use inside a scroll view, with a "load more" footer
 * that hands its clicks to the listener set by setListener or setOnRetryListener.
 */
public class GrapeListView extends ListView implements View.OnClickListener {

	private TextView footerView;
	private View.OnClickListener loadMoreListener;

	public GrapeListView(Context context) {
		super(context);
		init(context);
	}

	public GrapeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GrapeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		footerView.setPadding(padding, padding, padding, padding);
		footerView.setTextColor(getResources().getColor(R.color.widget_text_gray));
		footerView.setText(R.string.widget_load_more);
		footerView.setOnClickListener(this);
		addFooterView(footerView, null, false);
	}

	public void setListener(View.OnClickListener listener) {
		this.loadMoreListener = listener;
	}

	public void setOnRetryListener(View.OnClickListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * A new adapter starts with the footer shown again.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (getFooterViewsCount() == 0) {
			addFooterView(footerView, null, false);
		}
		footerView.setText(R.string.widget_load_more);
		super.setAdapter(adapter);
	}

	public void hideLoadMore() {
		removeFooterView(footerView);
	}

	public void disableLoadMore() {
		removeFooterView(footerView);
	}

	public void onLoadFinished() {
		footerView.setText(R.string.widget_load_more);
	}

	/**
	 * New rows from the adapter also end the loading state, for callers that never call onLoadFinished.
	 */
	@Override
	protected void handleDataChanged() {
		super.handleDataChanged();
		footerView.setText(R.string.widget_load_more);
	}

	@Override
	public void onClick(View v) {
		footerView.setText(R.string.widget_loading);
		if (loadMoreListener != null) {
			loadMoreListener.onClick(v);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
