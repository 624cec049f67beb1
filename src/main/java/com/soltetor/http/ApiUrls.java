/*
 * Holds the server endpoint addresses as string constants, each built by appending a path to
 * serviceUrl, plus serverUrl, which moves such an address to the server chosen in the service
 * preference. HttpRequest.send passes every request URL through serverUrl, so changing the
 * preference redirects all API calls without touching the constants. A constant used elsewhere
 * without that call keeps the default server. Because every constant here starts with serviceUrl,
 * the prefix test in serverUrl matches each of them.
 */
package com.soltetor.http;

import android.content.Context;

import com.soltetor.prefs.PreferenceUtils;

/**
 * 接口地址。serviceUrl 是默认服务器，serverUrl 按设置项 service 换成所选服务器。
 */
public class ApiUrls {
	/** 把 serviceUrl 下的地址换成设置项 service（调试页写入）所指的服务器。 */
	public static String serverUrl(Context ctx, String url) {
		// Falls back to serviceUrl when the preference is unset, in which case the address comes
		// back unchanged.
		String server = PreferenceUtils.getStringWithDefault("service", ctx, serviceUrl);
		// Swaps only the leading serviceUrl part and keeps the rest: with service set to S,
		// serviceUrl + "api/login" becomes S + "api/login". The removed prefix ends in a slash, so
		// the stored server must end in one too, or the path is glued onto the host. Addresses
		// that do not start with serviceUrl pass through as given.
		return url.startsWith(serviceUrl) ? server + url.substring(serviceUrl.length()) : url;
	}

	/**
	 * Base of every constant below; they are compile-time constants, so code using them has the
	 * values inlined and must be rebuilt when this changes.
	 */
	public static final String serviceUrl = "http://mobile.finance.example/";
	public static final String ACCOUNT_INFO = serviceUrl + "api/account_info";
	public static final String ADD_BANK_CARD = serviceUrl + "api/add_bank_card";
	/**
	 * Paths under old/ sit beside the api/ ones and go through the same rewriting.
	 */
	public static final String APPLY_REDEEM_URL = serviceUrl + "old/apply_redeem";
	public static final String AUTH_STATUS = serviceUrl + "api/auth_status";
	public static final String BANK_CARD_INFO = serviceUrl + "api/bank_card_info";
	public static final String BANK_LIST = serviceUrl + "api/bank_list";
	/**
	 * Already carries a query, so further parameters must be appended with &, not ?.
	 */
	public static final String BANNER_PAGE_URL = serviceUrl + "banner/page?from=app";
	/**
	 * BASE_URL, DOWNLOAD_BASE_URL, IMAGE_BASE_URL, IMAGE_URL and imageUrlPrefix are all equal to
	 * serviceUrl itself.
	 */
	public static final String BASE_URL = serviceUrl;
	public static final String BATCH_MESSAGES = serviceUrl + "api/batch_messages";
	public static final String BIDDING_LIST = serviceUrl + "api/bidding_list";
	public static final String BIND_NEW_PHONE = serviceUrl + "api/bind_new_phone";
	public static final String BOND_INFO = serviceUrl + "api/bond_info";
	public static final String BORROWER_LIST = serviceUrl + "api/borrower_list";
	public static final String BUY_STATUS = serviceUrl + "api/buy_status";
	public static final String CHECK_MOBILE = serviceUrl + "api/check_mobile";
	public static final String CHECK_VERSION = serviceUrl + "api/check_version";
	public static final String CONTRACT = serviceUrl + "api/contract";
	public static final String COUPON_LIST = serviceUrl + "api/coupon_list";
	public static final String DAY_ADD_RECORDS = serviceUrl + "api/day_add_records";
	public static final String DAY_DAY_WIN = serviceUrl + "api/day_day_win";
	public static final String DAY_DAY_WIN_DETAIL_URL = serviceUrl + "page/day_day_win";
	public static final String DAY_DAY_WIN_INFO = serviceUrl + "api/day_day_win_info";
	public static final String DAY_DAY_WIN_INVEST = serviceUrl + "api/day_day_win_invest";
	public static final String DAY_DAY_WIN_TURN_OUT = serviceUrl + "api/day_day_win_turn_out";
	public static final String DELETE_MESSAGE = serviceUrl + "api/delete_message";
	public static final String DELETE_MESSAGES = serviceUrl + "api/delete_messages";
	public static final String DOWNLOAD_BASE_URL = serviceUrl;
	public static final String DOWNLOAD_URL = serviceUrl + "download/soltetor.apk";
	public static final String EQUIPMENT_ID = serviceUrl + "api/equipment_id";
	public static final String FROZEN_MONEY = serviceUrl + "api/frozen_money";
	public static final String FUND_ACCOUNTS = serviceUrl + "api/fund_accounts";
	public static final String IMAGE_BASE_URL = serviceUrl;
	public static final String IMAGE_URL = serviceUrl;
	public static final String INVEST = serviceUrl + "api/invest";
	public static final String LOAN_DETAIL = serviceUrl + "api/loan_detail";
	public static final String LOAN_INFO = serviceUrl + "api/loan_info";
	public static final String LOGIN = serviceUrl + "api/login";
	public static final String MESSAGE_LIST = serviceUrl + "api/message_list";
	public static final String MESSAGE_READ = serviceUrl + "api/message_read";
	public static final String NET_NOTICES = serviceUrl + "api/net_notices";
	public static final String PROJECT_LIST = serviceUrl + "api/project_list";
	public static final String READ_MESSAGE = serviceUrl + "api/read_message";
	public static final String REAL_NAME_AUTH = serviceUrl + "api/real_name_auth";
	public static final String RECHARGE_INFO = serviceUrl + "api/recharge_info";
	public static final String RECHARGE_ORDER = serviceUrl + "api/recharge_order";
	public static final String RECHARGE_RECORDS = serviceUrl + "api/recharge_records";
	public static final String RECOMMEND_FRIENDS = serviceUrl + "api/recommend_friends";
	public static final String RECORD_LIST = serviceUrl + "api/record_list";
	public static final String REGIONS = serviceUrl + "api/regions";
	public static final String REGISTER = serviceUrl + "api/register";
	public static final String REPAY_LIST = serviceUrl + "api/repay_list";
	public static final String RESET_PASSWORD = serviceUrl + "api/reset_password";
	public static final String RESET_PAY_PWD = serviceUrl + "api/reset_pay_pwd";
	public static final String RIRI_WIN_CONTRACTS = serviceUrl + "api/riri_win_contracts";
	public static final String SEND_AUTH_CODE = serviceUrl + "api/send_auth_code";
	/**
	 * Alias of SEND_AUTH_CODE; USER_INFO_URL, userInfoUrl and checkVersionUrl are likewise aliases
	 * of USER_INFO and CHECK_VERSION.
	 */
	public static final String SEND_AUTH_CODE_URL = SEND_AUTH_CODE;
	public static final String SET_CASH_PASSWORD_URL = serviceUrl + "api/set_cash_password";
	/**
	 * Ends in uid=, so the caller must append the uid value.
	 */
	public static final String SHARE_LINK_PREFIX = serviceUrl + "share/invite?uid=";
	public static final String SIGN_IN = serviceUrl + "api/sign_in";
	public static final String SMS_CODE = serviceUrl + "api/sms_code";
	public static final String TURN_OUT_LIST = serviceUrl + "api/turn_out_list";
	public static final String TURN_OUT_SUBMIT = serviceUrl + "api/turn_out_submit";
	public static final String USER_BALANCE = serviceUrl + "api/user_balance";
	public static final String USER_BILL_RECORDS = serviceUrl + "api/user_bill_records";
	public static final String USER_COUPONS = serviceUrl + "api/user_coupons";
	public static final String USER_INFO = serviceUrl + "api/user_info";
	public static final String USER_INFO_URL = USER_INFO;
	public static final String USER_STATUS = serviceUrl + "api/user_status";
	public static final String VERIFY_OLD_PHONE = serviceUrl + "api/verify_old_phone";
	public static final String VOICE_CODE = serviceUrl + "api/voice_code";
	public static final String WITHDRAW_RECORDS = serviceUrl + "api/withdraw_records";
	public static final String bankInfoUrl = serviceUrl + "api/bank_info";
	public static final String checkVersionUrl = CHECK_VERSION;
	public static final String feeUrl = serviceUrl + "api/fee";
	public static final String imageUrlPrefix = serviceUrl;
	/**
	 * The old/ constants ending in ?uid= also expect the uid value appended directly.
	 */
	public static final String oldAccountInfoUrl = serviceUrl + "old/account_info?uid=";
	public static final String oldAccountRefundUrl = serviceUrl + "old/account_refund?uid=";
	public static final String oldInvestingProjectsUrl = serviceUrl + "old/investing_projects?uid=";
	public static final String oldRecoveredProjectsUrl = serviceUrl + "old/recovered_projects?uid=";
	public static final String userInfoUrl = USER_INFO;
	public static final String withdrawUrl = serviceUrl + "api/withdraw";
}
