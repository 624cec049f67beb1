/*
 * Drives a product screen built as a two-page snap layout. The header page shows product terms
 * parsed from the JSON in the encrypt extra and takes an amount. The content page holds three
 * tabs, a record list and a web page loaded from DAY_DAY_WIN_DETAIL_URL. Two dialogs serve the
 * invest step: showContractDialog echoes the amount, and showInvestDialog collects the pay
 * password that submitInvest encodes and posts with it. Listener and callback classes receive this
 * activity and reach its package-private fields. loadData refreshes through FundsRequestCallback,
 * and a broadcast of the activity's own action repeats it through loadData(false).
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.adapter.BorrowerAdapter;
import com.soltetor.adapter.DayAddRecordAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.BorrowerInformation;
import com.soltetor.entity.DayAddRecordInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.ClearEditText;
import com.soltetor.widget.GrapeListView;
import com.soltetor.widget.KeyboardLayout;
import com.soltetor.widget.snapscrollview.McoyScrollView;
import com.soltetor.widget.snapscrollview.McoySnapPageLayout;
import com.soltetor.widget.snapscrollview.McoyWebView;
import com.soltetor.widget.snapscrollview.SnapPageContent;
import com.soltetor.widget.snapscrollview.SnapPageHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class DayDayWinInfoActivity extends BaseActivity {
	private Button firstTabButton;
	private Button secondTabButton;
	private Button thirdTabButton;
	McoyScrollView scrollView;
	GrapeListView recordList;
	private SnapPageHeader headerPage;
	ClearEditText payPasswordEdit;
	private Button confirmButton;
	private TextView chargeText;
	private TextView rateText;
	BorrowerAdapter borrowerAdapter;
	DayAddRecordAdapter recordAdapter;
	List<BorrowerInformation> borrowers;
	List<DayAddRecordInfo> records;
	Dialog investDialog;
	Dialog contractDialog;
	/**
	 * Registered in initLayout and unregistered in onDestroy, once each.
	 */
	private DayDayWinInfoMessageReceiver messageReceiver;
	private KeyboardLayout keyboardLayout;
	McoyWebView webView;
	TextView titleText;
	TextView statusText;
	TextView loanNameText;
	TextView investMoneyText;
	private TextView dayEarningsText;
	private TextView rateTypeText;
	String startMoney = "";
	String addMoney = "";
	/**
	 * Raw text of the encrypt extra. parseLoanInfo reads it directly as JSON, with no decoding
	 * step.
	 */
	private String encryptedInfo;
	private McoySnapPageLayout snapPageLayout = null;
	SnapPageContent contentPage = null;
	String hintText = "";
	/**
	 * Page index shared by loadRecords and loadMoreRecords. Both send it as it stands, and neither
	 * one changes it.
	 */
	int page = 0;
	int initialPage = 1;
	EditText investEditText;
	String tipText = "";
	String loanName="";
	/**
	 * Raw invest_money text from the extra, kept unformatted. The header view shows a formatted
	 * copy.
	 */
	String investMoney="0.00";
	String interestRate="";
	String authenticationStatus = "";
	View.OnClickListener clickListener = new InfoButtonClickListener(this);

	/**
	 * Takes one flag per tab button, in order, so (true, false, false) highlights only the first.
	 * The buttons live on the content page, so initViews must have found them first.
	 */
	final void setTabSelected(boolean first, boolean second, boolean third) {
		this.firstTabButton.setSelected(first);
		this.secondTabButton.setSelected(second);
		this.thirdTabButton.setSelected(third);
	}
	
	/**
	 * Posts only user_id to ACCOUNT_INFO. The password never enters the request body and is only
	 * passed on to CashPasswordCallback.
	 */
	final void loadAccountInfo(String password) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id",
					PreferenceUtils.getString("key_uid", this.context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(this.context, true, ApiUrls.ACCOUNT_INFO,
				params, BaseResult.class, new CashPasswordCallback(this,
						password));
	}

	private void registerMessageReceiver() {
		this.messageReceiver = new DayDayWinInfoMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// High priority puts this receiver ahead of lower-priority ones for ordered broadcasts of
		// the action.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.soltetor.activity.DayDayWinInfoActivity");
		registerReceiver(this.messageReceiver, filter);
	}

	@Override
	public void initLayout() {
		registerMessageReceiver();
		this.borrowers = new ArrayList<BorrowerInformation>();
		this.records = new ArrayList<DayAddRecordInfo>();
		setTitle(R.string.day_day_win);
		setContentView(R.layout.activity_fixed_day_period_info);
		// Looked up right after setContentView because it belongs to the activity layout, while
		// every other view comes from an inflated snap page.
		this.keyboardLayout = (KeyboardLayout) findViewById(R.id.main);
	}

	/**
	 * Posts the key_uid value as user_id to DAY_DAY_WIN_INFO, and FundsRequestCallback receives
	 * isLoading. The receiver calls this method with false.
	 */
	protected void loadData(boolean isLoading) {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id",
					PreferenceUtils.getString("key_uid", this.context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(this.context, true, ApiUrls.DAY_DAY_WIN_INFO, params,
				BaseResult.class, new FundsRequestCallback(this, isLoading));
	}

	@Override
	public void bindListeners() {
		this.chargeText.setOnClickListener(this.clickListener);
		this.confirmButton.setOnClickListener(this.clickListener);
		this.firstTabButton.setOnClickListener(this.clickListener);
		this.secondTabButton.setOnClickListener(this.clickListener);
		this.thirdTabButton.setOnClickListener(this.clickListener);
		// VisibilityChangeListener gets keyboard state changes from the root layout.
		this.keyboardLayout.setOnKeyboardStateListener(new VisibilityChangeListener(this));
	}

	@SuppressLint("NewApi")
	@Override
	public void initViews() {
		// Builds the header page from activity_day_add_info and takes the product views from its
		// inflated tree. These views must exist before parseLoanInfo fills them.
		this.snapPageLayout = ((McoySnapPageLayout) findViewById(R.id.fixed_day_period_info_snap_layout));
		this.headerPage = new SnapPageHeader(this.context,
				getLayoutInflater().inflate(R.layout.activity_day_add_info,
						null));
		this.titleText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_title));
		this.confirmButton = ((Button) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_confirm));
		this.statusText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_status));
		this.chargeText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_charge));
		this.loanNameText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_name));
		this.investMoneyText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_money));
		this.rateText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_rate));
		this.dayEarningsText = ((TextView) this.headerPage
				.getView().
				findViewById(R.id.activity_fixed_day_period_info_days));
		this.rateTypeText = ((TextView) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_type));
		this.investEditText = ((EditText) this.headerPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_edit));
		// The content page holds the record list, the three tabs, a scroll view and the web view.
		this.contentPage = new SnapPageContent(
				this.context,
				getLayoutInflater().inflate(
						R.layout.activity_day_add_info_list, null));
		this.recordList = ((GrapeListView) this.contentPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_list));
		this.recordList
				.setListener(new PageSwitchClickListener(this));
		this.snapPageLayout.setSnapPages(this.headerPage, this.contentPage);
		this.firstTabButton = ((Button) this.contentPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_btn1));
		this.secondTabButton = ((Button) this.contentPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_btn2));
		this.thirdTabButton = ((Button) this.contentPage
				.getView()
				.findViewById(R.id.activity_fixed_day_period_info_btn3));
		setTabSelected(true, false, false);
		this.scrollView = ((McoyScrollView) this.contentPage
				.getView().findViewById(R.id.activity_fixed_day_period_info_scroll));
		this.webView = ((McoyWebView) this.contentPage
				.getView().findViewById(R.id.activity_fixed_day_period_info_web));
		// JavaScript and file access are enabled. Zoom uses built-in gestures with the on-screen
		// buttons hidden, and wide viewport with overview mode fits the page to the screen width.
		WebSettings webSettings = this.webView.getSettings();
		this.webView.removeJavascriptInterface("searchBoxJavaBredge_");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		this.webView.loadUrl(ApiUrls.serverUrl(this, ApiUrls.DAY_DAY_WIN_DETAIL_URL));
		this.webView.setWebViewClient(new DayDayWinWebViewClient(this));
		// parseLoanInfo runs only after every header view is found, and then the first data load
		// starts.
		parseLoanInfo();
		loadData(true);
	}

	/**
	 * Shows the investment contract as a bottom sheet at full width and a quarter of the display
	 * height, with the amount from investEditText copied unchanged. Its dismiss and confirm
	 * listeners receive only this activity, so the dialog is kept in contractDialog where they can
	 * reach it. A second call replaces that reference.
	 */
	public void showContractDialog(){
		LinearLayout contractLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.dialog_investment_contract , null);
		this.contractDialog = new AlertDialog.Builder(this.context)
	    .create();
		Window window = contractDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		this.contractDialog.setCanceledOnTouchOutside(false);
		this.contractDialog.show();
		// The content is swapped in after show(), replacing the AlertDialog's default view.
		contractDialog.getWindow().setContentView(contractLayout);
		Display d = getWindowManager().getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = contractDialog.getWindow().getAttributes();
		// The cast truncates, so a 1280 px tall display gives a 320 px dialog.
		p.height = (int) (d.getHeight()*0.25); //设置高度
		p.width = d.getWidth();// 定义宽度
		contractDialog.getWindow().setAttributes(p);
		
		TextView moneyText = (TextView)contractLayout.findViewById(R.id.invest_detail);
		moneyText.setText(investEditText.getText().toString());

		ImageView dismissButton = (ImageView)contractLayout.findViewById(R.id.dialog_cancel);
		dismissButton.setOnClickListener(new DayDayWinDismissListener(this));
		
		Button investConfirm = (Button)contractLayout.findViewById(R.id.dialog_confirm);
		investConfirm.setOnClickListener(new DayDayWinRefreshListener(this));
		
	}

	
	/**
	 * Shows the pay-password sheet, sized like the contract dialog. Each call replaces
	 * investDialog and re-binds payPasswordEdit to the new dialog's field, which submitInvest
	 * later reads. A new Timer runs ShowKeyboardTask 200 ms after show().
	 */
	public void showInvestDialog(){
		LinearLayout payPwdLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.dialog_paypwd , null);
		this.investDialog = new Dialog(this.context, R.style.dialog_loading);
		Window window = this.investDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		this.investDialog.setCanceledOnTouchOutside(false);
		this.investDialog.show();
		this.investDialog.getWindow().setContentView(payPwdLayout);
		
		Display d = getWindowManager().getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = investDialog.getWindow().getAttributes();
		p.height = (int) (d.getHeight()*0.25); //设置高度
		p.width = d.getWidth();// 定义宽度
		investDialog.getWindow().setAttributes(p);

		Button dismissButton = (Button) payPwdLayout.findViewById(R.id.dialog_button);
		dismissButton.setOnClickListener(new DayDayWinCloseListener(this));

		
		this.payPasswordEdit = ((ClearEditText) payPwdLayout
				.findViewById(R.id.dialog_paypwd_clear_edittext));

		Button confirmInvest = (Button)payPwdLayout.findViewById(R.id.dialog_invest);
		confirmInvest.setOnClickListener(new PayPwdSubmitListener(this));
		
		TextView forgetPayPwdText = (TextView)payPwdLayout.findViewById(R.id.dialog_paypwd_forget);
		forgetPayPwdText.setOnClickListener(new PayPwdAuthStartListener(this));
		
		// A java.util.Timer runs its task on the timer's own background thread, not on the main
		// thread.
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this), 200);
	}
	
	/**
	 * Reads the encrypt extra as JSON and fills the header views. A rate of 0.085 becomes
	 * BigDecimal 0.085, moves two places to 8.5, and shows as 8 because intValue truncates.
	 * start_money 100 and add_money 50 give the hint 100元起投，50元递增. A missing key throws
	 * JSONException at that point: fields and views set before it keep their new values, later
	 * ones keep their defaults, and the error is only printed.
	 */
	protected void parseLoanInfo() {
		this.encryptedInfo = getIntent().getStringExtra("encrypt");
		try {
			JSONObject jsonObject = new JSONObject(this.encryptedInfo);
			this.loanName = jsonObject.getString("loan_name");
			this.investMoney = jsonObject.getString("invest_money");
			this.loanNameText.setText(this.loanName);
			// invest_money is parsed as a double only for display. A non-numeric value throws
			// NumberFormatException, which this catch does not handle.
			double bigLeftAmount = Double.parseDouble(jsonObject
					.getString("invest_money"));
			this.investMoneyText.setText(" [" + CommonUtils.formatMoney(Double.valueOf(bigLeftAmount))
					+ "元可投]");
			this.rateText.setText(new StringBuilder(String.valueOf(BigDecimal.valueOf(Double.valueOf(jsonObject.getString("rate"))).movePointRight(2).intValue()))
					.toString());
			this.dayEarningsText.setText(jsonObject
					.getString("day_earnings"));
			this.rateTypeText.setText("+" + jsonObject.getString("rate_tyep"));
			this.startMoney = jsonObject.getString("start_money");
			this.addMoney = jsonObject.getString("add_money");
			this.hintText = (startMoney + "元起投，" + addMoney + "元递增");
			this.investEditText.setHint(hintText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests page this.page of BORROWER_LIST with five items per page, and BorrowerListCallback
	 * handles the reply. The page number is also logged under classTag.
	 */
	protected void loadRecords() {
		JSONObject params = new JSONObject();
		try {
			params.put("page", this.page);
	        CacheUtils.log(classTag,this.page+"");
			params.put("max", 5);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(this.context, false, ApiUrls.BORROWER_LIST,
				params, BaseResult.class, new BorrowerListCallback(this));
	}

	/**
	 * Uses the same page field but asks DAY_ADD_RECORDS for fifteen items per page, and
	 * DayAddRecordCallback handles the reply.
	 */
	protected void loadMoreRecords() {
		JSONObject params = new JSONObject();
		try {
			params.put("page", this.page);
			params.put("max", 15);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(this.context, false, ApiUrls.DAY_ADD_RECORDS,
				params, BaseResult.class, new DayAddRecordCallback(this));
	}

	/**
	 * Sends user_id, the raw amount text, and the pay password passed through
	 * PasswordEncoder.encode to DAY_DAY_WIN_INVEST. The reply is parsed as BaseResultNo rather
	 * than BaseResult. payPasswordEdit is set only by showInvestDialog, so that dialog must have
	 * been shown first.
	 */
	protected void submitInvest() {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id",
					PreferenceUtils.getString("key_uid", this.context));
			params.put("money", this.investEditText.getText().toString());
			params.put(
					"cash_password",
					PasswordEncoder.encode(this.payPasswordEdit.getText()
							.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(this.context, true, ApiUrls.DAY_DAY_WIN_INVEST, params,
				BaseResultNo.class, new TransferResultCallback(this));
	}

	/**
	 * Asks whether to go and set a trading password. SetPayPwdDialogListener handles the confirm
	 * button and CancelDialogListener handles cancel.
	 */
	public void showSetPasswordDialog() {
		AlertDialog.Builder customBuilder = new AlertDialog.Builder(this.context);
		
		customBuilder
				.setMessage("是否去设置交易密码")
				.setTitle(this.context.getString(R.string.tip))
				.setPositiveButton(
						this.context.getString(R.string.sure),
						new SetPayPwdDialogListener(this))
				
				.setNegativeButton(
						this.context.getString(R.string.cancel),
						new CancelDialogListener(this));
		
		customBuilder.create().show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initLayout.
		unregisterReceiver(this.messageReceiver);
	}

	/**
	 * Uses the same pattern for real-name verification, with AutonymDialogListener and
	 * DialogDismissListener.
	 */
	public void showRealNameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		
		builder
				.setMessage("是否去实名认证")
				.setTitle(this.context.getString(R.string.tip))
				.setPositiveButton(
						this.context.getString(R.string.sure),
						new AutonymDialogListener(this))
				
				.setNegativeButton(
						this.context.getString(R.string.cancel),
						new DialogDismissListener(this));
		
		builder.create().show();
	}
}
