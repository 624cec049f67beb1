/*
 * Shows a banner detail page in a WebView and lets the user share it through ShareSDK. initLayout
 * starts ShareSDK and turns the right title button into a share button. If the network is up,
 * initViews configures the WebView and loads either an encrypted internal banner page or the
 * external address from the url extra, chosen by the is_out_site extra. Sharing uses a dialog of
 * four buttons, and the outcome callbacks post to handleMessage through UIHandler to show a toast.
 * onPause reloads the page and onDestroy wipes cookies and cache.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;
import com.soltetor.R;
import com.soltetor.http.ApiUrls;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.EncryptUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class SpecialInfoActivity extends BaseActivity implements Handler.Callback,PlatformActionListener {
    
    private WebView webView;
    
    /**
     * For internal pages this holds the plain banner address; for external pages it holds the url
     * extra.
     */
    String url = "";
    String title = "";
    String description = "";
    
    int shareState = 0;
    Dialog shareDialog;
    @Override
    public void initLayout() {
    	ShareSDK.initSDK(context);
        setTitle(R.string.special_info);
        // rightButton is the base class's title-bar button; here it is made visible and handled by
        // SpecialInfoActionListener, which is given this activity.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("分享");
        rightButton.setTextColor(getResources().getColor(R.color.red));
        rightButton.setTextSize(15f);
        rightButton.setOnClickListener(new SpecialInfoActionListener(this));
        setContentView(R.layout.activity_special_info);
    }
    
    @Override
    public void bindListeners() {
        
    }
    
    @SuppressLint("NewApi")
    @Override
    public void initViews() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        webView = (WebView) findViewById(R.id.web_wallet_view);
        // Without a network only a toast is shown: the WebView is left unconfigured and nothing
        // loads.
        if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
            showToast(R.string.no_network_info);
        } else {
            WebSettings settings = webView.getSettings();
            // Removes any JavaScript interface registered under this name before JavaScript is
            // switched on.
            webView.removeJavascriptInterface("searchBoxJavaBredge_");
            
            webView.setWebChromeClient(new SpecialInfoChromeClient(this));
            
            // LOAD_NO_CACHE makes every load go to the network and ignore cached copies.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
            //设置允许访问文件数据
            settings.setAllowFileAccess(true);
            //设置支持缩放
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            
            // Only the exact string "false" picks the internal page; any other value, such as
            // "true" or "0", loads the url extra directly.
            if (getIntent().getStringExtra("is_out_site").equals("false")) {
                JSONObject json = new JSONObject();
                try {
                    json.put("banner_id", getIntent().getStringExtra("banner_id"));
                    // login_sign is "0" when key_uid is null or empty and "1" otherwise; key_uid
                    // "42" gives login_sign "1" and user_id "42".
                    if (TextUtils.isEmpty(PreferenceUtils.getString("key_uid", context))) {
                        json.put("login_sign", "0");
                    } else {
                        json.put("login_sign", "1");
                    }
                    json.put("user_id", PreferenceUtils.getString("key_uid", context));
                    // The url field gets a readable address with banner_id in the clear, while the
                    // page itself is loaded from an address that carries the JSON only in
                    // encrypted form.
                    url = ApiUrls.BANNER_PAGE_URL + "&client_type=1&sign_type=4&sign=1&banner_id=" + getIntent().getStringExtra("banner_id")+"&client_sign=3";
                    // The JSON is encrypted by EncryptUtils, URL-encoded and appended as the
                    // encrypt parameter; ApiUrls.serverUrl then builds the final address from the
                    // context and this string.
                    webView.loadUrl(ApiUrls.serverUrl(context, ApiUrls.BANNER_PAGE_URL + "&client_type=1&sign_type=4&sign=1&encrypt=" + new String(URLEncoder.encode(EncryptUtils.encrypt(json.toString())).getBytes(),"UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                url = getIntent().getStringExtra("url");
                webView.loadUrl(url);
            }
            // loadUrl returns before the page loads, so clients set right after it still receive
            // this page's callbacks.
            webView.setWebViewClient(new SpecialInfoWebViewClient(this));
            // Replaces the SpecialInfoChromeClient set earlier, so this one handles chrome events
            // from here on.
            webView.setWebChromeClient(new SpecialInfoWebChromeClient(this));
        }
    }
    
    @Override
    protected void onPause() {
        // Reloads the page every time the activity pauses, before the base class's pause runs.
        webView.reload();
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        if(webView != null) {
            // createInstance must come before CookieSyncManager.getInstance, which throws
            // otherwise. The removal clears the CookieManager's cookies for every WebView in the
            // app, then syncs.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            cookieManager.removeSessionCookie();
            
            // Detaching both clients and turning off JavaScript stops callbacks into this
            // activity; clearCache(true) also deletes disk cache files.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
        }
        super.onDestroy();
    }
    
    View.OnClickListener clickListener = new SpecialInfoShareListener(this);
    
    /**
     * Works like the scan screen's dialog. Each call inflates and shows a new dialog before
     * replacing its window content, so AlertDialog's own layout doesn't override it, and rebinds
     * the four button fields to the new dialog's buttons.
     */
    protected void showShareDialog() {
    	LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_share_dialog, null);
    	shareDialog = new AlertDialog.Builder(context).create();
    	shareDialog.setCanceledOnTouchOutside(false);
    	shareDialog.show();
    	shareDialog.getWindow().setContentView(layout);
    	
    	Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
    	cancelBtn.setOnClickListener(new SpecialInfoDismissListener(this));
    	wechatBtn = (Button) layout.findViewById(R.id.btn_wechat_share);
    	wechatMomentsBtn = (Button) layout.findViewById(R.id.btn_wechat_monent_share);
    	qqBtn = (Button) layout.findViewById(R.id.btn_qq_share);
    	qzoneBtn = (Button) layout.findViewById(R.id.btn_qzone_share);
    	
    	wechatBtn.setOnClickListener(clickListener);
    	wechatMomentsBtn.setOnClickListener(clickListener);
    	qqBtn.setOnClickListener(clickListener);
    	qzoneBtn.setOnClickListener(clickListener);
	}
    
  //分享的相关操作
  	private Button wechatBtn;
  	private Button wechatMomentsBtn;
  	private Button qqBtn;
  	private Button qzoneBtn;

  	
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
  		// Returns false whatever the what value is.
  		return false;
  	}
  	@Override
  	public void onCancel(Platform platform, int action) {
  		Message msg = new Message();
  		msg.what = 3;
  		msg.arg1 = 2;
  		msg.arg2 = action;
  		msg.obj = platform;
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
  		// obj carries the Throwable here, while the cancel and complete callbacks pass the
  		// platform.
  		msg.what = 2;
  		msg.arg1 = 2;
  		msg.arg2 = action;
  		msg.obj = t;
  		UIHandler.sendMessage(msg, this);
  	}
  	
  }
