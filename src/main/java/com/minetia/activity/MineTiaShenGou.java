/*
 * Builds an investment screen from intent extras (rate, per-share price, term, share count, name),
 * shows an estimated return for one share, fetches the user's balance, and posts a purchase.
 * onCreate reads the extras into fields before initViews. initViews calls loadProjectInfo, which
 * binds the layouts and radio groups that the payType switch then hides or reads, so this call
 * order matters. chooseWay, the reward checkbox and the typed share count feed submitPurchase.
 * onResume shows either the password entry with its confirm button or the set-password button,
 * depending on the session.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.commons.ApiUrls;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import java.text.DecimalFormat;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class MineTiaShenGou extends BaseActivity {

	TextView redEnvelopeView;
	TextView totalRevenueView;
	RadioGroup defaultRadioGroup;
	RadioGroup firstRadioGroup;
	RadioGroup secondRadioGroup;
	RelativeLayout layoutOne;
	RelativeLayout layoutTwo;
	RelativeLayout layoutThree;
	TextView redMoneyView;
	TextView availableView;
	TextView proNameView;
	EditText investEdit;
	CheckBox redEnvelopeCheck;
	String borrowId;
	String userId;
	String transferNum;
	String evRate;
	String perTransfer;
	String lifeCycle;
	/**
	 * Static, so the value is shared by every instance of this activity and holds whatever type
	 * was parsed last.
	 */
	static int payType;
	EditText tradersPwdEdit;

	private Button payButton;
	private Button setPwdButton;
	private Button sureButton;

	View.OnClickListener payClickListener = new ShenGouClickListener(this);
	/**
	 * Stays 0 unless the checked button of the visible group matches one of the ids handled in
	 * initViews.
	 */
	int chooseWay; // 抵扣的优惠方式
	/**
	 * "#.##" prints at most two decimals and drops trailing zeros, e.g. 1.9178 gives "1.92" and
	 * 30.0 gives "30".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("#.##");
	LinearLayout redLayout;
	String bidSource;

	private void initViews() {
		setPwdButton = (Button) findViewById(R.id.bt_set_pwd);
		sureButton = (Button) findViewById(R.id.bt_sure);
		payButton = (Button) findViewById(R.id.bt_pay);
		tradersPwdEdit = (EditText) findViewById(R.id.edt_traders_pwd);

		payButton.setOnClickListener(payClickListener);
		sureButton.setOnClickListener(payClickListener);
		setPwdButton.setOnClickListener(payClickListener);

		redEnvelopeView = (TextView) findViewById(R.id.red_envelope);
		totalRevenueView = (TextView) findViewById(R.id.total_revenue);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		proNameView = (TextView) findViewById(R.id.proName);
		titlebar.setText("投资金额");
		// The "type" extra must be a numeric string, or parseInt throws NumberFormatException.
		payType = Integer.parseInt(getIntent().getExtras().getString("type"));

		// Must run before the switch, because it assigns layoutOne to layoutThree and the three
		// radio groups used below.
		loadProjectInfo();
		// Type 8 keeps layout one, 9 keeps layout two, and any other type keeps layout three. The
		// checked button is read only here; this method sets no change listener on the groups.
		switch (payType) {
		case 8:
			layoutTwo.setVisibility(View.GONE);
			layoutThree.setVisibility(View.GONE);
			// radio1 maps to 4 and radio2 to 6. With nothing checked, the id is -1 and chooseWay
			// keeps its value.
			switch (firstRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio1:
				chooseWay = 4;
				break;
			case R.id.radio2:
				chooseWay = 6;
				break;
			}
			break;
		case 9:
			layoutOne.setVisibility(View.GONE);
			layoutThree.setVisibility(View.GONE);
			switch (secondRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio3:
				chooseWay = 6;
				break;

			}
			break;
		default:
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.GONE);
			switch (defaultRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio4:
				chooseWay = 4;
				break;

			}
			break;
		}

	}

	private void loadProjectInfo() {
		TextView evrate = (TextView) findViewById(R.id.evrate);
		TextView pertransfer = (TextView) findViewById(R.id.pertransfer);
		TextView lifeCycleView = (TextView) findViewById(R.id.lifecycle1);
		TextView peoplenum = (TextView) findViewById(R.id.peoplenum);
		TextView perTransferView = (TextView) findViewById(R.id.mf);
		TextView transferNumView = (TextView) findViewById(R.id.kt);
		availableView = (TextView) findViewById(R.id.ky);
		investEdit = (EditText) findViewById(R.id.editText1);
		TextView decrease = (TextView) findViewById(R.id.textView9);
		TextView increase = (TextView) findViewById(R.id.textView10);
		TextView percentage = (TextView) findViewById(R.id.textView14);
		TextView inputMoney = (TextView) findViewById(R.id.textView16);
		EditText redEnvelope = (EditText) findViewById(R.id.editText2);
		Button rmfw = (Button) findViewById(R.id.button1);
		redMoneyView = (TextView) findViewById(R.id.red_money);
		// The session's reward_money must parse as a number. Above zero, the red-envelope row is
		// shown with that amount; otherwise it is hidden and the amount shows "0.00". redLayout
		// was bound in onCreate, so it is ready here.
		if (Double.parseDouble(new UserSession(getApplicationContext()).getUserInfo().get("reward_money")) > 0.0) {
			redLayout.setVisibility(View.VISIBLE);
			redMoneyView.setText(new UserSession(getApplicationContext()).getUserInfo().get("reward_money"));
		} else {
			redLayout.setVisibility(View.GONE);
			redMoneyView.setText("0.00");
		}
		redEnvelopeCheck = (CheckBox) findViewById(R.id.checkBox1);
		layoutOne = (RelativeLayout) findViewById(R.id.rl1);
		layoutTwo = (RelativeLayout) findViewById(R.id.rl2);
		layoutThree = (RelativeLayout) findViewById(R.id.rl3);
		firstRadioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		secondRadioGroup = (RadioGroup) findViewById(R.id.radioGroup2);
		defaultRadioGroup = (RadioGroup) findViewById(R.id.radioGroup3);
		double c = 0;
		// The first space-separated token of lifeCycle is the term. A "7" term uses a 365-day year
		// for 7 days, e.g. rate 10 and price 1000 give 10/100/365*1000*7 ≈ 1.92.
		if (lifeCycle.split(" ")[0].equals("7")) {
			c = ((Double.parseDouble(evRate)) / 100 / 365 * Double.parseDouble(perTransfer) * 1 * 7);
			totalRevenueView.setText(moneyFormat.format(c) + "元");
		} else {
			// Any other term counts 30 days per unit on a 360-day year. For example, rate 12,
			// price 1000 and term "3" give 12/100/360*1000*3*30 = 30, shown as "30元". A
			// non-numeric token throws here.
			c = ((Double.parseDouble(evRate)) / 100 / 360 * Double.parseDouble(perTransfer) * 1 * Integer.parseInt(lifeCycle.split(" ")[0])) * 30;
			totalRevenueView.setText(moneyFormat.format(c) + "元");
		}
		borrowId = getIntent().getExtras().getString("id");
		userId = new UserSession(activity).getUserInfo().get("uid");
		evrate.setText(getIntent().getExtras().getString("ev_rate") + "%");
		pertransfer.setText(getIntent().getExtras().getString("per_transfer"));
		lifeCycleView.setText(getIntent().getExtras().getString("life_cycle"));
		peoplenum.setText(getIntent().getExtras().getString("people_num"));
		perTransferView.setText(getIntent().getExtras().getString("per_transfer") + "元");
		transferNumView.setText(getIntent().getExtras().getString("transfer_num") + "份");
		percentage.setText(getIntent().getExtras().getString("ev_rate") + "%");
		proNameView.setText(getIntent().getExtras().getString("nameStr"));
		// The amount watcher is attached after this, so this initial "1" does not reach it.
		investEdit.setText("1");
		redEnvelopeCheck.setOnCheckedChangeListener(new RewardCheckedListener(this));
		decrease.setOnClickListener(new DecreaseClickListener(this));
		investEdit.addTextChangedListener(new AmountTextWatcher(this));
		increase.setOnClickListener(new IncreaseClickListener(this));

		FinalHttp balanceHttp = new FinalHttp();
		AjaxParams balanceParams = new AjaxParams();
		balanceParams.put("uid", userId);
		// The balance arrives asynchronously in BalanceCallBack. This method does not wait for it.
		balanceHttp.get(ApiUrls.BALANCE_URL, balanceParams, new BalanceCallBack(this));

	}

	public void submitPurchase() {
		AjaxParams params = new AjaxParams();
		// "dixian" carries the red_envelope view's text only when the session reward is positive
		// and the box is checked. Every other case sends an empty string, and the other five
		// fields are the same in all branches.
		if (Double.parseDouble(new UserSession(getApplicationContext()).getUserInfo().get("reward_money")) > 0.0) {
			if (redEnvelopeCheck.isChecked()) {
				params.put("uid", userId);
				params.put("transfer_invest_num", investEdit.getText().toString());
				params.put("T_borrow_id", borrowId);
				params.put("T_pin", tradersPwdEdit.getText().toString());
				params.put("chooseWay", chooseWay + "");
				params.put("dixian", redEnvelopeView.getText().toString());
			} else {
				params.put("uid", userId);
				params.put("transfer_invest_num", investEdit.getText().toString());
				params.put("T_borrow_id", borrowId);
				params.put("T_pin", tradersPwdEdit.getText().toString());
				params.put("chooseWay", chooseWay + "");
				params.put("dixian", "");
			}
		} else {
			params.put("uid", userId);
			params.put("transfer_invest_num", investEdit.getText().toString());
			params.put("T_borrow_id", borrowId);
			params.put("T_pin", tradersPwdEdit.getText().toString());
			params.put("chooseWay", chooseWay + "");
			params.put("dixian", "");

		}
		// Logs only the borrow id and share count, not the trading password.
		Logger.debug(tag, "请求数据：T_borrow_id=" + borrowId + ", transfer_invest_num=" + investEdit.getText().toString());
		new FinalHttp().post(ApiUrls.INVEST_URL, params, new PurchaseCallBack(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qing_fu_shen_gou);
		// These extras must be read before initViews, because loadProjectInfo parses evRate,
		// perTransfer and lifeCycle.
		transferNum = getIntent().getExtras().getString("transfer_num");
		evRate = getIntent().getExtras().getString("ev_rate");
		perTransfer = getIntent().getExtras().getString("per_transfer");
		lifeCycle = getIntent().getExtras().getString("life_cycle");
		redLayout = (LinearLayout) findViewById(R.id.ll_red);
		bidSource = getIntent().getExtras().getString("bs");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the buttons reflect the session's "pinpwd" value each time the
		// screen returns. Only "1" shows the password field and confirm button.
		if (new UserSession(activity).getUserInfo().get("pinpwd").equals("1")) {
			setPwdButton.setVisibility(View.GONE);
			sureButton.setVisibility(View.VISIBLE);
			tradersPwdEdit.setVisibility(View.VISIBLE);
		} else {
			setPwdButton.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.GONE);
			tradersPwdEdit.setVisibility(View.GONE);
		}
	}
}
