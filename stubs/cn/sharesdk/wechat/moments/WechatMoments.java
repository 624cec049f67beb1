/*
 * Stand-in for ShareSDK (a share service that cannot be had): the WechatMoments platform's name.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
