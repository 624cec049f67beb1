package com.minetia.entity;

import com.a.a.a.c;

/**
 * 公共json解析字段
 */
public class BaseResult {
	
	/**
	 * The field names differ from the strings in these annotations. Renaming a field leaves those
	 * strings unchanged.
	 */
	@c(a = "status")
	public String code;
	@c(a = "info")
	public String msg;
}
