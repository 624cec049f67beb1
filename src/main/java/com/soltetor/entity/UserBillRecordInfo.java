/*
 * Public string fields for one bill entry: time, detail, final amount, balance and type.
 */
package com.soltetor.entity;

public class UserBillRecordInfo {

	public String time;
	public String detail;
	public String final_Money;
	public String balance;
	public String type_info;
	
}
