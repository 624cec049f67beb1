/*
 * Public string fields for one join record: status, time, user name and amount.
 */
package com.soltetor.entity;

public class ProjectDayAddRecordInfo {

	public String status;
	public String time;
	public String username;

	public String invest_money;

}
