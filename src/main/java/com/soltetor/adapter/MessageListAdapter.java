/*
 * List adapter for messages that binds rows, tracks which positions are checked in edit mode, and
 * sends the requests that mark messages read or delete them. Listener objects handle row taps and
 * check boxes by reading and changing this adapter's package-private fields. Request callbacks
 * update the list and the selection once the server answers. status is replaced together with the
 * list by setMessages: 1 gives the read title colour, and 0 makes a tap mark the message read
 * first.
 */
package com.soltetor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetor.R;
import com.soltetor.activity.MessageActivity;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.MsgInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseAdapter {
	List<MsgInfo> messages;
	private LayoutInflater inflater;
	private int selectedIndex = 0;
	Context context;
	int status;
	LoadingDialog loadingDialog;

	/**
	 * Holds row positions, not ids; each one is used as an index into messages when building
	 * delete ids and when removing rows.
	 */
	public List<Integer> selectedPositions = new ArrayList<Integer>();
	boolean editMode;

	/**
	 * 删除已选的messages item
	 */

	final void removeSelectedItems() {
		// Sorting and then removing from the highest position down keeps the lower indices valid.
		// For a selection of [1, 3], index 3 goes first and then index 1; removing 1 first would
		// shift the old index 3 to 2.
		Collections.sort(selectedPositions);
		for (int i = selectedPositions.size() - 1; i >= 0; i--) {
			messages.remove((int) selectedPositions.get(i));
			Log.v("MsgAdapter_rem", String.valueOf(selectedPositions.get(i)));
		}
		if (editMode && (context instanceof MessageActivity)) {
			((MessageActivity) context).showNormalMode();
		}
		notifyDataSetChanged();

	}

	/**
	 * Selects every current position from 0 to size-1 and replaces any earlier selection; the
	 * refresh makes getView check each box.
	 */
	public void selectAll() {
		selectedPositions.clear();

		for (int i = 0; i < messages.size(); i++) {
			selectedPositions.add(i);
		}
		notifyDataSetChanged();
	}

	/**
	 * Sends the user id stored in preferences together with the message id. MarkReadCallback gets
	 * the reply and then opens and removes the message at messagePos.
	 */
	protected void markAsRead(String msgId, final int messagePos) {
		JSONObject object = new JSONObject();
		try {
			object.put("user_id",
					PreferenceUtils.getString("key_uid", context));
			object.put("id", msgId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.sendRequest(context, true, ApiUrls.READ_MESSAGE, object,
				BaseResult.class, new MarkReadCallback(this, messagePos));
	}

	public MessageListAdapter(Context context, List<MsgInfo> messages, int status) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.context = context;
		this.status = status;
		loadingDialog = new LoadingDialog(context);
	}

	public void setMessages(List<MsgInfo> messages, int status) {
		this.messages = messages;
		this.status = status;
		notifyDataSetChanged();
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	/**
	 * 删除所选
	 */

	public void deleteSelected() {
		// Joins the selected messages' ids with commas in selection order, appending the last id
		// without a trailing comma. For positions [2, 0] whose messages have ids "7" and "4", the
		// result is "7,4".
		StringBuffer selectedIds = new StringBuffer();
		if (selectedPositions.size() > 0) {
			for (int i = 0; i < selectedPositions.size(); i++) {
				Log.v("MsgAdapter_del", String.valueOf(selectedPositions.get(i)));
				if (i == selectedPositions.size() - 1) {
					selectedIds.append(messages.get(selectedPositions.get(i)).id);
				} else {
					selectedIds.append(messages.get(selectedPositions.get(i)).id
							+ ",");
				}

			}

			requestDelete(selectedIds.toString());
		} else {
			Toast.makeText(context, "请至少选择一项", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Builds the same comma-joined id list as deleteSelected, but sends it to the batch endpoint,
	 * whose callback also shows a success toast.
	 */
	public void deleteSelectedWithToast() {
		StringBuffer selectedIds = new StringBuffer();
		if (selectedPositions.size() > 0) {
			for (int i = 0; i < selectedPositions.size(); i++) {
				Log.v("MsgAdapter_del", String.valueOf(selectedPositions.get(i)));
				if (i == selectedPositions.size() - 1) {
					selectedIds.append(messages.get(selectedPositions.get(i)).id);
				} else {
					selectedIds.append(messages.get(selectedPositions.get(i)).id
							+ ",");
				}

			}

			requestBatchDelete(selectedIds.toString());
		} else {
			Toast.makeText(context, "请至少选择一项", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * Puts the whole comma-joined string in the single id field; DeleteSingleCallback handles the
	 * reply.
	 */
	private void requestDelete(String ids) {
		JSONObject object = new JSONObject();
		try {
			object.put("id", ids);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpRequest.sendRequest(context, true, ApiUrls.DELETE_MESSAGE, object,
				BaseResultNo.class, new DeleteSingleCallback(this));
	}
	
	/**
	 * Same body as requestDelete, but it posts to DELETE_MESSAGES and DeleteMessagesCallback
	 * handles the reply.
	 */
	private void requestBatchDelete(String ids) {
		JSONObject object = new JSONObject();
		try {
			object.put("id", ids);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpRequest.sendRequest(context, true, ApiUrls.DELETE_MESSAGES, object,
				BaseResultNo.class, new DeleteMessagesCallback(this));
	}
	

	

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		// Views are looked up only for newly inflated rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_list_row, null);
			viewHolder = new MessageViewHolder(this);
			viewHolder.rowView = convertView.findViewById(R.id.message_row);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.message_title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.mes_time);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.message_des);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.check_box_msg);
			viewHolder.checkContainer = (LinearLayout) convertView
					.findViewById(R.id.check_container);
			viewHolder.clickLayout = (RelativeLayout) convertView
					.findViewById(R.id.mes_real);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		// Check state is set from selectedPositions on every bind, so a recycled row never shows
		// the previous row's state.
		if (selectedPositions.contains(position)) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		if (position % 2 == 0) {
			viewHolder.rowView.setBackgroundResource(R.color.datetime);
		} else {
			viewHolder.rowView.setBackgroundResource(R.color.lightColor);
		}
		if (status == 1) {
			// 已读
			viewHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.msg_has_read));
		} else {
			viewHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.datetime));
		}

		viewHolder.titleView.setText(messages.get(position).title);
		viewHolder.timeView.setText(messages.get(position).receive_time);
		viewHolder.contentView.setText(messages.get(position).content);
		// A new listener on each bind captures the current position, so a recycled check box
		// reports the row it now shows.
		viewHolder.checkBox.setOnClickListener(new MessageCheckListener(this,
				position));
		// The check box is hidden first and shown only in edit mode, so recycled rows don't keep a
		// visible check box after edit mode ends.
		viewHolder.checkBox.setVisibility(View.GONE);
		if (editMode) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		viewHolder.clickLayout.setOnClickListener(new MessageItemClickListener(
				this, position));
		return convertView;
	}

}
