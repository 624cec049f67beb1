package com.soltetor.widget;

import android.app.Dialog;
import android.content.Context;

import com.soltetor.R;

/**
 * 加载框: a small spinner with "加载中..." shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.widget_loading_dialog);
		setContentView(R.layout.widget_loading_dialog);
	}
}
