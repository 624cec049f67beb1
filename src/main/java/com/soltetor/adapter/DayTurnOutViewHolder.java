/*
 * Holds the child views of one DayTurnOutAdapter row. They are found once when the row is inflated
 * and reused afterwards through the view's tag.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DayTurnOutViewHolder {
	
	final DayTurnOutAdapter adapter;
	public DayTurnOutViewHolder(DayTurnOutAdapter adapter){
		this.adapter = adapter;
	}
	
	/** 背景 */
	View backgroundView;
	/** 名称文本 */
	TextView nameText;
	/** 加入日日盈时间 */
	TextView dateText;
	/** 年化利率文本 */
	TextView rateText;
	/** 日日盈本金文本 */
    TextView amountText;
    /** 计划收益文本 */
    TextView interestText;
    /** 详情按钮 */
    Button detailButton;
    /** 转出文本 */
    TextView turnOutText;
    /** 按钮布局 */
    LinearLayout buttonsLayout;
    /** 持有天数 */
    TextView holdDaysText;

}
