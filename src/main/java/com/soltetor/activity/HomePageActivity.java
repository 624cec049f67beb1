/*
 * Runs the main screen: three tabs, each backed by a fragment in R.id.home_content that is created
 * once and afterwards only hidden or shown. On creation it starts push registration, uploads the
 * device id, and follows the launching intent's message extras. Type "1" opens a loan detail
 * request, and any other non-empty type forwards banner extras to SpecialInfoActivity. initViews
 * fetches user info when a uid is stored, and opens NewGuideActivity while the key_is_show_day
 * preference is true, which is also its default. Title-bar icons, the tab buttons, the menu toggle
 * and the dialog buttons each use a listener or callback class that gets this activity.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.soltetor.R;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.BaseResultNo;
import com.soltetor.fragment.ActivityFragment;
import com.soltetor.fragment.DayDayFragment;
import com.soltetor.fragment.RecommendFragment;
import com.soltetor.http.ApiUrls;
import com.soltetor.http.HttpRequest;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主Activity
 *
 */
public class HomePageActivity extends BaseActivity {

    /**
     * Static, so its value is shared by all instances of this activity within the process. It is
     * not changed in this class.
     */
    public static int lastTab = 0;

    private Button tabHome, tabRecommend, tabActivity;
    RelativeLayout dayDayLayout, recommendLayout, activityLayout;

    final void setTabSelection(boolean homeSelected, boolean recommendSelected,
                               boolean activitySelected) {
        tabHome.setSelected(homeSelected);
        tabRecommend.setSelected(recommendSelected);
        tabActivity.setSelected(activitySelected);
    }

    /**
     * 上传设备号
     */
    private void uploadEquipmentId() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("equipment_id", DeviceUtils.getEquipmentId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The device id is sent on every onCreate, whether or not a user is logged in.
        HttpRequest.request(context, true, ApiUrls.EQUIPMENT_ID, jsonObject,
                BaseResult.class, new HomePageEquipmentCallback(this));
    }

    private void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",
                    PreferenceUtils.getString("key_uid", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to AuthStatusCallBack, which can use showRealNameDialog on this activity.
        HttpRequest.request(context, true, ApiUrls.USER_INFO, jsonObject,
                BaseResult.class, new AuthStatusCallBack(HomePageActivity.this));
    }

    String pendingMessage = "";

    /**
     * 全部已读
     */
    final void markMessagesRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Messages are marked read by device id, not by user id, so this works without a
            // login.
            jsonObject.put("equipment_id", DeviceUtils.getEquipmentId());
            jsonObject.put("msg_status", "1");// 已读
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.request(context, true, ApiUrls.MESSAGE_READ, jsonObject,
                BaseResultNo.class, new HomePageMessageCallback(this));
    }

    @Override
    public void initLayout() {
        backButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(R.drawable.small_logo);
        leftMenuIcon.setBackgroundResource(R.drawable.btn_more);
        leftMenuIcon.setOnClickListener(new HomePageBackListener(this));
        shareIcon.setBackgroundResource(R.drawable.message);
        shareIcon.setOnClickListener(new HomePageMoreListener(this));
        leftIcon.setOnClickListener(new HomePageTitleListener(this));
        setContentView(R.layout.activity_home_page);
    }

    /**
     * 加载详情
     */
    public void showLoanDetail(String loanType, String loanId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loan_id", loanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loan type is not sent. It is kept in the callback, which decides how the fetched
        // detail is shown.
        HttpRequest.request(context, true, ApiUrls.LOAN_DETAIL, jsonObject,
                BaseResult.class, new HomePageLoanCallback(this, loanType));
    }

    View.OnClickListener tabClickListener = new HomePageTabClickListener(this);

    @Override
    public void bindListeners() {
        tabHome.setOnClickListener(tabClickListener);
        tabRecommend.setOnClickListener(tabClickListener);
        tabActivity.setOnClickListener(tabClickListener);
    }

    @Override
    public void initViews() {
        //初始化的时候就获取用户信息
        if (!PreferenceUtils.getString("key_uid", context).equals("")) {
            loadUserInfo();
        }
        // The guide opens on top of this screen for as long as the preference stays true, so
        // whatever clears it decides when the guide stops appearing.
        if (PreferenceUtils.getBoolean("key_is_show_day", true,
                context)) {
            Intent intent = new Intent(context, NewGuideActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
        }
        dayDayLayout = (RelativeLayout) findViewById(R.id.sliding_menu_day);
        recommendLayout = (RelativeLayout) findViewById(R.id.sliding_menu_recommend);
        activityLayout = (RelativeLayout) findViewById(R.id.sliding_menu_activity);
        tabHome = (Button) findViewById(R.id.btn_dayday);
        tabRecommend = (Button) findViewById(R.id.btn_recommend);
        tabActivity = (Button) findViewById(R.id.btn_activity);
        setTitle(R.string.app_name);
        // 首页日日盈
        setTabSelection(true, false, false);
        // The screen starts on the daily-product tab, matching the selection set just above.
        showFragment("sDayDayFragment");

        Button slidingToggle = (Button) findViewById(R.id.sliding_toggle);
        ImageView slidingImgToggle = (ImageView) findViewById(R.id.sliding_img_toggle);
        slidingToggle.setOnClickListener(new HomeMenuToggleListener(this, slidingImgToggle));
    }

    /**
     * 根据tag对界面进行切换
     */
    @SuppressLint("NewApi")
    public void showFragment(String fragmentTag) {
        // All three fragments are hidden first, and then the requested one is added if missing and
        // shown. Example: switching from the daily tab to the recommend tab hides the daily
        // fragment and adds a new RecommendFragment only the first time. Later switches reuse it,
        // so its state is kept. The tag has to be one of the three known tags, because any other
        // tag leaves tempFragment null when it reaches show. commit() applies the changes
        // asynchronously, not before this method returns.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment tempFragment = fm.findFragmentByTag(fragmentTag);
        Fragment dayDayFragment = fm.findFragmentByTag("sDayDayFragment");
        Fragment recommendFragment = fm.findFragmentByTag("sRecommendFragment");
        Fragment activityFragment = fm.findFragmentByTag("sActivityFragment");
        if (dayDayFragment != null) {
            transaction.hide(dayDayFragment);
        }
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
        if ("sDayDayFragment".equals(fragmentTag)) {
            if (tempFragment == null) {
                tempFragment = new DayDayFragment();
                transaction.add(R.id.home_content, tempFragment,
                        "sDayDayFragment");
            }
        } else if ("sRecommendFragment".equals(fragmentTag)) {
            if (tempFragment == null) {
                tempFragment = new RecommendFragment();
                transaction.add(R.id.home_content, tempFragment,
                        "sRecommendFragment");
            }
        } else if ("sActivityFragment".equals(fragmentTag)) {
            if (tempFragment == null) {
                tempFragment = new ActivityFragment();
                transaction.add(R.id.home_content, tempFragment,
                        "sActivityFragment");
            }
        }
        transaction.show(tempFragment);
        transaction.commit();
    }

    /**
     * 退出前对话框
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(context.getString(R.string.exit_message));
        builder.setTitle(context.getString(R.string.hint));
        builder.setPositiveButton(context.getString(R.string.confirm),
                new HomeExitDialogListener(this));
        builder.setNegativeButton(context.getString(R.string.cancel),
                new HomeDismissDialogListener(this));
        builder.create().show();
    }

    /**
     * 未验证的实名制
     */
    public void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否去实名认证");
        builder.setTitle(context.getString(R.string.hint));
        builder.setPositiveButton(context.getString(R.string.confirm),
                new HomePageRealNameConfirmListener(this));
        builder.setNegativeButton(context.getString(R.string.cancel),
                new HomePageRealNameCancelListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //百度推送初始化
        PushManager.startWork(context, 0, "YOUR_BAIDU_PUSH_API_KEY");
        setSwipeBackEnable(false);// 关闭侧滑功能
        // The device id is uploaded before the intent's message extras are read.
        uploadEquipmentId();
        String messageType = getIntent().getStringExtra("msg_type");
        if (!TextUtils.isEmpty(messageType)) {
            // Type "1" needs both loan_type and loan_id to be non-empty, and otherwise nothing
            // happens. Any other non-empty type forwards its five extras as they are, including
            // null ones.
            if (messageType.equals("1")) {// 点击跳转详情--系统消息的跳转
                String loanType = getIntent().getStringExtra("loan_type");// 类型
                String loanId = getIntent().getStringExtra("loan_id");// ID
                if (!TextUtils.isEmpty(loanType) && !TextUtils.isEmpty(loanId)) {
                    showLoanDetail(loanType, loanId);
                }
            } else {//点击跳转专题界面--活动消息的跳转
                Intent intent = new Intent(this, SpecialInfoActivity.class);
                intent.putExtra("banner_id", getIntent().getStringExtra("banner_id"));
                intent.putExtra("url", getIntent().getStringExtra("url"));//地址
                intent.putExtra("title", getIntent().getStringExtra("title"));
                intent.putExtra("description", getIntent().getStringExtra("description"));
                intent.putExtra("is_out_site", getIntent().getStringExtra("is_out_site"));
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press shows the dialog, so holding the key down
        // does not stack dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        // The back key is always consumed and never passed to super, so this screen closes only
        // through the exit dialog. Other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
