/*
 * Checks the amount typed in the turn-out dialog against the row's in_money. If it passes, a
 * Handler message with what 0 carries "in_id" and "money", and the dialog closes. If any check
 * fails, a toast is shown and the dialog stays open.
 */
package com.soltetor.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soltetor.utils.CommonUtils;

class TurnOutConfirmListener implements View.OnClickListener {
	private final int position;
	private final EditText inputText;
	final DayTurnOutAdapter adapter;
	private final Dialog dialog;

	TurnOutConfirmListener(DayTurnOutAdapter adapter, EditText inputText, int pos,
			Dialog dialog) {
		this.adapter = adapter;
		this.inputText = inputText;
		position = pos;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Checks run in order: empty input, a text that is no number, then an amount above
		// in_money; an amount equal to the balance passes.
		if (!CommonUtils.isFastDoubleClick()) {

			/* 如果输入的金额为空 */
			if ("".equals(inputText.getText().toString())) {
				Toast.makeText(adapter.context, "输入金额为空", 1000).show();
				
			} else if (!CommonUtils.isDecimal(inputText.getText().toString())) {/* 如果输入的不是数字，如只有小数点 */
				Toast.makeText(adapter.context, "请输入正确金额", 1000).show();

			} else if (Double.parseDouble(inputText.getText()
					.toString()) > Double.parseDouble(adapter.dayTurnOutList.get(position).in_money)) {/* 如果输入的金额超过剩余本金 */
				Toast.makeText(adapter.context, "超出可转出本金", 1000).show();

			} else {/* 可以正常转出本金 */
				// Reached, for example, with input "100.5" and in_money "200". The typed text
				// itself, not the parsed double, goes into the bundle.
				Message msg = new Message();
				msg.what = 0;
				Bundle data = new Bundle();
				/* 发送in_id到主页面处理 */
				data.putString("in_id", adapter.dayTurnOutList.get(position).in_id);
				/* 发送转出金额 */
				data.putString("money", inputText.getText().toString());
				msg.setData(data);
				adapter.handler.sendMessage(msg);
				dialog.dismiss();
			}
		}
	}
}
