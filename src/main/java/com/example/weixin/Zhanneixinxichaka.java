/*
 * Message detail screen. It shows the title, text and send time passed in from the list, and also
 * requests the same message from the server by id and uid.
 */
package com.example.weixin;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

public class Zhanneixinxichaka extends BaseActivity {

	String messageId;
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitychakanxiangqing);
		TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("站内信息");
		TextView messageTitle = (TextView) findViewById(R.id.textView2);
		TextView messageMsg = (TextView) findViewById(R.id.textView3);
		TextView messageSendTime = (TextView) findViewById(R.id.textView4);

		String msg = this.getIntent().getExtras().getString("msg");
		String content = this.getIntent().getExtras().getString("title");
		String sendTime = this.getIntent().getExtras().getString("sendtime");
		// messageId and uid are stored in fields before the task starts, because the task reads
		// them when it runs.
		messageId = this.getIntent().getExtras().getString("id");
		uid = this.getIntent().getExtras().getString("uid");

		// 后台请求该条消息
		new LoadMessageDetailTask(this).execute(new String[0]);

		// 设置
		messageTitle.setText(content);
		// All three texts come from the intent extras, not from the server response.
		messageMsg.setText(msg);
		messageSendTime.setText(sendTime);
	}
}
