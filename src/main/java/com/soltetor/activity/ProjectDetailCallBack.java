/*
 * Handles the project-detail reply on the project screen. On a non-empty body with code "001" it
 * copies nine text fields from the JSON into the activity's extraParams map and renders
 * description and loan_purpose as HTML in two labels. It shows or hides the document title and
 * grid depending on whether loan_documents is empty, then rebuilds recordList and the grid adapter
 * from that single document path. The loading indicator, shown at start only when showProgress is
 * set, is hidden on every reply.
 */
package com.soltetor.activity;

import android.text.Html;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.ImageGridAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectDetailCallBack extends RequestCallBackSub<BaseResult> {
	final RecommendProjectInfoActivity activity;
	private final boolean showProgress;

	ProjectDetailCallBack(RecommendProjectInfoActivity instance, boolean showProgress) {
		super();
		activity = instance;
		this.showProgress = showProgress;
	}
		
	public void onFailure(HttpException httpexception, String s) {
		super.onFailure(httpexception, s);
		activity.hideLoading();
		activity.showToast(s);
	}

	public void onStart() {
		super.onStart();
		if (this.showProgress) {
			activity.showLoading();
		}
	}

	public void onSuccess(ResponseInfo responseinfo) {
		super.onSuccess(responseinfo);
		activity.hideLoading();
		String s = ((BaseResult) responseinfo.result).getEncrypt();
		CacheUtils.log(activity.classTag, s);
		if (!s.equals("") && ((BaseResult) responseinfo.result).ret_code.equals("001")) {
			try {
				JSONObject jsonobject = new JSONObject(s);
                // getString throws JSONException when a key is absent, so one missing field stops
                // the rest of this block and leaves later labels and the grid as they were; the
                // exception is only printed.
                activity.extraParams.put("company_description", jsonobject.getString("company_description"));
                activity.extraParams.put("description", jsonobject.getString("description"));
                activity.extraParams.put("guarantee_info_pics", jsonobject.getString("guarantee_info_pics"));
                activity.extraParams.put("loan_documents", jsonobject.getString("loan_documents"));
                activity.extraParams.put("loan_purpose", jsonobject.getString("loan_purpose"));
                activity.extraParams.put("operating_state", jsonobject.getString("operating_state"));
                activity.extraParams.put("repayment", jsonobject.getString("repayment"));
                activity.extraParams.put("correlation_certificate", jsonobject.getString("correlation_certificate"));
                activity.extraParams.put("guarantee_company_description", jsonobject.getString("guarantee_company_description"));
                activity.tvCouponAmount.setText(Html.fromHtml(jsonobject.getString("description")));
                activity.tvBalanceTotal.setText(Html.fromHtml(jsonobject.getString("loan_purpose")));
				if (jsonobject.getString("loan_documents").equals("")) {
                    activity.tvTrialBalance.setVisibility(View.GONE);
                    activity.gridRecords.setVisibility(View.GONE);
				} else {
                    activity.tvTrialBalance.setVisibility(View.VISIBLE);
                    activity.gridRecords.setVisibility(View.VISIBLE);
				}
                // A new list replaces the old one on each reply, and ImagePreviewItemClickListener
                // reads this same field. The list holds exactly one URL, built from imageUrlPrefix
                // plus loan_documents and passed through ApiUrls.serverUrl, even when
                // loan_documents is empty and the grid is hidden.
                activity.recordList = new ArrayList<>();
                activity.recordList.add(ApiUrls.serverUrl(activity.context, (new StringBuilder(String.valueOf(ApiUrls.imageUrlPrefix))).append(jsonobject.getString("loan_documents")).toString()));
                activity.recordAdapter = new ImageGridAdapter(activity.context, activity.recordList, 1);
                activity.gridRecords.setAdapter(activity.recordAdapter);
			} catch (JSONException jSONException) {
				jSONException.printStackTrace();
			}
		}
	}
}
