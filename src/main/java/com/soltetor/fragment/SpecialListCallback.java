/*
 * Handles the reply to the specials request for an ActivityFragment. On success with ret_code 001
 * it parses the encrypt string as JSON, rebuilds the fragment's specialList from its list array
 * and tells the fragment's adapter to redraw. Any other code, and any failure HttpRequest reports,
 * is shown as a short toast instead.
 */
package com.soltetor.fragment;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SpecialListCallback extends RequestCallBackSub<BaseResult> {

	final ActivityFragment fragment;

	SpecialListCallback(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		// msg is the text HttpRequest passes on: a fixed network or parsing message, or the
		// exception message when encrypting the params failed.
		Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> response) {
		super.onSuccess(response);
		String encrypt = response.result.getEncrypt();
		// put only writes to logcat, so this logs the raw payload under the fragment's tag and
		// caches nothing.
		CacheUtils.put("ActivityFragment", encrypt);
		// Any other ret_code shows the server's ret_msg and leaves the list as it was.
		if (response.result.ret_code.equals("001")) {
			try {
				// If encrypt is not valid JSON or has no list array, the exception fires before
				// clear, so the old items stay on screen.
				JSONArray array = new JSONObject(encrypt).getJSONArray("list");
				// Each element must carry all six string keys, or getString throws mid-loop,
				// leaving the list partly filled and the adapter not notified.
				fragment.specialList.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("banner_id", object.getString("banner_id"));
					map.put("description", object.getString("description"));
					map.put("is_out_site", object.getString("is_out_site"));
					map.put("picture", object.getString("picture"));
					map.put("title", object.getString("title"));
					map.put("url", object.getString("url"));
					fragment.specialList.add(map);
				}
				fragment.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.getActivity(), response.result.ret_msg, Toast.LENGTH_SHORT).show();
		}
	}
}
