/*
 * Single-method callback for a progress dialog's cancel button.
 */
package com.minetia.listener;

/**
 * 进度对话框的取消按钮回调
 */
public interface ProgressListener {
	void onCancel();
}
