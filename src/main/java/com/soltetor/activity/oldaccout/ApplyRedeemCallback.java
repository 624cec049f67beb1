/*
 * Handles the response to the redeem POST that ApplyRedeemListener sends for one list row. It
 * reaches the activity, context and list data through the listener's adapter. It shows the loading
 * indicator on start and hides it on failure or success. When the JSON status is "1", it restyles
 * the tapped row's holder in the under-review look, marks the matching item and refreshes the
 * list; any other status only shows a failure toast.
 */
package com.soltetor.activity.oldaccout;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyRedeemCallback extends RequestCallBack<String> {

	/**
	 * The tapped row's holder, restyled at once before the list rebinds.
	 */
	private final ViewHolder holder;
	final ApplyRedeemListener listener;
	
	ApplyRedeemCallback(final ApplyRedeemListener listener, final ViewHolder viewHolder) {
		this.listener = listener;
		holder = viewHolder;
	}

	@Override
	public void onStart() {
		listener.adapter.activity.showLoading();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// On failure only the loading indicator is cleared; no toast is shown and the row keeps
		// its enabled state, so it can be tapped again.
		listener.adapter.activity.hideLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		listener.adapter.activity.hideLoading();
		try {
			JSONObject json = new JSONObject(info.result);
			// getString throws JSONException when "status" is missing; the catch below only prints
			// it, so the row stays unchanged.
			String status = json.getString("status");
			if (status.equals("1")) {
				Toast.makeText(listener.adapter.context, "申请成功", 1000).show();
				holder.statusText.setText("审  核  中");
				holder.statusText.setTextColor(listener.adapter.context.getResources().getColor(R.color.YBProjectDivider));
				holder.icon.setBackgroundResource(R.drawable.sign_02_gray);
				holder.container.setEnabled(false);
				// The row's data goes to sh "3" as well, so a rebind keeps that look, and a holder
				// recycled to another row meanwhile is drawn again from its own row.
				for (HashMap<String, Object> item : listener.adapter.items) {
					// Every item must have an "in_id" value, or toString throws
					// NullPointerException; each match is compared against the tapped row's
					// investId.
					if (item.get("in_id").toString().equals(listener.investId)) {
						item.put("sh", "3");
					}
				}
				listener.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(listener.adapter.context, "申请失败", 1000).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
