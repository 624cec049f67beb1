/*
 * Bean for one completed transfer: name, date, principal, expected interest, two ids and a type,
 * all public strings with accessors except out_id.
 */
package com.soltetor.entity;

public class DayHaveTurnOut {
	/*
	 * name 活动标名称 out_date 转让时间 out_money 转让本金
	 * interest 转让预计收益 loan_id 投资ID type 状态
	 */
	public String name;
	public String out_date;
	public String out_money;
	public String interest;
	/**
	 * Starts as "" and has no getter or setter, so it reads empty until assigned directly.
	 */
	public String out_id = "";
	public String loan_id;
	public String type;

	public String getInterest() {
		return interest;
	}

	public String getLoan_id() {
		return loan_id;
	}

	public String getName() {
		return name;
	}

	public String getOut_date() {
		return out_date;
	}

	public String getOut_money() {
		return out_money;
	}

	public String getType() {
		return type;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setLoan_id(String loan_id) {
		this.loan_id = loan_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOut_date(String out_date) {
		this.out_date = out_date;
	}

	public void setOut_money(String out_money) {
		this.out_money = out_money;
	}

	public void setType(String type) {
		this.type = type;
	}

}
