/*
 * Item-click listener for the bond information list. It keeps a reference to
 * BondInformatinoActivity, but onItemClick has an empty body, so tapping a row does nothing.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 债权信息列表点击监听
 */
class BondInfoItemClickListener implements AdapterView.OnItemClickListener{

	final BondInformatinoActivity activity;

	BondInfoItemClickListener(BondInformatinoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
