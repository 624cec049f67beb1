/*
 * Full-screen image pager that opens at a given position on a list of image strings from the
 * intent. initLayout turns off swipe-back, hides the action bar and reads the position and the
 * list. initViews builds one indicator dot per image, then sets an adapter that is given this
 * activity and a ViewPagerHandler, adds a page change listener, and jumps to the start position.
 */
package com.soltetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetor.R;
import com.soltetor.widget.imagezoom.HackyViewPager;

import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity {
    
    private ViewPager viewPager;
    
    private Handler handler = new ViewPagerHandler(this);
    
    int position = 0;
    
    ArrayList<String> imageList;
    
    LinearLayout indicatorLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initLayout() {
        setSwipeBackEnable(false);
        actionBar.hide();
        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        imageList = getIntent().getStringArrayListExtra("list");
        setContentView(R.layout.activity_view_pager);
    }
    
    @Override
    public void bindListeners() {
        
    }
    
    @Override
    public void initViews() {
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_pager_dots);
        // With a single image the dot row is hidden, though its one dot is still added below.
        if (imageList.size() == 1) {
            indicatorLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < imageList.size(); i++) {
            ImageView imageView = new ImageView(context);
            // Only the dot at position starts pressed: three images at position 2 give normal,
            // normal, pressed, and a position past the end leaves none pressed.
            if (position == i) {
                imageView.setBackgroundResource(R.drawable.banner_dot_press);
            } else {
                imageView.setBackgroundResource(R.drawable.banner_dot_normal);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            indicatorLayout.addView(imageView, params);
        }
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerAdapter(this, context, handler));
        viewPager.setOnPageChangeListener(new ViewPagerPageChangeListener(this));
        // Called after the adapter is set, so the pager has pages to move to.
        viewPager.setCurrentItem(position);
    }

}
