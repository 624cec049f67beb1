/*
 * Adds the "data" object, parsed as JxzqInfo, to the inherited code and msg fields.
 */
package com.minetia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 计息债权json解析数据
 */
public class JxzqInfoResult extends BaseResult{
	
	@SerializedName("data")
	public JxzqInfo mInfo;
}
