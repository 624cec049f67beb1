/*
 * Shows a full-screen guide made of six images in a ViewPager, with a row of indicator images
 * built in initViews, one for each guide image. The pager adapter and the page-change listener get
 * this activity and work on its package-visible fields, such as guideImages, indicatorLayout and
 * pageViews. The action bar is hidden and swipe-back is turned off so the guide fills the screen
 * and cannot be swiped away.
 */
package com.soltetor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 引导页
 *
 */
public class GuideHelpActivity extends BaseActivity {


    private ViewPager viewPager;
    LinearLayout indicatorLayout;
    /**
     * A map from integer to view, filled by classes that get this activity and not in this class.
     */
    Map<Integer, View> pageViews = new HashMap<Integer, View>();

    private GuideHelpPagerAdapter pagerAdapter = new GuideHelpPagerAdapter(
            this);

    @Override
    public void initLayout() {
        actionBar.hide();
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_guide_help);
    }

    /**
     * The length of this array sets both the number of pages and the number of indicators.
     */
    int[] guideImages = {R.drawable.guide_page1, R.drawable.guide_page2,
            R.drawable.guide_page3, R.drawable.guide_page4,
            R.drawable.guide_page5, R.drawable.guide_page6};

    ViewPager.OnPageChangeListener pageChangeListener = new GuideHelpPageChangeListener(
            this);

    @Override
    public void bindListeners() {
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.guide_help_indicator);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(context);
            // The last index is checked first, so it always gets the skip image. With six images,
            // index 0 is marked as the current page, 1 to 4 as plain pages, and 5 as skip.
            if (i == guideImages.length - 1) {
                imageView.setBackgroundResource(R.drawable.skip);
            } else if (i == 0) {
                imageView.setBackgroundResource(R.drawable.page_now);
            } else {
                imageView.setBackgroundResource(R.drawable.page);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 5 on the left and 5 on the right of each indicator.
            layoutParams.setMargins(5, 0, 5, 0);
            indicatorLayout.addView(imageView, layoutParams);
        }
        viewPager.setAdapter(pagerAdapter);
        // Starts on the first page, which matches the indicator marked as current above.
        viewPager.setCurrentItem(0, true);
    }
}
