/*
 * Base for the app's screens. It installs a custom action-bar layout, exposes its title and button
 * views, and runs subclass setup in a fixed order. onCreate binds the action bar first, so
 * subclasses may set the title from initLayout. initLayout must call setContentView before
 * initViews looks up views, and bindListeners runs last so the view fields it uses are already
 * set. It also offers a loading dialog, toasts, keyboard hiding and activity launching, and
 * registers each screen with the application object.
 */
package com.soltetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.soltetor.ProjectApp;
import com.soltetor.R;
import com.soltetor.widget.AlphaImageView;
import com.soltetor.widget.LoadingDialog;

public abstract class BaseActivity extends SherlockActivity {

    public String classTag = "";
    public ActionBar actionBar;
    public Button backButton;
    //定义标题
    public TextView titleView;
    public TextView rightText;
    public ImageView rightImage;
    public Button rightButton;
    public Button rightSecondButton;
    public AlphaImageView leftIcon;
    public ImageView rightIcon;
    public AlphaImageView leftMenuIcon;
    public LinearLayout rightLayout;
    public AlphaImageView shareIcon;
    private View actionBarView;
    private LoadingDialog loadingDialog = null;
    public Context context;

    /**
     * The context must be an Activity, since it is cast to one. When no view has focus, nothing is
     * done.
     */
    public static void hideKeyboard(Context context) {
        if (((Activity) context).getWindow().getCurrentFocus() != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getWindow().getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Touches outside the dialog do not dismiss it.
     */
    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public abstract void initLayout();

    /** 侧滑返回开关：本程序的页面没有侧滑返回，调用处都是关闭它 */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void showToast(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the given class with an explicit intent that carries no extras or flags.
     */
    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public abstract void bindListeners();

    /**
     * Shows the given text itself, not a resource looked up by name.
     */
    public void showToast(String resName) {
        Toast.makeText(getApplicationContext(), resName, Toast.LENGTH_SHORT).show();
    }

    public abstract void initViews();

    public void initActionBar() {
        setupActionBar();
        bindActionBarViews();
    }

    public void setupActionBar() {
        // -1 is MATCH_PARENT, so the custom view fills the action bar in both directions.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(-1, -1, Gravity.CENTER);
        View mTitleView = getLayoutInflater().inflate(R.layout.action_bar_layout, null);
        getSupportActionBar().setCustomView(mTitleView, layout);
        actionBar = getSupportActionBar();
        actionBarView = actionBar.getCustomView();
        //隐藏应用图标
        actionBar.setDisplayShowHomeEnabled(false);
        //隐藏应用名称
        actionBar.setDisplayShowTitleEnabled(false);
        //不显示多余样式
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    /**
     * Requires setupActionBar to have set actionBarView first. The back button gets a
     * FinishClickListener for this activity.
     */
    public void bindActionBarViews() {
        backButton = (Button) actionBarView.findViewById(R.id.back_button);
        rightText = (TextView) actionBarView.findViewById(R.id.rightText);
        leftIcon = (AlphaImageView) actionBarView.findViewById(R.id.leftIcon);
        rightLayout = (LinearLayout) actionBarView.findViewById(R.id.right_menu_layout);
        titleView = (TextView) actionBarView.findViewById(R.id.titleText);
        rightImage = (ImageView) actionBarView.findViewById(R.id.right_image);
        rightButton = (Button) actionBarView.findViewById(R.id.right_button);
        rightSecondButton = (Button) actionBarView.findViewById(R.id.right_second_button);
        rightIcon = (ImageView) actionBarView.findViewById(R.id.rightIcon);
        leftMenuIcon = (AlphaImageView) actionBarView.findViewById(R.id.leftMenuIcon);
        shareIcon = (AlphaImageView) actionBarView.findViewById(R.id.shareIcon);
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Each call creates a new dialog and replaces the reference, so hideLoading dismisses only the
     * most recently shown one.
     */
    public void showLoading() {
        createLoadingDialog();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the runtime class, so each subclass gets its own tag.
        classTag = getClass().toString();
        context = this;
        // Must come before initLayout: setTitleText and setTitle write into titleView, which is
        // null until bindActionBarViews runs.
        initActionBar();
        createLoadingDialog();
        ProjectApp.getInstance().addActivity(this);
        initLayout();
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared static flag is true while a screen is resumed and is set false when it
        // pauses.
        ProjectApp.isDebug = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProjectApp.isDebug = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity without being consumed by a view close the soft keyboard
        // before normal handling.
        if (getWindow().getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setTitle(int titleId) {
        // Writes the title into the custom action-bar view, since setupActionBar turns off the
        // default title display.
        titleView.setText(titleId);
    }
}
