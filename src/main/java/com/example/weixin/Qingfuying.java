/*
 * Lists the invested products for the uid passed in the intent. A biaoshi of "0" starts
 * RecoveringProductsTask, and any other value starts RecoveredProductsTask. Either task starts
 * only when a network is available. The public listView, items, uid and type fields are the
 * activity state that the task and the item-click listener receive through this.
 */
package com.example.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.minetia.activity.BaseActivity;
import com.soltetor.utils.CommonUtils;
import com.minetia.commons.Logger;
import com.obrivio.minetia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Qingfuying extends BaseActivity{
	 public  ListView  listView;//去投资的商品的列表
	 public  List<HashMap<String, Object>> items;
	 public  String uid;
	 public  String type;
	 private Handler handler;
	 private int pageIndex = 0; 	
	 private static int instances=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.activityqingfuying);	     
	     handler = new Handler();
	     Intent in = getIntent();
	     listView = (ListView) findViewById( R.id.qingfuying1);
	     items = new ArrayList<HashMap<String,Object>>();
	     uid = in.getExtras().getString("uid");
	     type = in.getExtras().getString("biaoshi");
	     Logger.log("biaoshi",type);
	     // Only the exact string "0" picks the recovering branch; a null biaoshi throws here.
	     if(type.equals("0"))
	     {
	    	    items.clear();
	    	    // Offline, only a toast is shown and the list stays empty.
	    	    if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
		 	 		showToast(R.string.network_err);
		 	 		
		   	 } else {
		 	 	new RecoveringProductsTask(this).execute();
		   	 }			
	     }
	     else{
	    	    items.clear();
	    	    if (!CommonUtils.isNetworkAvailable(getApplicationContext())) {
		 	 		showToast(R.string.network_err);
		 	 		
		   	 } else {
		 	 	new RecoveredProductsTask(this).execute();
		   	 }			
	     }

	     //查看去投资的商品详情
	     listView.setOnItemClickListener(new ItemClickListener(this));
	}

}
