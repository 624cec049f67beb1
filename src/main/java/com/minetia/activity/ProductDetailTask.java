/*
 * Loads a product's details off the UI thread, then fills the purchase screen's views in
 * onPostExecute. The product id comes from the launching intent's id extra, which must be a
 * decimal integer string. The server's data field is itself a JSON string, so it is parsed a
 * second time before its fields are read.
 */
package com.minetia.activity;

import android.os.AsyncTask;

import com.minetia.utils.MinetiaApi;
import com.soltetor.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 散标购买页的产品信息（与借款详情同一个接口）
 */
class ProductDetailTask extends AsyncTask<Object, Object, JSONObject> {

	final ZhaiQuanShenGouActivity activity;

	ProductDetailTask(ZhaiQuanShenGouActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		return new MinetiaApi().fetchYxTrade(Integer.parseInt(activity.getIntent().getStringExtra("id")));
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// A null result leaves every view as it was.
		if (result == null) {
			return;
		}
		try {
			JSONObject data = new JSONObject(result.getString("data"));
			activity.proName.setText(data.getString("product_name"));
			activity.expectIncome.setText(data.getString("ev_rate") + "%");
			activity.loanDeadline.setText(data.getString("life_cycle") + "个月");
			// amount is divided by 10000 before formatting, so 125000 becomes 12.5 ahead of the
			// 0.00 pattern and the 万 suffix.
			activity.loanMoney.setText(CommonUtils.formatMoney(data.getDouble("amount") / 10000, "0.00") + "万");
			activity.minInvest.setText(CommonUtils.formatMoney(data.getDouble("borrow_min"), "0.00") + "元");
			// Repayment types outside 1 to 6 leave the label unchanged.
			switch (data.getInt("repayment_type")) {
			case 1:
				activity.repaymentWay.setText("按天到期还款");
				break;
			case 2:
				activity.repaymentWay.setText("按月分期还款");
				break;
			case 3:
				activity.repaymentWay.setText("按季到期还款");
				break;
			case 4:
				activity.repaymentWay.setText("每月还息到期还本");
				break;
			case 5:
				activity.repaymentWay.setText("一次性还款");
				break;
			case 6:
				activity.repaymentWay.setText("利息复投");
				break;
			default:
				break;
			}
			activity.releaseDate.setText(data.getString("add_time"));
			// 剩余可投 = 总额 - 已投
			activity.amount = (int) (data.getDouble("amount") - data.optDouble("invest_amount", 0));
			activity.fullResidue.setText(activity.amount + "元");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
