/*
 * Receives the DAY_DAY_WIN_INFO response for DayDayFragment. On HTTP failure it toasts the
 * message. On success it caches the payload under the key DayDayFragment. Only when ret_code is
 * 001 does it store that payload on the fragment and fill the name, rate and earnings fields from
 * loan_name, rate and day_earnings; other codes toast ret_msg.
 */
package com.soltetor.fragment;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DayDayInfoCallback extends RequestCallBackSub<BaseResult> {

	final DayDayFragment fragment;

	DayDayInfoCallback(DayDayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		String encrypt = response.result.getEncrypt();
		// Caching happens before the ret_code check, so a non-001 payload also overwrites the
		// cached value.
		CacheUtils.put("DayDayFragment", encrypt);
		if (response.result.ret_code.equals("001")) {
			// Stored before parsing, so dayDayInfo is set even if a field lookup below throws
			// JSONException and leaves the TextViews partly filled.
			fragment.dayDayInfo = encrypt;
			try {
				JSONObject jsonObject = new JSONObject(encrypt);
				fragment.nameText.setText(jsonObject.getString("loan_name"));
				// 利率为小数，按整数百分比显示：0.085 显示为 8%
				fragment.rateText.setText((int) (Double.valueOf(jsonObject.getString("rate")) * 100) + "%");
				fragment.earningsText.setText(jsonObject.getString("day_earnings"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.getActivity(), response.result.ret_msg, Toast.LENGTH_SHORT).show();
		}
	}
}
