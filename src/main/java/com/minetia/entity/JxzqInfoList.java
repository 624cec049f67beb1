/*
 * Gson target for one list entry. No field carries @SerializedName, so each field name is the JSON
 * key it is read from.
 */
package com.minetia.entity;

/**
 * 
 * 计息债权列表项
 * 
 */
public class JxzqInfoList {
	
	public int id;
	public String product_name;
	public int borrow_status;
	public String xydj;
	public String ev_rate;
	public String invest_amount;
	public String borrow_min;
	public String borrow_max;
	public String life_cycle;
	public String tian;
	public int borrow_type;
	public String amount;
}
