/*
 * Loads one product's detail off the UI thread and copies it into JieKuanpeopleActivity's views.
 * onPreExecute shows a loading message and doInBackground fetches the record by the activity's
 * product id. onPostExecute hides the message, fills the text fields from the JSON, and sets the
 * subscribe button from the borrow status. The task holds a direct reference to the activity and
 * writes straight into its public fields.
 */
package com.obrivio.woyaolicai;

import android.os.AsyncTask;

import com.soltetor.utils.CommonUtils;
import com.minetia.utils.MinetiaApi;
import com.obrivio.minetia.R;

import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailTask extends AsyncTask<String, Void, JSONObject>
{
	final JieKuanpeopleActivity activity;

	LoadDetailTask(JieKuanpeopleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String... params)
	{
		// Runs on a worker thread and touches no views; all view updates wait for onPostExecute.
		return fetchDetail(params);
	}

	@Override
	protected void onPostExecute(JSONObject result)
	{
		showDetail(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showLoadingWithMessage("正在加载...");
	}

	protected JSONObject fetchDetail(String... params)
	{
		MinetiaApi minetiaApi = new MinetiaApi();
		// Integer.parseInt throws NumberFormatException for an empty or non-numeric id, and
		// nothing here catches it.
		return minetiaApi.fetchYxTrade(Integer.parseInt(activity.productId));
	}

	protected void showDetail(JSONObject result)
	{
		// Loading is dismissed before the null check so the message clears even when the fetch
		// returned null. In that case every view keeps its previous text.
		activity.dismissLoading();
		if (result != null)
		{
			try
			{
				// The "data" value is read as text and parsed a second time into the object that
				// holds every field below.
				String data = result.getString("data").toString();
				JSONObject resultJSON = new JSONObject(data);

				String productName = resultJSON.getString("product_name").toString();
				activity.proName.setText(productName);
				String expectIncome = resultJSON.getString("ev_rate").toString();
				activity.expectIncome.setText(expectIncome + "%");
				String loanDeadline = resultJSON.getString("life_cycle").toString();
				activity.loanDeadline.setText(loanDeadline + "个月");
				
				// The amount is divided by 10000 and shown with the "万" unit. For example, an
				// amount of "250000" becomes 25.0, then the "0.00" pattern formats it before "万"
				// is appended.
				String loanMoney = CommonUtils.formatMoney(
						Double.parseDouble(resultJSON.getString("amount").toString())/10000, "0.00");
				activity.loanMoney.setText(loanMoney + "万");
				
				double minInvest = resultJSON.getDouble("borrow_min");
				activity.minInvest.setText(CommonUtils.formatMoney(minInvest,
						"0.00") + "元");
				// Codes 1 to 6 map to fixed repayment labels. Any other code leaves the previous
				// text in place.
				switch (resultJSON.getInt("repayment_type"))
				{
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
				activity.releaseDate.setText(resultJSON.getString("add_time").toString());
				String repaymentSource = resultJSON.getString("repay_from").toString();
				activity.repaymentSource.setText(repaymentSource);
				String fundUse = resultJSON.getString("borrow_use").toString();
				activity.fundUse.setText(fundUse);
				activity.username.setText("用户名： "+resultJSON.getString("user_name").toString());
				activity.age.setText("年龄： "+resultJSON.getString("age").toString());
				activity.sex.setText("性别： "+resultJSON.getString("sex").toString());
				activity.education.setText("最高学历： "+resultJSON.getString("education").toString());
				activity.householdLocation.setText("户籍所在地： "+resultJSON.getString("location").toString());
				activity.monthlyIncome.setText("月收入（元）： "+resultJSON.getString("fin_monthin").toString());
				activity.marriage.setText("婚姻状况： "+resultJSON.getString("marry").toString());
				activity.creditLimit.setText("信用额度： "+resultJSON.getString("credit_limit").toString());
				activity.riskControl.setText(resultJSON.getString("risk_control").toString());
				activity.guaranteeInfo.setText(resultJSON.getString("fdanbao_info").toString());
				activity.guaranteeOpinion.setText(resultJSON.getString("danbao_info").toString());
				
				// Only status 2 makes the button clickable. Statuses 4, 6 and 7 disable it with
				// their own label and background. Any other status leaves the button as it was; on
				// a first load that is the unclickable state set in onCreate.
				switch (resultJSON.getInt("borrow_status"))
				{
				case 2:
					activity.buyButton.setClickable(true);
					activity.buyButton.setText("立即认购");
					activity.buyButton.setBackgroundResource(
							R.drawable.btn_lijishenggou);
					break;
				case 4:
					activity.buyButton.setClickable(false);
					activity.buyButton.setText("复审中");
					activity.buyButton.setBackgroundResource(
							R.drawable.bt_manbiao);
					break;
				case 6:
					activity.buyButton.setClickable(false);
					activity.buyButton.setText("还款中...");
					activity.buyButton.setBackgroundResource(
							R.drawable.bt_manbiao);
					break;
				case 7:
					activity.buyButton.setClickable(false);
					activity.buyButton.setText("已满标");
					activity.buyButton.setBackgroundResource(
							R.drawable.bt_manbiao);
					break;
				default:
					break;
				}
			} catch (JSONException e)
			{
				activity.dismissLoading();
				e.printStackTrace();
			}
		}
	}
}
