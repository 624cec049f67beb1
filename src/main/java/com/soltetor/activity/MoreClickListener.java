/*
 * Dispatches clicks on the More screen's items. Most items open an activity directly, one shows
 * the contact dialog, and one opens WebViewActivity with a fixed page address.
 */
package com.soltetor.activity;

import android.content.Intent;
import android.view.View;

import com.soltetor.R;
import com.soltetor.activity.debug.ServiceActivity;
import com.soltetor.utils.CommonUtils;

class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;
	
	MoreClickListener(MoreActivity activity){ this.activity = activity; }
	
	@Override
	public void onClick(View view) {
		// 取消黏连性
		if (!CommonUtils.isFastDoubleClick()) {
			Intent intent = null;
			
			switch (view.getId()) {
			// 副标题--清福资讯
			case R.id.first_item_layout:
				activity.openActivity(MinetiaNetNoticeActivity.class);
				break;

			// 副标题--关于清福
			case R.id.second_item_view:
				activity.openActivity(MinetiaAboutActivity.class);
				break;

			// 副标题--CheckVersion
			case R.id.third_item_view:
				activity.showContactDialog();
				break;
			// 副标题--关于APP
			case R.id.fourth_item_view:
				// WebViewActivity receives the address under "url" and the integer 2 under "flag".
				// This flag is an int, unlike the string "flag" extras used by the other listeners
				// here.
				intent = new Intent(activity.context, WebViewActivity.class);
				intent.putExtra("url", "http://m.obrivio.com/Home/Index/app_introduction.html");
				intent.putExtra("flag", 2);
				activity.startActivity(intent);
				break;
			case R.id.fifth_item_view:// 联系客服

				activity.openActivity(ServiceActivity.class);

				break;

			case R.id.sixth_item_view:// 费用说明
				activity.openActivity(CostDescription.class);
				break;
			}
		}
	}
}
