/*
 * Caches the loaner, money, use, repayment-source and background views of one RiriyingBondAdapter
 * row so the row can be reused.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

public class RiriyingViewHolder {
	
	final RiriyingBondAdapter adapter;
	
	public RiriyingViewHolder(RiriyingBondAdapter adapter){
		this.adapter = adapter;
	}
	
	/** 借款人名称 */
	TextView loanerText;
	/** 金额 */
	TextView moneyText;
	/** 借款用途 */
	TextView loanUseText;
	/** 还款来源 */
	TextView revertText;
	
	/** 背景 */
	View backgroundView;

}
