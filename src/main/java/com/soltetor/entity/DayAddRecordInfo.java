package com.soltetor.entity;

/**
 * Aggregate record with public string fields. No parsing or checks happen here.
 */
public class DayAddRecordInfo {

	/**
	 * Name 姓名 loanmoney 加入金额 total_income 累计金额 ttz_no 代投总额 count 加入次数
	 */

	public String name;
	public String loanmoney;
	public String total_income;
	public String ttz_no;
	public String count;
	
}
