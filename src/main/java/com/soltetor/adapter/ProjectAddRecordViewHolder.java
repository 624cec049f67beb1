/*
 * Holds the four text cells and the background view of one ProjectAddRecordAdapter row, so a
 * recycled row is refilled without further findViewById lookups.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * ProjectAddRecordAdapter 一行的控件，表头和记录共用
 */
public class ProjectAddRecordViewHolder {

	final ProjectAddRecordAdapter adapter;

	public ProjectAddRecordViewHolder(ProjectAddRecordAdapter adapter) {
		this.adapter = adapter;
	}

	/** 投资人 */
	TextView nameText;
	/** 投资金额 */
	TextView moneyText;
	/** 投资时间 */
	TextView timeText;
	/** 状态 */
	TextView statusText;
	/** 背景 */
	View backgroundView;
}
