/*
 * Robolectric tests that drive the program's start-up screens, including the first-run guide, the
 * home page with its tabs and sliding menu, the feature guides, the activity popup and push
 * intents, against a PlatformServer started fresh for each test. Before any screen opens, the
 * server's address is written under "service" in the preferences the program reads. settle waits
 * until no HttpHandler thread is alive and the main looper is idle, and tap waits past the click
 * guard before each click. started drains the application's queue of started activities into a
 * list, so a test can claim intents by class in any order.
 */
package com.soltetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.soltetor.activity.AutonymCertificationActivity;
import com.soltetor.activity.HomePageActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.activity.MoreActivity;
import com.soltetor.activity.NewGuideActivity;
import com.soltetor.activity.PersonalCenterActivity;
import com.soltetor.activity.RecommendProjectInfoActivity;
import com.soltetor.activity.SpecialDialogActivity;
import com.soltetor.activity.SpecialInfoActivity;
import com.soltetor.server.PlatformServer;
import com.soltetor.widget.way.pattern.UnlockGesturePasswordActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The jobs from the program's start: the first-run guide, the home screen, the feature guide, the
 * activity pages and push routing, against an in-process PlatformServer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * Started in startServer and stopped in stopServer, so no test sees another test's server
	 * state.
	 */
	private PlatformServer server;
	private String url;
	/**
	 * Intents already taken off the application's queue but not yet claimed by started(cls); they
	 * stay here across calls within one test.
	 */
	private final List<Intent> started = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = new PlatformServer("stubs/server-data/seed.json");
		// The returned address is the base the program calls; the page test appends "banner/page…"
		// straight onto it.
		url = server.start(0);
		// commit writes synchronously, so the address is stored before any screen is built.
		prefs().edit().putString("service", url).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The same store is used to preset flags before a test and to check what the screens wrote.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE);
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// setup runs the lifecycle through resume and makes the screen visible; a null intent
		// gives the class's default intent.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the main thread until no request is in flight and every answer has reached its screen. */
	static void settle() throws InterruptedException {
		// Polls for at most 15 s; each pass sleeps so background request threads can progress,
		// then runs the callbacks they posted.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			// Idleness is checked again after the thread test, because a thread that has just
			// ended may have posted its answer in the meantime.
			if (Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof HttpHandler && t.isAlive())
					&& shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
		}
		fail("requests still in flight");
	}

	/** Taps a view once the program's guard against double taps (500 ms) has run out. */
	static void tap(View v) throws InterruptedException {
		// 510 ms is just past the 500 ms guard, so each tapped click registers even right after
		// the previous one.
		Thread.sleep(510);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first activity of the class started so far (and not yet taken), or null. */
	Intent started(Class<?> cls) {
		// getNextStartedActivity removes each intent it returns, so every drained intent is kept
		// in the list or it would be lost.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			started.add(i);
		}
		for (Intent i : started) {
			if (i.getComponent().getClassName().equals(cls.getName())) {
				// Removing inside the for-each is fine here because the method returns right away,
				// before the iterator advances again.
				started.remove(i);
				return i;
			}
		}
		return null;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void firstRunGuideEndsWithItsStartButton() throws Exception {
		Activity guide = ProgramStartTest.startProgram(url);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// Jumps straight to page index 4 without animation; the idle lets the pager lay out that
		// page.
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		View start = null;
		// Children are not in page order and only pages near the current one exist, so the last
		// child whose start button is visible is used; if none is visible, start stays null and
		// tap fails the test.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.item_guide_start);
			start = button.getVisibility() == View.VISIBLE ? button : start;
		}
		tap(start);
		// The default is true, so false proves the screen wrote the flag.
		assertFalse(prefs().getBoolean("key_is_show_help", true));
		assertNotNull(started(HomePageActivity.class));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void guideLastPageLeadsToGestureUnlockWhenLoggedIn() throws Exception {
		prefs().edit().putString("key_uid", "1001").commit();
		Activity guide = ProgramStartTest.startProgram(url);
		((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(5, false);
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.guide_help_indicator);
		// getDrawable returns a new instance on each call, so the dot is matched through the
		// shared constant state.
		assertSame(guide.getDrawable(R.drawable.skip).getConstantState(), dots.getChildAt(5).getBackground().getConstantState());
		assertFalse(prefs().getBoolean("key_is_show_help", true));
		// With key_uid set, the guide goes to the gesture unlock screen instead of home.
		assertEquals("0", started(UnlockGesturePasswordActivity.class).getStringExtra("renzheng"));
		assertNull(started(HomePageActivity.class));
	}

	@Test
	public void homeScreenAfterFirstRun() throws Exception {
		// Skipping the first-run guide makes startProgram return the home page, so the cast holds.
		prefs().edit().putBoolean("key_is_show_help", false).commit();
		HomePageActivity home = (HomePageActivity) ProgramStartTest.startProgram(url);
		settle();
		View day = home.getFragmentManager().findFragmentByTag("sDayDayFragment").getView();
		// The three values come from the seed data's daily product.
		assertEquals("日日盈 8% 2.33", text(day, R.id.day_day_name) + " " + text(day, R.id.day_day_rate) + " " + text(day, R.id.day_day_earnings));
		tap(home.leftMenuIcon);
		assertNotNull(started(MoreActivity.class));
		tap(home.leftIcon);
		// Logged out, the left icon opens the login screen with bs "1".
		assertEquals("1", started(LoginPwdActivity.class).getStringExtra("bs"));
		// The device's first home screen pops up the activities and marks them read; the next
		// one pops up nothing, and its message icon shows them.
		assertNotNull(started(SpecialDialogActivity.class));
		// A second home page on the same device, so the activities are already marked read.
		HomePageActivity again = open(HomePageActivity.class, null);
		settle();
		assertNull(started(SpecialDialogActivity.class));
		tap(again.shareIcon);
		// The message icon passes both seed activities as a JSON array in "datajson".
		assertEquals(2, new JSONArray(started(SpecialDialogActivity.class).getStringExtra("datajson")).length());
	}

	@Test
	public void tabsAndSlidingMenuSwitchTheContent() throws Exception {
		// Marks both feature guides as seen, so no NewGuideActivity interrupts the tab switches.
		prefs().edit().putBoolean("key_is_show_day", false).putBoolean("key_is_show_event", false).commit();
		HomePageActivity home = open(HomePageActivity.class, null);
		settle();
		tap(home.findViewById(R.id.btn_recommend));
		settle();
		assertEquals(home.getString(R.string.homepage_recommend_project), home.titleView.getText().toString());
		// the newbie project and the first 3 of the 4 others, each group with its title and "more" rows
		ListView list = (ListView) home.getFragmentManager().findFragmentByTag("sRecommendFragment").getView().findViewById(R.id.recommend_list);
		assertEquals(8, list.getAdapter().getCount());
		tap(home.findViewById(R.id.btn_activity));
		assertFalse(home.getFragmentManager().findFragmentByTag("sActivityFragment").isHidden());
		assertTrue(home.getFragmentManager().findFragmentByTag("sRecommendFragment").isHidden());
		assertNull(started(NewGuideActivity.class));
		tap(home.findViewById(R.id.sliding_toggle));
		assertEquals(View.VISIBLE, home.findViewById(R.id.sliding_menu_day).getVisibility());
		tap(home.findViewById(R.id.btn_dayday));
		assertEquals(home.getString(R.string.homepage_day), home.titleView.getText().toString());
		tap(home.findViewById(R.id.sliding_toggle));
		// Closing the menu animates; idling 300 ms lets it finish before visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.sliding_menu_day).getVisibility());
	}

	@Test
	public void featureGuidesShowUntilSeen() throws Exception {
		// No guide flag is preset, so opening the home page starts the daily guide with flag 1 at
		// once.
		HomePageActivity home = open(HomePageActivity.class, null);
		Intent dayGuide = started(NewGuideActivity.class);
		assertEquals(1, dayGuide.getIntExtra("flag", 0));
		NewGuideActivity guide = open(NewGuideActivity.class, dayGuide);
		((ViewPager) guide.findViewById(R.id.content_view_pager)).setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs().getBoolean("key_is_show_day", true));
		assertTrue(guide.isFinishing());
		tap(home.findViewById(R.id.btn_recommend));
		// The recommend tab starts the event guide, which has an indicator and a start button.
		guide = open(NewGuideActivity.class, started(NewGuideActivity.class));
		assertEquals(View.VISIBLE, guide.findViewById(R.id.indicator_layout).getVisibility());
		tap(guide.findViewById(R.id.start_button));
		assertFalse(prefs().getBoolean("key_is_show_event", true));
		assertTrue(guide.isFinishing());
		tap(home.findViewById(R.id.btn_activity));
		// With both flags cleared, the activity tab opens no guide.
		assertNull(started(NewGuideActivity.class));
	}

	@Test
	public void loggedInWithoutRealNameIsAskedToCertify() throws Exception {
		// Seed user 1002 is logged in but has no real name, so the home page asks to certify.
		prefs().edit().putString("key_uid", "1002").commit();
		HomePageActivity home = open(HomePageActivity.class, null);
		settle();
		AlertDialog realName = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否去实名认证", shadowOf(realName).getMessage().toString());
		assertEquals("确定", realName.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		tap(realName.getButton(DialogInterface.BUTTON_POSITIVE));
		assertNotNull(started(AutonymCertificationActivity.class));
		// Logged in, the left icon opens the personal center instead of login.
		tap(home.leftIcon);
		assertNotNull(started(PersonalCenterActivity.class));
		// volume keys reach the system; back asks before leaving: cancel stays, confirm exits
		assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
		// The button is checked after the tap, on the dialog the tap dismissed.
		assertEquals("取消", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(home.isFinishing());
	}

	@Test
	public void closedScreensAreNotKept() throws Exception {
		// A controller is kept so the first screen can be driven through to destroy.
		ActivityController<MoreActivity> closed = Robolectric.buildActivity(MoreActivity.class).setup();
		closed.pause().stop().destroy();
		MoreActivity next = open(MoreActivity.class, null);
		// Reads the application's list of screens it keeps, by field name.
		List<?> kept = (List<?>) ProjectJobsTest.field(ProjectApp.getInstance(), "activities");
		assertFalse(kept.contains(closed.get()));
		assertTrue(kept.contains(next));
	}

	@Test
	public void activityPopupOpensTheActivityPage() throws Exception {
		open(HomePageActivity.class, null);
		settle();
		// The first home page on the device starts the popup; it is opened with that very intent
		// so it gets the activity data.
		SpecialDialogActivity popup = open(SpecialDialogActivity.class, started(SpecialDialogActivity.class));
		((AdapterView<?>) popup.findViewById(R.id.gallery_flow)).performItemClick(null, 1, 1);
		Intent page = started(SpecialInfoActivity.class);
		assertEquals("2 邀请有礼 false", page.getStringExtra("banner_id") + " " + page.getStringExtra("title") + " " + page.getStringExtra("is_out_site"));
		SpecialInfoActivity info = open(SpecialInfoActivity.class, page);
		String loaded = shadowOf((WebView) info.findViewById(R.id.web_wallet_view)).getLastLoadedUrl();
		// is_out_site "false" makes the page load from the service address with a signed query
		// rather than an outside link.
		assertTrue(loaded, loaded.startsWith(url + "banner/page?from=app&client_type=1&sign_type=4&sign=1&encrypt="));
	}

	@Test
	public void pushesOpenTheLoanOrTheActivityPage() throws Exception {
		// msg_type "1" is a loan push: the home page fetches loan 401 of type 2 and opens its
		// detail with the loan as JSON.
		open(HomePageActivity.class, new Intent().putExtra("msg_type", "1").putExtra("loan_type", "2").putExtra("loan_id", "401"));
		settle();
		Intent detail = started(RecommendProjectInfoActivity.class);
		JSONObject content = new JSONObject(detail.getStringExtra("content"));
		assertEquals("2 车贷宝01期 25", detail.getStringExtra("loan_type") + " " + content.getString("name") + " " + content.getString("percentage"));
		// msg_type "2" opens the activity page from the push's own extras; the intent is checked
		// without settle, so it is started while the screen is being set up.
		open(HomePageActivity.class, new Intent().putExtra("msg_type", "2").putExtra("banner_id", "1").putExtra("title", "新手专享")
				.putExtra("description", "注册即送体验金").putExtra("url", "").putExtra("is_out_site", "false"));
		Intent page = started(SpecialInfoActivity.class);
		assertEquals("1 新手专享 false", page.getStringExtra("banner_id") + " " + page.getStringExtra("title") + " " + page.getStringExtra("is_out_site"));
	}
}
