/*
 * Holds the views of one borrower list row so the adapter can reuse them instead of looking them
 * up again.
 */
package com.soltetor.adapter;

import android.view.View;
import android.widget.TextView;

public class BorrowerViewHolder {
	final BorrowerAdapter adapter;
	View backgroundView;
	TextView loanerText, moneyText, loanUseText;
	TextView revertText;

	public BorrowerViewHolder(BorrowerAdapter adapter) {
		this.adapter = adapter;
	}
}
