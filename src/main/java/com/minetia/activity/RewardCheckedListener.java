/*
 * Updates MineTiaShenGou's red-envelope label when the reward checkbox changes. An envelope is
 * shown only when the box is checked and the stored reward_money is above zero: 0.5% of
 * perTransfer times the share count, capped at 100元. Every other case shows 0.00元.
 */
package com.minetia.activity;

import android.widget.CompoundButton;

import com.example.session.UserSession;

class RewardCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MineTiaShenGou activity;

	RewardCheckedListener(MineTiaShenGou mineTiaShenGou) {
		this.activity = mineTiaShenGou;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
              // reward_money is read as text from a new UserSession on each change and parsed as a
              // double.
              if(Double.parseDouble(new UserSession(activity.getApplicationContext()).getUserInfo().get("reward_money")) > 0) {
                // The amount must be a whole number; an empty or other amount gets no envelope.
                try {
                  double investAmount = Integer.parseInt(activity.investEdit.getText().toString());
                  // For example, perTransfer "100" and 50 shares give 25, which is formatted with
                  // moneyFormat; 300 shares give 150, which shows as 100元.
                  if((investAmount * 0.005  * Double.parseDouble(activity.perTransfer))>=100.0) {
              	    activity.redEnvelopeView.setText("100"+ "元");
                  }else {
              	    activity.redEnvelopeView.setText(""+ activity.moneyFormat.format(investAmount*0.005*Double.parseDouble(activity.perTransfer)) + "元");
                  }
                } catch (NumberFormatException e) {
                  activity.redEnvelopeView.setText("0.00" + "元");
                }
            }else {
          	  activity.redEnvelopeView.setText("0.00" + "元");
            }
              
            
		}else {
			activity.redEnvelopeView.setText("0.00" + "元");
		}
		
	}

}
