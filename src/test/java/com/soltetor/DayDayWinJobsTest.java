/*
 * Walks the day-day-win screens against a PlatformServer, which is started from the seed file
 * before each test and stopped after it. Each test checks both what the screens show and what the
 * server holds. Screens are opened and read through HomeJobsTest helpers, and go taps and then
 * settles so that answers arrive before the next check. money() and ask() talk to the server
 * directly, sending requests in the program's own encrypted form, so server balances can be set
 * against the screen figures after each step.
 */
package com.soltetor;

import static com.soltetor.HomeJobsTest.open;
import static com.soltetor.HomeJobsTest.prefs;
import static com.soltetor.HomeJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetor.activity.BondInformatinoActivity;
import com.soltetor.activity.DayDayWinActivity;
import com.soltetor.activity.DayDayWinInfoActivity;
import com.soltetor.activity.DayTurnOutActivity;
import com.soltetor.activity.DayTurnOutExplainActivity;
import com.soltetor.activity.LoginPwdActivity;
import com.soltetor.activity.PersonalCenterActivity;
import com.soltetor.activity.RechargeAndBindActivity;
import com.soltetor.activity.RiRiWinContractActivity;
import com.soltetor.server.PlatformServer;
import com.soltetor.utils.EncryptUtils;
import com.soltetor.utils.PasswordEncoder;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Day-day-win (JOBS-program-money J4-J7) against an in-process PlatformServer. Seed user 1001 has
 * 50000.00 and pay password 147258, and joined 2000.00 ten days ago (8.5% a year: 0.47 a day).
 */
@RunWith(RobolectricTestRunner.class)
public class DayDayWinJobsTest {
	private PlatformServer server;
	private String url;
	private final HomeJobsTest home = new HomeJobsTest();
	/**
	 * Join-screen views used by most tests: the product name, the amount left to invest, the
	 * user's balance, the amount entry and the join button.
	 */
	private static final int NAME = R.id.activity_fixed_day_period_info_name, LEFT = R.id.activity_fixed_day_period_info_money,
			FUNDS = R.id.activity_fixed_day_period_info_title, AMOUNT = R.id.activity_fixed_day_period_info_edit, JOIN = R.id.activity_fixed_day_period_info_confirm;

	@Before
	public void startServer() throws Exception {
		server = new PlatformServer("stubs/server-data/seed.json");
		url = server.start(0);
		// The "service" preference carries this run's server address, and both show flags are set
		// false before any screen opens.
		prefs().edit().putString("service", url).putBoolean("key_is_show_help", false).putBoolean("key_is_show_day", false).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The server's answer to a request sent as the program sends it, decrypted. */
	private JSONObject ask(String name, String params) throws Exception {
		// url ends with a slash, which the "page/day_day_win" check below also relies on.
		HttpURLConnection c = (HttpURLConnection) new URL(url + "api/" + name).openConnection();
		c.setDoOutput(true);
		// The parameters go as one form field, encrypt=, which holds the encrypted and then
		// URL-encoded JSON.
		c.getOutputStream().write(("encrypt=" + URLEncoder.encode(EncryptUtils.encrypt(params), "UTF-8")).getBytes(StandardCharsets.UTF_8));
		JSONObject a = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		// The answer comes back untouched when its encrypt field is missing or empty, or when the
		// name ends in "invest" (day_day_win_invest too), so ret_code and ret_msg are read at the
		// top level. Otherwise encrypt is replaced by its decrypted text.
		return a.optString("encrypt").isEmpty() || name.endsWith("invest") ? a : a.put("encrypt", EncryptUtils.decrypt(a.getString("encrypt")));
	}

	/** 1001's balance and day-day-win principal, as the server holds them. */
	private String money() throws Exception {
		String user = "{\"user_id\":\"1001\"}";
		// Reads as "balance principal", for example "50000.00 2000.00" for the seed.
		return new JSONObject(ask("account_info", user).getString("encrypt")).getString("funds") + " "
				+ new JSONObject(ask("day_day_win", user).getString("encrypt")).getString("curr_money");
	}

	private Intent started(Class<?> cls) {
		Intent i = home.started(cls);
		// A screen that did not start fails here with its class name, rather than with a null
		// error later.
		assertNotNull(cls.getSimpleName() + " started", i);
		return i;
	}

	/** Taps as a user does and waits for the answers. */
	private static void go(View v) throws Exception {
		HomeJobsTest.tap(v);
		settle();
	}

	private static void go(Object root, int id) throws Exception {
		go(v(root, id));
	}

	/** The view of an activity or a view. */
	private static View v(Object root, int id) {
		// root may be an activity, or a view such as a list row or a fragment's view.
		return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
	}

	private static String t(View v) {
		return ((TextView) v).getText().toString();
	}

	private static String t(Object root, int id) {
		return t(v(root, id));
	}

	private static void set(View v, String text) {
		((TextView) v).setText(text);
	}

	/** A view of the dialog shown last. */
	private static View d(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	private static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	private static View row(Activity a, int i) {
		ListView list = list(a, R.id.list);
		// getView with no recycled view builds the row afresh from the adapter's current data.
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void fromTheHomeTabJoinSeeTheHoldingAndTurnPartOut() throws Exception {
		Activity start = ProgramStartTest.startProgram(url);
		settle();
		View tab = start.getFragmentManager().findFragmentByTag("sDayDayFragment").getView();
		go(tab, R.id.day_day_join);
		DayDayWinInfoActivity info = open(DayDayWinInfoActivity.class, started(DayDayWinInfoActivity.class));
		settle();
		assertEquals("日日盈 [500000.00元可投] 8", t(info, NAME) + t(info, LEFT) + " " + t(info, R.id.activity_fixed_day_period_info_rate));
		assertEquals(url + "page/day_day_win", Shadows.shadowOf((WebView) info.findViewById(R.id.activity_fixed_day_period_info_web)).getLastLoadedUrl());
		set(info.findViewById(AMOUNT), "500");
		go(info, JOIN);
		// Joining before login opens the login screen with bs "1".
		assertEquals("1", started(LoginPwdActivity.class).getStringExtra("bs"));
		// logged in, the login screen has this one reload
		prefs().edit().putString("key_uid", "1001").commit();
		// The broadcast whose action is the join screen's class name makes it load the now
		// logged-in user's figures.
		info.sendBroadcast(new Intent("com.soltetor.activity.DayDayWinInfoActivity"));
		settle();
		assertEquals("50000.00", t(info, FUNDS));
		go(tab, R.id.day_day_mine);
		DayDayWinActivity overview = open(DayDayWinActivity.class, started(DayDayWinActivity.class));
		settle();
		// day_day_win_day_earnings shows the principal, 2000.00 here, not an earning.
		assertEquals("2000.00", t(overview, R.id.day_day_win_day_earnings));

		go(info, JOIN);
		assertEquals("500", t(d(R.id.invest_detail)));
		go(d(R.id.dialog_confirm));
		set(d(R.id.dialog_paypwd_clear_edittext), "147258");
		go(d(R.id.dialog_invest));
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		// The 500 leaves the balance, 50000.00 - 500 = 49500.00, and the amount left to invest
		// drops from 500000.00 to 499500.00.
		assertEquals("49500.00 [499500.00元可投]", t(info, FUNDS) + t(info, LEFT));
		assertEquals("49500.00 2500.00", money());
		// The overview opened earlier shows the new principal without being reopened.
		assertEquals("2500.00", t(overview, R.id.day_day_win_day_earnings));

		go(overview, R.id.day_day_win_add_secondary);
		DayTurnOutActivity out = open(DayTurnOutActivity.class, started(DayTurnOutActivity.class));
		settle();
		assertEquals(2, list(out, R.id.list).getAdapter().getCount());
		// Row 0 is the 500 just joined, held 0 days, listed ahead of the seed's 2000.
		View newest = row(out, 0);
		assertEquals("500.00 0天", t(newest, R.id.tv_add_money) + " " + t(newest, R.id.tv_hold_days));
		go(newest, R.id.btn_turn_out);
		assertEquals("500.00", t(d(R.id.tv_money_balance)));
		set(d(R.id.et_input_money), "200");
		go(d(R.id.btn_dialog_confirm));
		// A 0-day holding has earned nothing, so 200 moves back as it is: 49500 + 200 = 49700.00
		// and 2500 - 200 = 2300.00, with 300.00 left in the row.
		assertEquals("49700.00 2300.00", money());
		assertEquals("300.00", t(row(out, 0).findViewById(R.id.tv_add_money)));
		assertEquals("2300.00", t(overview, R.id.day_day_win_day_earnings));
	}

	@Test
	public void overviewShowsEarningsTurnsOutAndLinks() throws Exception {
		prefs().edit().putString("key_uid", "1001").commit();
		PersonalCenterActivity center = open(PersonalCenterActivity.class, null);
		settle();
		go(center, R.id.recharge_layout);
		DayDayWinActivity o = open(DayDayWinActivity.class, started(DayDayWinActivity.class));
		settle();
		String shown = "";
		for (int id : new int[] {R.id.day_day_win_order_earnings, R.id.day_day_win_day_earnings, R.id.day_day_win_rate, R.id.day_day_win_finished,
				R.id.day_day_win_paying_money, R.id.day_day_win_paying_interest}) {
			shown += t(o, id) + " ";
		}
		// 4.66 is 2000 × 8.5% / 365 × 10 = 4.6575 rounded once, not ten rounded days of 0.47
		// (4.70). 2004.66 is the principal plus that.
		assertEquals("0.47 2000.00 2004.66 4.66 4.66 0.00 ", shown);
		go(o, R.id.day_day_win_layout);
		assertEquals("2000.00", t(d(R.id.layout_dialog_text)));
		set(d(R.id.layout_dialog_edit), ".");
		// A bare "." and 2000.01, one cent over the 2000.00 shown, are each refused with a toast.
		go(d(R.id.layout_invest_cofirm_ok));
		assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
		set(d(R.id.layout_dialog_edit), "2000.01");
		go(d(R.id.layout_invest_cofirm_ok));
		assertEquals("超出可转出本金", ShadowToast.getTextOfLatestToast());
		set(d(R.id.layout_dialog_edit), "500");
		go(d(R.id.layout_invest_cofirm_ok));
		// the 500 comes back with the 1.16 it earned in ten days
		assertEquals("50501.16 1500.00", money());
		assertEquals("1500.00 1.16", t(o, R.id.day_day_win_day_earnings) + " " + t(o, R.id.day_day_win_paying_interest));
		go(o, R.id.day_day_win_layout);
		go(d(R.id.layout_check_detail));
		started(DayTurnOutExplainActivity.class);
		go(o, R.id.day_day_win_add_primary);
		// The add button opens the join screen with the product JSON in the encrypt extra.
		assertEquals("日日盈", new JSONObject(started(DayDayWinInfoActivity.class).getStringExtra("encrypt")).getString("loan_name"));
		go(o.rightButton);
		started(RiRiWinContractActivity.class);
		server.stop(); // offline the principal never arrives, so nothing can be turned out
		DayDayWinActivity offline = open(DayDayWinActivity.class, null);
		settle();
		go(offline, R.id.day_day_win_layout);
		set(d(R.id.layout_dialog_edit), "100");
		go(d(R.id.layout_invest_cofirm_ok));
		assertEquals("超出可转出本金", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void turnOutScreenListsHoldingsAndTurnOuts() throws Exception {
		prefs().edit().putString("key_uid", "1001").commit();
		DayTurnOutActivity out = open(DayTurnOutActivity.class, null);
		settle();
		View row = row(out, 0);
		// The holding row shows the seed's 2000 join: 8.50% a year, 10 days held and 4.66 earned
		// so far.
		assertEquals("日日盈 8.50% 10天 4.66", t(row, R.id.tv_turnout_name) + " " + t(row, R.id.tv_year_rate) + " "
				+ t(row, R.id.tv_hold_days) + " " + t(row, R.id.tv_plan_income));
		go(row, R.id.btn_canturnout_detail);
		// The detail button passes the holding's loan_id, which is 501 in the seed.
		assertEquals("501", started(BondInformatinoActivity.class).getStringExtra("loan_id"));
		go(row, R.id.btn_turn_out);
		set(d(R.id.et_input_money), ".");
		go(d(R.id.btn_dialog_confirm));
		assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
		set(d(R.id.et_input_money), "2000");
		go(d(R.id.btn_dialog_confirm));
		// Turning out the whole 2000 empties the list, whose single item is then the placeholder
		// text.
		assertEquals("暂无记录", list(out, R.id.list).getAdapter().getItem(0));
		// The full 2000 comes back with its 4.66: 50000 + 2000 + 4.66 = 52004.66, and the
		// principal is 0.00.
		assertEquals("52004.66 0.00", money());
		// btn_have switches the list to turn-out records, where the 2000.00 and its 4.66 show as
		// one entry.
		go(out, R.id.btn_have);
		row = row(out, 0);
		assertEquals("2000.00 4.66 已到账", t(row, R.id.title_right_top) + " " + t(row, R.id.title_right_down) + " "
				+ t(row, R.id.title_left_down));
		go(out.leftMenuIcon);
		started(DayTurnOutExplainActivity.class);
	}

	@Test
	public void contractsListTheJoinsAndComeBackAfterAnEmptyPage() throws Exception {
		// User 1002 starts with only the placeholder in the list; the pull below then loads 1001's
		// contracts.
		prefs().edit().putString("key_uid", "1002").commit();
		RiRiWinContractActivity c = open(RiRiWinContractActivity.class, null);
		settle();
		assertEquals("暂无记录", list(c, R.id.listView).getAdapter().getItem(0));
		prefs().edit().putString("key_uid", "1001").commit();
		// pull down
		long now = SystemClock.uptimeMillis();
		// A touch-down, moves to y 50 and then 500, and a lift, all at x 10 with the same
		// timestamps, pull the list down far enough to refresh it.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
			c.findViewById(R.id.listView).onTouchEvent(MotionEvent.obtain(now, now, e[0], 10, e[1], 0));
		}
		settle();
		ListView contracts = list(c, R.id.listView);
		assertEquals(1, contracts.getAdapter().getCount());
		View row = contracts.getAdapter().getView(0, null, contracts);
		// The contract date is today minus ten days, which matches the seed's join ten days before
		// the run.
		assertEquals("日日盈加入协议（第1号） 2000.00元 " + LocalDate.now().minusDays(10), t(row, R.id.tv_contract_name) + " "
				+ t(row, R.id.tv_contract_money) + " " + t(row, R.id.tv_contract_time));
	}

	@Test
	public void rateShowsItsWholePercent() throws Exception {
		// In double arithmetic 0.29 × 100 is 28.999999999999996, so a plain cast would show 28;
		// the screen must show 29.
		JSONObject loan = new JSONObject(ask("contract", "{}").getString("encrypt")).put("rate", "0.29");
		DayDayWinInfoActivity info = open(DayDayWinInfoActivity.class, new Intent().putExtra("encrypt", loan.toString()));
		assertEquals("29", t(info, R.id.activity_fixed_day_period_info_rate));
	}

	@Test
	public void joinScreenTabsAndRefusals() throws Exception {
		prefs().edit().putString("key_uid", "1001").commit();
		DayDayWinInfoActivity info = open(DayDayWinInfoActivity.class, new Intent().putExtra("encrypt", ask("contract", "{}").getString("encrypt")));
		settle();
		go(info, R.id.activity_fixed_day_period_info_btn2);
		ListView tab = (ListView) info.findViewById(R.id.activity_fixed_day_period_info_list);
		View first = tab.getAdapter().getView(0, null, tab);
		// btn2's tab lists five entries with masked names and amounts. btn3 then fills the same
		// ListView with the project's details.
		assertEquals("5 周** 80000.00元", tab.getAdapter().getCount() + " " + t(first, R.id.tv_info_content1) + " " + t(first, R.id.tv_info_content2));
		go(info, R.id.activity_fixed_day_period_info_btn3);
		assertEquals("项目编号 RRY20150601", t(tab.getAdapter().getView(0, null, tab), R.id.tv_info_content1) + " " + t(tab.getAdapter().getView(1, null, tab), R.id.tv_info_content1));
		TextView amount = (TextView) info.findViewById(AMOUNT);
		amount.setText("60000");
		go(info, JOIN);
		// 60000 is over the 50000.00 balance.
		assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
		amount.setText("150");
		go(info, JOIN);
		// 150 is refused and the amount entry is emptied, so t(amount) adds nothing after the
		// space in the expected text.
		assertEquals("100元起投，100元递增 ", ShadowToast.getTextOfLatestToast() + " " + t(amount));
		amount.setText("500");
		go(info, JOIN);
		go(d(R.id.dialog_confirm));
		set(d(R.id.dialog_paypwd_clear_edittext), "000000");
		go(d(R.id.dialog_invest));
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		go(info, R.id.activity_fixed_day_period_info_charge);
		assertNotNull(started(RechargeAndBindActivity.class));
		// the server refuses the same on its own
		String pwd = ",'cash_password':'" + PasswordEncoder.encode("147258") + "'";
		// Each row is a request name, its extra fields and the message expected with ret_code 002.
		// pwd carries the PasswordEncoder form of the pay password as a single-quoted fragment,
		// which org.json accepts and which toString rewrites as standard JSON.
		String[][] refused = {{"day_day_win_invest", "'money':'150'" + pwd, "100元起投，100元递增"}, {"day_day_win_invest", "'money':'60000'" + pwd, "可用余额不足"},
				{"day_day_win_turn_out", "'money':'2000.01'", "超出可转出本金"}, {"turn_out_submit", "'money':'2500','loan_id':'1'", "超出可转出本金"}};
		for (String[] r : refused) {
			JSONObject a = ask(r[0], new JSONObject("{'user_id':'1001'," + r[1] + "}").toString());
			assertEquals(r[0], "002 " + r[2], a.getString("ret_code") + " " + a.getString("ret_msg"));
		}
		// None of the refused requests moved any money.
		assertEquals("50000.00 2000.00", money());
		// a project paid from the day-day-win money takes it from the holding
		assertEquals("001", ask("invest", new JSONObject("{'user_id':'1001','loan_id':'401','money':'500','pay_mode':'1'" + pwd + "}").toString()).getString("ret_code"));
		// The balance stays 50000.00 while the principal goes from 2000.00 to 1500.00.
		assertEquals("50000.00 1500.00", money());
	}
}
