/*
 * Lowers the share count in MineTiaShenGou's investment field by one and recomputes the revenue
 * and red-envelope labels with the same formulas as AmountTextWatcher. The count never drops below
 * 1, and any parse failure ends the click silently.
 */
package com.minetia.activity;

import android.view.View;

import com.example.session.UserSession;

class DecreaseClickListener implements View.OnClickListener {

	final MineTiaShenGou activity;

	DecreaseClickListener(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	@Override
	public void onClick(View v) {
		try {
			String amount = activity.investEdit.getText().toString();
			// The field is reset to "1", but amount still holds the empty text, so the parse below
			// throws. The click then ends in the empty catch with no label change.
			if (amount.equals("")) {
				activity.investEdit.setText("1");
			}
			int perAmount = Integer.parseInt(amount);
			// At 1 or below nothing changes, so 1 is the floor. For example, 3 becomes 2 and the
			// labels are recomputed for 2.
			if (perAmount > 1) {
				perAmount = perAmount - 1;
				activity.investEdit.setText(perAmount + "");
				// For example, evRate "10", perTransfer "100" and 2 shares after the decrement
				// give 0.1/365*100*2*7 ≈ 0.38.
				if (activity.lifeCycle.split(" ")[0].equals("7")) { // 期限为7天时按天计算收益
					double totalAmount = Double.parseDouble(activity.evRate) / 100 / 365
							* Double.parseDouble(activity.perTransfer) * perAmount * 7;
					activity.totalRevenueView.setText(""
							+ activity.moneyFormat.format(totalAmount) + "元");
				} else {
					double totalAmount = Double.parseDouble(activity.evRate) / 100 / 360
							* Double.parseDouble(activity.perTransfer) * perAmount
							* Integer.parseInt(activity.lifeCycle.split(" ")[0])
							* 30;
					activity.totalRevenueView.setText(""
							+ activity.moneyFormat.format(totalAmount) + "元");
				}
				if (Double.parseDouble(new UserSession(
						activity.getApplicationContext()).getUserInfo().get(
						"reward_money")) > 0) {
					if (activity.redEnvelopeCheck.isChecked()) {
						// The envelope caps at 100元 once perTransfer times shares reaches 20000,
						// for example 100 per share and 200 shares.
						if ((perAmount * 0.005 * Double
								.parseDouble(activity.perTransfer)) >= 100.0) {
							activity.redEnvelopeView.setText("100" + "元");
						} else {
							activity.redEnvelopeView.setText(""
									+ activity.moneyFormat.format(perAmount
											* 0.005
											* Double
													.parseDouble(activity.perTransfer))
									+ "元");
						}
					} else {
						activity.redEnvelopeView.setText("0.00" + "元");
					}
				} else {
					activity.redEnvelopeView.setText("0.00" + "元");
				}

			}
		} catch (NumberFormatException e) {
		}
	}

}
