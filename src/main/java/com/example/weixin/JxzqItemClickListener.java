/*
 * Opens Tab_sabActivity for the tapped product row and passes that row's id as a string extra
 * under "id".
 */
package com.example.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obrivio.woyaolicai.Tab_sabActivity;

class JxzqItemClickListener implements AdapterView.OnItemClickListener {
    final JxzqListActivity activity;

    JxzqItemClickListener(JxzqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is not a product and is ignored. Other rows map one lower into list, so position 3
        // reads list item 2.
        if (position != 0) {
            Intent it = new Intent(activity.getApplicationContext(), Tab_sabActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", (activity.list.get(position - 1).id) + "");
            it.putExtras(bundle);
            activity.startActivity(it);
        }
    }
}
