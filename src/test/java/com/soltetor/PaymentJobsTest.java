/*
 * Drives the recharge, card binding, bank card, withdrawal and payment explanation screens under
 * Robolectric against a PlatformServer built fresh for each test. Each test checks both on-screen
 * texts and the server's own user and record state, which it reads and edits by reflection.
 * Screens are either built directly or built from the intent the previous screen started; intent()
 * claims those intents from a shared pending list, and result() hands a finished screen's result
 * back to its starter. Every tap waits out the click guard and then idles the main looper.
 * ProgramStartTest.await polls until background answers have landed.
 */
package com.soltetor;

import static com.soltetor.ProgramStartTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltetor.activity.*;
import com.soltetor.server.PlatformServer;
import com.soltetor.widget.way.pattern.GuideGesturePasswordActivity;

import java.lang.reflect.*;
import java.util.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/**
 * Recharge, first recharge with card binding, my bank card, withdrawal and the payment pages (JOBS
 * money J8-J11, J23) against an in-process PlatformServer. The pay stand-in answers unpaid; only
 * this test, to bind a card, answers paid in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
	/**
	 * Built before each test and stopped after it, so no server state leaks between tests.
	 */
	private PlatformServer server;
	/**
	 * The address returned by start(0); it is stored under the "service" preference that the
	 * program reads for its requests.
	 */
	private String url;
	/**
	 * Intents already drained from the application's started-activity queue but not yet claimed by
	 * intent(), so waiting for one class does not lose the starts of others.
	 */
	private final List<Intent> started = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = new PlatformServer("stubs/server-data/seed.json");
		url = server.start(0);
		// commit() writes synchronously, so the values are in place before any activity reads
		// them. The three show flags are set false here; ProgramStartTest, which leaves them
		// unset, reaches the guide screen instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("service", url)
				.putBoolean("key_is_show_help", false).putBoolean("key_is_show_day", false).putBoolean("key_is_show_event", false).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}


	/** Taps as a user does, after the program's 500 ms double-tap guard. */
	private static void tap(View v) throws InterruptedException {
		// 510 ms clears the 500 ms guard with a small margin; a shorter pause would let the
		// program drop the tap as a double tap.
		Thread.sleep(510);
		// performClick returns true only when a click listener ran, so a view with no listener
		// fails the test here rather than silently doing nothing.
		assertTrue(v.performClick());
		// Runs whatever the click posted to the main thread before the caller checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(Object root, int id) throws InterruptedException {
		tap(view(root, id));
	}

	private static String toastAfter(Object root, int id) throws InterruptedException {
		// Clears earlier toasts so the wait below can only be satisfied by a toast raised by this
		// tap.
		ShadowToast.reset();
		tap(root, id);
		await("a toast", () -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static View view(Object root, int id) {
		// The root must be an Activity or a Dialog; any other object fails the cast.
		return root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
	}

	private static String text(Object root, int id) {
		return ((TextView) view(root, id)).getText().toString();
	}

	private static void type(Object root, int id, String s) {
		((TextView) view(root, id)).setText(s);
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its views are
		// laid out and its first requests are sent.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private <T extends Activity> T next(Class<T> cls) throws InterruptedException {
		return open(cls, intent(cls));
	}

	/** The intent of the class started so far, waiting for answers. */
	private Intent intent(Class<?> cls) throws InterruptedException {
		// A one-element array lets the lambda below store the match.
		Intent[] found = { null };
		await(cls.getSimpleName(), () -> {
			// getNextStartedActivity removes each intent as it is read, so every new one is kept
			// in started before it is searched.
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				started.add(i);
			}
			// Takes the oldest pending intent whose component is cls.
			started.stream().filter(i -> i.getComponent().getClassName().equals(cls.getName())).findFirst().ifPresent(i -> found[0] = i);
			// remove(null) returns false when nothing matched, so await keeps polling. Once a
			// match is found it is removed, so a later call for the same class waits for a new
			// start.
			return started.remove(found[0]);
		});
		return found[0];
	}

	/** Hands a finished screen's result to the screen that started it. */
	private static void result(Activity from, Activity to) {
		// Calls the target's onActivityResult with the finished screen's result code and data,
		// using the finished screen's own intent as the request.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog dialogWith(int id) throws InterruptedException {
		// Polls until the newest dialog contains the view, so an older dialog still on screen is
		// not taken by mistake.
		await("a dialog", () -> ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String alert() throws InterruptedException {
		await("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void alertButton(int which) throws InterruptedException {
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
	}

	private static Object field(Class<?> cls, Object o, String name) throws Exception {
		// getDeclaredField looks only at the given class, so a private field of a superclass such
		// as BaseActivity is reached by passing that superclass.
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static boolean loading(Activity a) throws Exception {
		Dialog d = (Dialog) field(BaseActivity.class, a, "loadingDialog");
		// A null dialog means loading was never shown, which counts the same as hidden.
		return d != null && d.isShowing();
	}

	/** What the pay service answers once paid: only this test gives it, to the handler the screen gave the stand-in. */
	private static void paid(Activity screen) throws Exception {
		((Handler) field(screen.getClass(), screen, "handler")).obtainMessage(1, "{\"ret_code\":\"0000\",\"result_pay\":\"SUCCESS\"}").sendToTarget();
		// Message code 1 carries the JSON pay answer. Idling delivers it, so the screen's
		// reaction, such as the success alert, is visible to the next line.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The server's state of seed user 1001. */
	@SuppressWarnings("unchecked")
	private JsonObject user() throws Exception {
		// The map is keyed by mobile number. The object returned is the server's own entry, so
		// changes made to it here are seen by later requests.
		return ((Map<String, JsonObject>) field(PlatformServer.class, server, "users")).get("13800000001");
	}

	private static String get(JsonObject o, String... keys) {
		// Joins the values with single spaces so one assertEquals checks several fields at once.
		// For example, the keys balance and frozen give "49000.00 1000.00".
		return String.join(" ", Arrays.stream(keys).map(k -> o.get(k).getAsString()).toArray(String[]::new));
	}

	private void logIn(String uid) {
		// Writing key_uid directly stands in for a login through the screens.
		RuntimeEnvironment.getApplication().getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("key_uid", uid).commit();
	}

	private void bindCard() throws Exception {
		// Adds the card to the server's user entry in place, so later requests see a bound card
		// without going through the binding screens. Gson's parseString is lenient, so the single
		// quotes and unquoted keys are accepted.
		user().add("bank_card", JsonParser.parseString("{bank_name:'中国工商银行',bank_no:'ICBC',card_no:'6222020200001234'}"));
	}

	@Test
	public void certifiedUserBindsACardOnFirstRechargeAndWithdraws() throws Exception {
		HomePageActivity home = (HomePageActivity) ProgramStartTest.startProgram(url);
		tap(home.leftIcon);
		LoginPwdActivity login = next(LoginPwdActivity.class);
		type(login, R.id.mobile_input, "13800000001");
		type(login, R.id.password_input, "123abc");
		tap(login, R.id.login_button);
		// Logging in leads to the gesture password guide; the intent is claimed only to confirm
		// that it started.
		intent(GuideGesturePasswordActivity.class);
		tap(home.leftIcon);
		PersonalCenterActivity center = next(PersonalCenterActivity.class);
		// 50000.00 is the seed balance; the check waits until the server's answer has been shown.
		await("the account", () -> text(center, R.id.account_view).equals("50000.00"));
		center.openActivity(BankCardActivity.class); // as the center's bank card row does
		BankCardActivity bankCard = next(BankCardActivity.class);
		await("no card", () -> view(bankCard, R.id.no_card_layout).getVisibility() == View.VISIBLE);
		tap(bankCard, R.id.add_button);
		RechargeAndBindActivity recharge = next(RechargeAndBindActivity.class);
		type(recharge, R.id.rechargeAmount, "100");
		tap(recharge, R.id.recharge);
		RechargeExplainActivity explain = next(RechargeExplainActivity.class);
		// The agreement link opens the contract. Continuing without ticking the box is then
		// refused with a toast.
		tap(explain, R.id.openAccountAgreement);
		next(ContractActivity.class);
		assertEquals("确定是否同意此说明", toastAfter(explain, R.id.explain_continue));
		((CheckBox) view(explain, R.id.agreeCheckbox)).setChecked(true);
		tap(explain, R.id.explain_continue);
		AddBankCardActivity add = next(AddBankCardActivity.class);
		assertEquals("张三", text(add, R.id.real_name_view));
		// Submitting before a bank is chosen is refused.
		assertEquals("请选择银行卡名称", toastAfter(add, R.id.account_row_view));
		tap(add, R.id.bank_name_view);
		ChooseBankCardActivity choose = next(ChooseBankCardActivity.class);
		await("banks", () -> ((ListView) view(choose, R.id.listView1)).getAdapter() != null);
		((ListView) view(choose, R.id.listView1)).performItemClick(null, 0, 0);
		// Passes the chosen bank (row 0) back to the card form.
		result(choose, add);
		tap(add, R.id.region_view);
		ProvinceActivity province = next(ProvinceActivity.class);
		await("provinces", () -> ((ListView) view(province, R.id.listView)).getAdapter() != null);
		((ListView) view(province, R.id.listView)).performItemClick(null, 1, 1);
		CitiesActivity cities = next(CitiesActivity.class);
		assertEquals("广东省", cities.titleView.getText().toString());
		((ListView) view(cities, R.id.list)).performItemClick(null, 1, 1);
		// Results go back innermost first, in the reverse of the order the screens were started:
		// city to province, then province to the card form.
		result(cities, province);
		result(province, add);
		assertEquals("中国工商银行 广东省-深圳市", text(add, R.id.bank_name_view) + " " + text(add, R.id.region_view));
		type(add, R.id.card_no_input, "6222020200001234");
		type(add, R.id.bank_area_input, "深圳南山支行");
		// the pay stand-in answers unpaid and the screen says so: the card is saved only once paid
		tap(add, R.id.account_row_view);
		assertEquals("支付服务不可用，未支付", alert());
		assertFalse(user().has("bank_card"));
		paid(add);
		assertEquals("支付成功", alert());
		await("the card saved", add::isFinishing);
		// The region is saved as codes (440000, 440300) even though the form shows the province
		// and city names.
		assertEquals("ICBC 440000 440300 深圳南山支行", get(user().getAsJsonObject("bank_card"), "bank_no", "bank_province", "bank_city", "bank_area"));
		// The result travels back up the chain until the first bank card screen finishes.
		result(add, explain);
		result(explain, recharge);
		result(recharge, bankCard);
		assertTrue(bankCard.isFinishing());
		// A fresh screen loads the card from the server and shows only its last four digits.
		BankCardActivity mine = open(BankCardActivity.class, null);
		await("the card", () -> view(mine, R.id.card_list_layout).getVisibility() == View.VISIBLE);
		assertEquals("**** **** **** 1234", text(mine, R.id.card_count_view));

		// The personal center opened earlier is still alive and handles the withdrawal button.
		tap(center, R.id.withdraw_button);
		WithdrawActivity withdraw = next(WithdrawActivity.class);
		assertEquals("50000.00 中国工商银行", text(withdraw, R.id.tv_available) + " " + text(withdraw, R.id.tv_bank_name));
		// The fast-withdrawal checkbox only appears after the server's answer, so the test waits
		// for it.
		await("fast withdrawal offered", () -> view(withdraw, R.id.cb_all_in).getVisibility() == View.VISIBLE);
		type(withdraw, R.id.et_amount, "1000");
		tap(withdraw, R.id.btn_withdraw);
		Dialog fee = dialogWith(R.id.tv_fee);
		// Worked example: 1000.00 requested minus a 2.00 fee gives 998.00 received, and that net
		// amount is the figure the info screen shows.
		await("the fee", () -> text(fee, R.id.tv_fee).equals("998.00"));
		assertEquals("1000.00 2.00", text(fee, R.id.tv_amount) + " " + text(fee, R.id.tv_dialog_amount));
		tap(fee, R.id.tv_submit);
		Dialog password = dialogWith(R.id.et_password);
		// 147258 is the trade password that the seed user's withdrawal is accepted with.
		type(password, R.id.et_password, "147258");
		tap(password, R.id.btn_submit);
		WithdrawInfoActivity info = next(WithdrawInfoActivity.class);
		assertEquals("998.00元 预计下个工作日到账", text(info, R.id.tv_available) + " " + text(info, R.id.tv_arrival));
		// The full 1000.00 moves from balance to frozen, not the 998.00 net.
		assertEquals("49000.00 1000.00", get(user(), "balance", "frozen"));
		@SuppressWarnings("unchecked")
		List<JsonObject> records = (List<JsonObject>) field(PlatformServer.class, server, "records");
		// The newest record is last in the list.
		assertEquals("1001 withdraw 1000.00 2.00 1 处理中", get(records.get(records.size() - 1), "user_id", "kind", "amount", "fee", "type", "status"));
		assertFalse(fee.isShowing() || password.isShowing());
		tap(info.rightButton);
		result(info, withdraw);
		assertTrue(withdraw.isFinishing());
	}

	@Test
	public void rechargeChecksTheAmountAndAnswersThePayResult() throws Exception {
		logIn("1001");
		RechargeAndBindActivity recharge = open(RechargeAndBindActivity.class, null);
		// Each pair is an input and the toast it must raise. Together they cover empty input,
		// zero, below the 100 minimum, above the 50000 maximum, three decimals and a lone dot.
		String[][] refusals = { { "", "请输入充值金额！" }, { "0", "请输入正确金额！" }, { "99.5", "最低充值金额为100元！" }, { "50000.01", "单笔最高充值为5万" },
				{ "100.123", "充值金额必须为正数，最多输入两位小数" }, { ".", "充值金额必须为正数，最多输入两位小数" } };
		for (String[] r : refusals) {
			type(recharge, R.id.rechargeAmount, r[0]);
			// The input is used as the assertion message, so a failure names the case that broke.
			assertEquals(r[0], r[1], toastAfter(recharge, R.id.recharge));
		}
		// The field is empty after the last refused entry.
		assertEquals("", text(recharge, R.id.rechargeAmount));
		// With a card bound, the recharge goes on to the pay step instead of to binding.
		bindCard();
		type(recharge, R.id.rechargeAmount, "200.50");
		tap(recharge, R.id.recharge);
		assertEquals("支付服务不可用，未支付", alert());
		// The loading indicator is gone once the pay answer has arrived.
		assertFalse(loading(recharge));
		alertButton(DialogInterface.BUTTON_POSITIVE);
		// Confirming the unpaid alert keeps the screen open, so a later paid answer can still
		// reach it.
		assertFalse(recharge.isFinishing());
		paid(recharge);
		assertEquals("支付成功", alert());
		// On success a broadcast with the personal center's action and isfinish "false" is sent.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.soltetor.activity.PersonalCenterActivity".equals(i.getAction()) && "false".equals(i.getStringExtra("isfinish"))));
		alertButton(DialogInterface.BUTTON_POSITIVE);
		// Confirming the success alert closes the recharge screen.
		assertTrue(recharge.isFinishing());
		logIn("9999"); // a refused order hides the loading
		RechargeAndBindActivity stranger = open(RechargeAndBindActivity.class, null);
		type(stranger, R.id.rechargeAmount, "100");
		// User 9999 is refused by the server with a toast.
		assertEquals("用户不存在", toastAfter(stranger, R.id.recharge));
		assertFalse(loading(stranger));
	}

	@Test
	public void myBankCardAsksForRealNameFirst() throws Exception {
		// User 1002's add-card tap raises the certification question instead of opening the card
		// form.
		logIn("1002");
		BankCardActivity bankCard = open(BankCardActivity.class, null);
		await("no card", () -> view(bankCard, R.id.no_card_layout).getVisibility() == View.VISIBLE);
		tap(bankCard, R.id.add_button);
		assertEquals("是否去实名认证", alert());
		alertButton(DialogInterface.BUTTON_POSITIVE);
		intent(AutonymCertificationActivity.class);
	}

	@Test
	public void withdrawRefusalsAndBranches() throws Exception {
		logIn("1001");
		// With no card bound, withdrawal sends the user to the bank card screen with a toast.
		tap(open(PersonalCenterActivity.class, null), R.id.withdraw_button);
		intent(BankCardActivity.class);
		assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
		bindCard();
		// Opened directly, with the available amount passed as an extra.
		WithdrawActivity withdraw = open(WithdrawActivity.class, new Intent().putExtra("available", "50000.00"));
		// 50000.01 is one cent over the available 50000.00.
		String[][] refusals = { { "", "请输入提现金额！" }, { ".", "交易金额必须为正数，最多输入两位小数" }, { "50000.01", "账户余额不足！" } };
		for (String[] r : refusals) {
			type(withdraw, R.id.et_amount, r[0]);
			assertEquals(r[0], r[1], toastAfter(withdraw, R.id.btn_withdraw));
		}
		assertFalse(loading(withdraw));
		// fast withdrawal adds a rate to the fee; the fee dialog explains the costs
		tap(withdraw, R.id.cb_all_in);
		type(withdraw, R.id.et_amount, "10000");
		tap(withdraw, R.id.btn_withdraw);
		Dialog fee = dialogWith(R.id.tv_fee);
		await("the fee", () -> text(fee, R.id.tv_dialog_amount).equals("12.00"));
		tap(fee, R.id.iv_tips);
		// The tips icon opens the cost description screen.
		assertEquals("费用说明", next(CostDescription.class).titleView.getText().toString());
		tap(fee, R.id.tv_submit);
		Dialog password = dialogWith(R.id.et_password);
		// An empty password is refused before anything is sent to the server.
		assertEquals("请输入交易密码", toastAfter(password, R.id.btn_submit));
		type(password, R.id.et_password, "111111");
		assertEquals("交易密码错误", toastAfter(password, R.id.btn_submit));
		// The forgotten-password link opens password authentication.
		tap(password, R.id.tv_forget_password);
		intent(PayPwdAuthenticationActivity.class);
		// Removing the server's cash password makes the next withdrawal ask for one to be set.
		user().remove("cash_password");
		tap(withdraw, R.id.btn_withdraw);
		assertEquals("是否去设置交易密码", alert());
		assertFalse(loading(withdraw));
		alertButton(DialogInterface.BUTTON_POSITIVE);
		intent(SetPaypwdActivity.class);
		logIn("9999"); // a refused check of the user hides the loading
		assertEquals("用户不存在", toastAfter(withdraw, R.id.btn_withdraw));
		assertFalse(loading(withdraw));
	}

	@Test
	public void paymentExplainPage() {
		// The page only needs to open and show its title.
		assertEquals("付款方式说明", open(PaymentExplainActivity.class, null).titleView.getText().toString());
	}
}
