/*
 * Reloads the product list from its first page, or reports that there is no network and resets the
 * list view.
 */
package com.example.weixin;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

class RefreshRunnable implements Runnable {
    final JxzqListActivity activity;

    RefreshRunnable(JxzqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Setting hasMore to true tells LoadJxzqListTask to replace the list rather than append to
        // it.
        activity.hasMore = true;
        activity.currentPage = 1;
        if (CommonUtils.isNetworkAvailable(activity.activity)) {
            new LoadJxzqListTask(activity).execute(new String[0]);
        } else {
            activity.showToast(R.string.network_err);

            activity.dismissLoading();
            activity.setupListView();
        }
    }
}
