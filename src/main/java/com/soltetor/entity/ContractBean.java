/*
 * Plain holder for one contract entry, with a static parser that turns a JSON array string into a
 * list by handing each element's text to Gson.
 */
package com.soltetor.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 日日盈合同
 */
public class ContractBean {
	public String name;// 合同名称
	public String money;// 金额
	public String time;// 时间

	/**
	 * 解析合同列表，解析失败时返回已解析的部分
	 */
	public static List<ContractBean> parserJson(String json) {
		List<ContractBean> list = new ArrayList<ContractBean>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// Only JSONException is caught; a Gson parse error on one element is unchecked and
				// propagates. An empty array yields an empty list.
				list.add(new Gson().fromJson(array.getString(i), ContractBean.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
