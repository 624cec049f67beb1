/*
 * Static helpers for payment: sortParam builds a sorted key=value string from a PayOrder's fields,
 * the JSON helpers convert orders and replies, and showDialog shows a one-button alert.
 */
package com.soltetor.utils.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * 支付辅助：待签名串、订单JSON、结果解析和提示对话框
 */
public class BaseHelper {

	/**
	 * 订单中除sign外的非空参数按参数名排序，拼成 key=value&key=value
	 */
	public static String sortParam(PayOrder order) {
		// Gson leaves out null fields, so unset values never reach the map; the JSON names are the
		// field names.
		JsonObject fields = new Gson().toJsonTree(order).getAsJsonObject();
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
			// getAsString works because every PayOrder field is a String; empty values and sign
			// are then dropped.
			String value = entry.getValue().getAsString();
			if (!"sign".equals(entry.getKey()) && value.length() > 0) {
				sorted.put(entry.getKey(), value);
			}
		}
		StringBuilder sb = new StringBuilder();
		// TreeMap iterates keys in string order: with no_order A1, money_order 0.01 and sign set,
		// the result is money_order=0.01&no_order=A1.
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}

	public static String toJSONString(Object order) {
		return new Gson().toJson(order);
	}

	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed text yields an empty object, so callers find keys missing rather than
			// catching an exception.
			return new JSONObject();
		}
	}

	public static void showDialog(Activity context, String title, String msg, int icon, final DialogBtnInterface onButton) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs after the OK tap; the dialog has no other button.
						onButton.BtnInterface();
					}
				}).show();
	}
}
