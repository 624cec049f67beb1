package com.soltetor.entity;

/**
 * Message record. receive_time defaults to "", and every other field to null.
 */
public class MsgInfo {
	public String status;// 状态
	public String title;// 标题
	public String content;// 内容
	public String id;// ID
	public String receive_time="";// 接受时间
}
