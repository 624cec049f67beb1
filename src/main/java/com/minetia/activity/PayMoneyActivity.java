/*
 * Runs a recharge screen: it binds the amount and bank views, starts a BalanceLoadTask, and builds
 * a signed payment order when asked. buildPayOrder takes the session user's id, identity number
 * and real name plus the typed amount. It uses the current time to the second as both order number
 * and order time, and attaches a risk-item JSON string. It then signs the sorted parameter string
 * with MD5. Any result that carries data for request code 0 closes the screen.
 */
package com.minetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.commons.ApiUrls;
import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.DialogBtnInterface;
import com.soltetor.utils.pay.Md5Algorithm;
import com.soltetor.utils.pay.PayOrder;
import com.obrivio.minetia.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends BaseActivity {

	EditText amountEdit;
	TextView balanceView;
	TextView bankNameView;
	TextView bankNumView;
	String tempText = "";
	String cardNo = "";
	LinearLayout bankInfoLayout;

	Button rechargeButton;
	View.OnClickListener rechargeClickListener = new RechargeClickListener(this);
	/**
	 * The handler and both dialog callbacks are created in field initializers, so they exist
	 * before onCreate runs.
	 */
	Handler handler = createHandler();
	DialogBtnInterface confirmListener = new FinishOnDismissCallback(this);
	DialogBtnInterface cancelListener = new PayMoneyNoOpDialogCallback(this);

	private void initViews() {

		bankInfoLayout = (LinearLayout) findViewById(R.id.llay_bank_info);
		bankNameView = (TextView) findViewById(R.id.tv_bank_name);
		bankNumView = (TextView) findViewById(R.id.tv_bank_num);
		balanceView = (TextView) findViewById(R.id.zhye1);
		amountEdit = (EditText) findViewById(R.id.czje);
		rechargeButton = (Button) findViewById(R.id.qrcz);
		rechargeButton.setOnClickListener(rechargeClickListener);

		new BalanceLoadTask(this).execute();

	}

	final PayOrder buildPayOrder() {
		// Order numbers have one-second resolution, so two orders built in the same second get the
		// same number.
		String strToday = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
		PayOrder order = new PayOrder();
		order.setBusi_partner("101001");
		order.setNo_order(strToday);
		order.setDt_order(strToday);
		order.setName_goods("示例平台充值");
		order.setNotify_url(ApiUrls.NOTIFY_URL + new UserSession(activity).getUserInfo().get("uid").toString());
		order.setSign_type("MD5");
		order.setValid_order("100");
		order.setUser_id(new UserSession(activity).getUserInfo().get("uid").toString());
		order.setId_no(new UserSession(activity).getUserInfo().get("idcard").toString());
		order.setAcct_name(new UserSession(activity).getUserInfo().get("realname"));
		// The amount is passed exactly as typed. It is not parsed or range-checked here.
		order.setMoney_order(((EditText) findViewById(R.id.czje)).getText().toString());
		order.setCard_no(cardNo);
		order.setRisk_item(this.buildRiskItem());

		order.setOid_partner("YOUR_OID_PARTNER");

		// The signature covers every field set above. Set any new order field before this line, or
		// the signature will not include it.
		String content = BaseHelper.sortParam(order);

		String sign = Md5Algorithm.getInstance().sign(content, "YOUR_MD5_KEY");
		order.setSign(sign);

		return order;

	}

	private String buildRiskItem() {
		JSONObject riskItem = new JSONObject();
		try {

			// If a put throws JSONException, it is only logged, and the fields added so far are
			// still returned as a string.
			riskItem.put("user_info_mercht_userno", new UserSession(activity).getUserInfo().get("uid").toString());
			riskItem.put("user_info_dt_register", "20140725111012");
			riskItem.put("frms_ware_category", "2009");
			riskItem.put("user_info_full_name", new UserSession(activity).getUserInfo().get("realname"));
			riskItem.put("user_info_id_no", new UserSession(activity).getUserInfo().get("idcard").toString());
			riskItem.put("user_info_identify_state", "1");
			riskItem.put("user_info_identify_type", "4");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return riskItem.toString();
	}

	private Handler createHandler() {
		return new PayMoneyHandler(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results carrying an Intent are handled. A null data is ignored, even for request
		// code 0.
		if (data != null) {
			switch (requestCode) {
			case 0:
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chongzhi);
		TextView titlebar = (TextView) findViewById(R.id.titlebar);
		titlebar.setText("充值");

		initViews();
	}
}
