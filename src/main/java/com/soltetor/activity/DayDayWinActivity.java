/*
 * Shows an account screen of text figures and a line chart, filled by a DAY_DAY_WIN request whose
 * reply goes to SevenDayInterestCallback. That callback, the click listeners and the broadcast
 * receiver all receive this activity. Fields such as dataList, read by drawChart, and moneyText,
 * shown in the turn-out dialog, are package-private, so those classes can reach them. A broadcast
 * carrying the activity's own class name as its action reloads through loadData(false). The
 * turn-out dialog posts an amount with submitInvest, and the contract button leads to an empty
 * CONTRACT request.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.androidchats.LineView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DayDayWinActivity extends BaseActivity {

	TextView investText;
	TextView totalText;
	TextView earningsText;
	TextView rateText;
	TextView amountText;
	TextView interestText;
	private LinearLayout layout;
	ArrayList<Map<String, Object>> dataList;
	Map<String, Object> dayInfo;
	private Button primaryButton;
	private Button secondaryButton;
	LineView lineView;
	String moneyText = "";
	String extraText = "";
	String startMoney = "";
	/**
	 * Created and registered in initLayout and unregistered in onDestroy. unregisterReceiver
	 * throws if the receiver was never registered, so the two calls must stay paired.
	 */
	private DayDayWinMessageReceiver messageReceiver;
	View.OnClickListener clickListener = new DayDayWinClickListener(this);

	private void registerMessageReceiver() {
		messageReceiver = new DayDayWinMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// SYSTEM_HIGH_PRIORITY places this receiver ahead of lower-priority ones when the action
		// is sent as an ordered broadcast.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.soltetor.activity.DayDayWinActivity");
		registerReceiver(messageReceiver, filter);
	}

	/**
	 * Plots each day's interest relative to the first entry. With day_interest values 1.2, 1.5 and
	 * 0, the points are 0, 0.3 and 0, and the base value is 1.2. Any value at or below zero plots
	 * as 0 rather than as a negative offset. dataList must hold at least one entry, because the
	 * base value is read from entry 0.
	 */
	final void drawChart() {
		ArrayList<Double> points = new ArrayList<Double>();
		for (int i = 0; i < dataList.size(); i++) {
			if (Double.parseDouble(dataList.get(i).get("day_interest")
					.toString()) <= 0) {
				points.add(0.0);
			} else {
				points.add(Double.parseDouble(dataList.get(i).get("day_interest")
						.toString())
						- Double.parseDouble(dataList.get(0).get("day_interest")
								.toString()));
			}
			
		}	

		// LineView takes a list of series, and only one series is drawn here.
		ArrayList<ArrayList<Double>> datas = new ArrayList<ArrayList<Double>>();
		datas.add(points);

		lineView.setDataList(datas);
		lineView.setBaseValue(
				Double.parseDouble(dataList.get(0).get("day_interest")
						.toString()));
						
		lineView.setDrawDotLine(true);
		// Replaces the SHOW_POPUPS_MAXMIN_ONLY setting made in initViews.
		lineView.setShowPopup(LineView.SHOW_POPUPS_ALL);
	}

	@Override
	public void initLayout() {
		registerMessageReceiver();
		setTitleText("日日盈");
		setContentView(R.layout.activity_day_day_win);
		// rightButton is inherited. It is restyled here as the contract button, and its listener
		// receives this activity.
		rightButton.setText("合同");
		rightButton.setTextColor(getResources().getColor(R.color.gray));
		rightButton.setTextSize(15f);
		rightButton.setOnClickListener(new ContractClickListener(this));
	}

	/**
	 * Posts only the key_uid value as user_id. SevenDayInterestCallback receives isLoading and
	 * this activity to handle the reply.
	 */
	protected void loadData(boolean isLoading) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.DAY_DAY_WIN, params,
				BaseResult.class, new SevenDayInterestCallback(this, isLoading));
	}

	@Override
	public void bindListeners() {
		layout.setOnClickListener(clickListener);
		primaryButton.setOnClickListener(clickListener);
		secondaryButton.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {

		lineView = (LineView) findViewById(R.id.ts_line_view);
		lineView.setDrawDotLine(true);
		lineView.setShowPopup(LineView.SHOW_POPUPS_MAXMIN_ONLY);

		layout = (LinearLayout) findViewById(R.id.day_day_win_layout);

		primaryButton = (Button) findViewById(R.id.day_day_win_add_primary);
		secondaryButton = (Button) findViewById(R.id.day_day_win_add_secondary);
		
		totalText = (TextView) findViewById(R.id.day_day_win_order_earnings);
		earningsText = (TextView) findViewById(R.id.day_day_win_day_earnings);
		rateText = (TextView) findViewById(R.id.day_day_win_rate);
		amountText = (TextView) findViewById(R.id.day_day_win_finished);
		investText = (TextView) findViewById(R.id.day_day_win_paying_money);
		interestText = (TextView) findViewById(R.id.day_day_win_paying_interest);
		// Loading starts last, after every text view and the chart have been bound.
		loadData(true);
	}

	/**
	 * Posts the amount exactly as given, without parsing it, together with user_id to
	 * DAY_DAY_WIN_TURN_OUT. ToggleRequestCallback handles the reply.
	 */
	protected void submitInvest(String money) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
			params.put("money", money);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.DAY_DAY_WIN_TURN_OUT, params,
				BaseResult.class, new ToggleRequestCallback(this));
	}

	/**
	 * Builds a bottom-anchored dialog from dialog_dayday_turnout, sized to the full display width
	 * and a quarter of its height, so a 1920 px tall display gives a 480 px dialog. The content
	 * view and size are applied after show(), on the dialog's live window. TurnOutConfirmListener
	 * receives both the amount field and the dialog, and the close button's listener also receives
	 * the dialog.
	 */
	public void showTurnOutDialog() {

		LinearLayout exchangeLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_dayday_turnout, null);

		Dialog dialog = new Dialog((Activity) context, R.style.dialog_loading);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);	
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setContentView(exchangeLayout);
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// The cast truncates, so 0.25 × 1919 = 479.75 becomes 479.
		p.height = (int) (d.getHeight() * 0.25);
		p.width = d.getWidth();// 定义宽度
		dialog.getWindow().setAttributes(p);

		Button getRecordButton = (Button) exchangeLayout.findViewById(R.id.layout_check_detail);
		getRecordButton.setOnClickListener(new ExplainClickListener(this));

		EditText investMoneyEdit = (EditText) exchangeLayout.findViewById(R.id.layout_dialog_edit);
		TextView textText = (TextView) exchangeLayout.findViewById(R.id.layout_dialog_text);
		textText.setText(moneyText);

		Button dismissButton = (Button) exchangeLayout.findViewById(R.id.dialog_button);
		dismissButton.setOnClickListener(new CloseDialogListener(this, dialog));

		Button sureButton = (Button) exchangeLayout.findViewById(R.id.layout_invest_cofirm_ok);
		sureButton.setOnClickListener(new TurnOutConfirmListener(this, investMoneyEdit, dialog));
	}

	/**
	 * Sends an empty JSON body to CONTRACT with the flag set to false, unlike the other requests
	 * in this class. OpenInfoRequestCallback handles the reply.
	 */
	protected void loadContract() {
		JSONObject params = new JSONObject();		
		HttpRequest.request(context, false, ApiUrls.CONTRACT, params, BaseResult.class, new OpenInfoRequestCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here ends the receiver's registration, which would otherwise keep holding
		// this activity.
		unregisterReceiver(messageReceiver);
	}
}
