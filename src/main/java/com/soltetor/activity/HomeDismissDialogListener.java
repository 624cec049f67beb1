/*
 * Click listener for a HomePageActivity dialog button that only dismisses the dialog and changes
 * no other state.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

// 关闭窗口
class HomeDismissDialogListener implements DialogInterface.OnClickListener {
	final HomePageActivity activity;
	
	HomeDismissDialogListener(HomePageActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
