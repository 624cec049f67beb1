/*
 * Stand-in for ShareSDK (a share service that cannot be had): the SinaWeibo platform's name.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
