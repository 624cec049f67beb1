/*
 * Shows one product's investment records in a list. onCreate reads the product id, binds the list
 * view and creates an empty record list. It then starts RecordLoadTask, which reaches these
 * package-private fields through the activity passed to it.
 */
package com.obrivio.woyaolicai;

import android.os.Bundle;
import android.widget.ListView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TouzijiluActivity extends BaseActivity
{
	
	ListView recordList;
	List<HashMap<String, Object>> records;
	public String productId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitytouzijilu);
		productId = getIntent().getExtras().getString("id");
		
		recordList = (ListView)findViewById(R.id.tzjl);
		records = new ArrayList<HashMap<String,Object>>();
		
		RecordLoadTask recordLoadTask = new RecordLoadTask(this);
		recordLoadTask.execute();
	}

}
