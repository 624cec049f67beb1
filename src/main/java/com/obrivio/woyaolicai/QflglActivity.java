/*
 * Shows a product summary (name, people count, per-transfer amount, term, rate, type, brief) and a
 * buy button. onCreate registers a DetailRefreshReceiver for the home-page broadcast, reads the
 * product id and binds the views. It then starts ProductDetailTask only when the network is
 * available, and shows a toast otherwise. The package-private fields hold the state shared with
 * the helper task, receiver and listener built from this activity. onDestroy unregisters the
 * receiver that onCreate registered.
 */
package com.obrivio.woyaolicai;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

public class QflglActivity extends BaseActivity {
	TextView proName;
	TextView peopleNum;
	TextView perTransfer;
	TextView lifeCycle;
	TextView evRate;
	TextView borrowType;
	TextView borrowBrief;

	Button buyButton;

	String productId;
	String typeText;
	String tagText;

	String nameText;
	String remarkText;
	String transferNum = "";
	boolean isLoadedFlag = false;

	String typeTextValue = "";
	String tagTextValue = "";

	public BroadcastReceiver homeReceiver = new DetailRefreshReceiver(this);

	public void findViews() {
		proName = (TextView) findViewById(R.id.proName);
		peopleNum = (TextView) findViewById(R.id.peoplenum);
		perTransfer = (TextView) findViewById(R.id.pertransfer);
		lifeCycle = (TextView) findViewById(R.id.lifecycle1);
		evRate = (TextView) findViewById(R.id.evrate);
		borrowType = (TextView) findViewById(R.id.borrowtype);
		borrowBrief = (TextView) findViewById(R.id.borrowbreif);
		buyButton = (Button) findViewById(R.id.goumai);
	}

	static int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws when the window feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityqflgl);
		
		IntentFilter itFilter = new IntentFilter();
		// Priority only affects delivery order for ordered broadcasts; normal broadcasts ignore
		// it.
		itFilter.setPriority(1000);
		itFilter.addAction("com.obrivio.broadcast.HOMEPAGE");
		registerReceiver(homeReceiver, itFilter);

		// The launch intent must carry extras; without them this throws NullPointerException.
		productId = getIntent().getExtras().getString("id");
		findViews();
		if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
			showToast(R.string.network_err);
		} else {
			ProductDetailTask task = new ProductDetailTask(this);
			task.execute();
		}

		// The buy listener is attached whether or not the detail task was started.
		buyButton.setOnClickListener(new BuyButtonListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(homeReceiver);
	}
}
