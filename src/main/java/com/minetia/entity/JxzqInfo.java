package com.minetia.entity;

import com.a.a.a.c;

import java.util.List;

/**
 * 
 * 计息债权列表
 * 
 */
public class JxzqInfo {
	
	/**
	 * pageSum is annotated with "page". The list field below carries no annotation.
	 */
	@c(a = "page")
	public int pageSum;
	public List<JxzqInfoList> list;
	
}
