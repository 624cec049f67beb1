/*
 * Drives the account-record screens under Robolectric against an in-process PlatformServer built
 * from a seed file. Before each test the server starts and the app's preferences are pointed at it
 * with user 1001 as the current user. Three encrypted API calls (add a bank card, invest,
 * withdraw) then create the records the screens later show. After each test the server stops. Each
 * test opens screens with open, follows started intents with next, and waits through the
 * await-based helpers rows and toast before asserting, so no assertion reads a list or figure
 * still loading.
 */
package com.soltetor;

import static com.soltetor.ProgramStartTest.await;
import static com.soltetor.ProgramStartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.soltetor.activity.*;
import com.soltetor.activity.oldaccout.OldAccoutActivity;
import com.soltetor.activity.oldaccout.OldCastProjectActivity;
import com.soltetor.adapter.CouponsAdapter;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.server.PlatformServer;
import com.soltetor.utils.EncryptUtils;
import com.soltetor.utils.PasswordEncoder;
import com.soltetor.widget.way.pattern.GuideGesturePasswordActivity;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account records jobs (JOBS J12-J18, J23 integral, J24) for seed user 1001, who has invested
 * 1000 in project 401 and asked to withdraw 500 through the server's own endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {
	/**
	 * A new instance for every test, created and started in investAndWithdraw and stopped in stop,
	 * so each test sees the seed data plus only this class's setup calls.
	 */
	private PlatformServer server;
	/**
	 * Base address returned by server.start; call appends "api/" and the name to it as it stands,
	 * and the same value is stored as the service preference the app reads.
	 */
	private String url;
	/**
	 * The Robolectric application, used here for preferences, default intents, resource strings
	 * and colors.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void investAndWithdraw() throws Exception {
		// start's return value is the base address that both the app and call must use.
		server = new PlatformServer("stubs/server-data/seed.json");
		url = server.start(0);
		// The preferences are written before any screen is built, because screens read the service
		// address and user id from them; commit writes synchronously, so the values are in place
		// before the setup calls and screens.
		prefs().edit().putString("service", url).putString("key_uid", "1001").putString("key_is_user_sign", "2")
				.putBoolean("key_is_show_help", false).commit();
		// Shared tail of the invest and withdraw parameters: it adds the encoded pay password and
		// closes the JSON object, which is why those two parameter strings lack their closing
		// brace.
		String pay = ",cash_password:'" + PasswordEncoder.encode("147258") + "'}";
		// Each call asserts ret_code 001, so a refused setup step fails here instead of surfacing
		// later as a wrong figure on a screen.
		call("add_bank_card", "{user_id:'1001',account_name:'张三',card_no:'6222020200001234',bank_no:'ICBC'}");
		call("invest", "{user_id:'1001',loan_id:'401',money:'1000',pay_mode:'2'" + pay);
		call("withdraw", "{user_id:'1001',money:'500',type:'1'" + pay);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * The preference file the app reads; tests switch user by rewriting key_uid here before
	 * opening a screen.
	 */
	private SharedPreferences prefs() {
		return app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE);
	}

	/**
	 * Sends one request the way the app does: params is lenient JSON (unquoted keys, single
	 * quotes) that Gson's JsonParser turns into strict JSON, which is encrypted with EncryptUtils
	 * and sent URL-encoded as the single form field encrypt.
	 */
	private void call(String name, String params) throws Exception {
		URLConnection c = new URL(url + "api/" + name).openConnection();
		// Enabling output makes the HTTP connection send a request body, turning the request into
		// a POST.
		c.setDoOutput(true);
		c.getOutputStream().write(("encrypt=" + URLEncoder.encode(EncryptUtils.encrypt(JsonParser.parseString(params).toString()), "UTF-8")).getBytes());
		// Reading the response body completes the exchange; it is decoded as UTF-8 for the check
		// below.
		String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
		// The whole answer is the assertion message, so a failure shows the server's reply.
		assertTrue(answer, answer.contains("\"ret_code\":\"001\""));
	}



	/**
	 * Finds the view by id on the activity and clicks it through ProgramStartTest's click helper.
	 */
	private static void tap(Activity a, int id) throws InterruptedException {
		click(a.findViewById(id));
	}

	/**
	 * A null intent means the default one for cls; a non-null one usually comes from next, so
	 * extras set by the calling screen reach the new screen.
	 */
	private <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent).setup().get();
	}

	/** The next screen of this class started (others started meanwhile, such as the home page's dialog, pass). */
	private static Intent next(Activity a, Class<?> expected) throws InterruptedException {
		// One-element array so the lambda can hand the matching intent back out.
		Intent[] found = { null };
		await(expected.getSimpleName(), () -> {
			// Started intents are drained in order, and ones of other classes are discarded until
			// the first match; discarded intents are consumed, so a later next on the same
			// activity cannot find them. For example, the home page's popup screen is skipped on
			// the way to LoginPwdActivity.
			for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null;) {
				found[0] = i.getComponent().getClassName().equals(expected.getName()) ? i : null;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/**
	 * Accepts an activity or a row view, so the same helper reads screens and the rows returned by
	 * rows; the view found must be a TextView or the cast fails.
	 */
	private static String text(Object root, int id) {
		return ((TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id))).getText().toString();
	}

	private static ListView list(Activity a, int id) {
		// The id names the pull-to-refresh wrapper; counts and row views come from the inner
		// ListView it returns.
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Waits for the list to hold n rows (0: the empty hint); row i's view. */
	private static View rows(Activity a, int id, int n, int i) throws InterruptedException {
		ListView l = list(a, id);
		// An empty list is shown through EmptyHintAdapter, so n == 0 waits for that adapter rather
		// than a zero count, and n > 0 needs a real adapter with exactly n rows. For example,
		// rows(a, id, 2, 0) waits for two bill rows and returns the first.
		await(n + " rows", () -> l.getAdapter() != null && (n == 0 ? l.getAdapter() instanceof EmptyHintAdapter
				: !(l.getAdapter() instanceof EmptyHintAdapter) && l.getAdapter().getCount() == n));
		// The row view is built fresh with no recycled view, so it reflects the adapter's data at
		// this moment.
		return n == 0 ? null : l.getAdapter().getView(i, null, l);
	}

	private static void toast(String expected) throws InterruptedException {
		// Only the latest toast is compared; a matching toast shown earlier still passes if
		// nothing newer has replaced it.
		await("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void personalCenterShowsTheFiguresAndOpensEachRow() throws Exception {
		// Without key_uid the program starts logged out, so the left icon leads to the login
		// screen first.
		prefs().edit().remove("key_uid").commit();
		HomePageActivity home = (HomePageActivity) ProgramStartTest.startProgram(url);
		click(home.leftIcon);
		LoginPwdActivity login = open(LoginPwdActivity.class, next(home, LoginPwdActivity.class));
		((TextView) login.findViewById(R.id.mobile_input)).setText("13800000001");
		((TextView) login.findViewById(R.id.password_input)).setText("123abc");
		tap(login, R.id.login_button);
		// The gesture-password guide being started from the login screen shows the login went
		// through.
		next(login, GuideGesturePasswordActivity.class);
		// With the user now logged in, the same left icon opens the personal center instead of
		// login.
		click(home.leftIcon);
		PersonalCenterActivity center = open(PersonalCenterActivity.class, next(home, PersonalCenterActivity.class));
		// The account figure loads in the background and is awaited; the next two figures are read
		// directly after it.
		await("account info", () -> text(center, R.id.account_view).equals("48500.00"));
		assertEquals("2500.00", text(center, R.id.phone_view)); // invest 1000, withdraw 500, day-day-win 1000
		assertEquals("4", text(center, R.id.total_view)); // two seeded messages, the investment's, the withdrawal's
		// Pairs of view id and the screen that tapping it must start, walked two at a time below.
		// Several ids start screens their names don't suggest, e.g. settings_view starts
		// DepositsHistoryActivity, so the pairs record the actual wiring.
		Object[] rows = { R.id.avatar_view, MessageActivity.class, R.id.invite_view, RecommendActivity.class, R.id.bankcard_view,
				BankCardActivity.class, R.id.account_view, AvailableActivity.class, R.id.account_layout, AvailableActivity.class,
				R.id.real_name_layout, OldAccoutActivity.class, R.id.settings_view, DepositsHistoryActivity.class, R.id.sign_layout,
				IntegralActivity.class, R.id.recharge_layout, DayDayWinActivity.class, R.id.coupon_view, CouponsActivity.class,
				R.id.frozen_view, FrozenMoneyActivity.class, R.id.recharge_button, RechargeAndBindActivity.class,
				R.id.withdraw_button, WithdrawActivity.class };
		for (int i = 0; i < rows.length; i += 2) {
			tap(center, (Integer) rows[i]);
			next(center, (Class<?>) rows[i + 1]);
		}
		// IntegralActivity is opened on its own default intent only to check its title string.
		assertEquals(app.getString(R.string.string_integral_manage), open(IntegralActivity.class, null).titleView.getText().toString());
		tap(center, R.id.balance_view);
		AmountCollectedActivity collected = open(AmountCollectedActivity.class, next(center, AmountCollectedActivity.class));
		// Two figures are joined with a space so one assertion shows both on failure; the same
		// pattern checks the three frozen amounts below.
		assertEquals("1000.00 2000.00", text(collected, R.id.recomm_money_view) + " " + text(collected, R.id.rry_money_view));

		// J14: the frozen amounts, their details, the explanation, unfreezing day-day-win
		tap(center, R.id.frozen_view);
		FrozenMoneyActivity frozen = open(FrozenMoneyActivity.class, next(center, FrozenMoneyActivity.class));
		assertEquals("1000.00 500.00 1000.00", text(frozen, R.id.invest_amount) + " " + text(frozen, R.id.withdraw_amount) + " " + text(frozen, R.id.ririying_amount));
		tap(frozen, R.id.invest_layout);
		// The invest row opens history with isBidding and the withdraw row opens records with
		// isWithdrawals, the same extras the later tests pass to open those screens on a chosen
		// tab.
		assertTrue(next(frozen, DepositsHistoryActivity.class).getBooleanExtra("isBidding", false));
		tap(frozen, R.id.withdraw_layout);
		assertTrue(next(frozen, AvailableActivity.class).getBooleanExtra("isWithdrawals", false));
		tap(frozen, R.id.ririying_layout);
		// The toast count is taken before cancelling, so the later comparison proves cancel
		// produced no answer toast.
		int toasts = ShadowToast.shownToastCount();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		click(frozen.leftMenuIcon); // the explanation; meanwhile an answer would come
		next(frozen, FrozenExplain.class);
		assertEquals("cancel sends nothing", toasts, ShadowToast.shownToastCount());
		tap(frozen, R.id.ririying_layout);
		// Confirming unfreezes the day-day-win amount: 1000 moves back, so the center's 48500.00
		// becomes 49500.00 and 2500.00 becomes 1500.00.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		toast("解冻成功");
		assertEquals(View.GONE, frozen.findViewById(R.id.ririying_layout).getVisibility());
		// The center opened at the start is still live, so its refresh is observed on that same
		// instance.
		await("the center refreshed", () -> text(center, R.id.account_view).equals("49500.00"));
		assertEquals("1500.00", text(center, R.id.phone_view));
	}

	@Test
	public void fundRecordsTabs() throws Exception {
		AvailableActivity records = open(AvailableActivity.class, null);
		// With no extras the records open on the all-bills tab with two rows; the first is the
		// withdrawal, -500.00 against a balance of 48500.00.
		View bill = rows(records, R.id.listView1, 2, 0);
		assertEquals("提现 -500.00 48500.00", text(bill, R.id.type_info) + " " + text(bill, R.id.final_right) + " " + text(bill, R.id.balance_right));
		tap(records, R.id.recharge_tab);
		rows(records, R.id.listView1, 0, 0); // the stand-in pay service never pays, so no recharge is recorded
		tap(records, R.id.withdraw_tab);
		// One withdrawal row; the credited 498.00 is the 500 request less 2.00.
		assertEquals("到账金额：498.00元", text(rows(records, R.id.listView1, 1, 0), R.id.tv_withdraw_real_money));
		ProjectJobsTest.pull((PullToRefreshListView) records.findViewById(R.id.listView1), 1); // refreshed, the withdrawals again
		// Still one row after the refresh, so refreshing replaces the rows rather than appending
		// them.
		assertEquals("到账金额：498.00元", text(rows(records, R.id.listView1, 1, 0), R.id.tv_withdraw_real_money));
		// A second instance opened with isWithdrawals starts on the withdraw tab, where the
		// request is still pending.
		AvailableActivity withdrawals = open(AvailableActivity.class, new Intent(app, AvailableActivity.class).putExtra("isWithdrawals", true));
		assertTrue(withdrawals.findViewById(R.id.withdraw_tab).isSelected());
		assertEquals("处理中", text(rows(withdrawals, R.id.listView1, 1, 0), R.id.tv_withdraw_result));
	}

	@Test
	public void investmentHistoryTabsAndBuyFlag() throws Exception {
		DepositsHistoryActivity history = open(DepositsHistoryActivity.class, null);
		// With no extras the first tab lists the single 1000 investment.
		assertEquals("投资金额：1000.00元", text(rows(history, R.id.deposits_list, 1, 0), R.id.tv_repay_first));
		tap(history, R.id.btn_repay);
		rows(history, R.id.deposits_list, 0, 0);
		tap(history, R.id.btn_records);
		View row = rows(history, R.id.deposits_list, 1, 0);
		assertEquals("车贷宝01期 10%", text(row, R.id.tv_bidding_name) + " " + text(row, R.id.tv_bidding_scale));
		// Tapping buy-off changes the row's buy flag; a new screen opened with isBidding shows the
		// buy-on control, so the change was kept by the server.
		click(row.findViewById(R.id.layout_buy_off));
		toast("成功");
		Activity again = open(DepositsHistoryActivity.class, new Intent(app, DepositsHistoryActivity.class).putExtra("isBidding", true));
		assertEquals(View.VISIBLE, rows(again, R.id.deposits_list, 1, 0).findViewById(R.id.layout_buy_on).getVisibility());
		prefs().edit().putString("key_uid", "1002").commit(); // no investments: each tab's first page is empty, and so is the next
		Activity none = open(DepositsHistoryActivity.class, null);
		// Each tab is tapped, allowed to settle, checked empty, pulled with -1 and checked empty
		// again, so neither the first page nor a further page adds rows for user 1002.
		for (int tab : new int[] { R.id.btn_bidding, R.id.btn_repay, R.id.btn_records }) {
			tap(none, tab);
			HomeJobsTest.settle();
			rows(none, R.id.deposits_list, 0, 0);
			ProjectJobsTest.pull((PullToRefreshListView) none.findViewById(R.id.deposits_list), -1);
			rows(none, R.id.deposits_list, 0, 0);
		}
	}

	@Test
	public void couponsInEachState() throws Exception {
		CouponsActivity coupons = open(CouponsActivity.class, null);
		// The unused tab opens first with two coupons.
		assertEquals(View.VISIBLE, rows(coupons, R.id.coupons_list, 2, 0).findViewById(R.id.tv_coupons_type).getVisibility()); // 未使用 carry the tag
		tap(coupons, R.id.subscribe_btn_two);
		// The used tab holds one coupon, and its row hides the type tag.
		View used = rows(coupons, R.id.coupons_list, 1, 0);
		assertEquals("注册红包", text(used, R.id.tv_boucher_name));
		assertEquals(View.GONE, used.findViewById(R.id.tv_coupons_type).getVisibility());
		tap(coupons, R.id.subscribe_btn_three);
		View expired = rows(coupons, R.id.coupons_list, 1, 0);
		assertEquals("节日红包", text(expired, R.id.tv_boucher_name));
		// The adapter's own list is reloaded with state 1 so getView can be handed the expired row
		// as its recycled view; the value text must take the theme color, proving a recycled row
		// is recoloured rather than keeping its grey.
		CouponsAdapter shown = (CouponsAdapter) list(coupons, R.id.coupons_list).getAdapter();
		shown.updateCoupons(shown.couponList, 1); // the grey row recycled for a used coupon
		assertEquals(app.getColor(R.color.theme_color), ((TextView) shown.getView(0, expired, null).findViewById(R.id.tv_coupon_value)).getCurrentTextColor());
		prefs().edit().putString("key_uid", "1002").commit();
		Activity none = open(CouponsActivity.class, null);
		rows(none, R.id.coupons_list, 0, 0);
		ProjectJobsTest.pull((PullToRefreshListView) none.findViewById(R.id.coupons_list), -1); // the next page is empty too
		// The empty adapter's first item is its hint text.
		assertEquals("暂无未使用优惠劵", list(none, R.id.coupons_list).getAdapter().getItem(0));
	}

	@Test
	public void readFilterAndDeleteMessages() throws Exception {
		MessageActivity messages = open(MessageActivity.class, null);
		// The unread tab is selected on opening; it holds four messages, the withdrawal notice
		// first.
		assertTrue(messages.findViewById(R.id.tab_unread_button).isSelected());
		View newest = rows(messages, R.id.message_list_view, 4, 0);
		assertEquals("提现申请已受理", text(newest, R.id.message_title));
		// Opening a message marks it read, which is why the unread list then drops from 4 to 3.
		click(newest.findViewById(R.id.mes_real));
		Intent details = next(messages, MessageDetailsActivity.class);
		assertEquals("提现申请已受理", text(open(MessageDetailsActivity.class, details), R.id.title_view2));
		rows(messages, R.id.message_list_view, 3, 0);
		click(messages.rightLayout);
		// statusView is a private PopupWindow read by reflection to reach its filter buttons;
		// renaming that field breaks this test.
		Field bar = MessageActivity.class.getDeclaredField("statusView");
		bar.setAccessible(true);
		View filters = ((PopupWindow) bar.get(messages)).getContentView();
		click(filters.findViewById(R.id.status_car_stock)); // 投资
		assertEquals("投资成功", text(rows(messages, R.id.message_list_view, 1, 0), R.id.message_title));
		click(filters.findViewById(R.id.status_day_day)); // 全部
		rows(messages, R.id.message_list_view, 3, 0);
		click(messages.rightButton); // 编辑
		// In edit mode a batch delete with nothing checked is refused with a toast and deletes
		// nothing.
		tap(messages, R.id.batch_button);
		toast("请至少选择一项");
		click(rows(messages, R.id.message_list_view, 3, 0).findViewById(R.id.check_box_msg));
		// With one row checked the batch delete succeeds and leaves 2 rows.
		tap(messages, R.id.batch_button);
		toast("删除成功");
		rows(messages, R.id.message_list_view, 2, 0);
		click(messages.rightButton);
		click(messages.rightText); // 全选
		tap(messages, R.id.delete_all_button);
		// Awaited by count instead of through rows, since this check does not depend on which
		// adapter shows the emptied list.
		await("all deleted", () -> list(messages, R.id.message_list_view).getAdapter().getCount() == 0);
		tap(messages, R.id.tab_read_button);
		// The read tab holds the one message opened earlier.
		rows(messages, R.id.message_list_view, 1, 0);
		tap(messages, R.id.tab_unread_button);
		rows(messages, R.id.message_list_view, 0, 0);
		Activity emptied = open(MessageActivity.class, null); // the list opened again after every unread one is deleted
		rows(emptied, R.id.message_list_view, 0, 0);
		// Pulling with -1 asks for a further page, which stays empty.
		ProjectJobsTest.pull((PullToRefreshListView) emptied.findViewById(R.id.message_list_view), -1);
		rows(emptied, R.id.message_list_view, 0, 0);
	}

	@Test
	public void readANotice() throws Exception {
		MinetiaNetNoticeActivity notices = open(MinetiaNetNoticeActivity.class, null);
		assertEquals("关于系统升级维护的公告", text(rows(notices, R.id.listView, 2, 0), R.id.des_title));
		// A click on position 0 with a null view opens the first notice.
		list(notices, R.id.listView).performItemClick(null, 0, 0);
		NetNoticeInfoActivity info = open(NetNoticeInfoActivity.class, next(notices, NetNoticeInfoActivity.class));
		// The body reaches the WebView through loadDataWithBaseURL; the shadow records the data of
		// the last such call.
		String shown = shadowOf((WebView) info.findViewById(R.id.content_web_view)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown, shown.contains("<h3>系统升级维护</h3>"));
	}

	@Test
	public void oldAccountRefundProjectsAndRedeem() throws Exception {
		OldAccoutActivity old = open(OldAccoutActivity.class, null);
		// The old account's total loads in the background.
		await("old account", () -> text(old, R.id.sum_money).equals("9500.50"));
		tap(old, R.id.refund);
		toast("退款成功，1200.50元已转入账户余额");
		tap(old, R.id.cast_project);
		OldCastProjectActivity cast = open(OldCastProjectActivity.class, next(old, OldCastProjectActivity.class));
		ListView l = (ListView) cast.findViewById(R.id.project_listview);
		await("investing projects", () -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
		View redeemable = l.getAdapter().getView(0, null, l);
		assertEquals("申请赎回", text(redeemable, R.id.status_text));
		// Clicking a redeemable row requests redemption; the row updates in place, and a row bound
		// again shows the same status, so the change lives in the adapter's data, not only in the
		// view.
		click(redeemable.findViewById(R.id.project_container));
		toast("申请成功");
		assertEquals("审  核  中", text(redeemable, R.id.status_text));
		assertEquals("a row bound again stays under review", "审  核  中", text(l.getAdapter().getView(0, null, l), R.id.status_text));
		tap(cast, R.id.btn_recovered);
		// The recovered tab lists one project.
		await("recovered projects", () -> l.getAdapter().getCount() == 1);
		assertEquals("已回收", text(l.getAdapter().getView(0, null, l), R.id.status_text));
		prefs().edit().putString("key_uid", "1002").commit();
		OldCastProjectActivity none = open(OldCastProjectActivity.class, null);
		// For user 1002 the screen shows its empty tip instead of rows.
		await("no projects", () -> text(none, R.id.empty_tips).equals("您目前还没有回收中的产品信息"));
	}
}
