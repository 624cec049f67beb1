/*
 * Referral screen. It builds a share link from a prefix plus the user id, renders a QR image on a
 * background thread into a per-visit file, offers share buttons, and pages through referred
 * friends. ShareSDK reports share results through the PlatformActionListener methods. They post
 * message codes 1 for complete, 2 for error and 3 for cancel through UIHandler to handleMessage,
 * which shows a toast. The SDK is started in initLayout and stopped in onDestroy.
 */
package com.soltetor.activity;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;
import com.soltetor.R;
import com.soltetor.adapter.RecommendFriendsAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.RecommendFriends;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

	private Button wechatButton, qqButton, weiboButton, copyButton;
	TextView titleView3;
	RecommendFriendsAdapter adapter;
	PullToRefreshListView listView;
	int lastPage = 0;
	String qrPath = "";

	int page = 0;
	List<RecommendFriends> friends = new ArrayList<RecommendFriends>();
	String shareUrl = "";

	View.OnClickListener clickListener = new ShareClickListener(this);

	/**
	 * Uses the app's external files directory when media is mounted and that directory is
	 * available. Otherwise it falls back to internal storage, so a path is always returned.
	 */
	private String getStorageDir(Context context) {
		boolean available = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (available) {
			File file = context.getExternalFilesDir(null);
			if (file != null) {
				return file.getAbsolutePath();
			}
		}
		return context.getFilesDir().getAbsolutePath();
	}

	@Override
	public void initLayout() {
		ShareSDK.initSDK(context);
		shareUrl = (ApiUrls.SHARE_LINK_PREFIX + PreferenceUtils.getString("key_uid", context));
		setTitleText(getString(R.string.minetia_recommendation));
		setContentView(R.layout.activity_recommend);
		final ImageView imageView = (ImageView) findViewById(R.id.qrImage);
		// rightButton is inherited. Here it becomes a white 14sp text button whose listener gets
		// this activity.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("推荐说明");
		rightButton.setTextColor(0xffffffff);
		rightButton.setTextSize(14f);
		rightButton.setOnClickListener(new RecommendationClickListener(this));
		// The millisecond timestamp gives each visit a new name of the form qr_<millis>.jpg.
		qrPath = getStorageDir(context) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";

		// 显示二维码
		new Thread(new ShareImageLoader(this, imageView)).start();
	}

	@Override
	public void bindListeners() {
		wechatButton.setOnClickListener(clickListener);
		qqButton.setOnClickListener(clickListener);
		weiboButton.setOnClickListener(clickListener);
		copyButton.setOnClickListener(clickListener);
		listView.setOnRefreshListener(new PullToRefreshListener(this));
	}

	@Override
	public void initViews() {
		wechatButton = (Button) findViewById(R.id.wechat);
		qqButton = (Button) findViewById(R.id.qq);
		weiboButton = (Button) findViewById(R.id.weibo);
		copyButton = (Button) findViewById(R.id.copy);
		titleView3 = (TextView) findViewById(R.id.textView3);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// The first page load starts with page 0 once the views are found.
		loadRecommendFriends();
	}

	protected void loadRecommendFriends() {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			// Read when the request is built, so the refresh listener picks the page by changing
			// this field first.
			params.put("page", page);
			params.put("max", 10); // 每页显示条数
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.RECOMMEND_FRIENDS, params, BaseResult.class, new RecommendFriendsCallback(this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 成功
			showToast("分享成功");
			break;
		case 2: // 失败
			showToast("分享失败");
			break;
		case 3: // 取消
			showToast("分享取消");
			break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		// arg1 is always 2 and arg2 carries the action. obj is the platform here, but the
		// Throwable in onError.
		msg.what = 3;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with initSDK in initLayout.
		ShareSDK.stopSDK(this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The trace is printed before the error is posted, so a failure is logged even though the
		// toast gives no detail.
		t.printStackTrace();
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}
}
