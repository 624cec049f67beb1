/*
 * Recomputes MineTiaShenGou's expected revenue and red-envelope labels each time the investment
 * field changes. It reads the rate, unit price and term from the activity's shared fields. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.minetia.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.session.UserSession;

class AmountTextWatcher implements TextWatcher {
	final MineTiaShenGou activity;
	AmountTextWatcher(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Empty or non-integer text throws here; the catch then shows no revenue and no envelope.
			int perAmount = Integer.parseInt(activity.investEdit.getText().toString());
			// A 7-day term is counted in days on a 365-day year. For example, evRate "10",
			// perTransfer "100" and 2 shares give 10/100/365*100*2*7 ≈ 0.38.
			if (activity.lifeCycle.split(" ")[0].equals("7")) { // 期限为7天时按天计算收益
				double totalAmount = Double.parseDouble(activity.evRate) / 100 / 365
						* Double.parseDouble(activity.perTransfer) * perAmount * 7;
				activity.totalRevenueView.setText("" + activity.moneyFormat.format(totalAmount)+ "元");
			} else {
				// Any other term takes its first word as a count of 30-day blocks on a 360-day
				// year. For example, evRate "10", perTransfer "100", 2 shares and term "3 ..."
				// give 10/100/360*100*2*3*30 = 5.
				double totalAmount = Double.parseDouble(activity.evRate) / 100 / 360
						* Double.parseDouble(activity.perTransfer) * perAmount
						* Integer.parseInt(activity.lifeCycle.split(" ")[0]) * 30;
				activity.totalRevenueView.setText("" + activity.moneyFormat.format(totalAmount)+ "元");
			}
        double investAmount = perAmount;
        // An envelope appears only when the stored reward_money is above zero and the checkbox is
        // checked; otherwise the label reads 0.00元.
        if(Double.parseDouble(new UserSession(activity.getApplicationContext()).getUserInfo().get("reward_money")) > 0) {
        	if (activity.redEnvelopeCheck.isChecked()) {
        		 // The envelope is 0.5% of perTransfer times shares, capped at 100元. For example,
        		 // 100*2*0.005 = 1, while 100*200*0.005 = 100 reaches the cap.
        		 if((Double.parseDouble(activity.perTransfer) * investAmount * 0.005)>=100.0) {
               	  activity.redEnvelopeView.setText("100"+ "元");
                 }else {
               	  activity.redEnvelopeView.setText(""+ activity.moneyFormat.format(investAmount*0.005*Double.parseDouble(activity.perTransfer)) + "元");
                 }
			} else {
				activity.redEnvelopeView.setText("0.00" + "元");
			}
           
		}else {
			activity.redEnvelopeView.setText("0.00" + "元");
		}

		} catch (NumberFormatException e) {
			activity.totalRevenueView.setText(activity.moneyFormat.format(0) + "元");
			activity.redEnvelopeView.setText("0.00" + "元");
		}
	}

}
