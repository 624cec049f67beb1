/*
 * Handles the reply to the batch-delete request. It shows the adapter's loading dialog on start
 * and dismisses it on either outcome. On return code "001" it toasts success, removes the selected
 * rows and broadcasts to the personal centre action with isfinish set to "false". Any other code,
 * or a failure, only shows a toast.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.RequestCallBackSub;

class DeleteMessagesCallback extends RequestCallBackSub<BaseResultNo> {
	final MessageListAdapter adapter;

	DeleteMessagesCallback(MessageListAdapter adapter) {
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
			Toast.makeText(adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
			// Removal happens only after the server confirms, so a failed request leaves both the
			// list and the selection unchanged.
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
