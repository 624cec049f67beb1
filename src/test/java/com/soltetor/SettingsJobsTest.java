/*
 * Drives the settings and account-security screens under Robolectric against an in-process
 * PlatformServer. Before each test System.out is replaced by a stream that writes both to the
 * console and to an in-memory log. The server is then started and the preferences are filled with
 * a logged-in user's uid, phone, encoded login password, real name and ID card. After each test
 * the server stops and the console stream is put back. Tests open screens with open, follow
 * started intents with next, read verification codes with smsCode by searching the captured log,
 * and check toasts, started intents and the preferences the screens write.
 */
package com.soltetor;

import static com.soltetor.ProgramStartTest.await;
import static com.soltetor.ProgramStartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.soltetor.activity.AutonymCertificationActivity;
import com.soltetor.activity.BindingNewPhoneActivity;
import com.soltetor.activity.BindingOldPhoneActivity;
import com.soltetor.activity.CostDescription;
import com.soltetor.activity.ForgetResetPwdActivity;
import com.soltetor.activity.HomePageActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.activity.MinetiaAboutActivity;
import com.soltetor.activity.MinetiaNetNoticeActivity;
import com.soltetor.activity.ModificationPaypwdActivity;
import com.soltetor.activity.ModifyLoginPwdActivity;
import com.soltetor.activity.MoreActivity;
import com.soltetor.activity.PayPwdAuthenticationActivity;
import com.soltetor.activity.PaypwdResetActivity;
import com.soltetor.activity.PersonalCenterActivity;
import com.soltetor.activity.RememberPaymentPwdOrNotActivity;
import com.soltetor.activity.RememberResetPwd;
import com.soltetor.activity.ScanCodeActivity;
import com.soltetor.activity.SetActivity;
import com.soltetor.activity.SpecialDialogActivity;
import com.soltetor.activity.SetPaypwdActivity;
import com.soltetor.activity.WebViewActivity;
import com.soltetor.activity.debug.ServiceActivity;
import com.soltetor.server.PlatformServer;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings and account security (JOBS J8-J13, J15-J17) for seed user 1001, logged in, against an
 * in-process PlatformServer; SMS codes are read from the server's log as a user reads the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	private PlatformServer server;
	private Context app;
	/**
	 * Everything printed during the test, including the server's SMS lines; smsCode scans it.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * The console stream saved in logIn so stop can restore it; without that, later tests would
	 * keep writing into this test's log.
	 */
	private PrintStream stdout;

	@Before
	public void logIn() throws Exception {
		stdout = System.out;
		// The tee is installed before the server exists, so every SMS line it prints is captured;
		// autoflush and UTF-8 keep log complete and decodable as UTF-8.
		System.setOut(new PrintStream(new TeeStream(stdout, log), true, "UTF-8"));
		server = new PlatformServer("stubs/server-data/seed.json");
		app = RuntimeEnvironment.getApplication();
		// start's return value goes straight into the service preference; commit makes every value
		// visible before any screen reads it.
		prefs().edit().putString("service", server.start(0)).putString("key_uid", "1001")
				.putString("key_phone", "13800000001").putString("key_login_pwd", PasswordEncoder.encode("123abc"))
				.putString("key_realname", "张三").putString("key_id_card", "110101199001011234")
				.putString("key_is_user_sign", "1").putBoolean("key_is_show_help", false)
				.putBoolean("key_is_show_day", false).commit();
	}

	@After
	public void stop() {
		server.stop();
		// Restores the console captured in logIn once the server has stopped.
		System.setOut(stdout);
	}

	// ---- helpers ----

	private SharedPreferences prefs() {
		return app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE);
	}



	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// Unlike the records test's open, intent must not be null here; the one-argument overload
		// supplies the default.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(app, cls));
	}

	/** The intent the screen started next, waiting for background answers. */
	private static Intent next(Activity a, Class<?> expected) throws InterruptedException {
		// peek leaves the intent queued, so the get below returns exactly the first screen
		// started; any other screen started first fails the class check instead of being skipped.
		await("a screen after " + a.getClass().getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		// A null expected accepts any intent, used for intents aimed at no class of the app such
		// as the call or a web page.
		if (expected != null) {
			assertEquals(expected.getName(), i.getComponent().getClassName());
		}
		return i;
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private String smsCode(String mobile, String type) throws Exception {
		// mobile and type are put into the pattern as they stand, so regex characters in them
		// would act as syntax; the group captures the six-digit code.
		Pattern p = Pattern.compile("SMS to " + mobile + " \\(" + type + "\\): (\\d{6})");
		String[] code = {null};
		await("SMS " + type, () -> {
			// The whole log is decoded on each check, since new lines can arrive between checks.
			Matcher m = p.matcher(new String(log.toByteArray(), java.nio.charset.StandardCharsets.UTF_8));
			// Every match is walked and the last one kept, so when the same number and type were
			// texted twice the newest code wins.
			while (m.find()) {
				code[0] = m.group(1);
			}
			return code[0] != null;
		});
		return code[0];
	}

	private SetActivity settings() throws InterruptedException {
		SetActivity set = open(SetActivity.class);
		// The phone row is filled only once the user info answer has arrived, so callers see
		// loaded rows.
		await("user info", () -> text(set, R.id.text_phone).length() > 0);
		return set;
	}

	// ---- J13: reached from the program's start, rows filled, each row's screen, logout ----

	@Test
	public void homeReachesSettingsAndItsRowsShowTheUser() throws Exception {
		HomePageActivity home = open(HomePageActivity.class);
		// next fails on any other screen started first, so the popup must be consumed before the
		// center's intent can be read.
		next(home, SpecialDialogActivity.class); // a new device gets the activity popup first
		click(home.leftIcon);
		PersonalCenterActivity center = open(PersonalCenterActivity.class, next(home, PersonalCenterActivity.class));
		// 50000.00 is the balance of user 1001 as seeded, with no invest or withdraw made by this
		// class.
		await("account info", () -> text(center, R.id.account_view).equals("50000.00"));
		click(center.leftMenuIcon);
		SetActivity set = open(SetActivity.class, next(center, SetActivity.class));
		await("user info", () -> text(set, R.id.text_phone).length() > 0);
		assertEquals("张三", text(set, R.id.text_nickname));
		// The phone is masked to its first three and last four digits.
		assertEquals("138****0001", text(set, R.id.text_phone));
		assertEquals(app.getString(R.string.set_up), text(set, R.id.text_bank_card));
		assertEquals("普通用户", text(set, R.id.text_password));
		assertFalse("certified: the header row is off", set.findViewById(R.id.layout_header).isEnabled());
		// The home screen is still live, so its more icon is checked after the center and
		// settings.
		click(home.leftMenuIcon);
		next(home, MoreActivity.class);
	}

	@Test
	public void settingsRowsOpenTheirScreens() throws Exception {
		SetActivity set = settings();
		click(set.findViewById(R.id.layout_bank_card));
		next(set, RememberPaymentPwdOrNotActivity.class);
		click(set.findViewById(R.id.layout_header)); // the row's listener, as for an uncertified user
		next(set, AutonymCertificationActivity.class);
		click(set.findViewById(R.id.layout_change_password));
		next(set, ModifyLoginPwdActivity.class);
		click(set.findViewById(R.id.layout_nickname));
		// The nickname row goes through the gesture unlock screen with renzheng set to "1".
		assertEquals("1", next(set, UnlockGesturePasswordActivity.class).getStringExtra("renzheng"));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		// A center opened before settings must be finished by logout too, which the last assertion
		// checks.
		PersonalCenterActivity center = open(PersonalCenterActivity.class);
		SetActivity set = settings();
		click(set.findViewById(R.id.btn_logout));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Logout opens login with bs "2" and removes key_uid from the preferences.
		assertEquals("2", next(set, LoginPwdActivity.class).getStringExtra("bs"));
		assertFalse(prefs().contains("key_uid"));
		assertTrue(set.isFinishing());
		assertTrue(center.isFinishing());
	}

	// ---- J8: change the login password ----

	@Test
	public void changeLoginPassword() throws Exception {
		ModifyLoginPwdActivity modify = open(ModifyLoginPwdActivity.class);
		type(modify, R.id.new_password_input, "wrong1");
		click(modify.findViewById(R.id.submit_button));
		// The toast is read right after the click, without waiting, so a wrong current password is
		// refused before any screen change.
		assertEquals("密码输入错误！请重新输入密码。", ShadowToast.getTextOfLatestToast());
		type(modify, R.id.new_password_input, "123abc");
		click(modify.findViewById(R.id.submit_button));
		// The correct current password leads to the shared reset screen with flag "modify".
		Intent step2 = next(modify, ForgetResetPwdActivity.class);
		assertEquals("modify", step2.getStringExtra("flag"));
		ForgetResetPwdActivity reset = open(ForgetResetPwdActivity.class, step2);
		type(reset, R.id.new_pwd, "456def");
		type(reset, R.id.confirm_pwd, "456def");
		click(reset.findViewById(R.id.resetSubmitBtn));
		await("password changed", reset::isFinishing);
		// Success is stored as the new password encoded by PasswordEncoder.
		assertEquals(PasswordEncoder.encode("456def"), prefs().getString("key_login_pwd", ""));
	}

	// ---- J9: set the pay password with an SMS code ----

	@Test
	public void setPayPassword() throws Exception {
		SetPaypwdActivity pay = open(SetPaypwdActivity.class);
		type(pay, R.id.edit_pwd, "369258");
		type(pay, R.id.edit_confirm_pwd, "369258");
		click(pay.findViewById(R.id.btn_send_code));
		String code = smsCode("13800000001", "change_cash_pasword");
		// Sending the code starts a countdown that disables the send button only.
		await("countdown", () -> !pay.findViewById(R.id.btn_send_code).isEnabled());
		assertTrue("the countdown holds the send button, not submit", pay.findViewById(R.id.btn_submit).isEnabled());
		type(pay, R.id.edit_code, code);
		click(pay.findViewById(R.id.btn_submit));
		await("pay password set", pay::isFinishing);
		assertEquals(PasswordEncoder.encode("369258"), prefs().getString("payment_password", ""));
	}

	// ---- J10: change the pay password (remembered / forgotten) ----

	@Test
	public void changePayPasswordKnowingTheOldOne() throws Exception {
		RememberPaymentPwdOrNotActivity choose = open(RememberPaymentPwdOrNotActivity.class);
		click(choose.findViewById(R.id.skip));
		// skip starts the authentication screen while the chooser stays open, so the remember row
		// can be clicked next.
		next(choose, PayPwdAuthenticationActivity.class);
		click(choose.findViewById(R.id.remeberPassword));
		RememberResetPwd reset = open(RememberResetPwd.class, next(choose, RememberResetPwd.class));
		type(reset, R.id.oldRemeber, "111222");
		type(reset, R.id.newRemeber, "369258");
		type(reset, R.id.confirmNewRemeber, "369258");
		click(reset.findViewById(R.id.rememberResetButton));
		// The server refuses a wrong old pay password; 147258 is the one it accepts.
		await("refusal", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(reset, R.id.oldRemeber, "147258");
		click(reset.findViewById(R.id.rememberResetButton));
		await("pay password changed", reset::isFinishing);
		// The reset screen sets RESULT_OK for its caller before finishing.
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
		assertEquals(PasswordEncoder.encode("369258"), prefs().getString("payment_password", ""));
	}

	@Test
	public void resetForgottenPayPassword() throws Exception {
		PayPwdAuthenticationActivity auth = open(PayPwdAuthenticationActivity.class);
		type(auth, R.id.real_name_input, "张三");
		type(auth, R.id.id_card_input, "110101199001011234");
		click(auth.findViewById(R.id.submit_button));
		// Name and ID card matching the stored ones lead to the reset screen.
		PaypwdResetActivity reset = open(PaypwdResetActivity.class, next(auth, PaypwdResetActivity.class));
		type(reset, R.id.new_paypwd_input, "369258");
		type(reset, R.id.confirm_password_input, "369258");
		click(reset.findViewById(R.id.reset_button));
		await("pay password reset", reset::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(PasswordEncoder.encode("369258"), prefs().getString("payment_password", ""));
	}

	@Test
	public void modifyPayPasswordOptions() throws Exception {
		ModificationPaypwdActivity modify = open(ModificationPaypwdActivity.class);
		click(modify.findViewById(R.id.first_option));
		// Both options start the same authentication screen; only the flag extra tells them apart.
		assertEquals("remember", next(modify, PayPwdAuthenticationActivity.class).getStringExtra("flag"));
		click(modify.findViewById(R.id.second_option));
		assertEquals("forget", next(modify, PayPwdAuthenticationActivity.class).getStringExtra("flag"));
	}

	// ---- J11, J12: change the bound phone (old phone's code first), real-name certification ----

	@Test
	public void bindNewPhone() throws Exception {
		SetActivity from = settings();
		click(from.findViewById(R.id.layout_phone));
		BindingOldPhoneActivity old = open(BindingOldPhoneActivity.class, next(from, BindingOldPhoneActivity.class));
		// The bound phone is shown in groups of 3, 4 and 4 digits.
		assertEquals("138 0000 0001", text(old, R.id.old_phone_input));
		click(old.findViewById(R.id.send_code_button));
		// The old phone's code is sent with type binding_mobile_number; the new phone's uses
		// change_binding_mobile_number.
		type(old, R.id.auth_code_input, smsCode("13800000001", "binding_mobile_number"));
		click(old.findViewById(R.id.next_button));
		Intent intent = next(old, BindingNewPhoneActivity.class);
		// state "old" tells the new-phone screen that the old phone was verified.
		assertEquals("old", intent.getStringExtra("state"));
		BindingNewPhoneActivity bind = open(BindingNewPhoneActivity.class, intent);
		type(bind, R.id.phone_input, "13900000009");
		click(bind.findViewById(R.id.send_code_button));
		type(bind, R.id.auth_code_input, smsCode("13900000009", "change_binding_mobile_number"));
		click(bind.findViewById(R.id.confirm_button));
		next(bind, SetActivity.class);
		SetActivity set = settings();
		// A fresh settings screen shows the new phone, masked.
		assertEquals("139****0009", text(set, R.id.text_phone));
	}

	@Test
	public void realNameCertification() throws Exception {
		AutonymCertificationActivity auth = open(AutonymCertificationActivity.class);
		click(auth.findViewById(R.id.submit_button));
		assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
		// key_realname is removed before the valid submit, so the assertions afterwards pass only
		// if certification stores it again.
		prefs().edit().remove("key_realname").commit();
		// The typed name contains a space and is stored without it.
		type(auth, R.id.user_name_input, "张 三");
		type(auth, R.id.id_card_input, "110101199001011234");
		click(auth.findViewById(R.id.submit_button));
		await("certified", auth::isFinishing);
		assertEquals("张三", prefs().getString("key_realname", ""));
		assertEquals("110101199001011234", prefs().getString("key_id_card", ""));
	}

	// ---- J15-J17: More menu, hotline, About, server switch, web pages ----

	@Test
	public void moreMenuRowsAndHotline() throws Exception {
		MoreActivity more = open(MoreActivity.class);
		click(more.findViewById(R.id.first_item_layout));
		next(more, MinetiaNetNoticeActivity.class);
		click(more.findViewById(R.id.second_item_view));
		next(more, MinetiaAboutActivity.class);
		click(more.findViewById(R.id.fourth_item_view));
		// The fourth row opens the web screen with flag 2.
		assertEquals(2, next(more, WebViewActivity.class).getIntExtra("flag", 0));
		click(more.findViewById(R.id.fifth_item_view));
		next(more, ServiceActivity.class);
		click(more.findViewById(R.id.sixth_item_view));
		next(more, CostDescription.class);
		click(more.findViewById(R.id.third_item_view));
		Dialog contact = ShadowDialog.getLatestDialog();
		// The hotline row shows a dialog; its call image starts ACTION_CALL with a tel: URI built
		// from the call_phone string and dismisses the dialog.
		click(contact.findViewById(R.id.call_img));
		Intent call = next(more, null);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + app.getString(R.string.call_phone), call.getDataString());
		assertFalse(contact.isShowing());
	}

	@Test
	public void aboutChecksTheVersion() throws Exception {
		MinetiaAboutActivity about = open(MinetiaAboutActivity.class);
		click(about.findViewById(R.id.versionUpdate));
		String latest = app.getString(R.string.it_has_been_the_latest_version);
		// The version check answers in the background, and the button's text becomes the
		// latest-version message.
		await("version answer", () -> latest.equals(text(about, R.id.versionUpdate)));
		click(about.findViewById(R.id.privacyPolicy));
		// The privacy row starts an intent of no checked class whose data is a web address.
		assertTrue(next(about, null).getDataString().startsWith("http://zhushou.360.cn/"));
		click(about.findViewById(R.id.agreement));
		next(about, ScanCodeActivity.class);
	}

	@Test
	public void serverSwitchAndWebPage() throws Exception {
		ServiceActivity service = open(ServiceActivity.class);
		click(service.findViewById(R.id.setting_service_prod));
		// Choosing production only rewrites the service preference.
		assertEquals("http://mobile.finance.example/", prefs().getString("service", ""));
		Intent intent = new Intent(app, WebViewActivity.class).putExtra("flag", 2).putExtra("url", "about:blank");
		// With flag 2 and a blank page the web screen still builds its wallet web view.
		assertNotNull(open(WebViewActivity.class, intent).findViewById(R.id.web_wallet_view));
	}

	/** Writes to the console and keeps a copy, so the test can read the server's SMS log. */
	private static class TeeStream extends java.io.OutputStream {
		/**
		 * a is the console, b the in-memory log.
		 */
		private final java.io.OutputStream a, b;

		TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
			this.a = a;
			this.b = b;
		}

		@Override
		public synchronized void write(int c) throws java.io.IOException {
			a.write(c);
			b.write(c);
		}

		@Override
		public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
			// The array form is overridden so bulk writes pass through whole rather than one byte
			// at a time.
			a.write(buf, off, len);
			b.write(buf, off, len);
		}
	}
}
