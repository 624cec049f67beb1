/*
 * Same loading and list display as its parent, but fetches the recovered history for the
 * activity's uid.
 */
package com.example.weixin;

import com.minetia.utils.MinetiaApi;

import org.json.JSONObject;

/**
 * 已投项目中已回收的一页，显示方式与回收中相同
 */
class RecoveredProductsTask extends RecoveringProductsTask {

    RecoveredProductsTask(Qingfuying activity) {
        super(activity);
    }

    @Override
    protected JSONObject doInBackground(Object... params) {
        return new MinetiaApi().fetchYubHistory(activity.uid);
    }
}
