/*
 * Same Gson parsing as BaseResult, but getEncrypt returns the stored value with no decryption or
 * logging.
 */
package com.soltetor.entity;

import com.google.gson.Gson;
import com.soltetor.http.BaseParser;

public class BaseResultNo extends BaseParser {
	private String encrypt;

	@Override
	public void parser(String json) {
	}

	public String getEncrypt() {
		return encrypt;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parserT(String json) {
		// Null or empty JSON yields null rather than an empty instance; otherwise Gson fills a new
		// object of the runtime subclass.
		if (null == json || json.length() == 0)
			return null;

		Gson gson = new Gson();
		return (T) gson.fromJson(json, this.getClass());
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}
}
