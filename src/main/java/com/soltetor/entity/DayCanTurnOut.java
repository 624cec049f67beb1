/*
 * Bean for one transferable holding: name, rate, invest date, principal, days held, expected
 * interest and two ids, all strings. The fields are public, and all except in_id also have a
 * getter and a setter.
 */
package com.soltetor.entity;

public class DayCanTurnOut {
	/*
	 * name 活动标名称 rate 标的年化利率 in_date 投标时间 in_money 转让本金 total_hold_day 目前已转让天数
	 * interest 转让预计收益 in_id 投资表的ID loan_id 标的ID
	 */
	public String name;
	public String rate;
	public String in_date;
	public String in_money;
	public String total_hold_day;
	public String interest;
	/**
	 * Starts as "" instead of null, so reading it before assignment gives an empty string; it has
	 * no getter or setter.
	 */
	public String in_id = "";
	public String loan_id;

	public String getIn_date() {
		return in_date;
	}

	public String getIn_money() {
		return in_money;
	}

	public String getInterest() {
		return interest;
	}

	public String getLoan_id() {
		return loan_id;
	}

	public String getName() {
		return name;
	}

	public String getRate() {
		return rate;
	}

	public String getTotal_hold_day() {
		return total_hold_day;
	}

	public void setIn_date(String in_date) {
		this.in_date = in_date;
	}

	public void setIn_money(String in_money) {
		this.in_money = in_money;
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

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setTotal_hold_day(String total_hold_day) {
		this.total_hold_day = total_hold_day;
	}

}
