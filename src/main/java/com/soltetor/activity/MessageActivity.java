/*
 * Message inbox with a pull-to-refresh list, unread and read tabs, a selector bar on the title-bar
 * image and a batch edit mode with a bottom action bar. Both request methods post the same JSON,
 * built from the stored user id and the current page, status and productType, ten items per page;
 * they differ only in endpoint and callback. Every tab, title-bar and bottom-bar control shares
 * one click listener, which must tell them apart by view. Edit-mode switching depends on
 * messageAdapter and does nothing until it is set.
 */
package com.soltetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soltetor.R;
import com.soltetor.adapter.MessageListAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.MsgInfo;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.widget.MessageSelectBar;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {

    PullToRefreshListView messageListView;
    private LinearLayout bottomBar;
    private Button deleteAllButton;
    private Button batchButton;
    private Button tabUnreadButton;
    private Button tabReadButton;
    MessageListAdapter messageAdapter;
    List<MsgInfo> messages = new ArrayList<MsgInfo>();
    MessageSelectBar statusView;
    /**
     * page, status and productType are sent as they stand in every request, so they must be
     * updated before calling either request method; status 1 also hides the delete-all button in
     * edit mode.
     */
    int page = 0;
    int status = 0;
    int productType = 0;
    View.OnClickListener tabClickListener = new MessageClickListener(this);

    /**
     * isShowProgress is passed only to MessageListCallBack; the request call itself always gets
     * the fixed true flag.
     */
    void requestMessages(boolean isShowProgress) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
            paramsJson.put("page", page);
            paramsJson.put("status", status);
            paramsJson.put("product", productType);
            paramsJson.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.MESSAGE_LIST, paramsJson, BaseResult.class,
                new MessageListCallBack(this, isShowProgress));
    }

    final void setTabSelected(boolean isUnreadBtn, boolean isReadBtn) {
        tabUnreadButton.setSelected(isUnreadBtn);
        tabReadButton.setSelected(isReadBtn);
    }

    /**
     * Same parameters as requestMessages, but posted to the batch-messages endpoint with
     * MessageListRefreshCallBack; initViews uses this one for the first load.
     */
    void requestBatchMessages(boolean isShowProgress) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("user_id", PreferenceUtils.getString("key_uid", context));
            paramsJson.put("page", page);
            paramsJson.put("status", status);
            paramsJson.put("product", productType);
            paramsJson.put("max", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.BATCH_MESSAGES, paramsJson, BaseResult.class,
                new MessageListRefreshCallBack(this, isShowProgress));
    }

    @Override
    public void initLayout() {
        setTitleText(getString(R.string.string_message));
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initViews() {
        statusView = new MessageSelectBar(context, rightImage, tabClickListener);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.light_spot);
        tabUnreadButton = (Button) findViewById(R.id.tab_unread_button);
        tabReadButton = (Button) findViewById(R.id.tab_read_button);
        bottomBar = (LinearLayout) findViewById(R.id.batchbottom_bar);
        deleteAllButton = (Button) findViewById(R.id.delete_all_button);
        batchButton = (Button) findViewById(R.id.batch_button);
        messageListView = (PullToRefreshListView) findViewById(R.id.message_list_view);
        rightButton.setTextColor(getResources().getColor(R.color.green_color));
        rightButton.setText(R.string.string_batch);
        // Starts with the unread tab selected and loads the first page with a progress indicator.
        setTabSelected(true, false);
        requestBatchMessages(true);
    }

    /**
     * Every control touched here is looked up in initViews, so this must run after it; called
     * earlier, these lines would throw NullPointerException.
     */
    @Override
    public void bindListeners() {
        tabUnreadButton.setOnClickListener(tabClickListener);
        tabReadButton.setOnClickListener(tabClickListener);
        rightButton.setOnClickListener(tabClickListener);
        rightText.setOnClickListener(tabClickListener);
        rightLayout.setOnClickListener(tabClickListener);
        deleteAllButton.setOnClickListener(tabClickListener);
        batchButton.setOnClickListener(tabClickListener);
        messageListView.setOnRefreshListener(new MessagePullRefreshListener(this));
    }

    // Switches the list into batch edit mode
    public void enterEditMode() {
        // Without an adapter the whole switch is skipped and the title bar keeps its normal state.
        if (messageAdapter != null) {
            messageAdapter.setEditMode(true);
            // Selections from an earlier edit session are dropped so the new one starts empty.
            messageAdapter.selectedPositions.clear();
            rightButton.setText(R.string.string_cancel_edit);
            backButton.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (status == 1) {
                deleteAllButton.setVisibility(View.GONE);
            } else {
                deleteAllButton.setVisibility(View.VISIBLE);
            }
        }
    }

    // 标题显示所选的消息类别
    public void showStatusLabel(String label) {
        setTitleText(label);
    }

    /**
     * Reverses enterEditMode under the same adapter check: clears selections, restores the batch
     * label and back button, and hides the bottom bar.
     */
    public void showNormalMode() {
        if (messageAdapter != null) {
            messageAdapter.setEditMode(false);
            messageAdapter.selectedPositions.clear();
            rightButton.setText(R.string.string_batch);
            backButton.setVisibility(View.VISIBLE);
            // rightText is made INVISIBLE rather than GONE, so it keeps its space in the title
            // bar, while the bottom bar is taken out of the layout entirely.
            rightText.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.GONE);
        }
    }

}
