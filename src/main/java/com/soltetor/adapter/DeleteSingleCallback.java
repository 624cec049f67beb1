/*
 * Handles the reply to the single-delete request sent by MessageListAdapter.requestDelete and
 * toggles the adapter's loading dialog around it. On return code "001" it removes the selected
 * rows and broadcasts to the personal centre action, without a toast. Any other code, or a
 * failure, only shows a toast.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;

class DeleteSingleCallback extends RequestCallBackSub<BaseResultNo> {
	final MessageListAdapter adapter;

	DeleteSingleCallback(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		adapter.loadingDialog.dismiss();
		Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.loadingDialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResultNo> response) {
		super.onSuccess(response);
		adapter.loadingDialog.dismiss();
		response.result.getEncrypt();
		if (response.result.ret_code.equals("001")) {
			// Removes by the same selected positions that built the id list, so the selection must
			// not change while the request is in flight.
			adapter.removeSelectedItems();
			Intent intent = new Intent(
					"com.soltetor.activity.PersonalCenterActivity");
			intent.putExtra("isfinish", "false");
			adapter.context.sendBroadcast(intent);
		} else {
			Toast.makeText(adapter.context, R.string.get_date_error,
					Toast.LENGTH_SHORT).show();
		}
	}

}
