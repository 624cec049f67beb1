/*
 * Keeps adapter.selectedPositions in step with a row's check box: checking adds the row position
 * and unchecking removes it. The Object cast makes remove drop the value 5, for example, rather
 * than the entry at index 5.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.CheckBox;

class MessageCheckListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	private final int position;

	MessageCheckListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		CheckBox checkBox = (CheckBox) v;
		if (checkBox.isChecked()) {
			adapter.selectedPositions.add(position);
		} else {
			adapter.selectedPositions.remove((Object) position);
		}
	}

}
