/*
 * Shows the page from the url extra in a WebView under a title chosen by the flag extra, letting
 * the back key step through the page history first.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;
import com.soltetor.widget.LoadingDialog;

public class WebViewActivity extends BaseActivity {
	
	
	@Override
	public void initLayout() {	
		// flag defaults to 1. Only 1, 2 and 3 set a title; any other value leaves the title
		// unchanged.
		webType = getIntent().getIntExtra("flag", 1);
		switch (webType) {
		case 1:
			setTitleText("注册协议");
			break;
		case 2:
			setTitleText("星桥简介");
			break;
		case 3:
			setTitleText("合同");
			break;
		}
		setContentView(R.layout.activity_web_view);
	}
	private WebView webView;
	private String url="";
	private int webType;
	
	@Override
	public void bindListeners() {		
	}
	@SuppressLint("NewApi")
	@Override
	public void initViews() {
		webView = (WebView) findViewById(R.id.web_wallet_view);
		url = getIntent().getStringExtra("url");
		// Without a network a toast is shown, nothing loads, and loadingDialog stays null.
		if(!CommonUtils.isNetworkAvailable(getApplicationContext())) {
			showToast(R.string.no_network_info);
		} else {
			WebSettings settings = webView.getSettings();
			webView.removeJavascriptInterface("searchBoxJavaBredge_");
			settings.setJavaScriptEnabled(true);
			//设置允许访问文件数据
			settings.setAllowFileAccess(true);
			//设置支持缩放
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setDisplayZoomControls(false);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			
			webView.loadUrl(url);
			// Set right after loadUrl; the load is asynchronous, so the client still sees this
			// page's events.
			webView.setWebViewClient(new WebViewActivityClient(this));
			loadingDialog = new LoadingDialog(this);
		}
	
	}
	
	LoadingDialog loadingDialog;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 用户事件处理
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
			
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;
	}
	
}
