/*
 * Copies the tapped row's fields, named by RecoveringProductsTask.KEYS, into a Bundle and opens
 * the detail screen with it.
 */
package com.example.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * 已投项目：打开一项的详情
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final Qingfuying activity;

    ItemClickListener(Qingfuying activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.items directly, so this list must be the same one the adapter
        // displays.
        HashMap<String, Object> item = activity.items.get(position);
        Bundle bundle = new Bundle();
        for (String key : RecoveringProductsTask.KEYS) {
            // The cast holds because the loading task stores every value with optString.
            bundle.putString(key, (String) item.get(key));
        }
        Intent intent = new Intent(activity.getApplicationContext(), Qfyxiangqing.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
