/*
 * Shows one investment project parsed from JSON in the launching Intent and runs the purchase flow
 * for it. initViews builds a two-page snap layout, binds the parsed project into the top page,
 * then starts network requests whose callback classes, each given this activity, carry the flow
 * on. The show…Dialog methods build bottom-anchored dialogs, and the request methods post JSON
 * bodies through HttpRequest. State shared across steps is kept in package-private fields such as
 * loanId, payMode, couponId, couponIndex and selectedFundIndex, which the listener and callback
 * classes can reach through the activity. A broadcast receiver registered in initLayout is
 * unregistered in onDestroy, and the countdown Timer started for a project that is not yet open is
 * cancelled there too.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.widget.wheelview.WheelView;
import com.actionbarsherlock.widget.wheelview.adapter.ArrayWheelAdapter;
import com.google.gson.Gson;
import com.soltetor.R;
import com.soltetor.adapter.ProjectAddRecordAdapter;
import com.soltetor.adapter.ImageGridAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.entity.ProjectDayAddRecordInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.ClearEditText;
import com.soltetor.widget.GrapeGridView;
import com.soltetor.widget.GrapeListView;
import com.soltetor.widget.KeyboardLayout;
import com.soltetor.widget.snapscrollview.McoyScrollView;
import com.soltetor.widget.snapscrollview.McoySnapPageLayout;
import com.soltetor.widget.snapscrollview.SnapPageBottom;
import com.soltetor.widget.snapscrollview.SnapPageHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目详情页
 *
 */
public class RecommendProjectInfoActivity extends BaseActivity{

	TextView tvInvestTip;
	private TextView tvNextStep;

	Button btnJoin;

	private TextView tvHidden;
	
	LinearLayout layoutProjectInfo;
	GrapeGridView gridRecords;

	TextView tvAccountBalance;//账户余额
	TextView tvDayBalance;//日日盈余额
	TextView tvTrialBalance;//体验金余额
	TextView tvCouponAmount;//优惠券金额
	TextView tvBalanceTotal;//可用余额总计
	EditText etInvestAmount;//投资金额
	TextView tvProjectName; //项目名称
	ImageView ivNewbieTag; //新手标识
	ImageView ivTransferTag;
	TextView tvRepayMode; //还款方式
	TextView tvRate; //年化利率
	TextView tvDeadline;//投资期限
	TextView tvDeadlineUnit;//投资期限 天/月
	
	TextView tvTotalAmount; //项目总额
	TextView tvRemainAmount; //剩余金额
	TextView tvProgressText; //项目百分比
	TextView tvProgressFull; //项目百分比

	TextView tvInfoExtra;

	TextView tvAddRate;

	McoyScrollView scrollProject;

	McoyScrollView scrollPay;

	ProjectContentInfo projectInfo; //当前选项目对象
	View progressBar;

	TextView tvBadge; //图片标签

	String defaultInterest = "0.00";
	String rate = "0.00"; //年化利率
	String addAccrual = "0.00"; //加息

	String deadline = "0"; //投资期限

	private TextView tvPayAmountDialog;
	TextView tvPayCoupon; //使用优惠券
	Dialog passwordDialog;
	Dialog confirmDialog;

	private RecommendProjectInfoMessageReceiver messageReceiver;

	GrapeListView listFundTypes;
	
	/**
	 * Wheel position that the fund-type dialog opens at; starting at 1 puts the second fund entry
	 * under the selector on first use.
	 */
	int selectedFundIndex = 1;

	@SuppressLint("HandlerLeak")
	Handler handler = new CountdownHandler(this);
	/**
	 * At most one of these runs at a time: bindProjectContent cancels any earlier timer before it
	 * creates a new one, and onDestroy cancels it.
	 */
	Timer countdownTimer; //用作倒计时的定时器
	TimerTask countdownTask;

	String projectStatus;
	String projectType;
	String projectRate;
	String projectDeadline;
	String projectProgress;
	
	String startMoney = "";//起投金额
	String addMoney = "";//每次加投金额
	String maxInvest = "";//个人上限
	/**
	 * Sent unchanged as pay_mode by submitInvest, so any change must happen before that call; it
	 * starts as "2".
	 */
	String payMode = "2";
	String lastMoney = ""; //剩余金额
	String projectMinAmount;
	/**
	 * While empty, submitInvest sends an empty coupon_id.
	 */
	String couponId = "";
	/**
	 * Wheel position the coupon dialog reopens at; it is 0 until changed.
	 */
	int couponIndex = 0;
	TextView tvPayBalanceDialog;
	String[] fundTypeLabels = null;
	private Button btnPayWallet;
	private Button btnPayTrial;
	private Button btnPayDay; //日日盈支付
	private Button btnPayCoupon; //优惠券支付
	/**
	 * Rebuilt by showFundTypeDialog with one map per fund entry, holding string values under
	 * "type" and "money", in the same order as fundTypeLabels.
	 */
	List<HashMap<String, Object>> fundTypeData = new ArrayList<HashMap<String,Object>>();
	HashMap<String, Object> extraParams = new HashMap<String, Object>();
	/**
	 * Page number sent by loadDayAddRecords; it starts at 0.
	 */
	int page = 0;
	List<ProjectDayAddRecordInfo> addRecords = new ArrayList<ProjectDayAddRecordInfo>();

	ProjectAddRecordAdapter fundAdapter;
	
	String investHint = "";
	private McoySnapPageLayout snapPageLayout = null;
	LinearLayout layoutPayMode;
	SnapPageHeader snapPageTop = null;
	private SnapPageBottom snapPageBottom = null;

	ArrayList<String> recordList;
	ImageGridAdapter recordAdapter;
	
	/**
	 * One shared listener handles the join button, the next-step text and all four pay-method
	 * buttons; bindListeners attaches it.
	 */
	View.OnClickListener clickListener = new RecommendProjectInfoClickListener(this);
	/**
	 * Empty until bindProjectContent copies it from the parsed project. requestLoanInfo,
	 * requestLoanDetail, loadDayAddRecords and submitInvest all send this field as loan_id.
	 */
	String loanId = "";
	private KeyboardLayout keyboardLayout;

	@Override
	public void initLayout() {
		// 注册广播接收器
		registerMessageReceiver();
		this.setTitle(R.string.loop_joinproject);
		setContentView(R.layout.activity_project_info);
		// This lookup has to follow setContentView, because the view does not exist before the
		// layout is inflated.
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
	}

	/**
	 * 优惠券选择弹窗
	 *  @param coupons 优惠券列表
	 */
	public void showCouponDialog(final JSONArray coupons) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_fund_type, null);
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setContentView(layout);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.height = (int) (display.getHeight() * 0.38);
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
		TextView title = (TextView) layout.findViewById(R.id.tv_dialog_title);
		title.setText("选择使用优惠券");
		final WheelView wheel = (WheelView) layout.findViewById(R.id.wheel);
		wheel.setVisibleItems(5);
		final String[] items = new String[coupons.length()];
		for(int i=0; i<coupons.length(); i++) {
			String explain = "";
			try {
				explain = coupons.getJSONObject(i).optString("explain");
				items[i] = explain;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, items, 0));
		wheel.addChangingListener(new ArrayWheelChangeListener(this, items, wheel));
        Button cancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new CouponDialogCancelListener(this, dialog));
        Button confirm = (Button) layout.findViewById(R.id.btn_dialog_confirm);
        confirm.setOnClickListener(new CouponSelectClickListener(this, coupons, dialog));
        wheel.setCurrentItem(couponIndex);
	}

	/**
	 * showLoading is passed through to the callback, so the broadcast refresh in RecommendProjectInfoMessageReceiver
	 * can run without a loading indicator.
	 */
	protected void loadUserInfo(boolean showLoading) {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.USER_INFO, jsonData, BaseResult.class, new BuyMoneyCallBack(this, showLoading));
	}

	@Override
	public void bindListeners() {
		// Relies on initViews having assigned every view used here; otherwise these calls would
		// hit null references.
		btnJoin.setOnClickListener(clickListener);
		tvNextStep.setOnClickListener(clickListener);
		btnPayWallet.setOnClickListener(clickListener);
		btnPayTrial.setOnClickListener(clickListener);
		btnPayDay.setOnClickListener(clickListener);
		btnPayCoupon.setOnClickListener(clickListener);
        // This listener gets the activity, so keyboard show and hide events can reach its views.
        keyboardLayout.setOnKeyboardStateListener(new ProjectLayoutListener(this));
	}


	@SuppressLint("NewApi")
	@Override
	public void initViews() {
        snapPageLayout = (McoySnapPageLayout) findViewById(R.id.snap_layout);
		// The top snap page holds the project summary and the amount field, and all of its views
		// are found through this inflated root.
		snapPageTop = new SnapPageHeader(context, getLayoutInflater().inflate(R.layout.recommend_info_one, null));
		scrollProject = (McoyScrollView) snapPageTop.getView().findViewById(R.id.scroll_project_info);
		layoutProjectInfo = (LinearLayout) snapPageTop.getView().findViewById(R.id.layout_project_info);
		tvHidden = (TextView) snapPageTop.getView().findViewById(R.id.tv_refresh_hidden);
		tvHidden.setVisibility(View.GONE);
		tvInfoExtra = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_info_extra);

		tvAddRate = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_addrate);

		tvProjectName = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_name);
		tvProjectName = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_name);
		ivNewbieTag = (ImageView) snapPageTop.getView().findViewById(R.id.iv_project_newbie_tag);
		ivTransferTag = (ImageView) snapPageTop.getView().findViewById(R.id.iv_project_transfer_tag);
		tvRepayMode = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_repay_method);
		tvRate = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_rate);
		tvDeadline = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_testdate);
		tvDeadlineUnit = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_testunit);
		tvTotalAmount = (TextView) snapPageTop.getView().findViewById(R.id.tv_total_amount);
		tvRemainAmount = (TextView) snapPageTop.getView().findViewById(R.id.tv_remain_amount);
		tvProgressText = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_progress);
		tvProgressFull = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_full);
		progressBar = (View) snapPageTop.getView().findViewById(R.id.view_progress);
		tvBadge = (TextView) snapPageTop.getView().findViewById(R.id.tv_project_info_tag); //图片标签
		btnJoin = (Button) snapPageTop.getView().findViewById(R.id.btn_action_join);
		etInvestAmount = (EditText) snapPageTop.getView().findViewById(R.id.et_invest_amount);
		// The amount watcher is attached before bindProjectContent writes the hint. That way it is
		// in place for any text the user types.
		etInvestAmount.addTextChangedListener(new InvestAmountTextWatcher(this));
		tvInvestTip = (TextView) snapPageTop.getView().findViewById(R.id.tv_projectinfo_action_tip);
		tvNextStep = (TextView) snapPageTop.getView().findViewById(R.id.tv_projectinfo_next_step);
        // The bottom page holds the pay-method buttons, the balances, the fund list and the record
        // grid. setSnapPages joins the two pages into one snapping layout.
        snapPageBottom = new SnapPageBottom(context, getLayoutInflater().inflate(R.layout.recommend_info_two, null));
        snapPageLayout.setSnapPages(snapPageTop, snapPageBottom);
        btnPayWallet = (Button) snapPageBottom.getView().findViewById(R.id.btn_pay_account);//在页面拿到view
        btnPayTrial = (Button) snapPageBottom.getView().findViewById(R.id.btn_pay_trial);
        btnPayDay = (Button) snapPageBottom.getView().findViewById(R.id.btn_pay_day);
        btnPayCoupon = (Button) snapPageBottom.getView().findViewById(R.id.btn_pay_coupon);
		// Starts with only the wallet button selected.
		setTabsSelected(true, false, false, false);
		scrollPay = (McoyScrollView) snapPageBottom.getView().findViewById(R.id.scroll_payment_method);
		layoutPayMode = (LinearLayout) snapPageBottom.getView().findViewById(R.id.layout_pay_mode);
		tvAccountBalance = (TextView) snapPageBottom.getView().findViewById(R.id.tv_account_balance);//底部可用余额
		tvDayBalance = (TextView) snapPageBottom.getView().findViewById(R.id.tv_accrual_balance);
		tvTrialBalance = (TextView) snapPageBottom.getView().findViewById(R.id.tv_trial_balance);
		tvCouponAmount = (TextView) snapPageBottom.getView().findViewById(R.id.tv_coupon_balance);
		tvBalanceTotal = (TextView) snapPageBottom.getView().findViewById(R.id.tv_account_total);
		listFundTypes = (GrapeListView) snapPageBottom.getView().findViewById(R.id.grape_items);
		listFundTypes.setOnRetryListener(new RetryClickListener(this));
		gridRecords = (GrapeGridView) snapPageBottom.getView().findViewById(R.id.record_scrollview_list);//图片列表
		gridRecords.setNumColumns(1);
		recordList = new ArrayList<String>();
		gridRecords.setOnItemClickListener(new ImagePreviewItemClickListener(this));
		// Must run after every top-page lookup above, because it writes into those views. It also
		// sets loanId, which requestLoanInfo sends.
		bindProjectContent();
		// With an empty stored uid, only the project details are requested. Otherwise the user
		// info request is sent here, and its callback requests the details.
		if (PreferenceUtils.getString("key_uid", context).equals("")) {
			requestLoanInfo(true);
		} else {
			loadUserInfo(true);
		}
	}

	/**
	 * The target TextView is handed to the callback, so one request method can fill whichever
	 * label needs the balance. showPayConfirmDialog passes its wallet-balance label.
	 */
	private void requestUserBalance(final TextView textView) {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.USER_BALANCE, jsonData, BaseResult.class, new CouponCallback(this, textView));
	}

	/**
	 * 更新底部四个按钮状态
	 * @param wallet 账户余额
	 */
	final void setTabsSelected(boolean wallet, boolean trial, boolean day, boolean coupon) {
		// Each flag drives one button, in the order wallet, trial, day, coupon.
		btnPayWallet.setSelected(wallet);
		btnPayTrial.setSelected(trial);
		btnPayDay.setSelected(day);
		btnPayCoupon.setSelected(coupon);
	}

	/**
	 * 获取项目详情
	 */
	void requestLoanInfo(boolean showLoading) {
		// showLoading goes to the callback. The loan_id is whatever bindProjectContent stored, or
		// empty if this is called before it.
		JSONObject jsonData = new JSONObject();
			try {
				jsonData.put("loan_id", loanId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpRequest.request(context, true, ApiUrls.LOAN_INFO, jsonData, BaseResult.class, new ProjectDetailCallBack(this, showLoading));
	}

	/**
	 * 密码验证，用户资金类型选择
	 */
	final void requestFundAccounts(final String password) {
		// Only user_id goes into this request body. The entered password is handed to the callback
		// rather than sent here.
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.FUND_ACCOUNTS, jsonData, BaseResult.class, new CashPasswordCheckCallBack(this, password));
	}

	private void registerMessageReceiver() {
		messageReceiver = new RecommendProjectInfoMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Priority affects only ordered broadcasts; for normal broadcasts it does not change
		// delivery.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		// RecommendProjectInfoMessageReceiver checks for this same action string, so both must change together.
		filter.addAction("com.soltetor.activity.RecommendProjectInfoActivity");
		registerReceiver(messageReceiver, filter);
	}
	
	final void requestLoanDetail() {
		// Uses the same loanId as requestLoanInfo but calls the detail endpoint, and its callback
		// takes no loading flag.
		JSONObject dataObject = new JSONObject();
		try {
			dataObject.put("loan_id", loanId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.LOAN_DETAIL, dataObject, BaseResult.class, new ProjectInfoCallBack(this));
	}

	/**
	 * 绑定项目数据
	 */
	private void bindProjectContent() {
		projectInfo = new ProjectContentInfo();
		Gson gson = new Gson();
		// The Intent must carry the project as JSON under "content". status, type, the amounts and
		// percentage are then parsed as numbers, and a non-numeric value throws
		// NumberFormatException.
		projectInfo = gson.fromJson(getIntent().getStringExtra("content"),
				ProjectContentInfo.class);
		// Status 1 is the only open state. Statuses 2 to 4 show a fixed label with the button
		// disabled, and any other value falls back to an enabled join button.
		switch (Integer.parseInt(projectInfo.status)) {
		case 1:  // 进行中状态
			btnJoin.setText("立即参与");
			// A positive residue_time means the project has not opened yet. The button stays
			// disabled and a Timer ticks every second after a one-second delay; any earlier timer
			// is cancelled first, so two never tick together.
			if (Double.parseDouble(projectInfo.residue_time) > 0.0) {
				btnJoin.setClickable(false);
				btnJoin.setEnabled(false);

				if (countdownTimer != null) {
					countdownTimer.cancel();
				}

				countdownTimer = new Timer();
				countdownTask = new CountdownTimerTask(this);

				// 定时器设定延时 1000ms(1秒), 循环间隔 1000ms(1秒)
				countdownTimer.schedule(countdownTask, 1000, 1000);
			} else {
				btnJoin.setClickable(true);
				btnJoin.setEnabled(true);
			}
			break;
		case 2: // 满标状态
			btnJoin.setText("复审中");
			btnJoin.setClickable(false);
			btnJoin.setEnabled(false);
			break;
		case 3:  // 待还款
			btnJoin.setText("还款中");
			btnJoin.setClickable(false);
			btnJoin.setEnabled(false);
			break;
		case 4:// 已还款
			btnJoin.setText("已还款");
			btnJoin.setClickable(false);
			btnJoin.setEnabled(false);
			break;
		default:
			btnJoin.setText("立即参与");
			btnJoin.setClickable(true);
			btnJoin.setEnabled(true);
			break;
		}
		// Every later request that sends loan_id depends on this assignment having run.
		loanId = projectInfo.loan_id;
		tvProjectName.setText(projectInfo.name);
		// The newbie tag follows the Intent's "loan_type" extra, which must be present. The
		// transfer tag below follows the loan_type field of the parsed project instead.
		if(getIntent().getStringExtra("loan_type").equals("2")) ivNewbieTag.setVisibility(View.GONE);
		else ivNewbieTag.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(projectInfo.loan_type) && projectInfo.loan_type.equals("1"))
			ivTransferTag.setVisibility(View.VISIBLE);
		else 
			ivTransferTag.setVisibility(View.GONE);
		
		startMoney = projectInfo.start_money;
		addMoney = projectInfo.add_money;
		maxInvest = projectInfo.max_inverst;
		double sm = Double.valueOf(maxInvest);
        double s = Double.valueOf(startMoney);
        double a = Double.valueOf(addMoney);
		// BigDecimal.compareTo ignores scale, so "0" and "0.00" both mean no personal cap. The
		// (int) casts drop decimals; for example, start 100.5, step 50 and cap 0 give
		// "100元起投，50元递增，个人无上限".
		if (new BigDecimal(maxInvest).compareTo(new BigDecimal(0)) == 0) {
			investHint = new StringBuilder().append((int)s).append("元起投，")
					.append((int)a).append("元递增，").append("个人无上限").toString();
		} else {
			investHint = new StringBuilder().append((int)s).append("元起投，")
					.append((int)a).append("元递增，").append("个人").append((int)sm).append("元上限").toString();
		}
		addAccrual = projectInfo.add_accrual;
		// Any add_accrual other than the exact string "0" is shown as a plus-prefixed percent; for
		// example, "1.5" becomes "+1.5%".
		if(!projectInfo.add_accrual.equals("0")){
			tvAddRate.setVisibility(View.VISIBLE);
			tvAddRate.setText("+"+projectInfo.add_accrual+"%");
		}
		else{
			tvAddRate.setVisibility(View.GONE);
		}

		etInvestAmount.setHint(investHint);
		tvProjectName.setText(projectInfo.name);
		
		// Type 3 counts the deadline in months; types 1 and 2 and any other value count it in
		// days. An unknown type leaves the repayment label as it was.
		switch (Integer.parseInt(projectInfo.type)) {
		case 1:
			tvDeadlineUnit.setText("天");
			tvRepayMode.setText("按月付息，到期还本");
			break;
		case 2:
			tvRepayMode.setText("一次性还本付息");
			tvDeadlineUnit.setText("天");
			break;
		case 3:
			tvRepayMode.setText("等额本息");
			tvDeadlineUnit.setText("月");
			break;
		default:
			tvDeadlineUnit.setText("天");
			break;
		}
		rate = projectInfo.rate;
		deadline = projectInfo.deadline;
		tvRate.setText(rate);
		tvDeadline.setText(deadline);
		// money is divided by 10000 before formatting; for example, 500000 is passed as 50.0.
		tvTotalAmount.setText(CommonUtils.formatAmount(Double.parseDouble(projectInfo.money)/ 10000.0));
		lastMoney = projectInfo.last_money;
		tvRemainAmount.setText(CommonUtils.formatMoney(Double.valueOf(Double.parseDouble(projectInfo.last_money))));

		int screenWidth = CommonUtils.getScreenWidth(context);
		// The full track width is the screen width less 35dp of margin, converted to pixels.
		int totalWidth = screenWidth- CommonUtils.dip2px(context, 35.0F);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
		// This height is in raw pixels, not dp.
		params.height = 8;
		double progress = Double.parseDouble(projectInfo.percentage
				.toString());
		// Above 93 percent, the inside label is hidden and tvProgressFull is shown instead.
		if(progress > 93){
			tvProgressText.setVisibility(View.GONE);
			tvProgressFull.setVisibility(View.VISIBLE);
		}
		else{
			tvProgressText.setVisibility(View.VISIBLE);
			tvProgressFull.setVisibility(View.GONE);
		}
		// The bar width is capped at 97% of the track. With a 1000-pixel track, for example, 50
		// gives 500 pixels and 99 gives 970.
		if(progress> 97){
			params.width = totalWidth * 97/100;
		}
		else{
			params.width = (int) (totalWidth * progress / 100);
		}
		progressBar.setLayoutParams(params);
		// Values over 100 display as "100%"; otherwise the percentage string is shown as received.
		if (progress > 100) {
			tvProgressText.setText("100%");
			tvProgressFull.setText("100%");
		}
		else
		{
			tvProgressText.setText(projectInfo.percentage + "%");
			tvProgressFull.setText(projectInfo.percentage.toString() + "%");
		}
			
	}


	/**
	 * Splits a millisecond count into unpadded days and zero-padded hours, minutes and seconds.
	 * For example, 90061000 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1
	 * second, so the result is "1天01时01分01秒". Zero or a negative value returns the join label
	 * instead.
	 */
	public String formatCountdown(final long time) {
		String countdown;
		if (time <= 0) {
			countdown = "立即参与";
		} else {
			long day = time / (1000 * 60 * 60 * 24);//除以一天的毫秒数
			long hour = (time / (1000 * 60 * 60)) % 24; //除以1小时的毫秒数
			long min = (time / (1000 * 60))%60;// 除以1分钟的毫秒数
			long sec = (time / 1000) % 60; //除以1秒的毫秒数
			String hourStr = hour < 10 ? "0" + hour : new StringBuilder().append(hour).toString();

			String minStr = (min < 10) ? "0" + min : new StringBuilder().append(min).toString();
			String secStr = sec < 10 ? "0" + sec :new StringBuilder().append(sec).toString();
			
			countdown = new StringBuilder().append(day).append("天").append(hourStr).append("时")
			.append(minStr).append("分").append(secStr).append("秒").toString();
		}
		return countdown;
	}
	
	/**
	 * Parses fundList as a JSON array of objects that each have "type" and "money", rebuilds
	 * fundTypeData and fundTypeLabels in step, and shows the labels on a wheel.
	 */
	public void showFundTypeDialog(String fundList) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_fund_type, null);
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before its content and size are set, since an AlertDialog installs
		// its own content when first shown and would replace an earlier setContentView.
		dialog.show();
		dialog.getWindow().setContentView(layout);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Height is 38% of the display height and width is the full display width; a
		// 1920-pixel-high display, for example, gives a 729-pixel dialog.
		lp.height = (int) (display.getHeight() * 0.38);
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
        final WheelView wheel = (WheelView) layout.findViewById(R.id.wheel);
		wheel.setVisibleItems(5);
		try {
			JSONArray fundTypes = new JSONArray(fundList);
			// Cleared first, so reopening the dialog does not append a second copy of the entries.
			fundTypeData.clear();
			fundTypeLabels = new String[fundTypes.length()];
			for(int i = 0; i < fundTypes.length(); i++) {
				JSONObject object = fundTypes.getJSONObject(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("type", object.getString("type"));
				map.put("money", object.getString("money"));
				fundTypeData.add(map);
				// Types 1, 2 and 3 select the day, account and trial-balance labels.
				switch(Integer.parseInt(object.getString("type"))) {
				case 1:
					fundTypeLabels[i] = "日日盈余额：" + object.getString("money") + "元";
					break;
				case 2:
					fundTypeLabels[i] = "账户余额：" + object.getString("money") + "元";
					break;
				case 3:
					fundTypeLabels[i] = "体验金：" + object.getString("money") + "元";
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, fundTypeLabels, 0));
		wheel.addChangingListener(new WheelChangeListener(this, wheel));
        Button cancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
        ((Button) layout.findViewById(R.id.btn_dialog_instructions)).setOnClickListener(new PaymentExplainClickListener(this));
        Button confirm = (Button) layout.findViewById(R.id.btn_dialog_confirm);
        confirm.setOnClickListener(new BalanceTypeClickListener(this, dialog));
        // Opens at selectedFundIndex, which starts at 1.
        wheel.setCurrentItem(selectedFundIndex);
	}

	protected void loadDayAddRecords() {
		JSONObject jsonData = new JSONObject();
		try {
			// Asks for at most 15 records of the current page for this loan; page is not advanced
			// here.
			jsonData.put("loan_id", loanId);
			jsonData.put("page", page);
			jsonData.put("max", 15);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.DAY_ADD_RECORDS, jsonData, BaseResult.class, new ProjectDayAddRecordCallback(this));
	}

	protected void submitInvest(final String payPassword) {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("loan_id", loanId);
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
			// The amount is sent as the raw text of the amount field.
			jsonData.put("money", etInvestAmount.getText().toString());
			// Only the encoded form of the password is sent. pay_mode and coupon_id take the field
			// values as last set, so both must be chosen before this call.
			jsonData.put("cash_password", PasswordEncoder.encode(payPassword));
			jsonData.put("pay_mode", payMode); //支付方式
			jsonData.put("coupon_id", couponId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This request alone is parsed as BaseResultNo rather than BaseResult.
		HttpRequest.request(context, true, ApiUrls.INVEST, jsonData, BaseResultNo.class, new InvestRequestCallBack(this));
	}

	public void showPayConfirmDialog() {
        // Builds a confirm sheet at 35% of the display height, copies the typed amount into it,
        // and starts a balance request that fills the wallet label when its callback runs.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_invest_confirm, null);
        confirmDialog = new AlertDialog.Builder(context).create();
        confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
        confirmDialog.setCanceledOnTouchOutside(false);
        // Shown before setContentView for the same reason as the other AlertDialogs here: showing
        // installs the dialog's own content first.
        confirmDialog.show();
        confirmDialog.getWindow().setContentView(layout);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = confirmDialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.35);
        lp.width = display.getWidth();
        confirmDialog.getWindow().setAttributes(lp);
        RelativeLayout dialogBottom = (RelativeLayout) layout.findViewById(R.id.layout_bottom_dialog);
        // These labels, and confirmDialog, are kept in fields, so code that holds the activity can
        // update or dismiss them after this method returns.
        tvPayAmountDialog = (TextView) layout.findViewById(R.id.tv_dialog_pay_amount);
        tvPayAmountDialog.setText(etInvestAmount.getText().toString()); //更新显示支付金额
        tvPayCoupon = (TextView)  layout.findViewById(R.id.tv_dialog_coupons);
        tvPayBalanceDialog = (TextView)  layout.findViewById(R.id.tv_dialog_wallet_balance);
        requestUserBalance(tvPayBalanceDialog); //用户余额
        dialogBottom.setVisibility(View.VISIBLE);
        dialogBottom.setOnClickListener(new ProjectInfoClickListener(this));
        ((ImageView) layout.findViewById(R.id.iv_dialog_cancel)).setOnClickListener(new DismissClickListener(this));
        ((Button) layout.findViewById(R.id.btn_dialog_confirm)).setOnClickListener(new ProjectInfoActionClickListener(this));

	}

	/**
	 * 查看用户优惠券
	 */
	protected void requestUserCoupons() {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.USER_COUPONS, jsonData, BaseResult.class, new UserCouponsCallback(this));
	}

	public void showPasswordInputDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_invest_tradepwd_input, null);
        // A plain Dialog with a custom style, sized to a quarter of the display height.
        passwordDialog = new Dialog(context, R.style.My_Dialog);
        passwordDialog.getWindow().setGravity(Gravity.BOTTOM);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.show();
        passwordDialog.getWindow().setContentView(layout);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = passwordDialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.25);
        lp.width = display.getWidth();
        passwordDialog.getWindow().setAttributes(lp);
        ((Button) layout.findViewById(R.id.btn_dialog_cancel)).setOnClickListener(new CloseDialogClickListener(this));
        Button confirmBtn = (Button) layout.findViewById(R.id.btn_dialog_pay_confirm);
        ((TextView) layout.findViewById(R.id.tv_dialog_invest_forget_pass)).setOnClickListener(new ForgetPayPwdClickListener(this));
        final ClearEditText passwordET = (ClearEditText) layout.findViewById(R.id.et_dialog_password);
        // The confirm listener is handed the password field itself rather than its current text.
        confirmBtn.setOnClickListener(new PayPasswordConfirmClickListener(this, passwordET));
        // The keyboard task runs 200 ms later on a Timer, after show() has attached the field to a
        // window.
        new Timer().schedule(new ProjectInfoShowKeyboardTask(this, passwordET),
                200);
	}

	
	/**
	 * 让用户去设置支付密码
	 */
	public void showSetTradePasswordDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("是否去设置交易密码");
		dialog.setTitle(context.getString(R.string.hint));
		dialog.setPositiveButton(context.getString(R.string.to_set), new SetTradePasswordClickListener(this));
		dialog.setNegativeButton(context.getString(R.string.cancel), new SetTradePasswordCancelListener(this)).create().show();
	}

	/**
	 *  查看用户所有特殊信息
	 */
	protected void requestUserStatus() {
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.USER_STATUS, jsonData, BaseResult.class, new SpecialInfoCallBack(this));
	}

	/**
	 *  未获得购买资格时的提示弹窗
	 */
	public void showTeamNotJoinedDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("您上周未加入任何站队或您加入的战队未获得购买神兽标资格，请前往活动详情界面查看。");
		dialog.setPositiveButton(context.getString(R.string.join_now), new SpecialInfoDialogListener(this));
		dialog.setNegativeButton(context.getString(R.string.cancel), new TeamNotJoinedCancelListener(this)).create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerMessageReceiver in initLayout.
		unregisterReceiver(messageReceiver);
		// Stops the countdown ticks once the activity is gone. The timer is null when the project
		// had no remaining wait.
		if (countdownTimer != null)
			countdownTimer.cancel();
	}

	public void showRealNameDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("是否去实名认证");
		dialog.setTitle(context.getString(R.string.hint));
		dialog.setPositiveButton(context.getString(R.string.to_set), new OpenCertificationDialogListener(this));
		dialog.setNegativeButton(context.getString(R.string.cancel), new RealNameCancelListener(this)).create().show();
	}
}
