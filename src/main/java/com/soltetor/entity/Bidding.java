/*
 * Bean for one bid record: id, name, amount, rate and time as public strings with getters and
 * setters, plus a buy flag mapped from JSON by Gson.
 */
package com.soltetor.entity;

import com.google.gson.annotations.SerializedName;

public class Bidding {
	public String invest_id;//ID
	public String loan_name;//标名
	public String money;//投标金额
	public String scale;//标的年化利率
	public String create_time;//投标时间
	
	//购买标志
	@SerializedName("buy_flag")
	public String buyFlag="1";

	public String getCreate_time() {
		return create_time;
	}

	public String getInvest_id() {
		return invest_id;
	}

	public String getLoan_name() {
		return loan_name;
	}

	public String getMoney() {
		return money;
	}

	public String getScale() {
		return scale;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setInvest_id(String invest_id) {
		this.invest_id = invest_id;
	}

	public void setLoan_name(String loan_name) {
		this.loan_name = loan_name;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}
}
