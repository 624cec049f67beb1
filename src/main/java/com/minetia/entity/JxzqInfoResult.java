package com.minetia.entity;

import com.a.a.a.c;

/**
 * 计息债权json解析数据
 */
public class JxzqInfoResult extends BaseResult{
	
	/**
	 * Adds mInfo to the code and msg fields inherited from BaseResult.
	 */
	@c(a = "data")
	public JxzqInfo mInfo;
}
