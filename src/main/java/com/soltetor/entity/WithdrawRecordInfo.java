package com.soltetor.entity;

/**
 * Withdrawal record. Amounts and fee stay strings, so no totals are checked here.
 */
public class WithdrawRecordInfo {
	public String time;//提现时间
	public String result;//提现结果
	public String money;//提现金额
	public String fee;//提现手续费
	public String real_money;//实际到账金额
	public String no_order;//提现订单号
}
