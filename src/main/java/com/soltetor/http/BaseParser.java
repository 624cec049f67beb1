/*
 * Abstract reply type that HttpRequest deserialises into with Gson; subclasses supply both parser
 * methods.
 */
package com.soltetor.http;

/**
 * 服务器返回结果的基类：ret_code 为 "001" 表示成功，ret_msg 为提示信息
 */
public abstract class BaseParser {
	public String ret_code;
	public String ret_msg;

	public abstract void parser(String json);

	public abstract <T> T parserT(String json);
}
