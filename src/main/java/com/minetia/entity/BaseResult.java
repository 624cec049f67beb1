/*
 * Gson fills code from the JSON key "status" and msg from "info". Result classes such as
 * JxzqInfoResult inherit both fields.
 */
package com.minetia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 公共json解析字段
 */
public class BaseResult {
	
	@SerializedName("status")
	public String code;
	@SerializedName("info")
	public String msg;
}
