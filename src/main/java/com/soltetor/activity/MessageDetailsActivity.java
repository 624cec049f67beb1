/*
 * Shows one message whose fields arrive as a JSON string in the intent extra content, parsed with
 * Gson into MsgInfo and copied into the title, time and body views.
 */
package com.soltetor.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.soltetor.R;
import com.soltetor.entity.MsgInfo;

public class MessageDetailsActivity extends BaseActivity {

    private TextView titleView2;
    private TextView timeView;
    private TextView contentView;

    /**
     * The intent must carry content as MsgInfo JSON; with no such extra, fromJson yields null and
     * the field reads below fail.
     */
    private void showMessage() {
        MsgInfo msgInfo = new MsgInfo();
        Gson gson = new Gson();
        msgInfo = gson.fromJson(getIntent().getStringExtra("content"), MsgInfo.class);
        titleView2.setText(msgInfo.title);
        timeView.setText(msgInfo.receive_time);
        contentView.setText(msgInfo.content);
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.string_message_details));
        setContentView(R.layout.activity_message_details);
    }

    @Override
    public void initViews() {
        titleView2 = (TextView) findViewById(R.id.title_view2);
        timeView = (TextView) findViewById(R.id.time_view);
        contentView = (TextView) findViewById(R.id.content_view);
        // Runs only after the three text views are looked up, since it writes into them.
        showMessage();
    }

    @Override
    public void bindListeners() {

    }
}
