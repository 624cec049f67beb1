package com.soltetor.entity;

/**
 * 省份或城市，name 名称，code 编码
 */
public class ProvincesAndCities {
	public String name;
	public String code;
}
