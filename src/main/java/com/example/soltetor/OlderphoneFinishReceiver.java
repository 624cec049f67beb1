package com.example.soltetor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the OlderphoneActivity it was built with on every broadcast delivered to it, without
 * reading the context or intent; which broadcasts arrive depends on the filter registered in
 * OlderphoneActivity.
 */
class OlderphoneFinishReceiver extends BroadcastReceiver{
	final OlderphoneActivity activity;

	OlderphoneFinishReceiver(OlderphoneActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
	
}
