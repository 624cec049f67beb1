/*
 * Loads the recovered tab of OldCastProjectActivity. Each entry of the "data" array becomes one
 * map appended to the shared projectList, which is then shown through a new OldProjectAdapter
 * built with 0. A null "data" shows the empty tip instead, and a network failure only hides the
 * spinner.
 */
package com.soltetor.activity.oldaccout;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecoveredProjectsCallback extends RequestCallBack<String> {
    final OldCastProjectActivity activity;

    RecoveredProjectsCallback(OldCastProjectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        activity.hideLoading();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onStart()
    {
        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        activity.hideLoading();
        try
        {
            // A reply that is not valid JSON throws here and is only logged, leaving the list view
            // as it was.
            JSONObject jsonobject = new JSONObject(responseinfo.result);
            if (jsonobject == null || jsonobject.equals(""))
            {
                activity.showToast(R.string.wrong_result);
                return;
            }
            // A JSON null comes back as the text "null" and selects the empty tip. An empty array
            // "[]" hides the tip and shows an empty list.
            String s = jsonobject.getString("data");
            if(!s.equals("null"))
            {
                activity.emptyView.setVisibility( View.GONE);
                JSONArray jsonarray = new JSONArray(s);
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    // getString throws on any missing key. Maps already added stay in projectList,
                    // but the adapter is not replaced.
                    JSONObject project = jsonarray.getJSONObject(i);
                    HashMap<String, Object> hashmap = new HashMap<>();
                    hashmap.put("borrowType", project.getString("name"));
                    hashmap.put("investorCapital", project.getString("investor_capital"));
                    // For example, final_interest_rate "null" with borrow_interest_rate "10"
                    // stores "10", while a non-empty final rate always takes precedence.
                    if(project.getString("final_interest_rate").equals("") || project.getString("final_interest_rate").equals("null"))
                        hashmap.put("borrowinterestrate", project.getString("borrow_interest_rate"));
                    else
                        hashmap.put("borrowinterestrate", project.getString("final_interest_rate"));
                    hashmap.put("investorinterest", project.getString("investor_interest"));
                    hashmap.put("addtime", project.getString("add_time"));
                    hashmap.put("id", project.getString("id"));
                    hashmap.put("in_id", project.getString("in_id"));
                    // No "sh" or "type" keys are stored here, so maps passed to the adapter in
                    // mode 0 lack them.
                    hashmap.put("status", project.getString("status"));
                    activity.projectList.add(hashmap);
                }

                // A fresh adapter is built over the whole list, passing 0 where the investing tab
                // passes 1.
                activity.adapter = new OldProjectAdapter(activity, activity.getApplicationContext(), activity.projectList, 0);
                activity.listView.setAdapter(activity.adapter);
                return;
            }else
            {
                activity.emptyView.setVisibility( View.VISIBLE);
                activity.emptyView.setText("您目前还没有已回收的产品信息");
            }
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
