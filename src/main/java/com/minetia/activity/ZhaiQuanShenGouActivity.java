/*
 * Purchase screen for one product. onResume inflates the layout, binds the views, starts
 * ProductDetailTask and UserBalanceTask, and shows either the trade-password entry with the
 * confirm button or a set-password button, depending on the stored "pinpwd". ZhaiQuanClickListener
 * handles the three buttons. submitPurchase posts uid, amount, product id and password to buyUrl,
 * and BuyCallback handles the reply.
 */
package com.minetia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.commons.ApiUrls;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 产品申购
 */

public class ZhaiQuanShenGouActivity extends BaseActivity {
	private Button payButton;
	private Button setPwdButton;
	private Button sureButton;
	/**交易密码输入框*/
	EditText tradersPwdEdit;
	/**投资金额*/
	EditText investMoneyEdit;
	/**可用余额*/
	TextView availableBalance; 
	/**剩余可投*/
	TextView fullResidue;
	Double balance;
	int amount;
	/**投资的产品名称*/
	public TextView proName;
	/**预计年化收益率*/
	public TextView expectIncome;
	/**借款期限*/
	public TextView loanDeadline;
	/**借款总额*/
	public TextView loanMoney;
	/**最低投资金额*/
	public TextView minInvest;
	/**还款方式*/
	public TextView repaymentWay;
	/**发布日期*/
	public TextView releaseDate;
	String borrowId = "";

	/**
	 * Created along with the activity, before any view exists; it is attached to the buttons only
	 * in initViews.
	 */
	View.OnClickListener clickListener = new ZhaiQuanClickListener(this);

	/**
	 * 初始化View
	 */
	private void initViews() {
		// initViews runs on every onResume, right after setContentView, so these lookups always
		// bind the newly inflated views.
		payButton = (Button) findViewById(R.id.bt_pay);
		setPwdButton = (Button) findViewById(R.id.bt_set_pwd);
		sureButton = (Button) findViewById(R.id.bt_sure);
		tradersPwdEdit = (EditText) findViewById(R.id.edt_traders_pwd);
		investMoneyEdit = (EditText) findViewById(R.id.ed_invest_money);
		payButton.setOnClickListener(clickListener);
		sureButton.setOnClickListener(clickListener);
		setPwdButton.setOnClickListener(clickListener);

		proName = (TextView) findViewById(R.id.tv_proname);
		expectIncome = (TextView) findViewById(R.id.tv_expect_income);
		loanDeadline = (TextView) findViewById(R.id.tv_loan_deadline);
		loanMoney = (TextView) findViewById(R.id.tv_loan_money);
		minInvest = (TextView) findViewById(R.id.tv_min_invest);
		repaymentWay = (TextView) findViewById(R.id.tv_repayment_way);
		releaseDate = (TextView) findViewById(R.id.tv_release_date);
		availableBalance = (TextView) findViewById(R.id.tv_available_balance);
		fullResidue = (TextView) findViewById(R.id.tv_full_residue);
		// Both tasks are created and run on each initViews call, so every return to this screen
		// fetches product details and balance again.
		ProductDetailTask productDetailTask = new ProductDetailTask(this);
		productDetailTask.execute();
		UserBalanceTask userBalanceTask = new UserBalanceTask(this);
		userBalanceTask.execute();
	}

	/** 提交购买请求 */
	protected void submitPurchase() {
		AjaxParams params = new AjaxParams();
		// uid comes from the stored user info, and borrow_id from the launching intent's "id"
		// extra rather than the borrowId field.
		params.put("uid", new UserSession(activity).getUserInfo()
				.get("uid"));
		// Amount and password are sent exactly as typed; the only check is in
		// ZhaiQuanClickListener.
		params.put("money", investMoneyEdit.getText().toString());
		params.put("borrow_id", getIntent().getStringExtra("id"));
		params.put("pin", tradersPwdEdit.getText().toString());
		FinalHttp http = new FinalHttp();
		http.post(ApiUrls.buyUrl, params, new BuyCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which here happens later, in
		// onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Inflating the layout in onResume rebuilds the whole view tree on each resume, replacing
		// earlier views and their typed input.
		setContentView(R.layout.activity_zhaiquanshengou);
		((TextView) findViewById(R.id.titlebar)).setText("投资金额");
		initViews();
		/**
		 * 判断交易密码是否已设置，1为已经设置
		 */
		Logger.debug(tag,
				"交易密码状态"
						+ new UserSession(activity).getUserInfo().get(
								"pinpwd"));
		// Exactly one path is shown at a time: confirm with a password when one is set, or the
		// button to set one first.
		if (new UserSession(activity).getUserInfo().get("pinpwd")
				.equals("1")) {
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
