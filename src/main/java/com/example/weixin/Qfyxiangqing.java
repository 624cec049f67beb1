/*
 * A detail page that copies eight string extras from the launching intent into text views, with no
 * parsing or formatting. The "deadline" value fills both the term view and the due-time view.
 */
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
		// The title is styled in code as white at size 20.
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		// getExtras() must not be null, or this throws. A missing key gives null, which
		// TextView.setText shows as empty text.
		String namepro = this.getIntent().getExtras().getString("namepro");   
		String deadline = this.getIntent().getExtras().getString("deadline");
		// The key "borrowinterestrate" feeds the annual-rate view, and "investorCapital" below
		// feeds the principal view.
		String lifecycle = this.getIntent().getExtras().getString("borrowinterestrate");
		String shuhuifangshi= this.getIntent().getExtras().getString("shuhuifangshi");
		String shebao = this.getIntent().getExtras().getString("investorCapital");
		String yuqishouyi = this.getIntent().getExtras().getString("yuqishouyi");
		String zongjijine = this.getIntent().getExtras().getString("zongjijine");
		String addtime = this.getIntent().getExtras().getString("addtime");
		TextView projectNameView = (TextView) findViewById(R.id.namepro1);
		TextView termView = (TextView) findViewById(R.id.textView3);
		TextView annualRateView = (TextView) findViewById(R.id.lifecycle);
		TextView redeemWayView = (TextView) findViewById(R.id.textView9);
		TextView principalView = (TextView) findViewById(R.id.shebao);
		TextView expectedIncomeView = (TextView) findViewById(R.id.textView16);
		TextView totalAmountView = (TextView) findViewById(R.id.textView20);
		TextView investTimeView = (TextView) findViewById(R.id.textView22);
		TextView dueTimeView = (TextView) findViewById(R.id.textView24);
		projectNameView.setText(namepro);
		termView.setText(deadline);
		annualRateView.setText(lifecycle);
		redeemWayView.setText(shuhuifangshi);
		principalView.setText(shebao);
		expectedIncomeView.setText(yuqishouyi);
		totalAmountView.setText(zongjijine);
		investTimeView.setText(addtime);
		// The due-time view gets the same deadline string as the term view.
		dueTimeView.setText(deadline);
	}
}
