/*
 * Public string fields for one repayment entry. next_repay_day and last_pay_date start empty, and
 * JSON "buy_flag" maps to buyFlag, which defaults to "1".
 */
package com.soltetor.entity;

import com.google.gson.annotations.SerializedName;

public class RepayContentInfo {

	public String loan_name;
	public String money;
	public String should_moeny;
	public String already_moeny;
	public String next_repay_day="";
	public String create_time;
	public String last_pay_date="";
	public String invest_id;
	public String agreement_address;
	
	//购买标志
	@SerializedName("buy_flag")
	public String buyFlag="1";

}
