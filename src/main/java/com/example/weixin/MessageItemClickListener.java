/*
 * Opens Zhanneixinxichaka for the tapped message. It passes that message's text, title, send time
 * and id, plus the list owner's uid, as extras.
 */
package com.example.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final Zhanneixinxi activity;

    MessageItemClickListener(Zhanneixinxi activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.messages directly, so the list rows must match that list one
        // to one, with no header row.
        String msg = activity.messages.get(position).get("msg").toString();
        String content = activity.messages.get(position).get("title")
                .toString();
        String sendTime = activity.messages.get(position)
                .get("send_time").toString();
        String messageId = activity.messages.get(position).get("id")
                .toString();
        Intent intent = new Intent(activity.getApplicationContext(),
                Zhanneixinxichaka.class);
        Bundle b = new Bundle();
        b.putString("msg", msg);
        b.putString("title", content);
        // The send time goes out under "sendtime" although the stored map key is "send_time"; the
        // detail screen reads "sendtime".
        b.putString("sendtime", sendTime);
        b.putString("id", messageId);
        b.putString("uid", activity.uid);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}
