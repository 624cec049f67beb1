/*
 * Shows the scan-to-download screen and lets the user share the download address through ShareSDK.
 * initLayout sets the title and layout, starts ShareSDK and stores ApiUrls.DOWNLOAD_URL in
 * shareUrl. initViews turns the title bar's right button into a share button handled by
 * ScanCodeClickListener, which is given this activity. Share outcomes arrive in the
 * PlatformActionListener callbacks, which post a Message through UIHandler so that handleMessage
 * on this same object shows a toast: what 1 for success, 2 for failure, 3 for cancel.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;
import com.soltetor.R;
import com.soltetor.http.ApiUrls;

import java.util.HashMap;

public class ScanCodeActivity extends BaseActivity implements Handler.Callback,PlatformActionListener{

	Dialog shareDialog;
	
	private Button wechatBtn;
	private Button wechatMomentsBtn;
	private Button qqBtn;
	private Button qzoneBtn;
	
	int shareState = 0;
	String shareUrl = "";
	
	@Override
	public void initLayout() {
		setTitleText("扫码下载");
		setContentView(R.layout.activity_scan_code);
		ShareSDK.initSDK(context);
		shareUrl = ApiUrls.DOWNLOAD_URL;
	}

	@Override
	public void bindListeners() {

	}
	
	@Override
	public void initViews() {
		rightButton.setText("分享");
		rightButton.setTextColor(getResources().getColor(R.color.red));
		rightButton.setTextSize(15f);
		rightButton.setOnClickListener(new ScanCodeClickListener(this));
	}
	
	/**
	 * One listener instance serves all four share buttons in the dialog.
	 */
	View.OnClickListener shareClickListener = new ScanCodeShareClickListener(this);
	
	
	
	/**
	 * Each call inflates and shows a new dialog and reassigns the four button fields, so they
	 * point at the buttons of the latest dialog shown.
	 */
	protected void showShareDialog() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_share_dialog, null);
		shareDialog = new AlertDialog.Builder(context).create();
		// Touches outside the dialog don't close it; its cancel button has its own listener, which
		// is given this activity.
		shareDialog.setCanceledOnTouchOutside(false);
		shareDialog.show();
		// show() must come before this: AlertDialog installs its own layout when first shown,
		// which would replace a view set on the window earlier.
		shareDialog.getWindow().setContentView(layout);

		Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new ScanCodeDismissClickListener(this));
		wechatBtn = (Button) layout.findViewById(R.id.btn_wechat_share);
		wechatMomentsBtn = (Button) layout.findViewById(R.id.btn_wechat_monent_share);
		qqBtn = (Button) layout.findViewById(R.id.btn_qq_share);
		qzoneBtn = (Button) layout.findViewById(R.id.btn_qzone_share);
		
		wechatBtn.setOnClickListener(shareClickListener);
		wechatMomentsBtn.setOnClickListener(shareClickListener);
		qqBtn.setOnClickListener(shareClickListener);
		qzoneBtn.setOnClickListener(shareClickListener);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 1:{
			showToast("分享成功");
		}break;
		case 2:{
			showToast("分享失败");
		}break;
		case 3:{
			showToast("分享取消");
		}break;
		}
		// Returns false for every what value, including ones not listed above.
		return false;
	}
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 3;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		// Handing the message to UIHandler moves the toast into handleMessage instead of showing
		// it inside the SDK callback.
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		
		t.printStackTrace();

		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		// Unlike the cancel and complete callbacks, obj carries the Throwable here, not the
		// platform.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

}
