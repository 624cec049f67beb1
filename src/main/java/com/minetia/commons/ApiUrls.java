package com.minetia.commons;

/**
 * 接口地址，与 MinetiaApi 同一个服务器
 */
public class ApiUrls {
	public static final String baseUrl = "http://www.api.example/member/mphone/";
	/** 版本检查：edition */
	public static final String VERSION_URL = baseUrl + "version";
	/** 新版本安装包地址的前缀，后接接口返回的 data */
	public static final String apkBaseUrl = "http://www.api.example/";
	/** 登录：username, password */
	public static final String loginUrl = baseUrl + "login";
	/** 账户余额：uid（与 MinetiaApi.fetchUmInfo 同一个接口） */
	public static final String BALANCE_URL = baseUrl + "um";
	/** 购买债权转让：uid, transfer_invest_num, T_borrow_id, T_pin, chooseWay, dixian */
	public static final String INVEST_URL = baseUrl + "invest";
	/** 购买散标（POST）：uid, money, borrow_id, pin */
	public static final String buyUrl = baseUrl + "buy";
	/** 充值结果通知，后接 uid */
	public static final String NOTIFY_URL = baseUrl + "notify?uid=";
	public static final String URL_PAY_NOTIFY = NOTIFY_URL;
	/** 开户行地区列表（id, name, reid, sort_order） */
	public static final String URL_BANK_LIST = baseUrl + "area";
	public static final String BANK_LIST = URL_BANK_LIST;
	/** 可选银行名称列表 */
	public static final String BANK_LIST_URL = baseUrl + "banks";
	/** 绑定或修改银行卡：uid, bankname, account, bankaddress, province, cityName[, oldaccount] */
	public static final String URL_BIND_BANK_CARD = baseUrl + "savebank";
	public static final String SAVE_BANK_CARD = URL_BIND_BANK_CARD;
	/** 实名认证：uid, realname, idcard（与 MinetiaApi.saveIdentity 同一个接口） */
	public static final String URL_REAL_NAME_AUTH = baseUrl + "msaveid";
	/** 身份证号检查：idcard, uid */
	public static final String URL_CHECK_ID_CARD = baseUrl + "checkidcard";
	/** 找回密码发送验证码：cellphone（与 MinetiaApi.fetchAccountInfo 同一个接口） */
	public static final String URL_SEND_VERIFY_CODE = baseUrl + "qfzh";
	/** 核对验证码：yzcode, session_id */
	public static final String URL_CHECK_VERIFY_CODE = baseUrl + "checkcode";
	/** 发送动态交易密码：uid */
	public static final String URL_SEND_DYNAMIC_PWD = baseUrl + "sendpin";
	/** 修改交易密码：uid, o_pass, n_pass */
	public static final String URL_MODIFY_TRADE_PWD = baseUrl + "changepin";
	/** 修改登录密码：uid, o_pass, n_pass */
	public static final String CHANGE_PASSWORD = baseUrl + "changepass";
	/** 重设登录密码：phone, user_pass */
	public static final String RESET_PASSWORD = baseUrl + "resetpass";
	/** 已绑定的银行卡：uid（与 MinetiaApi.fetchBankInfo 同一个接口） */
	public static final String BANK_CARD_URL = baseUrl + "bank";
	/** 用户信息：uid */
	public static final String USER_INFO_URL = baseUrl + "userinfo";
	/** 提现验证码：uid, amount */
	public static final String WITHDRAW_URL = baseUrl + "withdrawcode";
	/** 首页产品列表（散标与债权） */
	public static final String HOME_URL = baseUrl + "index";
	/** 账户首页：uid */
	public static final String ACCOUNT_URL = baseUrl + "account";
	/** 优选理财列表（与 MinetiaApi.fetchQfjxQt 同一个接口） */
	public static final String PRODUCT_LIST_URL = baseUrl + "qfjx_qt";
	/** 注册协议页面 */
	public static final String REGIST_AGREEMENT_URL = "http://www.api.example/agreement/regist";
	/** 充值说明页面 */
	public static final String RECHARGE_EXPLAIN_URL = "http://www.api.example/agreement/recharge";
	/** 借款合同页面，后接投资 id */
	public static final String CONTRACT_URL = "http://www.api.example/agreement/contract?id=";
}
