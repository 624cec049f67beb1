package com.minetia.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.example.session.UserSession;

public class MinetiaApi {
	private JsonGetLoader apiClient;
	private static String sendPhoneUrl;
	String areaUrl = "http://www.api.example/member/mphone/area";

	public MinetiaApi() {
		apiClient = new JsonGetLoader();
	}

	public JSONObject fetchQfjxQt() {
		JsonGetLoader api = new JsonGetLoader();
		String url = "http://www.api.example/member/mphone/qfjx_qt";
		JSONObject json = api.fetchJson(url);
		return json;
	}

	public JSONObject fetchYxTzjl(int id) {
		String url = "http://www.api.example/member/mphone/yxtzjl?id="
				+ id;
		JSONObject json = apiClient.fetchJson(url);
		return json;
	}

	public JSONObject fetchQfyxList(int p, int pn) {
		String url = "http://www.api.example/member/mphone/qfyx?p=" + p
				+ "&pn=" + pn;
		JSONObject json = new JsonGetLoader().fetchJson(url);
		return json;
	}

	public JSONObject sendPhoneCode(String phoneNum) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("cellphone", phoneNum));
		sendPhoneUrl = "http://www.api.example/member/mphone/m_sendphone";
		JSONObject json = new JsonPostLoader().postJson(sendPhoneUrl, params);
		return json;
	}

	public JSONObject fetchMessage(String uid, int id) {
		String url = "http://www.api.example/member/mphone/viewmsg?uid="
				+ uid + "&id=" + id + "";
		JSONObject json = apiClient.fetchJson(url);
		return json;
	}

	public JSONObject confirmOldPhone(String oldPhone, String sessionId) {
		String url = "http://www.api.example/member/mphone/confirmoldphone?old_txt="
				+ oldPhone + "&session_id=" + sessionId;
		JSONObject json = new JsonGetLoader().fetchJson(url);
		return json;
	}

	public JSONObject saveIdentity(String uid, String realName, String idCard) {
		String url = "http://www.api.example/member/mphone/msaveid?uid="
				+ uid + "&realname=" + realName + "&idcard=" + idCard;
		JSONObject json = new JsonGetLoader().fetchJson(url);
		return json;

	}

	public JSONObject resetPassword(String code, String sessionId,
			String phoneNum, String expectPass) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("yzcode", code));
		params.add(new BasicNameValuePair("session_id", sessionId));
		params.add(new BasicNameValuePair("phone", phoneNum));
		params.add(new BasicNameValuePair("user_pass", expectPass));
		String url = "http://www.api.example/member/mphone/qfxg";
		JSONObject json = new JsonPostLoader().postJson(url, params);
		return json;
	}

	public JSONObject registerUser(String cellPhone, String expectPass,
			String sessionId, String verifyCode, String userName) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("txtPhone", cellPhone));
		params.add(new BasicNameValuePair("txtPwd", expectPass));
		params.add(new BasicNameValuePair("session_id", sessionId));
		params.add(new BasicNameValuePair("zccode", verifyCode));
		params.add(new BasicNameValuePair("user_name", userName));
		String url = "http://www.api.example/member/mphone/m_add_user";
		JSONObject json = new JsonPostLoader().postJson(url, params);
		return json;
	}

	public boolean initCoreService(Context context) {
		UserSession session=new UserSession(context);
		session.init();
		return true;

	}

	public JSONObject fetchYxTrade(int id) {
		String url = "http://www.api.example/member/mphone/yx_td?id="
				+ id + "";
		JSONObject json = apiClient.fetchJson(url);
		return json;

	}

	public JSONObject fetchAccountInfo(String phoneNum) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("cellphone", phoneNum));
		String url = "http://www.api.example/member/mphone/qfzh?cellphone="
				+ phoneNum;
		JSONObject json = apiClient.fetchJson(url);
		return json;
	}

	public JSONObject withdrawFunds(String userId, String money,
			String password, String verifyCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", userId));
		params.add(new BasicNameValuePair("amount", money));
		params.add(new BasicNameValuePair("pwd", password));
		params.add(new BasicNameValuePair("zccode", verifyCode));
		String url = "http://www.api.example/member/mphone/actwithdraw";
		JSONObject json = new JsonPostLoader().postJson(url, params);
		return json;

	}

	public JSONObject fetchJxTrade(int id) {
		String url = "http://www.api.example/member/mphone/jx_td?id="
				+ id + "";
		JSONObject json = apiClient.fetchJson(url);
		return json;

	}

	public JSONObject fetchSysMessages(String uid) {
		String url = "http://www.api.example/member/mphone/sysmsg?uid="
				+ uid + "";
		JSONObject json = apiClient.fetchJson(url);
		return json;

	}

	public JSONObject updatePhone(String newPhone, String sessionId,
			String userId, String code) {
		String url = "http://www.api.example/member/mphone/update_phone?new_txt="
				+ newPhone
				+ "&session_id="
				+ sessionId
				+ "&uid="
				+ userId
				+ "&phone=" + code;
		JSONObject json = new JsonGetLoader().fetchJson(url);
		return json;

	}
	public JSONObject fetchJxRecord(int id) {
		String url="http://www.api.example/member/mphone/jxtzjl?id="+id;
		JSONObject json = apiClient.fetchJson(url);
		return json;

	}
	public JSONObject fetchBankInfo(String uid) {
		String url="http://www.api.example/member/mphone/bank?uid="+uid;
		JSONObject json = apiClient.fetchJson(url);
		return json;
	}

	public JSONObject fetchWithdrawals(String userId) {
		String url = "http://www.api.example/Member/Mphone/withdrawals?uid="
				+ userId;
		JsonGetLoader apiLoader = new JsonGetLoader();
		JSONObject jsonObject = apiLoader.fetchJson(url);
		return jsonObject;
	}

	public JSONObject fetchUmInfo(String userId) {
		String url = "http://www.api.example/member/mphone/um?uid="
				+ userId;
		JsonGetLoader apiLoader = new JsonGetLoader();
		JSONObject jsonObject = apiLoader.fetchJson(url);
		return jsonObject;

	}

	public JSONObject fetchSms(String uid) {
		String url = "http://www.api.example/member/mphone/dx?uid="
				+ uid;
		JsonGetLoader apiLoader = new JsonGetLoader();
		JSONObject jsonObject = apiLoader.fetchJson(url);

		return jsonObject;
	}

	public JSONObject fetchHubHistory(String userId) {
		String url = "http://www.api.example/member/mphone/hubhis?uid="
				+ userId;
		JsonGetLoader apiLoader = new JsonGetLoader();
		JSONObject jsonObject = apiLoader.fetchJson(url);

		return jsonObject;
	}

	public JSONObject fetchYubHistory(String userId) {
		String url = "http://www.api.example/member/mphone/yubhis?uid="
				+ userId;
		JsonGetLoader apiLoader = new JsonGetLoader();
		JSONObject jsonObject = apiLoader.fetchJson(url);

		return jsonObject;
	}

}
