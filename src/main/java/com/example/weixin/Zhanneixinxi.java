/*
 * Station message list screen. It reads the user's uid from the intent, starts LoadMessagesTask
 * when the network is available, and opens a message's detail on tap. The task fills messages and
 * the views, and formatDate is its helper for send times.
 */
package com.example.weixin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;

public class Zhanneixinxi extends BaseActivity {

	ListView messageList;
	TextView emptyView;
	List<HashMap<String, Object>> messages;
	String uid;

	// 将毫秒时间格式化为 yyyy-MM-dd
	public String formatDate(long date) {
		// Uses the device's default time zone. The CHINA locale only affects the formatter, and
		// month and day come out as two digits.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		Logger.debug("时间", date + "");
		return new Formatter(java.util.Locale.CHINA).format("%1$tY-%1$tm-%1$td",
				cal).toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityfuwu);
		TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("站内信息");
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		messageList = (ListView) findViewById(R.id.fuwu);
		emptyView = (TextView) findViewById(R.id.tv_no_info);
		messages = new ArrayList<HashMap<String, Object>>();

		uid = this.getIntent().getExtras().getString("uid"); // 得到uid

		// 加载数据
		if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
			// With no network nothing is loaded, yet the click listener below is still attached to
			// the empty list.
			showToast(R.string.network_err);
		} else {
			new LoadMessagesTask(this).execute(new String[0]);
		}

		messageList.setOnItemClickListener(new MessageItemClickListener(this));
	}
}
