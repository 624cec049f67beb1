/*
 * Shows six money and interest figures passed in as JSON text in the "encrypt" intent extra.
 * initViews finds all six text views and only then calls showAmounts, which parses the text and
 * copies one string value into each view.
 */
package com.soltetor.activity;

import android.widget.TextView;

import com.soltetor.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AmountCollectedActivity extends BaseActivity {

    private TextView recommMoneyView;
    private TextView rryMoneyView;
    private TextView actionMoneyView;
    private TextView recommInterestView;
    private TextView rryInterestView;
    private TextView actionInterestView;
    private String encryptedData;

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.text_amont_collected));
        setContentView(R.layout.amount_collected);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initViews() {
        recommMoneyView = (TextView) findViewById(R.id.recomm_money_view);
        recommInterestView = (TextView) findViewById(R.id.recomm_interest_view);
        rryMoneyView = (TextView) findViewById(R.id.rry_money_view);
        rryInterestView = (TextView) findViewById(R.id.rry_interest_view);
        actionMoneyView = (TextView) findViewById(R.id.action_money_view);
        actionInterestView = (TextView) findViewById(R.id.action_interest_view);
        showAmounts();
    }

    /**
     * Each key is read with getString, so a missing key throws JSONException. Views filled before
     * that key keep their new text, the rest stay as laid out, and the error is only printed.
     */
    protected void showAmounts() {
        // The extra is parsed directly as JSON text, with no decoding step.
        encryptedData = getIntent().getStringExtra("encrypt");
        try {
            JSONObject amountJo = new JSONObject(encryptedData);
            recommMoneyView.setText(amountJo.getString("recomm_money"));
            recommInterestView.setText(amountJo.getString("recomm_interest"));
            rryMoneyView.setText(amountJo.getString("rry_money"));
            rryInterestView.setText(amountJo.getString("rry_interest"));
            actionMoneyView.setText(amountJo.getString("action_money"));
            actionInterestView.setText(amountJo.getString("action_interest"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
