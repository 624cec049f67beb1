package com.soltetor.entity;

/**
 * 银行信息，name 银行名称，code 银行编码
 */
public class BankInformation {
	public String name;
	public String code;
}
