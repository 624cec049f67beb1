/*
 * Stand-in for ShareSDK (a share service that cannot be had): the QQ platform's name.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
