package com.example.weixin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.obrivio.minetia.R;

public class Qfyxiangqing extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityqfyxiangqing);
		TextView title = (TextView) findViewById(R.id.titlebar);
		title.setText("金桥盈详情");
		// Title colour and size are set in code, on top of what the layout gives.
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		// Values arrive as string extras, so the extras bundle must exist. A missing key gives
		// null, which shows as empty text.
		String namepro = this.getIntent().getExtras().getString("namepro");   
		String deadline = this.getIntent().getExtras().getString("deadline");
		// Extra keys and view ids do not match by name: "borrowinterestrate" fills the lifecycle
		// view and "investorCapital" fills the shebao view.
		String lifecycle = this.getIntent().getExtras().getString("borrowinterestrate");
		String shuhuifangshi= this.getIntent().getExtras().getString("shuhuifangshi");
		String shebao = this.getIntent().getExtras().getString("investorCapital");
		String yuqishouyi = this.getIntent().getExtras().getString("yuqishouyi");
		String zongjijine = this.getIntent().getExtras().getString("zongjijine");
		String addtime = this.getIntent().getExtras().getString("addtime");
		TextView t1 = (TextView) findViewById(R.id.namepro1);
		TextView t2 = (TextView) findViewById(R.id.textView3);
		TextView t3 = (TextView) findViewById(R.id.lifecycle);
		TextView t4 = (TextView) findViewById(R.id.textView9);
		TextView t5 = (TextView) findViewById(R.id.shebao);
		TextView t6 = (TextView) findViewById(R.id.textView16);
		TextView t7 = (TextView) findViewById(R.id.textView20);
		TextView t8 = (TextView) findViewById(R.id.textView22);
		TextView t9 = (TextView) findViewById(R.id.textView24);
		t1.setText(namepro);
		t2.setText(deadline);
		t3.setText(lifecycle);
		t4.setText(shuhuifangshi);
		t5.setText(shebao);
		t6.setText(yuqishouyi);
		t7.setText(zongjijine);
		t8.setText(addtime);
		// deadline is shown twice, in textView3 and in textView24.
		t9.setText(deadline);
	}
}
