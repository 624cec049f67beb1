/*
 * Shows the transfer records for the item whose id arrives in the "id" extra, loading them with
 * LoadTransferRecordsTask.
 */
package com.example.weixin;

import android.os.Bundle;
import android.widget.ListView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YxtzActivity extends BaseActivity {
	public String recordId;
	ListView recordList;
	List<HashMap<String, Object>> records;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitytouzijilu);

		recordId = getIntent().getExtras().getString("id");

		recordList = (ListView) findViewById(R.id.tzjl);
		// The list must exist before the task starts, because the task appends to it during its
		// background step.
		records = new ArrayList<HashMap<String, Object>>();

		new LoadTransferRecordsTask(YxtzActivity.this).execute(new String[0]);
	}
}
