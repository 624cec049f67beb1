/*
 * Caches the name and number TextViews of a bank card row, so a recycled row skips findViewById.
 */
package com.minetia.zhifu;

import android.widget.TextView;

/**
 * 我的银行卡适配器TextView缓存
 */
public class BankCardViewHolder {

	TextView bankNumView;
	TextView bankNameView;

	final BankCardAdapter adapter;

	public BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}
}
