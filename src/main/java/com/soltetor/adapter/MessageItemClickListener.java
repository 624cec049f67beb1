/*
 * Handles a tap on a message row. If the adapter is in edit mode inside MessageActivity, it first
 * returns that activity to normal mode. For status 0 it asks the adapter to mark the message read,
 * and the reply then opens it; for any other status it opens the details screen directly with the
 * message as Gson JSON.
 */
package com.soltetor.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.soltetor.activity.MessageActivity;
import com.soltetor.activity.MessageDetailsActivity;
import com.soltetor.entity.MsgInfo;

class MessageItemClickListener implements View.OnClickListener {
	private final int position;
	final MessageListAdapter adapter;

	MessageItemClickListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.editMode && (adapter.context instanceof MessageActivity)) {
			((MessageActivity) adapter.context).showNormalMode();
		}
		if (adapter.status == 0) {
			adapter.markAsRead(adapter.messages.get(position).id, position);
		} else {
			Intent intent = new Intent(adapter.context,
					MessageDetailsActivity.class);
			intent.putExtra("content", new Gson().toJson(
					adapter.messages.get(position), MsgInfo.class));
			adapter.context.startActivity(intent);
		}

	}

}
