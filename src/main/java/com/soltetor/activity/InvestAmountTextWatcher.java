/*
 * Recomputes the expected income label tvBadge each time the investment amount field changes,
 * using the rate, addAccrual and deadline strings that ProjectInfoCallBack stored on the activity.
 * An empty field resets the label to "0.00". An amount above defaultInterest only shows a toast
 * and leaves the label as it was. The formula depends on the project type: simple daily interest
 * for types 1 and 2 and any unknown type, and equal monthly instalments for type 3.
 */
package com.soltetor.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

class InvestAmountTextWatcher implements TextWatcher {
	final RecommendProjectInfoActivity activity;

	InvestAmountTextWatcher(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		if(activity.etInvestAmount.getText().toString().equals("")) {
			activity.tvBadge.setText("0.00");
			return;
		}
		// Both sides are parsed as doubles, so text in the field that is not a number throws
		// NumberFormatException out of the watcher.
		if(Double.parseDouble(activity.etInvestAmount.getText().toString()) > Double.parseDouble(activity.defaultInterest)) {
			activity.showToast("\u53EF\u7528\u4F59\u989D\u4E0D\u8DB3");
			return;
		}
		switch(Integer.parseInt(activity.projectInfo.type)) {
		default:
		case 2:
			// Simple interest over deadline days is amount × (rate + addAccrual) / 100 / 365 ×
			// deadline. For example, 10000 at 10 + 2 for 30 days gives about 98.63 before
			// formatMoney.
			activity.tvBadge.setText((new StringBuilder(String.valueOf(CommonUtils.formatMoney(Double.parseDouble(activity.etInvestAmount.getText().toString()) * (Double.parseDouble(activity.rate) + Double.parseDouble(activity.addAccrual)) / 100D / 365D * Double.parseDouble(activity.deadline))))).toString());
			break;
		case 3:
			// equal monthly instalments: monthly rate, (1 + rate)^n, instalment, then expected income
			BigDecimal monthlyRate = (new BigDecimal(activity.rate)).add(new BigDecimal(activity.addAccrual)).divide(new BigDecimal("100.0")).divide(new BigDecimal("12.0"), 6, RoundingMode.HALF_UP);
			CacheUtils.log(activity.classTag, (new StringBuilder("\u6708\u5229\u7387")).append(monthlyRate.toString()).toString());
			// The power is taken in double and brought back through Double.toString, so compound
			// carries double precision, not exact decimals.
			BigDecimal compound = new BigDecimal(Double.toString(Math.pow((new BigDecimal("1")).add(monthlyRate).doubleValue(), Double.valueOf(activity.deadline).doubleValue())));
			CacheUtils.log(activity.classTag, (new StringBuilder("\u5229\u7387\u52A01\u7684n\u6B21\u65B9\u7684\u503C")).append(compound.toString()).toString());
			// Rounds HALF_UP. A deadline of 0 makes the divisor zero, and the division
			// throws ArithmeticException.
			BigDecimal instalment = (new BigDecimal(activity.etInvestAmount.getText().toString())).multiply(monthlyRate).multiply(compound).divide(compound.subtract(new BigDecimal("1")), 2, RoundingMode.HALF_UP);
			CacheUtils.log(activity.classTag, (new StringBuilder("\u6BCF\u4E2A\u6708\u7684\u8FD8\u6B3E\u91D1\u989D")).append(instalment.toString()).toString());
			// Worked example: 10000 at 12 + 0 over 12 months gives monthlyRate 0.010000, compound
			// about 1.126825, an instalment of 888.49 and an income of 888.49 × 12 − 10000 =
			// 661.88.
			BigDecimal income = instalment.multiply(new BigDecimal(activity.deadline)).subtract(new BigDecimal(activity.etInvestAmount.getText().toString()));
			CacheUtils.log(activity.classTag, (new StringBuilder("\u9884\u8BA1\u6536\u76CA")).append(income.toString()).toString());
			activity.tvBadge.setText((new StringBuilder()).append(income).toString());
			break;
		case 1:
			// This is the same daily formula as type 2, only grouped differently, so both types
			// show the same figure.
			activity.tvBadge.setText((new StringBuilder(String.valueOf(CommonUtils.formatMoney((Double.parseDouble(activity.etInvestAmount.getText().toString()) * (Double.parseDouble(activity.rate) + Double.parseDouble(activity.addAccrual)) / 100D / 365D) * Double.parseDouble(activity.deadline))))).toString());
			break;
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
