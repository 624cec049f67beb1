/*
 * Bank-card binding and real-name form used before a payment. onCreate fetches the bank list when
 * the session has none cached, then fills the form from intent extras (bankName, bankNum, paySum)
 * and from the session's user info. PayAuthClickListener handles the bank picker, address and next
 * controls. Picker results return through onActivityResult: request 0 sets the bank name, and
 * request 1 sets province and city. The request methods send form values with callbacks that hold
 * this activity. buildPayOrder assembles a signed PayOrder from paySum, the form fields and the
 * JSON from buildRiskItem.
 */
package com.minetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.Locale;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAuthenticationActivity extends BaseActivity {

	String idStatus;

	String province;
	String city;
	
	EditText realNameEdit;
	EditText idCardEdit;
	TextView bankNameText;
	private TextView selectBankText;
	private TextView czExplainText;
	private TextView addressText;
	TextView addressContentText;
	EditText bankCardEdit;
	EditText bankBranchEdit;// 开户银行支行名称
	private Button nextButton;
	
	private String paySum = "";
	
	String realName = "";
	private String idCard = "";
	private String bankNum = "";
	String uid = "";

	View.OnClickListener clickListener = new PayAuthClickListener(this);

	/**
	 * Created when the instance is constructed, before onCreate runs.
	 */
	Handler handler = createHandler();
	
	DialogBtnInterface positiveListener = new PayAuthDialogListener(this);

	DialogBtnInterface negativeListener = new PayAuthNoOpDialogCallback(this);

	private void initViews() {
		realNameEdit = (EditText) findViewById(R.id.et_realname);
		idCardEdit = (EditText) findViewById(R.id.et_identity_card);
		addressContentText = (TextView) findViewById(R.id.tv_address_content);
		bankNameText = (TextView) findViewById(R.id.tv_bank_name);
		selectBankText = (TextView) findViewById(R.id.tv_select_bank);
		czExplainText = (TextView) findViewById(R.id.tv_cz_explain);
		addressText = (TextView) findViewById(R.id.tv_address);
		bankBranchEdit = (EditText) findViewById(R.id.tv_bankzhihang);

		//充值说明协议
		SpannableStringBuilder spanStr = new SpannableStringBuilder(
				"点击“下一步”即代表您同意《星桥金融移动端充值说明》");
		// Offsets 13 to 26 span from the opening book-title mark through the closing one, so the
		// whole document name is the link.
		spanStr.setSpan(new AgreementClickSpan(this), 13, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		czExplainText.setText(spanStr);
		czExplainText.setHighlightColor(getResources().getColor(
				android.R.color.transparent));
		czExplainText.setMovementMethod(LinkMovementMethod.getInstance());
		
		bankCardEdit = (EditText) findViewById(R.id.tv_bankcard_num);
		nextButton = (Button) findViewById(R.id.bt_next);

		// The caller must pass bankName. An empty value shows the "select bank" prompt, and a
		// missing extra makes equals throw on null.
		if (getIntent().getStringExtra("bankName").equals("")) {
			selectBankText.setVisibility(View.VISIBLE);
		} else {
			selectBankText.setVisibility(View.GONE);
		}
		
		bankNameText.setText(getIntent().getStringExtra("bankName"));
		bankNum = getIntent().getStringExtra("bankNum");
		bankCardEdit.setText(bankNum);

		// The session map must hold id_status, uid, realname and idcard, because calling toString
		// on a missing entry throws.
		HashMap<String, String> userInfo = new UserSession(activity).getUserInfo();
		
		idStatus = userInfo.get("id_status").toString();
		uid = userInfo.get("uid").toString();
		realName = userInfo.get("realname").toString();
		realNameEdit.setText(realName);
		idCard = userInfo.get("idcard").toString();
		idCardEdit.setText(idCard);

		selectBankText.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		addressText.setOnClickListener(clickListener);
	}

	/**
	 * 构造支付订单参数列表.
	 * 
	 */
	final PayOrder buildPayOrder() {

		// 商户订单时间，格式：yyyyMMddHHmmss，同时用作订单号
		String dtOrder = new SimpleDateFormat("yyyyMMddHHmmss", Locale
				.getDefault()).format(new Date());

		String busiPartner = "101001";

		String oidPartner = "YOUR_OID_PARTNER";

		String nameGoods = "星桥金融充值";

		String signType = "MD5";

		// 订单有效时间
		String validOrder = "100";

		PayOrder order = new PayOrder();
		order.setBusi_partner(busiPartner);
		order.setNo_order(dtOrder);
		order.setDt_order(dtOrder);
		order.setName_goods(nameGoods);
		// The notify URL is the base URL with the session uid appended.
		order.setNotify_url(ApiUrls.URL_PAY_NOTIFY
				+ new UserSession(activity).getUserInfo().get("uid").toString());
		order.setSign_type(signType);
		order.setValid_order(validOrder);

		order.setUser_id(this.uid);
		order.setId_no(this.idCardEdit.getText().toString());
		order.setAcct_name(this.realNameEdit.getText().toString());
		// paySum is set only at the end of onCreate, so this reads the intent's value, or null if
		// the extra was absent.
		order.setMoney_order(this.paySum);

		order.setCard_no(this.bankCardEdit.getText().toString());

		String riskItem = buildRiskItem();
		order.setRisk_item(riskItem);

		order.setOid_partner(oidPartner);

		//商户签名密钥
		String key = "YOUR_MD5_KEY";

		// The signature covers the fields set above, and setSign comes last. Any field changed
		// after this point is not covered by signMs.
		String sign = BaseHelper.sortParam(order);
		String signMs = Md5Algorithm.getInstance().sign(sign, key);
		order.setSign(signMs);

		return order;
	}

	// 风控参数
	private String buildRiskItem() {
		String userId = this.uid;
		String userRegTime = "20140725111012";
		// 商品类别码
		int wareCategory = 2009;
		String frmsWareCategory = Integer.toString(wareCategory);
		JSONObject objectRiskItem = new JSONObject();
		try {
			objectRiskItem.put("user_info_mercht_userno", userId);
			objectRiskItem.put("user_info_dt_register", userRegTime);
			objectRiskItem.put("frms_ware_category", frmsWareCategory);

			objectRiskItem.put("user_info_full_name", this.realNameEdit.getText().toString());
			objectRiskItem.put("user_info_id_no", this.idCardEdit.getText().toString());
			objectRiskItem.put("user_info_identify_state", "1");
			objectRiskItem.put("user_info_identify_type", "4");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a JSONException the partly filled object is still returned as a string.
		return objectRiskItem.toString();
	}

	private Handler createHandler() {
		return new PayAuthHandler(this);
	}

	/**
	 * 查询银行卡信息
	 */
	private void queryBankInfo() {
		BankListLoadCallback cb = new BankListLoadCallback(this);
		FinalHttp fh = new FinalHttp();
		// A plain GET with no parameters, made only when the session has no cached bank info.
		fh.get(ApiUrls.URL_BANK_LIST, cb);
	}
	
	/**
	 * 绑定银行卡
	 */
	protected void bindBankCard() {
		AjaxParams ajaxParams = new AjaxParams();

		ajaxParams.put("uid", this.uid);
		ajaxParams.put("bankname", this.bankNameText.getText().toString());
		ajaxParams.put("account", this.bankCardEdit.getText().toString());
		ajaxParams.put("bankaddress", this.bankBranchEdit.getText().toString());
		// province and city stay null until the address picker returns with request code 1.
		ajaxParams.put("province", this.province);
		ajaxParams.put("cityName", this.city);

		FinalHttp f = new FinalHttp();
		f.get(ApiUrls.URL_BIND_BANK_CARD, ajaxParams, new BindBankCardCallback(this));
	}

	/**
	 * 实名认证
	 */
	protected void verifyRealName(String uid, String name, String cardNo) {
		AjaxParams params = new AjaxParams();
		params.put("uid", uid);
		params.put("realname", name);
		params.put("idcard", cardNo);
		FinalHttp f = new FinalHttp();

		// The callback receives the submitted name and card number so it can use them once the
		// server replies.
		RealNameAuthCallback cb = new RealNameAuthCallback(this, name, cardNo);
		f.get(ApiUrls.URL_REAL_NAME_AUTH, params, cb);
	}
	
	protected void verifyIdCard(String idcardNo) {
		AjaxParams params = new AjaxParams();
		params.put("idcard", idcardNo);
		// Uses the uid field loaded in initViews, whereas verifyRealName takes the uid as a
		// parameter.
		params.put("uid", uid);

		FinalHttp f = new FinalHttp();
		f.get(ApiUrls.URL_CHECK_ID_CARD, params, new RealNameCheckCallback(this));
	}
	
	/**
	 * 回调数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked. Any reply carrying data is applied, and a null data argument
		// is ignored.
		if (data != null) {
			switch (requestCode) {
			case 0:
				bankNameText.setText(data.getStringExtra("content"));
				break;

			case 1:
				this.province = data.getStringExtra("province");
				this.city = data.getStringExtra("city");
				// Joined with a single space, for example a province and city "A" and "B" show as
				// "A B".
				addressContentText.setText(this.province + " " + this.city);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pay_authentication);
		((TextView) findViewById(R.id.titlebar)).setText("绑定银行卡");
		
		UserSession session = new UserSession(getApplicationContext());
		// The session is built with the application context, so its lifetime is not tied to this
		// screen.
		if (session.getBankInfo().isEmpty()) {
			queryBankInfo();
		}
		initViews();
		
		// Read after initViews, and used later by buildPayOrder as the order amount.
		this.paySum = getIntent().getStringExtra("paySum");
	}
}
