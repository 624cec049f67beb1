/*
 * Exercises the project list, project detail, investing, bond info, image preview and contract
 * screens against a PlatformServer built fresh for each test, with user 1001 logged in and the
 * first-run screens switched off. open, prefs, settle and tap come from HomeJobsTest; settle
 * follows every step that sends a request. The helpers build on each other: detail opens a list
 * and taps a row, then opens the detail screen from the started intent; join types an amount and
 * taps join; pay fills the newest password dialog. Server state such as seed, users and areas is
 * read and edited through reflection.
 */
package com.soltetor;

import static com.soltetor.HomeJobsTest.open;
import static com.soltetor.HomeJobsTest.prefs;
import static com.soltetor.HomeJobsTest.settle;
import static com.soltetor.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltetor.activity.*;
import com.soltetor.entity.ProjectContentInfo;
import com.soltetor.server.PlatformServer;
import com.soltetor.widget.way.view.GesturePasswordStore;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** Project list, project detail, investing, bond info, image preview, contract page (JOBS J1-J3, J7, J22, J23). */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {
	private PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = new PlatformServer("stubs/server-data/seed.json");
		// Log in as 1001 and turn off the first-run screens.
		prefs().edit().putString("service", server.start(0)).putBoolean("key_is_show_help", false).putBoolean("key_is_show_day", false)
				.putBoolean("key_is_show_event", false).putString("key_uid", "1001").commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static Object field(Object o, String name) throws Exception {
		// Uses the object's runtime class, so only fields declared on that exact class are found.
		// Inherited fields such as BaseActivity's loadingDialog need their declaring class
		// instead.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** User 1001's balance on the server and project 401's remaining amount. */
	String money() throws Exception {
		// Project 401 is the first entry of the seed's type "2" project array.
		JsonObject p401 = ((JsonObject) field(server, "seed")).getAsJsonObject("projects").getAsJsonArray("2").get(0).getAsJsonObject();
		// For example, after a 1000 investment this gives "49000.00 149000.00".
		return ((Map<String, JsonObject>) field(server, "users")).get("13800000001").get("balance").getAsString() + " " + p401.get("last_money").getAsString();
	}

	static Intent started(Class<?> cls) {
		Intent i;
		// Discards started intents of other classes until one for cls is read, so earlier starts
		// do not have to be claimed first.
		while (!(i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName().equals(cls.getName())) {
		}
		return i;
	}

	static String text(Object root, int id) {
		// The root may be an Activity, a Dialog or a list row View.
		View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root;
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The newest dialog on screen that holds the view. */
	static Dialog dialogWith(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks from the newest shown dialog backwards, skipping dismissed ones.
		for (int i = shown.size() - 1;; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
				return shown.get(i);
			}
		}
	}

	/** Pulls the list down (1) or up (-1, from its end) past the refresh threshold and lets go. */
	static void pull(PullToRefreshListView v, int dir) throws Exception {
		// Selects the last row for an up pull and the first row for a down pull, so the list sits
		// at the edge the pull starts from.
		v.getRefreshableView().setSelection(dir < 0 ? v.getRefreshableView().getCount() - 1 : 0);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 4; i++) { // down, move, move, up
			// Action codes 0, 2, 2, 1 are DOWN, MOVE, MOVE, UP. y runs from 400 to 400 + dir ×
			// 450, ending at 850 for a down pull and at -50 for an up pull.
			v.onTouchEvent(MotionEvent.obtain(0, 0, new int[] {0, 2, 2, 1}[i], 100, 400 + dir * new int[] {0, 50, 450, 450}[i], 0));
		}
		settle();
	}

	static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Opens the detail of a row of the project list of a type, as the list does. */
	static RecommendProjectInfoActivity detail(int type, int row) throws Exception {
		ProjectListActivity projects = open(ProjectListActivity.class, new Intent().putExtra("loan_type", type));
		settle();
		// The position is also passed as the row id.
		list(projects, R.id.project_list_view).performItemClick(null, row, row);
		return detail(started(RecommendProjectInfoActivity.class));
	}

	static RecommendProjectInfoActivity detail(Intent intent) throws Exception {
		RecommendProjectInfoActivity detail = open(RecommendProjectInfoActivity.class, intent);
		settle();
		return detail;
	}

	static void go(View v) throws Exception {
		tap(v);
		settle();
	}

	static void join(Activity detail, String amount) throws Exception {
		((EditText) detail.findViewById(R.id.et_invest_amount)).setText(amount);
		go(detail.findViewById(R.id.btn_action_join));
	}

	static void pay(String pwd) throws Exception {
		// Takes the newest showing dialog that holds the password field.
		Dialog password = dialogWith(R.id.et_dialog_password);
		((EditText) password.findViewById(R.id.et_dialog_password)).setText(pwd);
		// go both taps and settles, so the pay answer has arrived when this returns.
		go(password.findViewById(R.id.btn_dialog_pay_confirm));
	}

	@Test
	public void projectListPagesCountsDownAndOpensTheDetail() throws Exception {
		HomePageActivity home = open(HomePageActivity.class, null);
		settle();
		go(home.findViewById(R.id.btn_recommend));
		((AdapterView<?>) home.findViewById(R.id.recommend_list)).performItemClick(null, 7, 7); // 查看更多
		ProjectListActivity projects = open(ProjectListActivity.class, started(ProjectListActivity.class));
		settle();
		ListAdapter rows = list(projects, R.id.project_list_view).getAdapter();
		// Type 2 has four projects in the seed.
		assertEquals(4, rows.getCount());
		// Row 1 counts down from one hour. After 1.1 s and an idle it shows one second less.
		assertEquals("车贷宝02期 0天01时00分00秒", text(rows.getView(1, null, null), R.id.item_project_name) + " " + text(rows.getView(1, null, null), R.id.item_project_status));
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0天00时59分59秒", text(rows.getView(1, null, null), R.id.item_project_status));
		PullToRefreshListView pullable = (PullToRefreshListView) projects.findViewById(R.id.project_list_view);
		// An up pull from the end loads page 1; a down pull goes back to page 0.
		pull(pullable, -1);
		assertEquals(1, field(projects, "page"));
		pull(pullable, 1);
		assertEquals(0, field(projects, "page"));
		// A broadcast carrying the list's action reloads it; the count stays at four.
		projects.sendBroadcast(new Intent("com.soltetor.activity.ProjectListActivity"));
		settle();
		assertEquals(4, list(projects, R.id.project_list_view).getAdapter().getCount());
		pullable.getRefreshableView().performItemClick(null, 0, 0);
		Intent detail = started(RecommendProjectInfoActivity.class);
		// The detail intent carries loan_type as a string and the row's project as JSON.
		assertEquals("2 车贷宝01期", detail.getStringExtra("loan_type") + " " + new JSONObject(detail.getStringExtra("content")).getString("name"));
		// Type 3 has no projects, so the list shows a single hint row.
		ListView empty = list(open(ProjectListActivity.class, new Intent().putExtra("loan_type", 3)), R.id.project_list_view);
		settle();
		assertEquals("暂无数据，请下拉重新加载", text(empty.getAdapter().getView(0, null, null), R.id.tv_empty_hint));
	}

	@Test
	public void detailShowsItsTabsRecordsPicturesAndCountdown() throws Exception {
		RecommendProjectInfoActivity detail = detail(2, 0);
		assertEquals("车贷宝01期 50000.00 150000.00", text(detail, R.id.tv_project_name) + " " + text(detail, R.id.tv_project_info_extra) + " " + text(detail, R.id.tv_remain_amount));
		assertEquals("车辆质押借款，借款期限60天。", text(detail, R.id.tv_coupon_balance)); // LOAN_INFO, logged in too
		// The tab buttons reuse the same text views, so each tab's content replaces the last.
		tap(detail.findViewById(R.id.btn_pay_trial));
		assertEquals("个人信息 借款人李某，40岁，个体经营。", text(detail, R.id.tv_account_balance) + " " + text(detail, R.id.tv_coupon_balance));
		// The pictures tab lists two images. Tapping the second opens the preview with URLs built
		// from the service address, starting at position 1.
		tap(detail.findViewById(R.id.btn_pay_day));
		AdapterView<?> grid = (AdapterView<?>) detail.findViewById(R.id.record_scrollview_list);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		Intent preview = started(ViewPagerActivity.class);
		assertEquals(prefs().getString("service", "") + "pic/loan/401_pledge.png 1", preview.getStringArrayListExtra("list").get(1) + " " + preview.getIntExtra("position", 0));
		// The records tab shows four rows; row 0 is the heading, and investors' phone numbers are
		// shown masked.
		go(detail.findViewById(R.id.btn_pay_coupon));
		ListAdapter records = ((ListView) detail.findViewById(R.id.grape_items)).getAdapter();
		assertEquals(4, records.getCount());
		assertEquals("投资人 139****0011", text(records.getView(0, null, null), R.id.tv_info_content1) + " " + text(records.getView(1, null, null), R.id.tv_info_content1));

		RecommendProjectInfoActivity later = detail(2, 1);
		// The project in row 1 is not open yet, so its join button is disabled and shows the
		// countdown.
		assertFalse(later.findViewById(R.id.btn_action_join).isEnabled());
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0天00时59分58秒", text(later, R.id.btn_action_join));
		go(later.findViewById(R.id.btn_pay_coupon));
		// That project has no investments, so the records tab only toasts.
		assertEquals("暂无加入记录", toast());

		// a user the server no longer knows: the loading indicator still goes
		prefs().edit().putString("key_uid", "9999").commit();
		// loadingDialog is declared on BaseActivity, so it is read through that class rather than
		// through field().
		Field loading = BaseActivity.class.getDeclaredField("loadingDialog");
		loading.setAccessible(true);
		assertFalse(((Dialog) loading.get(detail(2, 0))).isShowing());
	}

	@Test
	public void certifiedUserInvestsFromTheProgramStart() throws Exception {
		// A saved gesture makes the program start on the unlock screen. Drawing the same points
		// unlocks it and leads on to the home page.
		new GesturePasswordStore(RuntimeEnvironment.getApplication()).saveGesture(List.of(0, 1, 2, 5));
		Activity unlock = ProgramStartTest.startProgram(prefs().getString("service", ""));
		LoginJobsTest.draw(unlock.findViewById(R.id.gesture_unlock_pattern), 0, 1, 2, 5);
		HomePageActivity home = open(HomePageActivity.class, started(HomePageActivity.class));
		settle();
		go(home.findViewById(R.id.btn_recommend));
		AdapterView<?> recommend = (AdapterView<?>) home.findViewById(R.id.recommend_list);
		// Row 4 of the recommend list is project 401, as the check on its remaining amount below
		// shows.
		recommend.performItemClick(null, 4, 4);
		RecommendProjectInfoActivity detail = detail(started(RecommendProjectInfoActivity.class));
		((EditText) detail.findViewById(R.id.et_invest_amount)).setText("1000");
		// The expected return shown for 1000.
		assertEquals("16.44", text(detail, R.id.tv_project_info_tag));
		join(detail, "1000");
		Dialog confirm = dialogWith(R.id.tv_dialog_pay_amount);
		assertEquals("1000", text(confirm, R.id.tv_dialog_pay_amount));
		// Each picker opens a wheel dialog. The first confirm takes the first coupon; the bottom
		// row is then opened twice, and each time the first fund type is taken.
		tap(confirm.findViewById(R.id.tv_dialog_wallet_balance));
		tap(dialogWith(R.id.wheel).findViewById(R.id.btn_dialog_confirm)); // the first coupon
		go(confirm.findViewById(R.id.layout_bottom_dialog));
		tap(dialogWith(R.id.wheel).findViewById(R.id.btn_dialog_confirm)); // 账户余额
		go(confirm.findViewById(R.id.layout_bottom_dialog));
		tap(dialogWith(R.id.wheel).findViewById(R.id.btn_dialog_confirm));
		// Opening the picker twice leaves three fund types rather than six.
		assertEquals(3, ((List<?>) field(detail, "fundTypeData")).size()); // the fund types of this opening only
		assertEquals("10元现金券（投资满1000元可用） 账户余额", text(confirm, R.id.tv_dialog_wallet_balance) + " " + text(confirm, R.id.tv_dialog_coupons));
		tap(confirm.findViewById(R.id.btn_dialog_confirm));
		pay("147258");
		assertEquals("成功", toast());
		// The server's balance and project 401's remaining amount have both dropped by 1000.
		assertEquals("49000.00 149000.00", money());
		assertFalse(confirm.isShowing());
		assertEquals("49000.00 149000.00 25%", text(detail, R.id.tv_project_info_extra) + " " + text(detail, R.id.tv_remain_amount) + " " + text(detail, R.id.tv_project_progress));
		assertEquals("149000.00", ((ProjectContentInfo) recommend.getAdapter().getItem(4)).last_money); // the home list reloaded
		go(detail.findViewById(R.id.btn_pay_coupon));
		View mine = ((ListView) detail.findViewById(R.id.grape_items)).getAdapter().getView(1, null, null);
		// The new investment shows under the user's masked number.
		assertEquals("138****0001 1000.00元", text(mine, R.id.tv_info_content1) + " " + text(mine, R.id.tv_info_content2));
	}

	@Test
	public void invalidInvestmentsAreRefused() throws Exception {
		// An empty uid counts as logged out. Joining then opens the login screen with bs "1" and
		// sets gesture_flag to "finish".
		prefs().edit().putString("key_uid", "").commit();
		tap(detail(2, 0).findViewById(R.id.btn_action_join));
		assertEquals("1 finish", started(LoginPwdActivity.class).getStringExtra("bs") + " " + prefs().getString("gesture_flag", ""));

		prefs().edit().putString("key_uid", "1001").commit();
		RecommendProjectInfoActivity detail = detail(2, 0);
		// The cases are: empty input; 60000, which is more than the 50000 balance; 150, which is
		// not a multiple of 100; and 100.5, which has a fraction.
		String[][] cases = {{"", "请输入金额!"}, {"60000", "可用余额不足"}, {"150", "100元起投，100元递增，个人无上限"}, {"100.5", "100元起投，100元递增，个人无上限"}};
		for (String[] c : cases) {
			join(detail, c[0]);
			assertEquals(c[0], c[1], toast());
		}
		// The field is empty after the last refused entry.
		assertEquals("", text(detail, R.id.et_invest_amount));
		join(detail, "1000");
		tap(dialogWith(R.id.tv_dialog_pay_amount).findViewById(R.id.btn_dialog_confirm));
		pay("000000");
		assertEquals("支付密码错误", toast());
		// After a wrong password the password dialog stays open and no money moves; last_money
		// keeps its unformatted seed value.
		assertNotNull(dialogWith(R.id.et_dialog_password));
		assertEquals("50000.00 150000", money());

		// a transfer project asks for the team; a user without real name is asked to certify
		JSONObject content = new JSONObject(detail(2, 2).getIntent().getStringExtra("content")).put("status", "1").put("last_money", "50000");
		join(detail(new Intent().putExtra("loan_type", "2").putExtra("content", content.toString())), "1000");
		assertTrue(alert().startsWith("您上周未加入任何站队"));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		// Confirming opens the team's special page, with banner 3 and the team name as its title.
		Intent team = started(SpecialInfoActivity.class);
		assertEquals("3 神兽战队", team.getStringExtra("banner_id") + " " + team.getStringExtra("title"));
		// User 1002 is asked to certify before the next step.
		prefs().edit().putString("key_uid", "1002").commit();
		go(detail(2, 0).findViewById(R.id.tv_projectinfo_next_step));
		assertEquals("是否去实名认证", alert());
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertNotNull(started(AutonymCertificationActivity.class));
	}

	@Test
	public void bondInfoPagesTheClaimsBehindALoan() throws Exception {
		// Loan 501 has seven claims on the first page.
		BondInformatinoActivity bonds = open(BondInformatinoActivity.class, new Intent().putExtra("loan_id", "501"));
		settle();
		assertEquals(7, list(bonds, R.id.listView1).getAdapter().getCount());
		View row = list(bonds, R.id.listView1).getAdapter().getView(0, null, null);
		assertEquals("周** 店面装修", text(row, R.id.tv_bond_loaner) + " " + text(row, R.id.tv_bond_use));
		BondInformatinoActivity project = open(BondInformatinoActivity.class, new Intent().putExtra("loan_id", "401"));
		settle();
		assertEquals("李**", text(list(project, R.id.listView1).getAdapter().getView(0, null, null), R.id.tv_bond_loaner));
		// Area classes are matched by simple name, and their data is reached by reflection.
		for (Object area : (List<?>) field(server, "areas")) { // a loan with no claims: the first page is empty, and so is the next
			if (area.getClass().getSimpleName().equals("ProjectsArea")) {
				((JsonObject) field(area, "data")).getAsJsonObject("bonds").add("402", new JsonArray());
			}
		}
		BondInformatinoActivity none = open(BondInformatinoActivity.class, new Intent().putExtra("loan_id", "402"));
		settle();
		// Pulling up on the empty list asks for the next page, which is also empty; the list then
		// holds the placeholder String as its only item.
		pull((PullToRefreshListView) none.findViewById(R.id.listView1), -1);
		assertEquals("暂无记录", list(none, R.id.listView1).getAdapter().getItem(0));
	}

	@Test
	public void imagePreviewClosesOnTapAndContractPageShows() throws Exception {
		ArrayList<String> images = new ArrayList<>(List.of("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"));
		// Starts at position 1 of the two images.
		ViewPagerActivity preview = open(ViewPagerActivity.class, new Intent().putExtra("position", 1).putStringArrayListExtra("list", images));
		ViewPager pager = (ViewPager) preview.findViewById(R.id.view_pager);
		assertEquals(1, pager.getCurrentItem());
		// The pager's last child is the photo view that receives the touch.
		View photo = pager.getChildAt(pager.getChildCount() - 1);
		long t = SystemClock.uptimeMillis();
		// DOWN then UP at the same point 50 ms apart make a tap.
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// Advances the looper clock by 400 ms so that a delayed single-tap action runs and closes
		// the preview.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
		assertTrue(preview.isFinishing());
		ContractActivity contract = open(ContractActivity.class, null);
		// The first child of the content view holds the page; its first child shows the contract
		// text.
		ViewGroup page = (ViewGroup) ((ViewGroup) contract.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("投资协议 " + contract.getString(R.string.contract_text), contract.titleView.getText() + " " + ((TextView) page.getChildAt(0)).getText());
	}
}
