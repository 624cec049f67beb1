/*
 * Gson-backed result holding one encrypt string. parserT builds a new instance of the runtime
 * class from JSON, and getEncrypt decrypts the field and logs it.
 */
package com.soltetor.entity;

import com.google.gson.Gson;
import com.soltetor.http.BaseParser;
import com.soltetor.utils.CacheUtils;
import com.soltetor.utils.EncryptUtils;

public class BaseResult extends BaseParser {
	private String encrypt;

	@Override
	public void parser(String json) {
	}

	/**
	 * The decrypted text replaces the stored value. Null or empty becomes "", and an exception
	 * from decrypt is only printed.
	 */
	public String getEncrypt() {
		try{
			if (encrypt!=null&&!encrypt.equals("")) {
			encrypt = EncryptUtils.decrypt(encrypt);
		}else {
			encrypt="";
		}
		CacheUtils.log("MineTiaHttpUtils", "解密数据:" + encrypt);
		}catch(Exception ex){ex.printStackTrace();}
		return encrypt;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parserT(String json) {
		if (null == json || json.length() == 0)
			return null;

		Gson gson = new Gson();
		
		// getClass makes Gson fill the runtime subclass; null or empty input returns null.
		return (T) gson.fromJson(json, this.getClass());
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}
}
