/*
 * Robolectric tests that walk login, registration with an SMS code, password reset and the gesture
 * password through the program's own screens, against a PlatformServer started for each test.
 * Standard output is teed into a buffer, so smsCode can read the codes the server prints. Each
 * test moves between screens with next, which idles the main looper until a screen starts the
 * expected class and then builds that class with the same intent. click waits past the
 * double-click guard, toastAfter waits for the toast a click produces, type enters text one
 * character at a time, and draw swipes a finger across a 3×3 gesture grid.
 */
package com.soltetor;

import static com.soltetor.ProgramStartTest.startProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetor.activity.ForgetPwdVerifyActivity;
import com.soltetor.activity.ForgetResetPwdActivity;
import com.soltetor.activity.HomePageActivity;
import com.soltetor.activity.IntegralActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.activity.PersonalCenterActivity;
import com.soltetor.activity.RegisterActivity;
import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.server.PlatformServer;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.way.pattern.CreateGesturePasswordActivity;
import com.soltetor.widget.way.pattern.GuideGesturePasswordActivity;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;
import com.soltetor.widget.way.view.GesturePasswordStore;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 4: log in, register with an SMS code, reset a forgotten password and the gesture password,
 * through the program's own screens against an in-process PlatformServer (whose log carries the
 * SMS codes).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * Everything printed during the test; smsCode scans it for codes.
	 */
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * Captured when the test object is built, so stop can restore it.
	 */
	private final PrintStream stdout = System.out;
	private final Context app = RuntimeEnvironment.getApplication();
	private PlatformServer server;
	private String url;
	/**
	 * Set by openLogin; tests later tap its left icon to reach screens that need a login.
	 */
	private HomePageActivity home;

	@Before
	public void start() throws Exception {
		// Each byte goes to both the buffer and the real output; autoflush is on so lines appear
		// at once.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				log.write(b);
				stdout.write(b);
			}
		}, true));
		server = new PlatformServer("stubs/server-data/seed.json");
		url = server.start(0);
		// Skips the first-run guide, so startProgram lands on the home page, or on the unlock
		// screen when key_uid is set.
		PreferenceUtils.putBoolean("key_is_show_help", false, app);
	}

	@After
	public void stop() {
		server.stop();
		// Restores the real output so classes that run later print normally.
		System.setOut(stdout);
	}

	/** Idles the main looper (the HTTP answers arrive meanwhile) until from starts a cls screen, and starts it. */
	static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity removes the intent it returns, so an intent for another class
			// is dropped here.
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(cls.getName())) {
				// Built with the very intent that was started, so its extras reach the new screen.
				return Robolectric.buildActivity(cls, next).setup().get();
			}
			// Loops again at once when something was started, to drain the queue; otherwise waits
			// 100 ms for answers.
			Thread.sleep(next == null ? 100 : 0);
		}
		throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
	}

	/** Lets a screen's pending answers come in and drops the screens they open, until 1 s passes without one. */
	static void settle(Activity screen) throws Exception {
		// The 1 s quiet window restarts whenever a start is seen, so the loop ends 1 s after the
		// last screen a reply opened.
		for (long quiet = System.currentTimeMillis() + 1000; System.currentTimeMillis() < quiet; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(screen).getNextStartedActivity() != null) {
				quiet = System.currentTimeMillis() + 1000;
			}
		}
	}

	/** Clicks past the screens' 500 ms double-click guard. */
	static void click(View view) throws Exception {
		Thread.sleep(510);
		// performClick returns true only if a click listener ran, so a view without one fails the
		// test.
		assertTrue(view.performClick());
	}

	/** Clicks and idles until a toast shows (from the screen's checks or the server's answer); returns its text. */
	static String toastAfter(View view) throws Exception {
		// Clears earlier toasts so only one raised by this click counts; after 20 s with none,
		// null is returned.
		ShadowToast.reset();
		click(view);
		for (long end = System.currentTimeMillis() + 20000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	static EditText type(Activity screen, int id, String text) {
		EditText input = (EditText) screen.findViewById(id);
		// Appending one character at a time fires the field's text watchers per keystroke, as
		// typing does; the phone field formats "13900000002" as "139 0000 0002".
		input.setText("");
		for (char c : text.toCharArray()) {
			input.append(String.valueOf(c));
		}
		return input;
	}

	/** Draws through the given cells (0-8 row by row) of a gesture grid with one finger. */
	static void draw(View grid, int... cells) {
		// Assumes a square grid of three cells centred in the view; for 300×400 the cell is 100,
		// the y offset 50, and cell 5 (row 1, column 2) is touched at (250, 200).
		float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
		// Runs cells.length + 1 events: DOWN on the first cell, MOVE on each further one, UP on
		// the last again; 0,1,2 gives DOWN@0, MOVE@1, MOVE@2, UP@2.
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (grid.getWidth() - 3 * size) / 2 + (cell % 3 + 0.5f) * size,
					(grid.getHeight() - 3 * size) / 2 + (cell / 3 + 0.5f) * size, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String smsCode(String mobile, String type) {
		// Keeps the last match, so after several sends to the same number the newest code wins;
		// returns null if none was printed.
		Matcher m = Pattern.compile("SMS to " + mobile + " \\(" + type + "\\): (\\d+)").matcher(log.toString());
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	private String pref(String key) {
		return PreferenceUtils.getString(key, app);
	}

	/** From the start, logged out: the home page's left icon opens the login screen. */
	private LoginPwdActivity openLogin() throws Exception {
		// Logged out with the guide skipped, startProgram returns the home page.
		home = (HomePageActivity) startProgram(url);
		click(home.leftIcon);
		LoginPwdActivity login = next(home, LoginPwdActivity.class);
		assertEquals("1", login.getIntent().getStringExtra("bs"));
		return login;
	}

	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		LoginPwdActivity login = openLogin();
		type(login, R.id.mobile_input, "13800000002");
		type(login, R.id.password_input, "123abc");
		click(login.findViewById(R.id.login_button));
		next(login, GuideGesturePasswordActivity.class);
		assertTrue(login.isFinishing());
		assertEquals("1002", pref("key_uid"));
		assertEquals("13800000002", pref("key_phone"));
		// The password is stored encoded, not as typed.
		assertEquals(PasswordEncoder.encode("123abc"), pref("key_login_pwd"));
		click(home.leftIcon); // seed user 1002 signs ("2"): the personal center shows the sign row
		PersonalCenterActivity center = next(home, PersonalCenterActivity.class);
		assertEquals(View.VISIBLE, center.findViewById(R.id.sign_layout).getVisibility());
		click(center.findViewById(R.id.sign_layout));
		next(center, IntegralActivity.class);
	}

	@Test
	public void registerWithSmsCodeThenLogInOnlyWithThatPassword() throws Exception {
		LoginPwdActivity login = openLogin();
		click(login.rightButton);
		RegisterActivity register = next(login, RegisterActivity.class);
		assertEquals("139 0000 0002", type(register, R.id.mobileInput, "13900000002").getText().toString());
		assertEquals("成功", toastAfter(register.findViewById(R.id.sendCodeButton)));
		// After a successful send the button stays disabled.
		assertFalse(register.findViewById(R.id.sendCodeButton).isEnabled());
		String code = smsCode("13900000002", "register");
		type(register, R.id.setPassword, "abc123");
		type(register, R.id.confirmPassword, "abc123");
		// Picks a code that surely differs from the real one, to get the wrong-code answer.
		type(register, R.id.authCodeInput, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", toastAfter(register.findViewById(R.id.register)));
		type(register, R.id.authCodeInput, code);
		click(register.findViewById(R.id.register));
		next(register, GuideGesturePasswordActivity.class);
		assertTrue(register.isFinishing());
		assertEquals("13900000002", pref("key_phone"));
		String uid = pref("key_uid");

		// A fresh login screen with bs "1", like the one the home page opens.
		LoginPwdActivity again = Robolectric.buildActivity(LoginPwdActivity.class,
				new Intent(app, LoginPwdActivity.class).putExtra("bs", "1")).setup().get();
		type(again, R.id.mobile_input, "13900000002");
		// One extra character, so the server rejects the pair.
		type(again, R.id.password_input, "abc1234");
		assertEquals("手机号或密码错误", toastAfter(again.findViewById(R.id.login_button)));
		type(again, R.id.password_input, "abc123");
		click(again.findViewById(R.id.login_button));
		next(again, GuideGesturePasswordActivity.class);
		// Logging in with the new password gives the same uid the registration stored.
		assertEquals(uid, pref("key_uid"));
	}

	@Test
	public void registerChecksPhoneAndPasswordBeforeAsking() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		EditText phone = type(register, R.id.mobileInput, "1234");
		assertEquals("123 4", phone.getText().toString());
		// Removing the "4" of "123 4" leaves "123 ", and the formatter drops the trailing space.
		phone.getText().delete(4, 5);
		assertEquals("123", phone.getText().toString());
		View submit = register.findViewById(R.id.register);
		// Three digits fail the screen's phone check before any request is sent.
		assertEquals(app.getString(R.string.login_phone_error), toastAfter(submit));
		type(register, R.id.mobileInput, "13900000003");
		// Each of these passwords is rejected by the screen's own check; passing bad as the
		// message shows which one failed.
		for (String bad : new String[] { "ab123", "12345678", "abcdefgh", "abcdefgh123456789", "中文中文中文中文1" }) {
			type(register, R.id.setPassword, bad);
			assertEquals(bad, app.getString(R.string.login_pwd_input_error), toastAfter(submit));
		}
		// This password passes that check, so the empty confirmation is the next failure.
		type(register, R.id.setPassword, "ab中文");
		assertEquals(app.getString(R.string.register_pwd_different), toastAfter(submit));
		type(register, R.id.confirmPassword, "ab中文");
		// With matching passwords, the empty SMS code is reported.
		assertEquals(app.getString(R.string.register_verification_null), toastAfter(submit));
	}

	@Test
	public void resetForgottenPasswordWithSmsCode() throws Exception {
		// The stored login password lets the reset screen refuse an unchanged one.
		PreferenceUtils.putString("key_login_pwd", PasswordEncoder.encode("123abc"), app);
		LoginPwdActivity login = openLogin();
		click(login.findViewById(R.id.register_button));
		ForgetPwdVerifyActivity verify = next(login, ForgetPwdVerifyActivity.class);
		type(verify, R.id.mobile, "13900000009");
		// The server refuses to send a code to an unknown number.
		assertEquals("该用户不存在！", toastAfter(verify.findViewById(R.id.getCode)));
		type(verify, R.id.mobile, "13800000001");
		assertEquals("成功", toastAfter(verify.findViewById(R.id.getCode)));
		type(verify, R.id.codetext, smsCode("13800000001", "find_login_password_by_mobile"));
		click(verify.findViewById(R.id.submitBtn));
		ForgetResetPwdActivity reset = next(verify, ForgetResetPwdActivity.class);
		type(reset, R.id.new_pwd, "123abc");
		type(reset, R.id.confirm_pwd, "123abc");
		assertEquals("新密码不可与原登录密码一致！", toastAfter(reset.findViewById(R.id.resetSubmitBtn)));
		type(reset, R.id.new_pwd, "xyz789");
		type(reset, R.id.confirm_pwd, "xyz789");
		assertEquals("成功", toastAfter(reset.findViewById(R.id.resetSubmitBtn)));
		assertTrue(reset.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
		// Robolectric does not pass results back on its own; handing reset's result to verify
		// makes verify finish too.
		shadowOf(verify).receiveResult(reset.getIntent(), Activity.RESULT_OK, shadowOf(reset).getResultIntent());
		assertTrue(verify.isFinishing());

		// The first login screen is still open and now takes the new password.
		type(login, R.id.mobile_input, "13800000001");
		type(login, R.id.password_input, "xyz789");
		click(login.findViewById(R.id.login_button));
		next(login, GuideGesturePasswordActivity.class);
	}

	@Test
	public void gesturePasswordIsSetAfterLoginAndUnlocksTheNextStart() throws Exception {
		// Logged in with no gesture saved: startProgram shows the unlock screen, which moves on to
		// the gesture guide.
		PreferenceUtils.putString("key_uid", "1001", app);
		Activity unlock = startProgram(url);
		assertEquals(UnlockGesturePasswordActivity.class, unlock.getClass());
		GuideGesturePasswordActivity guide = next(unlock, GuideGesturePasswordActivity.class);
		click(guide.findViewById(R.id.gesture_guide_create));
		CreateGesturePasswordActivity create = next(guide, CreateGesturePasswordActivity.class);
		View grid = create.findViewById(R.id.gesture_create_pattern);
		TextView tip = (TextView) create.findViewById(R.id.gesture_create_tip);
		// Three cells are too short; then two different four-cell patterns give a mismatch on
		// confirm.
		draw(grid, 0, 1, 2);
		assertEquals(app.getString(R.string.gesture_too_short), tip.getText().toString());
		draw(grid, 0, 1, 2, 5);
		draw(grid, 0, 4, 8, 5);
		assertEquals(app.getString(R.string.gesture_confirm_wrong), tip.getText().toString());
		// After the mismatch the first pattern is still held, so drawing it again confirms it and
		// opens the home page.
		draw(grid, 0, 1, 2, 5);
		// Lets the home page's requests finish and drops the screens they open before the second
		// start.
		settle(next(create, HomePageActivity.class));

		// The saved gesture now makes the start show the unlock screen again.
		unlock = startProgram(url);
		assertEquals(UnlockGesturePasswordActivity.class, unlock.getClass());
		grid = unlock.findViewById(R.id.gesture_unlock_pattern);
		draw(grid, 0, 3, 6, 7);
		assertEquals(app.getString(R.string.gesture_unlock_wrong), ((TextView) unlock.findViewById(R.id.gesture_unlock_tip)).getText().toString());
		assertFalse(unlock.isFinishing());
		draw(grid, 0, 1, 2, 5);
		next(unlock, HomePageActivity.class);
		assertTrue(unlock.isFinishing());
	}

	@Test
	public void forgottenGestureMeansLoggingInAgainAndDrawingANewOne() throws Exception {
		PreferenceUtils.putString("key_uid", "1001", app);
		// Saves a gesture directly, so the start shows the unlock screen at once.
		new GesturePasswordStore(app).saveGesture(Arrays.asList(0, 1, 2, 5));
		Activity unlock = startProgram(url);
		click(unlock.findViewById(R.id.gesture_unlock_forget));
		LoginPwdActivity login = next(unlock, LoginPwdActivity.class);
		// Coming from a forgotten gesture, the login screen gets bs "0".
		assertEquals("0", login.getIntent().getStringExtra("bs"));
		type(login, R.id.mobile_input, "13800000001");
		type(login, R.id.password_input, "123abc");
		click(login.findViewById(R.id.login_button));
		next(login, CreateGesturePasswordActivity.class);
		// Logging in on this path clears the stored gesture and leads to drawing a new one.
		assertFalse(new GesturePasswordStore(app).isGestureSet());
	}
}
