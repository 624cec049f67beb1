/*
 * Handles a reply for HomePageActivity. On a 001 code the getEncrypt payload, also cached under
 * classTag, is parsed as JSON. Its "list" string goes into pendingMessage, which
 * HomePageMoreListener reads. When "is_new" is "1", the list is shown in SpecialDialogActivity and
 * markMessagesRead is called. onStart shows no loading indicator, but a failure hides it and
 * toasts the message.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import org.json.JSONObject;

class HomePageEquipmentCallback extends RequestCallBackSub<BaseResult> {

	final HomePageActivity activity;

	HomePageEquipmentCallback(HomePageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		try {
			String result = response.result.getEncrypt();
			CacheUtils.put(activity.classTag, result);
			if (response.result.ret_code.equals("001")) {

				JSONObject messageObject=new JSONObject(result);
				activity.pendingMessage=messageObject.getString("list");

				String ss=messageObject.getString("is_new");

				if(ss.equals("1")){
					Intent intent = new Intent(activity.context,SpecialDialogActivity.class);
					intent.putExtra("datajson", activity.pendingMessage);
					activity.startActivity(intent);

					activity.markMessagesRead();
				}

			}
		} catch (Exception e) {
			// A missing "list" or "is_new" key makes getString throw a JSONException, caught here;
			// if "list" was missing, pendingMessage keeps its earlier value.
			e.printStackTrace();
		}
	}

}
