/*
 * Two-line list adapter that shows each record's user_name on the first line and transfer_num on
 * the second, with no custom binding.
 */
package com.example.weixin;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 投资记录：投资人和份数
 */
public class TransferRecordAdapter extends SimpleAdapter {

    public TransferRecordAdapter(Context context, List<HashMap<String, Object>> records) {
        super(context, records, android.R.layout.simple_list_item_2, new String[] { "user_name", "transfer_num" },
                new int[] { android.R.id.text1, android.R.id.text2 });
    }
}
