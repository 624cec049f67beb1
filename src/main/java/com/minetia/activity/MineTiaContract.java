/*
 * Shows a document page in a WebView under a title picked from the "flag" extra, and loads the
 * page from the "url" extra only when the network is reachable. When offline, it shows an image
 * and a network-error toast instead. The back key first steps back through the WebView's history
 * and closes the activity only when no earlier page is left.
 */
package com.minetia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

public class MineTiaContract extends BaseActivity {

	private WebView webView;
	private String url = "";
	private String contractFlag = "";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qing_fu_contract);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		webView = (WebView) findViewById(R.id.webView1);
		contractFlag = this.getIntent().getStringExtra("flag");
		// Flags "0" to "4" each pick one title. Any other value leaves the layout's own title text
		// unchanged.
		if(contractFlag.equals("0")){
			titlebar.setText("合同");
		}else if(contractFlag.equals("1")){
			titlebar.setText("注册协议");
		}else if(contractFlag.equals("2")){
			titlebar.setText("仲春标");
		}else if(contractFlag.equals("3")){
			titlebar.setText("充值说明");
		}else if(contractFlag.equals("4")){
			titlebar.setText("七天乐");
		}
		if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
			url = getIntent().getStringExtra("url");
			WebSettings webSettings = webView.getSettings();
			// Drops the JavaScript interface registered under this name before scripts are enabled
			// for the loaded page.
			webView.removeJavascriptInterface("searchBoxJavaBredge_");
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(true);
			// 设置可以支持缩放
			webSettings.setBuiltInZoomControls(true);
			// 扩大比例的缩放
			webSettings.setUseWideViewPort(true);
			// 自适应屏幕
			webSettings.setLoadWithOverviewMode(true);
			webView.loadUrl(url);
			// The client is attached after loadUrl is called, on the same main-thread pass, before
			// the page finishes loading.
			webView.setWebViewClient(new MineTiaWebViewClient(this));
		} else {
			((ImageView) findViewById(R.id.nonewife)).setVisibility(View.VISIBLE);
			showToast(R.string.network_err);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press after going back one page. With no history left,
		// the activity finishes itself and returns false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);

	}

}
