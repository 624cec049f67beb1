/*
 * MyScrollLayout calls this from snapToPage only when the page index changes.
 */
package com.minetia.listener;

/**
 * 分页滑动控件翻到某一页时的回调
 */
public interface OnPageChangeListener {
	void onPageChanged(int position);
}
