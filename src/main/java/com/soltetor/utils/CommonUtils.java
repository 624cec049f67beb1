/*
 * Input checks and formatters for phone numbers, passwords, amounts and card numbers, plus screen
 * and network helpers. The regex checks use String.matches, which must cover the whole input. The
 * text checks throw on null, while the phone and card helpers accept it.
 */
package com.soltetor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 常用校验与格式化
 */
public class CommonUtils {
	/**
	 * Shared by every caller in the process, so a tap on one screen can block a tap on another
	 * within 500 ms.
	 */
	private static long lastClickTime;

	/** 500 毫秒内的第二次点击算作重复点击 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// A rejected click does not move the timestamp: with one accepted at 1000 ms, a tap at
		// 1400 is rejected and one at 1600 is accepted.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static boolean isFastClick() {
		return isFastDoubleClick();
	}

	/** 11 位、1 开头的手机号 */
	public static boolean isPhoneNumber(String phone) {
		// 12345678901 passes; twelve digits or a leading 2 fail.
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String phone) {
		return isPhoneNumber(phone);
	}

	public static boolean isPureDigits(String text) {
		return text.matches("\\d+");
	}

	/** 数字，可带一个小数点：5、5.、.5 */
	public static boolean isDecimal(String text) {
		// The first branch accepts 5 and 5., the second .5; a lone dot or empty text matches
		// neither.
		return text.matches("\\d+\\.?\\d*|\\.\\d+");
	}

	public static boolean isPureLetters(String text) {
		return text.matches("[a-zA-Z]+");
	}

	/** 字母、数字、汉字以外的字符 */
	public static boolean containsSpecialChars(String text) {
		// The star lets empty text match, so it has no special characters.
		return !text.matches("[a-zA-Z0-9\u4e00-\u9fa5]*");
	}

	/** 空白或全角字符 */
	public static boolean containsIllegalChars(String text) {
		return text.matches(".*[\\s\uff00-\uffef].*");
	}

	public static boolean hasIllegalChar(String text) {
		return containsSpecialChars(text) || containsIllegalChars(text);
	}

	/** 全部是同一个字符，如 111111 */
	public static boolean isRepeatedChars(String text) {
		// The length check keeps empty text from counting; the backreference repeats the first
		// character.
		return text.length() > 0 && text.matches("(.)\\1*");
	}

	/** 连续递增或递减，如 123456、654321 */
	public static boolean isSequentialChars(String text) {
		boolean up = true, down = true;
		for (int i = 1; i < text.length(); i++) {
			int step = text.charAt(i) - text.charAt(i - 1);
			// Each neighbour difference must be exactly +1 for up or -1 for down: 124 breaks both.
			// It compares char codes, so abc counts too.
			up &= step == 1;
			down &= step == -1;
		}
		// Text shorter than two characters is never sequential, even though both flags stay true.
		return text.length() > 1 && (up || down);
	}

	/** 与设置支付密码时的规则相同：不能全是同一字符或连续字符 */
	public static boolean isWeakPassword(String text) {
		return isRepeatedChars(text) || isSequentialChars(text);
	}

	/** 正数，最多两位小数 */
	public static boolean isValidAmount(String amount) {
		// The regex rejects more than two decimals and a leading dot; the parse then rejects zero,
		// so 0.00 fails and 0.01 passes.
		return amount.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(amount) > 0;
	}

	/** 手机号按 3 4 4 分隔 */
	public static String formatPhone(String phone) {
		if (phone == null || phone.length() != 11) {
			return phone;
		}
		// 12345678901 becomes 123 4567 8901; any other length comes back as given.
		return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
	}

	/** 手机号中间四位显示为 *，如 138****8000 */
	public static String maskPhone(String phone) {
		if (phone == null || phone.length() != 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/** 银行卡号只显示末四位 */
	public static String formatCardNo(String cardNo) {
		if (cardNo == null || cardNo.length() <= 4) {
			return cardNo;
		}
		// Always prints three masked groups before the last four, whatever the length.
		return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
	}

	public static String formatMoney(double money) {
		// Locale.US keeps a dot as the decimal separator on every device; 3.14159 gives 3.14.
		return String.format(Locale.US, "%.2f", money);
	}

	public static String formatAmount(double amount) {
		return formatMoney(amount);
	}

	public static String formatDouble(double value) {
		return formatMoney(value);
	}

	/** 按 DecimalFormat 格式显示，如 "0.00" */
	public static String formatMoney(double value, String pattern) {
		// Uses the default locale and DecimalFormat's half-even rounding, unlike the version
		// above.
		return new DecimalFormat(pattern).format(value);
	}

	/** 四舍五入到分 */
	public static double roundAmount(double amount) {
		// 1.236 gives 1.24 and 1.234 gives 1.23.
		return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/** 字节数换算成兆，保留两位小数 */
	public static String toMegabytes(String bytes) {
		// 5242880 gives 5.00; non-numeric text throws NumberFormatException.
		return formatMoney(Long.parseLong(bytes) / 1024.0 / 1024.0);
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
