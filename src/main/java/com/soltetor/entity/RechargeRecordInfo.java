package com.soltetor.entity;

/**
 * Recharge record. Every value, including the amount, is kept as a string.
 */
public class RechargeRecordInfo {
	public String dt_order;// 定单创建时间
	public String money_order;// 充值金额
	public String recharge_type;// 充值类型
	public String result_pay;// 充值结果
}
