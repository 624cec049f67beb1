/*
 * Guide screen that hides the action bar and disables swipe-back, then shows either a pager over
 * guideImages or an indicator layout, chosen by the flag intent extra. Page changes and the start
 * button are handled by separate listener objects holding this activity. guideImages and viewCache
 * are package-visible.
 */
package com.soltetor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soltetor.R;

import java.util.HashMap;
import java.util.Map;

public class NewGuideActivity extends BaseActivity {

    private ViewPager guidePager;
    private LinearLayout indicatorLayout;
    private Button startButton;

    /**
     * Four entries; the last is a colour resource rather than a drawable.
     */
    int[] guideImages = {
            R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4, R.color.transparent};

    private GuidePagerAdapter guideAdapter = new GuidePagerAdapter(this);
    Map<Integer, View> viewCache = new HashMap<Integer, View>();
    ViewPager.OnPageChangeListener pageChangeListener = new NewGuidePageChangeListener(this);

    @Override
    public void initLayout() {
        actionBar.hide();
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_new_guide);
    }

    @Override
    public void bindListeners() {
        startButton.setOnClickListener(new NewGuideSkipListener(this));
        guidePager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initViews() {
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        startButton = (Button) findViewById(R.id.start_button);
        guidePager = (ViewPager) findViewById(R.id.content_view_pager);
        guidePager.setAdapter(guideAdapter);
        guidePager.setCurrentItem(0, true);

        // A flag of 1 shows the pager and hides the indicator; a missing extra defaults to 2,
        // which, like any other value, shows the indicator and hides the pager.
        if (getIntent().getIntExtra("flag", 2) == 1) {
            indicatorLayout.setVisibility(View.GONE);
            guidePager.setVisibility(View.VISIBLE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            guidePager.setVisibility(View.GONE);
        }
    }
}
