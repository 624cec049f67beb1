/*
 * Tops up the account through a payment order. submitRecharge posts the typed amount to create a
 * recharge order. buildPayOrder assembles and MD5-signs the payment order from orderNo, notifyUrl
 * and cardNo plus user data from preferences. The click listener, callbacks, handler and dialog
 * listeners all receive this activity. Whatever sets orderNo, notifyUrl and cardNo must do so
 * before buildPayOrder runs; otherwise they go out as empty strings.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.pay.BaseHelper;
import com.soltetor.utils.pay.DialogBtnInterface;
import com.soltetor.utils.pay.Md5Algorithm;
import com.soltetor.utils.pay.PayOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeAndBindActivity extends BaseActivity {

	private TextView rechargeButton;
	EditText amountInput;
	String orderNo = "";
	String orderId = "";
	String notifyUrl = "";
	String cardNo = "";

	View.OnClickListener clickListener = new RechargeClickListener(this);

	/**
	 * The user id falls back to "" when none is stored. The amount is sent as raw input text with
	 * no checks here. pay_type and type are both fixed at "2".
	 */
	final void submitRecharge() {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getStringWithDefault("key_uid", context, ""));
			params.put("money_order", amountInput.getText().toString());
			params.put("pay_type", "2");
			params.put("type", "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.RECHARGE_ORDER, params, BaseResult.class, new RechargeOrderCallback(this));
	}

	/**
	 * Created while fields are set up, and it receives this activity.
	 */
	Handler handler = createHandler();

	final PayOrder buildPayOrder() {
		// Fourteen digits in local time, with 24-hour hours, used as the order timestamp.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String dateTime = sdf.format(new Date());

		PayOrder order = new PayOrder();
		order.setBusi_partner("101001");
		order.setNo_order(this.orderNo);
		order.setDt_order(dateTime);
		order.setName_goods("明叶在线充值");
		order.setNotify_url(this.notifyUrl);
		order.setSign_type("MD5");
		order.setValid_order("100");

		// User info.
		order.setUser_id(PreferenceUtils.getString("key_uid", context));
		order.setId_no(PreferenceUtils.getString("key_id_card", context));
		order.setAcct_name(PreferenceUtils.getString("key_realname", context));
		order.setMoney_order(amountInput.getText().toString());
		order.setCard_no(cardNo);
		// Embeds the risk JSON as a string field of the order.
		order.setRisk_item(buildRiskItem());
		order.setOid_partner("YOUR_OID_PARTNER");
		String key = "YOUR_MD5_SIGN_KEY";
		// Sign the sorted order parameters with the merchant MD5 key.
		String sign = Md5Algorithm.getInstance().sign(BaseHelper.sortParam(order), key);
		// The signature is computed before setSign, so the sign field is still unset when the
		// parameters are sorted.
		order.setSign(sign);
		return order;
	}

	/**
	 * Combines user id, real name and id number from preferences with fixed category and identity
	 * values. If a put throws, the partly filled object is still returned as a string.
	 */
	private String buildRiskItem() {
		JSONObject riskItem = new JSONObject();
		try {
			riskItem.put("user_info_mercht_userno", PreferenceUtils.getString("key_uid", context));
			riskItem.put("user_info_dt_register", "20140725111012");
			riskItem.put("frms_ware_category", "2009");
			riskItem.put("user_info_full_name", PreferenceUtils.getString("key_realname", context));
			riskItem.put("user_info_id_no", PreferenceUtils.getString("key_id_card", context));
			riskItem.put("user_info_identify_state", "1");
			riskItem.put("user_info_identify_type", "4");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return riskItem.toString();
	}

	private Handler createHandler() {
		return new RechargePayResultHandler(this);
	}

	DialogBtnInterface confirmListener = new RechargeFinishListener(this);

	DialogBtnInterface cancelListener = new RechargeNoopListener(this);

	@Override
	public void initLayout() {
		setTitleText(getString(R.string.recharge_and_bind));
		setContentView(R.layout.activity_recharge);
	}

	@Override
	public void bindListeners() {
		rechargeButton.setOnClickListener(clickListener);
	}

	@Override
	public void initViews() {
		rechargeButton = (TextView) findViewById(R.id.recharge);
		amountInput = (EditText) findViewById(R.id.rechargeAmount);
	}

	/**
	 * Unlike submitRecharge, this reads the user id without a default.
	 */
	protected void loadRechargeInfo() {
		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PreferenceUtils.getString("key_uid", context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpRequest.request(context, true, ApiUrls.RECHARGE_INFO, params, BaseResult.class, new RechargePayCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

}
