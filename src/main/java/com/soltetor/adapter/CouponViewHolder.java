/*
 * Caches the child views of one coupon row so that CouponsAdapter can bind reused rows without
 * looking the views up again.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CouponViewHolder {

	final CouponsAdapter adapter;
	
	public CouponViewHolder(CouponsAdapter adapter){
		this.adapter = adapter;
	}
	
	/** 优惠券金额 */
	TextView valueText;
	/** 优惠券名称 */
	TextView nameText;
	/**
	 * Validity period, filled as start_time~over_time.
	 */
	TextView periodText;
	/** 优惠券左侧文字 */
	TextView infoText;
	/** 计息天数文本 */
	TextView extraText;
	/** 布局 */
	LinearLayout layout;
	/** 优惠券类型 */
	TextView typeLabelText;
	/** 元文本 */
	TextView unitText;
	/** 背景设置 */
	View backgroundView;
}
