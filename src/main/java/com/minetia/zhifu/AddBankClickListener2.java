package com.minetia.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.session.UserSession;

class AddBankClickListener2 implements View.OnClickListener {
	
	final Wodeyinhangka owner;

		AddBankClickListener2(final Wodeyinhangka super_) {
			this.owner = super_;
		}

		public void onClick(View v) {
			UserSession dbh1 = new UserSession(this.owner.activity);
			String id_status = (String)dbh1.getUserInfo().get("id_status");
			if(id_status.equals("0")){
				this.owner.createLoadingDialog();
			}else{
				Intent i = new Intent(this.owner.getApplicationContext(),
						Tianjiayinhangka.class);
				Bundle bundle = new Bundle();
				bundle.putString("status", this.owner.status);
				if (this.owner.status.equals("1")) {
					bundle.putString("dataJson", this.owner.dataJson);
				}
				i.putExtras(bundle);
				this.owner.startActivity(i);
			}
			}
	}
