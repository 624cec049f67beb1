/*
 * Builds endpoint URLs for a remote member service and hands each request to a loader, either a
 * query-string GET or a form POST. Every method returns the parsed JSONObject, or null when the
 * loader fails. Some methods reuse the shared apiClient, while others create a fresh loader per
 * call. The shared loader overwrites its fields on every call. Arguments are appended to query
 * strings as given, and this class has no encoding step.
 */
package com.minetia.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.example.session.UserSession;

public class MinetiaApi {
	/**
	 * Shared GET loader reused by several methods; its fields are reset at the start of each
	 * fetch.
	 */
	private JsonGetLoader apiClient;
	/**
	 * Static, so one value is shared by every instance; it is assigned in sendPhoneCode before
	 * each use.
	 */
	private static String sendPhoneUrl;
	String areaUrl = "http://www.api.example/member/mphone/area";

	public MinetiaApi() {
		apiClient = new JsonGetLoader();
	}

	public JSONObject fetchQfjxQt() {
		JsonGetLoader api = new JsonGetLoader();
		String url = "http://www.api.example/member/mphone/qfjx_qt";
		return api.fetchJson(url);
	}

	/**
	 * Appends the numeric id, e.g. id 7 gives ".../yxtzjl?id=7".
	 */
	public JSONObject fetchYxTzjl(int id) {
		String url = "http://www.api.example/member/mphone/yxtzjl?id="
				+ id;
		return apiClient.fetchJson(url);
	}

	public JSONObject fetchQfyxList(int p, int pn) {
		String url = "http://www.api.example/member/mphone/qfyx?p=" + p
				+ "&pn=" + pn;
		return new JsonGetLoader().fetchJson(url);
	}

	/**
	 * Sends the number as the "cellphone" form field in a POST body, not in the URL.
	 */
	public JSONObject sendPhoneCode(String phoneNum) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cellphone", phoneNum));
		sendPhoneUrl = "http://www.api.example/member/mphone/m_sendphone";
		return new JsonPostLoader().postJson(sendPhoneUrl, params);
	}

	/**
	 * uid "a" and id 3 give ".../viewmsg?uid=a&id=3".
	 */
	public JSONObject fetchMessage(String uid, int id) {
		String url = "http://www.api.example/member/mphone/viewmsg?uid="
				+ uid + "&id=" + id + "";
		return apiClient.fetchJson(url);
	}

	public JSONObject confirmOldPhone(String oldPhone, String sessionId) {
		String url = "http://www.api.example/member/mphone/confirmoldphone?old_txt="
				+ oldPhone + "&session_id=" + sessionId;
		return new JsonGetLoader().fetchJson(url);
	}

	/**
	 * Real name and ID card number travel in the GET query string.
	 */
	public JSONObject saveIdentity(String uid, String realName, String idCard) {
		String url = "http://www.api.example/member/mphone/msaveid?uid="
				+ uid + "&realname=" + realName + "&idcard=" + idCard;
		return new JsonGetLoader().fetchJson(url);

	}

	/**
	 * Posts four form fields; the keys (yzcode, session_id, phone, user_pass) are the names sent
	 * to the server.
	 */
	public JSONObject resetPassword(String code, String sessionId,
			String phoneNum, String expectPass) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("yzcode", code));
		params.add(new BasicNameValuePair("session_id", sessionId));
		params.add(new BasicNameValuePair("phone", phoneNum));
		params.add(new BasicNameValuePair("user_pass", expectPass));
		String url = "http://www.api.example/member/mphone/qfxg";
		return new JsonPostLoader().postJson(url, params);
	}

	/**
	 * The verification code is posted under "zccode" and the password under "txtPwd".
	 */
	public JSONObject registerUser(String cellPhone, String expectPass,
			String sessionId, String verifyCode, String userName) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("txtPhone", cellPhone));
		params.add(new BasicNameValuePair("txtPwd", expectPass));
		params.add(new BasicNameValuePair("session_id", sessionId));
		params.add(new BasicNameValuePair("zccode", verifyCode));
		params.add(new BasicNameValuePair("user_name", userName));
		String url = "http://www.api.example/member/mphone/m_add_user";
		return new JsonPostLoader().postJson(url, params);
	}

	/**
	 * Creates a UserSession for the context and initialises it; always returns true, whatever init
	 * does.
	 */
	public boolean initCoreService(Context context) {
		UserSession session=new UserSession(context);
		session.init();
		return true;

	}

	public JSONObject fetchYxTrade(int id) {
		String url = "http://www.api.example/member/mphone/yx_td?id="
				+ id + "";
		return apiClient.fetchJson(url);

	}

	/**
	 * The request is a GET with the number in the query string; the param list is not passed to
	 * the loader.
	 */
	public JSONObject fetchAccountInfo(String phoneNum) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("cellphone", phoneNum));
		String url = "http://www.api.example/member/mphone/qfzh?cellphone="
				+ phoneNum;
		return apiClient.fetchJson(url);
	}

	/**
	 * Amount is posted as the caller's string unchanged, alongside uid, pwd and zccode.
	 */
	public JSONObject withdrawFunds(String userId, String money,
			String password, String verifyCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", userId));
		params.add(new BasicNameValuePair("amount", money));
		params.add(new BasicNameValuePair("pwd", password));
		params.add(new BasicNameValuePair("zccode", verifyCode));
		String url = "http://www.api.example/member/mphone/actwithdraw";
		return new JsonPostLoader().postJson(url, params);

	}

	public JSONObject fetchJxTrade(int id) {
		String url = "http://www.api.example/member/mphone/jx_td?id="
				+ id + "";
		return apiClient.fetchJson(url);

	}

	public JSONObject fetchSysMessages(String uid) {
		String url = "http://www.api.example/member/mphone/sysmsg?uid="
				+ uid + "";
		return apiClient.fetchJson(url);

	}

	/**
	 * The code argument is sent under the "phone" key and the new number under "new_txt".
	 */
	public JSONObject updatePhone(String newPhone, String sessionId,
			String userId, String code) {
		String url = "http://www.api.example/member/mphone/update_phone?new_txt="
				+ newPhone
				+ "&session_id="
				+ sessionId
				+ "&uid="
				+ userId
				+ "&phone=" + code;
		return new JsonGetLoader().fetchJson(url);

	}
	public JSONObject fetchJxRecord(int id) {
		String url="http://www.api.example/member/mphone/jxtzjl?id="+id;
		return apiClient.fetchJson(url);

	}
	public JSONObject fetchBankInfo(String uid) {
		String url="http://www.api.example/member/mphone/bank?uid="+uid;
		return apiClient.fetchJson(url);
	}

	public JSONObject fetchWithdrawals(String userId) {
		String url = "http://www.api.example/Member/Mphone/withdrawals?uid="
				+ userId;
		return new JsonGetLoader().fetchJson(url);
	}

	/**
	 * Each of these history and info calls uses a fresh loader instead of the shared apiClient.
	 */
	public JSONObject fetchUmInfo(String userId) {
		String url = "http://www.api.example/member/mphone/um?uid="
				+ userId;
		return new JsonGetLoader().fetchJson(url);

	}

	public JSONObject fetchSms(String uid) {
		String url = "http://www.api.example/member/mphone/dx?uid="
				+ uid;
		return new JsonGetLoader().fetchJson(url);
	}

	public JSONObject fetchHubHistory(String userId) {
		String url = "http://www.api.example/member/mphone/hubhis?uid="
				+ userId;
		return new JsonGetLoader().fetchJson(url);
	}

	public JSONObject fetchYubHistory(String userId) {
		String url = "http://www.api.example/member/mphone/yubhis?uid="
				+ userId;
		return new JsonGetLoader().fetchJson(url);
	}

}
