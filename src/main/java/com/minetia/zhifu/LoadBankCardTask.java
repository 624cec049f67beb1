/*
 * Background task that loads the user's bank card into the owner's list. onPreExecute shows a
 * loading message. doInBackground calls MinetiaApi.fetchBankInfo with the owner's uid off the UI
 * thread. onPostExecute hands the result to showBankInfo on the UI thread, and a null result
 * becomes a timeout toast.
 */
package com.minetia.zhifu;

import android.os.AsyncTask;
import android.view.View;

import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class LoadBankCardTask extends AsyncTask<Object, JSONObject, JSONObject> {
	
	final Wodeyinhangka owner;

		LoadBankCardTask(final Wodeyinhangka owner) {
			this.owner = owner;
		}

		protected JSONObject fetchBankInfo(String... params) {
			MinetiaApi minetiaApi = new MinetiaApi();
			return minetiaApi.fetchBankInfo(this.owner.uid);
		}

		protected void showBankInfo(JSONObject result) {
			this.owner.dismissLoading();
			if (result == null) {
				this.owner.showToast(R.string.network_timeout_err);
			} else {
				try {
					this.owner.bankList.clear();
					this.owner.dataJson = result.getString("data").toString();
					// An empty "data" string hides the card views and shows the no-card view. Any
					// other value shows the card views and sets status to "1".
					if(this.owner.dataJson.equals("")){
						this.owner.cardLayout.setVisibility(View.GONE);
						this.owner.cardHeader.setVisibility(View.GONE);
						this.owner.noCardView.setVisibility(View.VISIBLE);
					}else{
						this.owner.cardLayout.setVisibility(View.VISIBLE);
						this.owner.cardHeader.setVisibility(View.VISIBLE);
						this.owner.noCardView.setVisibility(View.GONE);
						// 已有银行卡，添加按钮改为修改
						this.owner.status = "1";
					}
					// With empty data, this parse throws JSONException, which the catch below
					// prints. The list then stays empty because it was already cleared.
					JSONObject bankInfo = new JSONObject(this.owner.dataJson);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("bankname", bankInfo.getString("bank_name"));
					map.put("banknum", bankInfo.getString("bank_num"));
					this.owner.bankList.add(map);
					BankCardAdapter adapter = new BankCardAdapter(this.owner.getApplicationContext(), this.owner.bankList);
					this.owner.listView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		protected JSONObject doInBackground(Object... params) {
			return this.fetchBankInfo((String[]) params);
		}

		protected void onPostExecute(JSONObject result) {
			this.showBankInfo(result);
		}

		protected void onPreExecute() {

			super.onPreExecute();
			this.owner.showLoadingWithMessage("正在加载...");
		}
	}
