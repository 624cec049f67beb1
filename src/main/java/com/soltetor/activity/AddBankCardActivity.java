/*
 * Collects a bank card for the signed-in user and sends it to the bank-card endpoint. It can also
 * build a signed payment order from the same card number. The bank and the region are picked on
 * other screens and come back through onActivityResult, which stores their names and codes in
 * fields that submitBankCard later reads. Identity data (user id, real name, ID card) comes from
 * PreferenceUtils rather than from the form. BaseActivity.onCreate runs initLayout, then
 * initViews, then bindListeners, so the view fields exist before the listeners built in the field
 * initializers are attached.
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

public class AddBankCardActivity extends BaseActivity {

    EditText bankAreaInput;
    private TextView realNameView;
    EditText cardNoInput;
    private TextView accountRowView;
    /**
     * Code of the chosen bank. It stays empty until a request-code-0 result arrives and is sent as
     * bank_no.
     */
    private String bankCode = "";
    private TextView regionView;
    private TextView bankNameView;
    /**
     * The region fields start empty and are filled together by a request-code-1 result. If no such
     * result arrives, submitBankCard sends empty province and city codes.
     */
    String province = "";
    private String cityName = "";
    private String cityCode = "";
    private String provinceCode = "";
    String bankName = "";
    View.OnClickListener clickListener = new AddBankCardClickListener(this);
    Handler handler = createHandler();
    DialogBtnInterface positiveListener = new FinishActivityCallback(this);
    DialogBtnInterface cancelListener = new AddBankCardDialogCallback(this);

    /**
     * Timestamps the order with a 14-digit yyyyMMddHHmmss string in the device locale. It fills
     * order number, callback URL and amount from the launching intent and user details from
     * preferences. The sign is set only after sortParam has produced the string to sign, so the
     * signature covers the fields set before it; changing a field afterwards leaves it stale. It
     * reads cardNoInput, so it must run after initViews.
     */
    final PayOrder buildPayOrder() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String str = dateFormat.format(new Date());
        PayOrder order = new PayOrder();
        order.setBusi_partner("101001");
        order.setNo_order(getIntent().getStringExtra("no_order"));
        order.setDt_order(str);
        order.setName_goods("示例在线充值");
        order.setNotify_url(getIntent().getStringExtra("call_back_url"));
        order.setSign_type("MD5");
        order.setValid_order("100");
        order.setUser_id(PreferenceUtils.getString("key_uid", context));
        order.setId_no(PreferenceUtils.getString("key_id_card", context));
        order.setAcct_name(PreferenceUtils.getString("key_realname", context));
        order.setMoney_order(getIntent().getStringExtra("money"));
        order.setCard_no(cardNoInput.getText().toString());
        order.setRisk_item(buildRiskItem());
        order.setOid_partner("YOUR_OID_PARTNER");
        String signStr = BaseHelper.sortParam(order);
        String sign = Md5Algorithm.getInstance().sign(signStr, "YOUR_MD5_KEY");
        order.setSign(sign);
        return order;
    }

    /**
     * Builds the risk-item JSON text from stored user details plus fixed values. On a
     * JSONException the error is printed and the keys already put are still returned.
     */
    private String buildRiskItem() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_info_mercht_userno", PreferenceUtils.getString("key_uid", context));
            object.put("user_info_dt_register", "20140725111012");
            object.put("frms_ware_category", "2009");
            object.put("user_info_full_name", PreferenceUtils.getString("key_realname", context));
            object.put("user_info_id_no", PreferenceUtils.getString("key_id_card", context));
            object.put("user_info_identify_state", "1");
            object.put("user_info_identify_type", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Called from a field initializer, so the handler exists as soon as the activity is
     * constructed.
     */
    private Handler createHandler() {
        return new PayResultHandler(this);
    }

    @Override
    public void initLayout() {
        // The title view lives in the action bar, which BaseActivity binds before initLayout, so
        // the title can be set before the content view.
        setTitleText(getString(R.string.titlestr1));
        setContentView(R.layout.add_bank_card);
    }

    @Override
    public void bindListeners() {
        accountRowView.setOnClickListener(clickListener);
        regionView.setOnClickListener(clickListener);
        bankNameView.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        realNameView = (TextView) findViewById(R.id.real_name_view);
        realNameView.setText(PreferenceUtils.getString("key_realname", context));
        bankAreaInput = (EditText) findViewById(R.id.bank_area_input);
        cardNoInput = (EditText) findViewById(R.id.card_no_input);
        accountRowView = (TextView) findViewById(R.id.account_row_view);
        regionView = (TextView) findViewById(R.id.region_view);
        bankNameView = (TextView) findViewById(R.id.bank_name_view);
    }

    /**
     * Combines stored identity data, the form inputs and the bank and region values picked earlier
     * into one request body. A JSONException is only printed, and the request is still sent with
     * the keys added so far; AddBankCardCallBack handles the reply.
     */
    protected void submitBankCard() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getStringWithDefault("key_uid", context, ""));
            object.put("bank_province", provinceCode);
            object.put("bank_city", cityCode);
            object.put("account_name", PreferenceUtils.getString("key_realname", context));
            object.put("card_no", cardNoInput.getText().toString());
            object.put("client_ip", "");// ip地址
            object.put("bank_area", bankAreaInput.getText().toString());
            object.put("bank_name", bankName);
            object.put("bank_no", bankCode);
            object.put("card_type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.ADD_BANK_CARD, object, BaseResult.class, new AddBankCardCallBack(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves all current values unchanged; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 0: {
                    bankName = data.getStringExtra("bank_name");
                    bankCode = data.getStringExtra("bank_code");
                    bankNameView.setText(bankName);
                    break;
                }
                case 1: {
                    province = data.getStringExtra("province");
                    cityName = data.getStringExtra("city_name");
                    provinceCode = data.getStringExtra("provinceCode");
                    cityCode = data.getStringExtra("city_code");
                    // Shows the region as province and city joined by a hyphen, e.g. "A" and "B"
                    // become "A-B".
                    regionView.setText(new StringBuilder().append(province).append("-").append(cityName));
                    break;
                }
            }
        }
    }
}
