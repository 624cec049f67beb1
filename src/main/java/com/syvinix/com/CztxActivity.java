/*
 * Screen showing a user's total, usable and frozen balance, with buttons to recharge and withdraw.
 * onCreate reads the uid extra, starts BalanceLoadTask and the bank card request, and registers
 * CztxReceiver so that a broadcast of the bank card action reloads both. The helper classes in
 * this package share state through the package-private fields here. BalanceLoadTask fills the
 * money views and BankCardCallback sets bankCardEmpty. WithdrawClickListener reads that flag to
 * decide which prompt dialog, if any, comes before withdrawal.
 */
package com.syvinix.com;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class CztxActivity extends BaseActivity {

	/**
	 * Read from the launching intent's extras in onCreate, which throws if the intent carries no
	 * extras.
	 */
	String uid;

	TextView sumMoneyView;
	TextView usableMoneyView;
	TextView freezeMoneyView;
	/**
	 * BankCardCallback sets this to true when the bank card lookup returns an empty "data" string.
	 * It stays false until that reply arrives.
	 */
	boolean bankCardEmpty = false;

	/**
	 * Created with the activity, registered in onCreate and unregistered in onDestroy.
	 */
	public BroadcastReceiver receiver = new CztxReceiver(CztxActivity.this);

	public void showTradePwdDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("您还未设置交易密码，是否去设置交易密码");
		builder.setTitle("提示");
		builder.setPositiveButton("去设置",
				new ModifyTradePwdListener(CztxActivity.this));
		builder.setNegativeButton("取消", new DismissTradePwdListener(
				CztxActivity.this));
		builder.create().show();
	}

	/**
	 * 提醒实名认证
	 */
	protected void showRealNameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String msg = "您还没有实名认证，是否去认证？";
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("去认证",
				new RealNameClickListener(CztxActivity.this));
		builder.setNegativeButton("取消", new DismissRealNameListener(
				CztxActivity.this));
		builder.create().show();
	}

	/**
	 * 提醒绑定提现银行卡
	 */
	protected void showBindCardDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String msg = "您还没有绑定银行卡，是否去绑定？";
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("去绑定", new BindBankCardListener(
				CztxActivity.this));
		builder.setNegativeButton("取消", new DismissBindCardListener(
				CztxActivity.this));
		builder.create().show();
	}

	/**
	 * Sends an asynchronous GET with the uid; the reply reaches the screen only through
	 * BankCardCallback setting bankCardEmpty.
	 */
	protected void loadBankCard() {
		AjaxParams params = new AjaxParams();
		params.put("uid", uid);

		FinalHttp finalHttp = new FinalHttp();
		AjaxCallBack<?> callback = new BankCardCallback(this);
		finalHttp.get(ApiUrls.BANK_CARD_URL, params, callback);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 自定义标题
		setContentView(R.layout.activity_cztx);
		IntentFilter intentFilter = new IntentFilter();
		// Priority 1000 places this receiver ahead of lower-priority receivers when the broadcast
		// is sent ordered.
		intentFilter.setPriority(1000);
		intentFilter.addAction("com.obrivio.broadcast.YHK");
		registerReceiver(receiver, intentFilter);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("充值提现");

		sumMoneyView = (TextView) findViewById(R.id.zy);
		usableMoneyView = (TextView) findViewById(R.id.keye);
		freezeMoneyView = (TextView) findViewById(R.id.djje);

		Button chongzhi = (Button) findViewById(R.id.chongzhi0);
		Button tixian = (Button) findViewById(R.id.tixian0);

		uid = getIntent().getExtras().getString("uid");

		// Without a network the balance task is skipped, but the bank card request below still
		// runs and reports its own failure.
		if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
			new BalanceLoadTask(CztxActivity.this).execute(new String[0]);
		} else {
			showToast(R.string.network_err);
		}

		loadBankCard();
		chongzhi.setOnClickListener(new RechargeClickListener(CztxActivity.this));
		tixian.setOnClickListener(new WithdrawClickListener(CztxActivity.this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(receiver);
	}

}
