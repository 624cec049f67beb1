/*
 * Binds each message's title to the first line of a two-line item. It then writes send_time and
 * status, joined by two spaces, into the second line by hand.
 */
package com.example.weixin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 站内信息列表：标题，发送日期和阅读状态
 */
class MessageAdapter extends SimpleAdapter {
    private final List<HashMap<String, Object>> messages;

    MessageAdapter(Context context, List<HashMap<String, Object>> messages) {
        super(context, messages, android.R.layout.simple_list_item_2, new String[] { "title" },
                new int[] { android.R.id.text1 });
        this.messages = messages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass handles view reuse and the title binding. Only text2 is filled here,
        // because the mapping lists just one key.
        View view = super.getView(position, convertView, parent);
        HashMap<String, Object> item = messages.get(position);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.get("send_time") + "  " + item.get("status"));
        return view;
    }
}
