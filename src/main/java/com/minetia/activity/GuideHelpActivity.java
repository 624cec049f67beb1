/*
 * Shows the first-run guide as pages in a MyScrollLayout, with one dot per page in a LinearLayout.
 * The dot for the current page is disabled and all the others are enabled. The scroll layout
 * reports page changes through onPageChanged, which moves that marker. The start button delegates
 * to GuideClickListener.
 */
package com.minetia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minetia.listener.OnPageChangeListener;
import com.minetia.widget.MyScrollLayout;
import com.obrivio.minetia.R;

/**
 * 
 * 新手引导页面
 * 
 */
public class GuideHelpActivity extends BaseActivity implements
		OnPageChangeListener {

	private MyScrollLayout scrollLayout;
	private ImageView[] dotViews;
	private Button startButton;

	private LinearLayout dotLayout;
	private int pageCount;
	private int currentPage;

	Context context = this;

	private View.OnClickListener startClickListener = new GuideClickListener(
			this);

	private void initViews() {
		scrollLayout = (MyScrollLayout) findViewById(R.id.scrollLayout);
		dotLayout = (LinearLayout) findViewById(R.id.llayout);
		startButton = (Button) findViewById(R.id.btn_start_experience);
		// 启动按钮点击进入的事件
		startButton.setOnClickListener(startClickListener);
		// 获取页面的数量
		pageCount = scrollLayout.getChildCount();
		// 为dots动态设置好数量
		dotViews = new ImageView[pageCount];

		// 为每一个dots取得对应的ImageView
		for (int i = 0; i < pageCount; i++) {
			// dotLayout must hold at least pageCount ImageView children in page order. Otherwise
			// getChildAt returns null here and the next line throws.
			dotViews[i] = (ImageView) dotLayout.getChildAt(i);
			dotViews[i].setEnabled(true);
			dotViews[i].setTag(i);

		}

		// The layout needs at least one page. With zero pages, dotViews is empty and indexing it
		// here throws.
		currentPage = 0;
		// 初始化时候显示第一个dots
		dotViews[currentPage].setEnabled(false);

		// 侦听中间View容器的左右滑动事件
		scrollLayout.setOnPageChangeListener(this);

	}

	// 跳到对应的页面上时候，进行下标定位，更换对应的dots的设置内容
	private void selectDot(int position) {

		// 如果传入的下标异常
		if (position < 0 || position > pageCount - 1
				|| currentPage == position) {
			// An out-of-range position or the current page leaves the dots unchanged. For example,
			// with 3 pages both 3 and -1 return here.
			return;
		}
		// 切换此时的dots
		dotViews[currentPage].setEnabled(true);
		// Moving from page 0 to 2 re-enables dot 0, disables dot 2 and sets currentPage to 2.
		dotViews[position].setEnabled(false);
		currentPage = position;

	}

	@Override
	public void onPageChanged(int position) {
		// All page-change events go through selectDot's range check.
		selectDot(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_scroll);
		// 初始化视图
		initViews();

	}

}
