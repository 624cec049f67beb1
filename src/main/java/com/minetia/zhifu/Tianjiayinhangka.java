/*
 * Screen for adding a bank card, or for editing one when the launching intent's status extra is
 * "1". onCreate reads the status and hides the old-number rows in add mode. initViews wires the
 * fields, masks the user's real name and, in edit mode, fills the form from the passed JSON.
 * AddBankClickListener checks the form and calls submitBankCard, which sends the fields to the
 * save endpoint, and SubmitCallBack handles the reply. Picker results come back through
 * onActivityResult.
 */
package com.minetia.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.BaseActivity;
import com.minetia.commons.ApiUrls;
import com.minetia.widget.AlphaButton;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Tianjiayinhangka extends BaseActivity {

	TextView bankNameView, addressView; // 银行名称，省市县/地区
	private TextView usernameView; // 用户名
	private EditText bankNumEdit;
	EditText oldBankNumEdit, newBankNumEdit, confirmBankNumEdit,
			bankAddressEdit;
	private AlphaButton submitButton;

	/**
	 * In edit mode this holds the unmasked card number from the JSON. The validator compares the
	 * typed old number against it, and submit sends it as oldaccount.
	 */
	String bankNum = "";
	private String city = ""; // 城市名称
	String province = ""; // 省份名称
	private String dataJson = ""; // 银行卡数据json
	String status = "0"; // 是否是修改银行卡

	/**
	 * This is created during field initialization. It stores only the activity, so the views it
	 * reads are looked up later, at click time.
	 */
	View.OnClickListener clickListener = new AddBankClickListener(this);

	// 初始化页面
	private void initViews() {
		bankNameView = (TextView) findViewById(R.id.tv_bank_name);
		usernameView = (TextView) findViewById(R.id.tv_username);
		StringBuilder sb = new StringBuilder();
		// The name shows as its first character plus one star for each remaining character, so a
		// 3-character name shows that character followed by **. An empty realname makes
		// substring(0, 1) throw.
		int starNum = new UserSession(activity).getUserInfo()
				.get("realname").toString().length()
				- new UserSession(activity).getUserInfo().get("realname")
						.toString().substring(0, 1).length();
		for (int i = 0; i < starNum; i++) {
			sb.append("*");
		}
		usernameView.setText(new UserSession(activity).getUserInfo()
				.get("realname").toString().substring(0, 1)
				+ sb.toString());
		bankNumEdit = (EditText) findViewById(R.id.edt_bank_num);
		oldBankNumEdit = (EditText) findViewById(R.id.edt_old_bank_num);
		newBankNumEdit = (EditText) findViewById(R.id.edt_new_bank_num);
		confirmBankNumEdit = (EditText) findViewById(R.id.edt_sure_bank_num);
		addressView = (TextView) findViewById(R.id.tv_address);
		bankAddressEdit = (EditText) findViewById(R.id.ed_bank_address);
		submitButton = (AlphaButton) findViewById(R.id.bt_submit);
		bankNameView.setOnClickListener(clickListener);
		addressView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		// 是否有缓存数据
		if (new UserSession(getApplicationContext()).getBankInfo().isEmpty()) {
			loadBankInfo();
		}
		// In add mode dataJson stays empty, so the form is left blank.
		if (!dataJson.equals("")) {
			fillBankInfo();
		}
	}

	// 有银行卡信息的话回显示
	private void fillBankInfo() {
		try {
			JSONObject jsonObject = new JSONObject(dataJson);
			bankNameView.setText(jsonObject.getString("bank_name"));
			bankNum = jsonObject.getString("bank_num");
			StringBuilder sb = new StringBuilder();
			// The number is masked the same way as in the card list. The first and last four
			// characters are kept and the rest become stars, so a 19-digit number gets 11 stars.
			int starnum = bankNum.length()
					- bankNum.substring(0, 4).length()
					- bankNum
							.substring(bankNum.length() - 4, bankNum.length())
							.length();
			for (int i = 0; i < starnum; i++) {
				sb.append("*");
			}
			bankNumEdit.setText(bankNum.substring(0, 4)
					+ sb.toString()
					+ bankNum.substring(bankNum.length() - 4, bankNum.length()));
			// The province and city are also kept in fields, because submit sends them as separate
			// parameters.
			province = jsonObject.getString("bank_province");
			city = jsonObject.getString("bank_city");
			addressView.setText(jsonObject.getString("bank_province") + " "
					+ jsonObject.getString("bank_city"));
			bankAddressEdit.setText(jsonObject.getString("bank_address"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 获取银行卡信息
	private void loadBankInfo() {
		new FinalHttp().get(ApiUrls.BANK_LIST, new BankListCallback(this));
	}

	// 添加或者修改银行卡
	protected void submitBankCard() {
		AjaxParams params = new AjaxParams();
		params.put("uid", new UserSession(activity).getUserInfo().get("uid")
				.toString()); // 用户id
		params.put("bankname", bankNameView.getText().toString()); // 银行名称
		params.put("account", newBankNumEdit.getText().toString()); // 新银行账号
		params.put("bankaddress", bankAddressEdit.getText().toString()); // 支行地址
		params.put("province", province); // 省
		params.put("cityName", city); // 城市
		if (status.equals("1"))
			params.put("oldaccount", bankNum); // 旧银行账号
		new FinalHttp().get(ApiUrls.SAVE_BANK_CARD, params, new SubmitCallBack(
				this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent leaves every field unchanged, and resultCode is not checked.
		if (data != null) {
			switch (requestCode) {
			case 0:
				bankNameView.setText(data.getStringExtra("content"));
				break;
			case 1:
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				addressView.setText(province + " " + city);
			// Case 1 falls through into default, which only breaks, so nothing more runs.
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_bank_card);
		// The launching intent must carry extras with a status. "1" selects edit mode and also
		// reads dataJson, and any other value means add mode.
		status = getIntent().getExtras().getString("status");
		TextView titleView = (TextView) findViewById(R.id.titlebar);
		if (status.equals("1")) {
			titleView.setText("修改银行卡");
			dataJson = getIntent().getStringExtra("dataJson");
		} else {
			titleView.setText("添加银行卡");
			findViewById(R.id.llay_line1).setVisibility(View.GONE);
			findViewById(R.id.view_line1).setVisibility(View.GONE);
			findViewById(R.id.llay_line2).setVisibility(View.GONE);
			findViewById(R.id.view_line2).setVisibility(View.GONE);
		}
		initViews();
	}
}
