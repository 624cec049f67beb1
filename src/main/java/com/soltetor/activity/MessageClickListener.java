/*
 * Routes clicks on the message screen to changes in MessageActivity's state. Selection and
 * deletion go to the adapter. The tab buttons set status (0 unread, 1 read) and the popup entries
 * set productType; both then reset paging and reload. productType 0 loads through requestMessages,
 * and every other type loads through requestBatchMessages.
 */
package com.soltetor.activity;

import android.view.Gravity;
import android.view.View;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class MessageClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	MessageClickListener(MessageActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		if (!CommonUtils.isFastDoubleClick()) {
			switch (view.getId()) {
			case R.id.rightText :
				activity.messageAdapter.selectAll();
				break;
			case R.id.delete_all_button :
				activity.messageAdapter.deleteSelected();
				break;
			case R.id.batch_button :
				activity.messageAdapter.deleteSelectedWithToast();
				break;
			case R.id.right_menu_layout :// 弹出状态框
				if (activity.statusView.isShowing()) {
					activity.statusView.dismiss();
				} else {
					// The popup is anchored to rightLayout at the top, offset by 70 dp converted
					// to pixels through CommonUtils.dip2px, so the gap stays the same on any
					// screen density.
					activity.statusView.showAtLocation(activity.rightLayout, Gravity.TOP, 0, CommonUtils.dip2px(activity, 70.0F));
				}
				break;
			case R.id.tab_unread_button:// 未读
				activity.showNormalMode();// 显示正常View
				// page is reset to 0 and messages cleared before the request. The reply is then
				// treated as a first page, which builds a fresh adapter instead of appending.
				activity.page = 0;
				activity.messages.clear();
				activity.status = 0;
				activity.setTabSelected(true, false);
				// A tab change keeps the current productType and only changes status, so switching
				// tabs while a non-zero type is selected still uses the batch request.
				if (activity.productType == 0) {
					activity.requestMessages(true);
				} else {
					activity.requestBatchMessages(true);
				}

				break;
			case R.id.tab_read_button:// 已读
				activity.showNormalMode();// 显示正常View
				activity.page = 0;
				activity.messages.clear();
				activity.status = 1;
				activity.setTabSelected(false, true);
				if (activity.productType == 0) {
					activity.requestMessages(true);
				} else {
					activity.requestBatchMessages(true);
				}
				break;
			case R.id.right_button:// 编辑
				String text = activity.rightButton.getText().toString();
				// The button's current label holds the edit-mode state. The edit_text label enters
				// edit mode, the cancel_text label returns to normal, and any other text does
				// nothing.
				if (activity.getResources().getString(R.string.edit_text).equals(text)) {
					activity.enterEditMode();
				}else if (activity.getResources().getString(R.string.cancel_text).equals(text)) { // 完成
					activity.showNormalMode();// 显示正常View
				}
				break;
			// Every popup filter entry follows the same order: leave edit mode, close the popup,
			// set productType, reset paging, reload, then relabel. This entry maps to type 0, the
			// only type fetched with requestMessages; the entries below use types 1 to 6 with
			// requestBatchMessages.
			case R.id.status_day_day :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 0;
				activity.page = 0;
				activity.messages.clear();
				activity.requestMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_all));
				break;
			case R.id.status_credit :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 2;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_recharge));
				break;
			case R.id.status_car_stock :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 3;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_investment));
				break;
			case R.id.status_faith :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 4;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_withdraw));
				break;
			case R.id.status_debt :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 1;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_option));
				break;
			case R.id.status_car_live :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 6;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_coupons));
				break;
			case R.id.status_credit_green :
				activity.showNormalMode();
				activity.statusView.dismiss();
				activity.productType = 5;
				activity.page = 0;
				activity.messages.clear();
				activity.requestBatchMessages(true);
				activity.showStatusLabel(activity.getString(R.string.pup_borrow_money));
				break;
			}
		}
	}
}
