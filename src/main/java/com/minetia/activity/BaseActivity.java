/*
 * Shared base for the app's screens. On creation it stores its class name in tag, points the
 * activity field at itself and registers itself with App.getInstance(). It offers short bottom
 * toasts, starting another activity by class, and a waiting dialog that cannot be closed by an
 * outside touch. It also hides the soft keyboard whenever a touch reaches the activity itself
 * rather than being consumed by a view. Subclasses call showLoading or showLoadingWithMessage
 * before work and dismissLoading when it ends.
 */
package com.minetia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.minetia.widget.WaitingDialog;
import com.obrivio.minetia.App;

public class BaseActivity extends Activity {

	public Context activity;

	public String tag = "";

	/**
	 * loading dialog
	 */
	private WaitingDialog loadingDialog = null;

	/**
	 * Each call replaces the field with a new dialog, so dismissLoading only reaches the dialog
	 * created most recently.
	 */
	private void createLoadingDialog() {
		loadingDialog = new WaitingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	public void showToast(int message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		// Anchored to the bottom edge and raised by a y offset of 120 pixels; showToastMessage
		// uses the same placement for text instead of a resource id.
		toast.setGravity(Gravity.BOTTOM, 0, 120);
		toast.show();
	}

	public void openActivity(Class<?> pClass) {
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		this.startActivity(intent);
	}

	public void showLoadingWithMessage(String msg) {
		createLoadingDialog();
		loadingDialog.setMessage(msg);
		loadingDialog.show();
	}

	public void showToastMessage(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 120);
		toast.show();
	}

	public void showLoading() {
		createLoadingDialog();
		loadingDialog.show();
	}

	/**
	 * The null and isShowing checks let this run before any dialog was created, or a second time,
	 * without error.
	 */
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses use this as their log tag, as MainActivity does in onResume.
		tag = getClass().toString();
		activity = this;
		App.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getCurrentFocus is null when no view holds focus, and then there is no keyboard window
		// to hide.
		if (getWindow().getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
					.getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	};
}
