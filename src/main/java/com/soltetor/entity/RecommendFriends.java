package com.soltetor.entity;

/**
 * 推荐的好友
 */
public class RecommendFriends {
	public String username;// 好友用户名
	public String time;// 注册时间
}
