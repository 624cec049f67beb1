/*
 * Callback that BaseHelper.showDialog runs when its OK button is tapped.
 */
package com.soltetor.utils.pay;

/**
 * 提示对话框按钮回调
 */
public interface DialogBtnInterface {

	void BtnInterface();
}
