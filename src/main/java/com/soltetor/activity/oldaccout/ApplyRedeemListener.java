/*
 * Click handler for one row's redeem action. It ignores fast repeated clicks, builds a query from
 * the stored user id and the row's invest id and type, and POSTs it. The response goes to an
 * ApplyRedeemCallback that holds this listener and the row's holder.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;
import android.view.View.OnClickListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;

class ApplyRedeemListener implements OnClickListener {

	final String investId;
	private final String type;
	private final ViewHolder holder;
	final OldProjectAdapter adapter;

	ApplyRedeemListener(OldProjectAdapter adapter, String investId, String type, ViewHolder holder) {
		this.adapter = adapter;
		this.investId = investId;
		this.type = type;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		// PreferenceUtils.getString returns "" when no uid is stored, so the request then carries
		// an empty uid.
		String params = "?uid=" + PreferenceUtils.getString("key_uid", adapter.activity.context) + "&id="
				+ investId + "&type=" + type;
		HttpUtils httpUtils = OldCastProjectActivity.createHttpUtils();
		httpUtils.send(HttpMethod.POST, ApiUrls.serverUrl(adapter.activity.context, ApiUrls.APPLY_REDEEM_URL) + params, new ApplyRedeemCallback(this, holder));
	}

}
