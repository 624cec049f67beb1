package com.minetia;

import static com.soltetor.ProgramStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.session.UserSession;
import com.minetia.activity.GetVerfycodeActivity;
import com.minetia.activity.MainActivity;
import com.minetia.activity.MineTiaContract;
import com.minetia.activity.WelcomeActivity;
import com.minetia.utils.JsonGetLoader;
import com.minetia.utils.JsonPostLoader;
import com.minetia.widget.WaitingDialog;
import com.minetia.zhifu.Tianjiayinhangka;
import com.obrivio.minetia.App;
import com.obrivio.minetia.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The com.minetia version's screens under their own application class; their server
 * (www.api.example) is stood in for by a local one reached as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MinetiaAppJobsTest {

	private OtherVersionServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private static KeyEvent down(int keyCode) {
		return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
	}

	/** Splash without a signed-in user: it hands on to the main screen and closes itself. */
	@Test
	public void splashWithoutUserOpensMainScreenAndCloses() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putBoolean("key_is_show_help", false).commit();
		server = new OtherVersionServer("{}", "version", "{\"status\":\"0\"}");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent[] next = new Intent[1];
		await("the splash to hand on", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue("back from the main screen must not return to a stuck splash", welcome.isFinishing());
	}

	/** Opens the main screen offline, its home page built from two cached products. */
	private static MainActivity openMainScreen() {
		Context app = RuntimeEnvironment.getApplication();
		String product = "{\"type\":\"0\",\"id\":\"%d\",\"product_name\":\"P%d\",\"life_cycle\":\"3\",\"ev_rate\":\"8\","
				+ "\"amount\":\"100000\",\"invest_amount\":\"50000\",\"borrow_type\":\"1\",\"borrow_min\":\"100\","
				+ "\"borrow_max\":\"10000\",\"borrow_status\":\"2\",\"xydj\":\"A\"}";
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("homepagefragment_json",
				"{\"data\":[" + String.format(product, 1, 1) + "," + String.format(product, 2, 2) + "]}").commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Home page: the last cached product row gets the wider spacer. */
	@Test
	public void homePageLastRowGetsTheWiderSpacer() {
		LinearLayout rows = (LinearLayout) openMainScreen().findViewById(R.id.llay_addview);
		assertEquals("two rows, each with its spacer", 4, rows.getChildCount());
		assertEquals(10, ((LinearLayout.LayoutParams) rows.getChildAt(1).getLayoutParams()).topMargin);
		assertEquals(20, ((LinearLayout.LayoutParams) rows.getChildAt(3).getLayoutParams()).topMargin);
	}

	/** Home page: a rebuilt page view leaves a single refresh receiver. */
	@Test
	public void homePageRebuiltViewKeepsOneReceiver() {
		MainActivity main = openMainScreen();
		Fragment home = main.getFragmentManager().findFragmentByTag("sHomePageFragment");
		main.getFragmentManager().beginTransaction().detach(home).commitNow();
		main.getFragmentManager().beginTransaction().attach(home).commitNow();
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent("com.obrivio.broadcast.HOMEPAGE")).size());
	}

	/** Main screen: back asks about leaving; volume keys go on to the system. */
	@Test
	public void mainScreenLeavesVolumeKeysToTheSystem() {
		MainActivity main = openMainScreen();
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down(KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK)));
	}

	/** Contract page: a volume key leaves it open; back closes it. */
	@Test
	public void contractPageClosesOnBackOnly() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), MineTiaContract.class)
				.putExtra("flag", "1").putExtra("url", "about:blank");
		MineTiaContract page = Robolectric.buildActivity(MineTiaContract.class, in).setup().get();
		page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down(KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	/** The waiting box can be dismissed before it was ever shown. */
	@Test
	public void waitingDialogDismissedBeforeShown() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		WaitingDialog dialog = new WaitingDialog(host);
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}

	/** A loader used again (as MinetiaApi's shared one is) answers null for a bad reply, not the last answer. */
	@Test
	public void loadersAnswerNullForABadReplyAfterAGoodOne() throws Exception {
		server = new OtherVersionServer("{}", "ok", "{\"status\":\"1\"}", "busy", "<html>busy</html>");
		String base = server.url();
		JsonGetLoader get = new JsonGetLoader();
		assertEquals("1", get.fetchJson(base + "/ok").getString("status"));
		assertNull(get.fetchJson(base + "/busy"));
		JsonPostLoader post = new JsonPostLoader();
		assertEquals("1", post.postJson(base + "/ok", new ArrayList<NameValuePair>()).getString("status"));
		assertNull(post.postJson(base + "/busy", new ArrayList<NameValuePair>()));
	}

	/** Get-code with a valid phone number asks the server for the code. */
	@Test
	public void getCodeSendsTheRequest() throws Exception {
		server = new OtherVersionServer("{}", "qfzh", "{\"status\":\"1\",\"data\":\"sid-1\"}");
		GetVerfycodeActivity page = Robolectric.buildActivity(GetVerfycodeActivity.class).setup().get();
		((EditText) page.findViewById(R.id.ed_phone)).setText("13800000001");
		assertTrue(page.findViewById(R.id.tv_get_verifycode).performClick());
		await("the code's answer", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.request("qfzh")[1].contains("qfzh?cellphone=13800000001"));
	}

	/** Editing a card without picking the place again sends the card's stored province and city. */
	@Test
	public void editedCardKeepsItsCity() throws Exception {
		server = new OtherVersionServer("{}");
		UserSession session = new UserSession(RuntimeEnvironment.getApplication());
		session.save("realname", "张三", "7");
		session.open();
		session.addBank("1", "江苏", "0", "1");
		session.commit();
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Tianjiayinhangka.class).putExtra("status", "1")
				.putExtra("dataJson", "{\"bank_name\":\"工商银行\",\"bank_num\":\"6222020000000001\","
						+ "\"bank_province\":\"江苏\",\"bank_city\":\"南京\",\"bank_address\":\"新街口支行\"}");
		Tianjiayinhangka page = Robolectric.buildActivity(Tianjiayinhangka.class, in).setup().get();
		((EditText) page.findViewById(R.id.edt_old_bank_num)).setText("6222020000000001");
		((EditText) page.findViewById(R.id.edt_new_bank_num)).setText("6222020000000002");
		((EditText) page.findViewById(R.id.edt_sure_bank_num)).setText("6222020000000002");
		View submit = page.findViewById(R.id.bt_submit);
		assertTrue(submit.performClick());
		String sent = server.request("savebank")[1];
		assertTrue(sent, sent.contains("province=江苏") && sent.contains("cityName=南京"));
	}
}
