/*
 * Handles the mark-as-read reply for one message. On return code "001" it opens the message
 * details with the message serialised by Gson, then removes that message from the adapter's list,
 * refreshes the list and broadcasts to the personal centre action; otherwise it shows an error
 * toast. The loading dialog is shown on start and dismissed on both success and failure.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.activity.MessageDetailsActivity;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.MsgInfo;
import com.soltetor.http.RequestCallBackSub;

class MarkReadCallback extends RequestCallBackSub<BaseResult> {
	final MessageListAdapter adapter;
	private final int position;

	MarkReadCallback(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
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
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		adapter.loadingDialog.dismiss();
		response.result.getEncrypt();
		if (response.result.ret_code.equals("001")) {
			Intent intent = new Intent(adapter.context,
					MessageDetailsActivity.class);
			// The message is serialised before it is removed, so the details screen gets the
			// message that was at the captured position.
			intent.putExtra("content", new Gson().toJson(
					adapter.messages.get(position), MsgInfo.class));
			adapter.context.startActivity(intent);

			// Removes by index, so the list must not have changed since the click; if it has, a
			// click on position 2 removes whatever now sits at index 2.
			adapter.messages.remove(position);
			adapter.setMessages(adapter.messages,adapter.status);
			Intent broadcast = new Intent(
					"com.soltetor.activity.PersonalCenterActivity");
			broadcast.putExtra("isfinish", "false");
			adapter.context.sendBroadcast(broadcast);
		} else {
			Toast.makeText(adapter.context, R.string.get_date_error,
					Toast.LENGTH_SHORT).show();
		}
	}
}
