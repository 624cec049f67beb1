/*
 * Handles the add or edit bank card button on the Wodeyinhangka screen. When the session's
 * id_status is "0" it shows the real-name dialog; otherwise it opens Tianjiayinhangka with the
 * owner's status.
 */
package com.minetia.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;

class AddOrEditCardListener implements View.OnClickListener {
	
	final Wodeyinhangka owner;

		AddOrEditCardListener(final Wodeyinhangka owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			UserSession session = new UserSession(this.owner.activity);
			String idStatus = session.getUserInfo().get("id_status");
			if(idStatus.equals("0")){
				this.owner.showRealNameDialog();
			}else{
				Intent intent = new Intent(this.owner.getApplicationContext(),
						Tianjiayinhangka.class);
				Bundle bundle = new Bundle();
				bundle.putString("status", this.owner.status);
				// dataJson is passed only when status is "1"; any other status sends status alone.
				if (this.owner.status.equals("1")) {
					bundle.putString("dataJson", this.owner.dataJson);
				}
				intent.putExtras(bundle);
				this.owner.startActivity(intent);
			}
			}
	}
