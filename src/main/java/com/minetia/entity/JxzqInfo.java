/*
 * Gson target that reads the JSON key "page" into pageSum and reads "list" as JxzqInfoList
 * entries.
 */
package com.minetia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * 计息债权列表
 * 
 */
public class JxzqInfo {
	
	@SerializedName("page")
	public int pageSum;
	public List<JxzqInfoList> list;
	
}
