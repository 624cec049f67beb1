/*
 * Loads one level of the region picker. An empty parentCode means the province level: the parsed
 * list becomes the activity's provinces and is shown through a new CitiesAdapter. Otherwise the
 * result is that province's cities, which are wrapped, turned into JSON and sent with the province
 * name to CitiesActivity, started for a result with request code 3. Loading is shown on start and
 * hidden on both outcomes, and only a "001" code with a non-empty payload is parsed.
 */
package com.soltetor.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.R;
import com.soltetor.adapter.CitiesAdapter;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.entity.ProvincesAndCities;
import com.soltetor.entity.ProvincesAndCitiesList;
import com.soltetor.http.RequestCallBackSub;
import com.soltetor.utils.CacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class ProvinceListCallback extends RequestCallBackSub<BaseResultNo> {
    final ProvinceActivity activity;

    /**
     * Empty for the province request; otherwise the code whose children are requested.
     */
    private final String parentCode;
    /**
     * Used only as the "province" extra of the CitiesActivity intent.
     */
    private final String provinceName;

    ProvinceListCallback(ProvinceActivity activity, String parentCode, String provinceName) {
        this.activity = activity;
        this.parentCode = parentCode;
        this.provinceName = provinceName;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        activity.hideLoading();
        activity.showToast(msg);
    }

    @Override
    public void onStart() {
        activity.showLoading();
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<BaseResultNo> responseInfo) {
        super.onSuccess(responseInfo);
        activity.hideLoading();
        String cities = responseInfo.result.getEncrypt();
        // The activity's parentId is used as the log tag.
        CacheUtils.logResponse(activity.parentId, cities);
        if (!cities.equals("")) {
            if (responseInfo.result.ret_code.equals("001")) {
                try {
                    if (parentCode.equals("")) {
                        // A new list is built on each response, so earlier provinces are replaced
                        // rather than added to.
                        activity.provinces = new ArrayList<ProvincesAndCities>();
                        JSONArray array = new JSONArray(cities);
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            activity.provinces.add(gson.fromJson(array.getString(i), ProvincesAndCities.class));
                        }
                        activity.adapter = new CitiesAdapter(activity.context, activity.provinces);
                        activity.listView.setAdapter(activity.adapter);
                    } else {
                        activity.cities = new ArrayList<ProvincesAndCities>();
                        JSONArray array = new JSONArray(cities);
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                            activity.cities.add(gson.fromJson(array.getString(i), ProvincesAndCities.class));
                        }
                        // The cities are wrapped in ProvincesAndCitiesList so that Gson writes
                        // them as one object under "citylist".
                        ProvincesAndCitiesList list = new ProvincesAndCitiesList();
                        list.mList = activity.cities;
                        Intent intent = new Intent(activity.context, CitiesActivity.class);
                        intent.putExtra("province", provinceName);
                        intent.putExtra("citylist", new Gson().toJson(list));
                        activity.startActivityForResult(intent, 3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any code other than "001" shows the login-failed string resource.
                activity.showToast(R.string.login_failed_try_again);
            }
        }
    }
}
