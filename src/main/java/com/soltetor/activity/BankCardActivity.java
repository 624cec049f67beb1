/*
 * Shows the user's bank card state, with an empty-state layout, a card list with a count, and an
 * add button. Card info is requested from initLayout, right after setContentView and before
 * initViews assigns the view fields; BankCardInfoCallback handles the reply. queryCardStatus asks
 * the auth-status endpoint, and showRealNameDialog offers to go to real-name verification.
 */
package com.soltetor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardActivity extends BaseActivity {

    LinearLayout noCardLayout;
    LinearLayout cardListLayout;
    TextView cardCountView;
    private TextView addButton;
    View.OnClickListener clickListener = new BankCardClickListener(this);

    /**
     * Sends only the stored user id; AuthenticationCallback handles the reply.
     */
    final void queryCardStatus() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.AUTH_STATUS, object,
                BaseResult.class,
                new AuthenticationCallback(this));
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.text_mine_bank_card));
        setContentView(R.layout.bankcard);
        loadBankCardInfo();
    }

    @Override
    public void bindListeners() {
        addButton.setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        addButton = (TextView) findViewById(R.id.add_button);
        cardCountView = (TextView) findViewById(R.id.card_count_view);
        cardListLayout = (LinearLayout) findViewById(R.id.card_list_layout);
        noCardLayout = (LinearLayout) findViewById(R.id.no_card_layout);
    }

    protected void loadBankCardInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.sendRequest(context, true, ApiUrls.BANK_CARD_INFO, object,
                BaseResult.class,
                new BankCardInfoCallback(this));
    }

    /**
     * The message asks whether to go to real-name verification. Both buttons get listeners that
     * are given this activity.
     */
    public void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否去实名认证");
        builder.setTitle(context.getString(R.string.friendly_tips));
        builder.setPositiveButton(context.getString(R.string.to_verify), new BankCardAutonymListener(this));
        builder.setNegativeButton(context.getString(R.string.cancel), new BankCardDismissListener(this));
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result with data closes this screen, whatever the request code or result
        // code. A null data intent leaves it open.
        if (data != null) {
            finish();
        }
    }
}
