package com.soltetor.entity;

/**
 * Project detail record with string values. status defaults to "1", and every other field to null,
 * so nothing is parsed here.
 */
public class ProjectContentInfo {
	
	/**
	 * deadline 融资期限 loan_money 借款总额/总金额 start_money 投资的开始金额 add_money
	 * 投资的递增金额 add_accrual 投资金额对应的收益
	 */

	public String status = "1";
	
	public String deadline;
	public String max_inverst;
	/**
	 * 借款总额
	 */
	public String loan_money;
	/**
	 * 投标截止日
	 */
	public String residue_time;
	/**
	 * 投标开始金额
	 */
	public String start_money;
	/**
	 * 标的年化利率
	 */
	public String rate;
	/**
	 * 投标递增金额
	 */
	public String add_money;
	public String add_accrual;// 投资金额对应的收益

	public String loan_type; /*标的类型*/
	
	public
	String last_money;
	public String money;
	
	public String percentage;
	
	public String loan_id;
	public String name;
	public String type;
	public String remark;

}
