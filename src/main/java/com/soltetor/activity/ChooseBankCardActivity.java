/*
 * Lets the user pick a bank from a list fetched from the bank-list endpoint. BankCardListCallback
 * handles the reply, and item clicks go to ChooseBankCardItemClickListener.
 */
package com.soltetor.activity;

import android.widget.ListView;

import com.soltetor.R;
import com.soltetor.adapter.BankCardAdapter;
import com.soltetor.entity.BankInformation;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;

import java.util.List;

import org.json.JSONObject;

public class ChooseBankCardActivity extends BaseActivity {

    ListView bankListView;
    List<BankInformation> bankList;
    BankCardAdapter bankAdapter;


    @Override
    public void initLayout() {
        setTitleText(getString(R.string.text_bankname));
        setContentView(R.layout.choose_bank);
        // Called after setContentView but before initViews sets bankListView.
        loadBankList();
    }

    @Override
    public void bindListeners() {
        bankListView.setOnItemClickListener(new ChooseBankCardItemClickListener(this));
    }

    @Override
    public void initViews() {
        bankListView = (ListView) findViewById(R.id.listView1);
    }

    protected void loadBankList() {
        JSONObject object = new JSONObject();
        // The request body is an empty JSON object.
        HttpRequest.sendRequest(context, false, ApiUrls.BANK_LIST, object, BaseResultNo.class, new BankCardListCallback(this));
    }
}
