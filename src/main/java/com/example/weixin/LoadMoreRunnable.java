package com.example.weixin;

import android.widget.Toast;

import com.soltetor.utils.CommonUtils;
import com.obrivio.minetia.R;

/**
 * Load-more: asks for the next page while pages remain.
 */
class LoadMoreRunnable implements Runnable {
    final JxzqListActivity activity;

    LoadMoreRunnable(JxzqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pages are 1-based. With pageSum 3, pages 2 and 3 get requested, and at page 3 the "last
        // page" toast shows.
        if (activity.currentPage < activity.pageSum) {
            // hasMore = false tells LoadJxzqListTask to append this page to the current list.
            activity.hasMore = false;
            if (CommonUtils.isNetworkAvailable(activity.activity)) {
                // The page number goes up before the request, because the task reads currentPage
                // when it runs; offline it stays, so the same page is asked for next time.
                activity.currentPage++;
                new LoadJxzqListTask(activity).execute(new String[0]);
            } else {
                activity.showToast(R.string.network_err);
                activity.dismissLoading();
                activity.setupListView();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "已经是最后了",
                    Toast.LENGTH_SHORT).show();
            // Ends the load-more state even though no request was made.
            activity.setupListView();
            activity.dismissLoading();
        }
    }
}
