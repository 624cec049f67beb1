/*
 * Shows the user's frozen balances for investment, withdrawal and the daily product, using a JSON
 * string passed in the "encrypt" intent extra. That string is cached under classTag and parsed
 * with optString, so a missing key shows as empty text. The daily-product row is hidden when its
 * amount is empty or zero. Clicks on the rows and on the title-bar icon go to listener classes
 * that get this activity. Those classes can call queryFrozenData to fetch fresh figures or
 * showUnfreezeDialog to confirm an unfreeze.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 冻结资金界面
 *
 */
public class FrozenMoneyActivity extends BaseActivity {
    private RelativeLayout investLayout, withdrawLayout;
    private TextView investText, withdrawText;
    /**
     * ririyingLayout is a clickable TextView, which showFrozenData hides when the daily-product
     * amount is empty or zero.
     */
    TextView ririyingText, ririyingLayout;
    private String encryptData;

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.frozen_title));
        setContentView(R.layout.activity_frozen_money);
        leftMenuIcon.setVisibility(View.VISIBLE);
        leftMenuIcon.setBackgroundResource(R.drawable.explain);
        leftMenuIcon.setOnClickListener(new FrozenMoneyBackListener(this));
    }

    View.OnClickListener clickListener = new FrozenMoneyClickListener(this);

    @Override
    public void bindListeners() {
        investLayout.setOnClickListener(clickListener);
        withdrawLayout.setOnClickListener(clickListener);
        ririyingLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        investLayout = (RelativeLayout) findViewById(R.id.invest_layout);
        withdrawLayout = (RelativeLayout) findViewById(R.id.withdraw_layout);
        investText = (TextView) findViewById(R.id.invest_amount);
        withdrawText = (TextView) findViewById(R.id.withdraw_amount);
        ririyingText = (TextView) findViewById(R.id.ririying_amount);
        ririyingLayout = (TextView) findViewById(R.id.ririying_layout);
        showFrozenData();
    }

    protected void showFrozenData() {
        // The extra has to be present, because calling equals on a null string throws. An empty
        // string skips parsing and leaves the views as inflated.
        encryptData = getIntent().getStringExtra("encrypt");
        CacheUtils.save(classTag, encryptData);
        if (!encryptData.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(encryptData);
                investText.setText(jsonObject.optString("invest_frozen"));
                withdrawText.setText(jsonObject.optString("withdraw_frozen"));
                ririyingText.setText(jsonObject.optString("ririying_frozen"));

                if (TextUtils.isEmpty(jsonObject.optString("ririying_frozen"))) {
                    ririyingLayout.setVisibility(View.GONE);
                    ririyingText.setText("0.00");
                }

                // The amount has to be a number string for this check. For example, "0.00" parses
                // to 0.0, so the row is hidden and the text reset to "0.00", while "12.50" keeps
                // the row visible.
                if (!TextUtils.isEmpty(jsonObject.optString("ririying_frozen"))
                        && Double.parseDouble(jsonObject
                        .optString("ririying_frozen")) == 0) {
                    ririyingLayout.setVisibility(View.GONE);
                    ririyingText.setText("0.00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    protected void queryFrozenData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the user id is sent, and FrozenMoneyCallback handles the reply.
        HttpRequest.request(context, true, ApiUrls.FROZEN_MONEY, jsonObject,
                BaseResult.class, new FrozenMoneyCallback(this));
    }

    /**
     * 解冻日日盈对话框
     */
    public void showUnfreezeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message warns that after unfreezing, the system will no longer reinvest the
        // principal.
        builder.setMessage("确认解冻日日盈，解冻后系统将不进行本金复投。");
        builder.setTitle(context.getString(R.string.hint));
        builder.setPositiveButton(context.getString(R.string.confirm),
                new FrozenMoneyPositiveListener(this));
        builder.setNegativeButton(context.getString(R.string.cancel),
                new FrozenMoneyNegativeListener(this));
        builder.create().show();

    }
}
