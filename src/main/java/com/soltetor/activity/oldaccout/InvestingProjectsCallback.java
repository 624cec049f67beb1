package com.soltetor.activity.oldaccout;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.soltetor.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvestingProjectsCallback extends RequestCallBack<String> {

    final OldCastProjectActivity activity;

    InvestingProjectsCallback(OldCastProjectActivity oldcastprojectactivity)
    {
        super();
        activity = oldcastprojectactivity;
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
            JSONObject jsonobject = new JSONObject(responseinfo.result);
            if (jsonobject == null || jsonobject.equals(""))
            {
                activity.showToast(R.string.wrong_result);
                return;
            }
            String s = jsonobject.getString("data");
            if(!s.equals("null"))
            {
                TextView textview = activity.emptyView;
                textview.setVisibility(View.GONE);
                JSONArray jsonarray = new JSONArray(s);
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    HashMap<String, Object> hashmap = new HashMap<>();
                    hashmap.put("borrowType", jsonobject1.getString("name"));
                    hashmap.put("investorCapital", jsonobject1.getString("investor_capital"));
                    if(jsonobject1.getString("final_interest_rate").equals("") || jsonobject1.getString("final_interest_rate").equals("null"))
                        hashmap.put("borrowinterestrate", jsonobject1.getString("borrow_interest_rate"));
                    else
                        hashmap.put("borrowinterestrate", jsonobject1.getString("final_interest_rate"));
                    hashmap.put("investorinterest", jsonobject1.getString("investor_interest"));
                    hashmap.put("addtime", jsonobject1.getString("add_time"));
                    hashmap.put("id", jsonobject1.getString("id"));
                    hashmap.put("in_id", jsonobject1.getString("in_id"));
                    hashmap.put("status", jsonobject1.getString("status"));
                    hashmap.put("sh", jsonobject1.getString("sh"));
                    hashmap.put("type", jsonobject1.getString("type"));
                    activity.projectList.add(hashmap);
                }

                activity.adapter = new OldProjectAdapter(activity, activity.getApplicationContext(), activity.projectList, 1);
                activity.listView.setAdapter(activity.adapter);
                return;
            }else
            {
                TextView textview1 = activity.emptyView;
                textview1.setVisibility(View.VISIBLE);
                activity.emptyView.setText("您目前还没有回收中的产品信息");
            }
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
