/*
 * String fields for one coupon: name, amount, type, info, start and end times, and rate. Every
 * field except rate has a getter and a setter.
 */
package com.soltetor.entity;

public class Coupons {
	public String name;
	public String money;
	public String type;
	public String info;
	public String start_time;
	public String over_time;
	/**
	 * Unlike the other fields, rate has no accessor pair and is read and written only directly.
	 */
	public String rate;
	
	public String getInfo() {
		return info;
	}
	public String getMoney() {
		return money;
	}
	public String getName() {
		return name;
	}
	public String getOver_time() {
		return over_time;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getType() {
		return type;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOver_time(String over_time) {
		this.over_time = over_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	

}
