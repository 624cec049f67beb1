package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Row views of DayAddRecordAdapter; the same four texts hold either column titles or one record.
 */
public class DayAddRecordViewHolder {

	final DayAddRecordAdapter adapter;
	
	public DayAddRecordViewHolder(DayAddRecordAdapter adapter){
		this.adapter = adapter;
	}
			
	/** 项目名称 */
	TextView nameText;
	/** 加入金额 */
	TextView loanMoneyText;
	/** 出借人次 */
	TextView countText;
	/** 累计收益 */
	TextView incomeText;
	/** 背景 */
	View backgroundView;
}
