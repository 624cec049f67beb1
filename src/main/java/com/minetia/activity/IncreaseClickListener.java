/*
 * Raises the share count in MineTiaShenGou's investment field by one, up to transferNum, and
 * refreshes the envelope and revenue labels. The envelope is computed first, from the field value
 * plus one. Revenue and the field change only when the count is below the limit.
 */
package com.minetia.activity;

import android.view.View;

import com.example.session.UserSession;

class IncreaseClickListener implements View.OnClickListener {

	final MineTiaShenGou activity;

	IncreaseClickListener(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	@Override
	public void onClick(View v) {
		try {
			String amount = activity.investEdit.getText().toString();
			// The field is reset to "1", but amount still holds the empty text, so the parse below
			// throws and the click ends with no label change.
			if (amount.equals("")) {
				activity.investEdit.setText("1");

			}
			int perAmount = Integer.parseInt(amount);

			// If transferNum is not an integer, the click ends in the catch before any label is
			// touched.
			int maxAmount = Integer.parseInt(activity.transferNum);
			 if(Double.parseDouble(new UserSession(activity.getApplicationContext()).getUserInfo().get("reward_money")) > 0) {
               	if (activity.redEnvelopeCheck.isChecked()) {
               		// This is computed before the limit check below. When the field already equals
               		// maxAmount, the label shows the envelope for maxAmount + 1 while the field
               		// stays unchanged.
               		int nextAmount = Integer.parseInt(activity.investEdit.getText().toString())+1;               	
					// For example, perTransfer "100" and a next amount of 3 give 100*3*0.005 =
					// 1.5; from 200 shares up it shows 100元.
					if ((Double.parseDouble(activity.perTransfer) * nextAmount * 0.005)>=100.0) {
               		 activity.redEnvelopeView.setText("100" + "元");
               	 }else {
               		 activity.redEnvelopeView.setText("" + activity.moneyFormat.format(nextAmount * 0.005 *Double.parseDouble(activity.perTransfer)) + "元");
               	 }
				} else {
					activity.redEnvelopeView.setText("0.00" + "元");
				}
               
           }else {
        	   activity.redEnvelopeView.setText("0.00" + "元");
           }
			if (perAmount < maxAmount) {
				perAmount = perAmount + 1;						
				if (activity.lifeCycle.split(" ")[0].equals("7")) { // 期限为7天时按天计算收益
					double totalAmount = Double.parseDouble(activity.evRate) / 100 / 365
							* Double.parseDouble(activity.perTransfer) * perAmount * 7;
					activity.totalRevenueView.setText("" + activity.moneyFormat.format(totalAmount)+ "元");
				} else {
					// For example, evRate "10", perTransfer "100", 2 shares after the increment
					// and term "3 ..." give 10/100/360*100*2*3*30 = 5.
					double totalAmount = Double.parseDouble(activity.evRate) / 100 / 360
							* Double.parseDouble(activity.perTransfer) * perAmount
							* Integer.parseInt(activity.lifeCycle.split(" ")[0]) * 30;
					activity.totalRevenueView.setText("" + activity.moneyFormat.format(totalAmount)+ "元");
				}
				// The field is written only after both labels, so the labels and field agree on
				// the new count.
				activity.investEdit.setText(perAmount + "");
			}
		} catch (NumberFormatException e) {
		}
	}

}
