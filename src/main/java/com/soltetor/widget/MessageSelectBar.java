package com.soltetor.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soltetor.R;

/**
 * Drop-down bar of message filters (the status_* items), each handing its click to the given
 * listener. The anchor (the title bar's filter icon) is shown selected while the bar is open.
 */
public class MessageSelectBar extends PopupWindow {

	private final View anchor;

	public MessageSelectBar(Context context, View anchor, View.OnClickListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.widget_message_select_bar, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.anchor = anchor;
		View content = getContentView();
		int[] ids = { R.id.status_day_day, R.id.status_credit, R.id.status_car_stock, R.id.status_faith,
				R.id.status_debt, R.id.status_car_live, R.id.status_credit_green };
		for (int id : ids) {
			content.findViewById(id).setOnClickListener(listener);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		anchor.setSelected(true);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		anchor.setSelected(false);
	}
}
