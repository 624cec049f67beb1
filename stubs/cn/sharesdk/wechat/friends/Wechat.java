/*
 * Stand-in for ShareSDK (a share service that cannot be had): the Wechat platform's name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
