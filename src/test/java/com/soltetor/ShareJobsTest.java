/*
 * Drives the program's invite screen, the About screen's link to the download page and an activity
 * page inside Robolectric, and checks what each shows and how each share button ends. Before every
 * test a new PlatformServer is loaded from the seed file and started, and the address it returns
 * is written to the vcyber_ini preferences with the uid and phone of the logged-in user; after
 * every test the server is stopped. Screens fill in after they open, so each check first waits
 * with await for a visible effect before reading views. shareResult clears the toast shadow before
 * each tap, so only the toast from that tap is returned.
 */
package com.soltetor;

import static com.soltetor.ProgramStartTest.await;
import static com.soltetor.ProgramStartTest.click;
import static com.soltetor.ProjectJobsTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.soltetor.activity.BaseActivity;
import com.soltetor.activity.MinetiaAboutActivity;
import com.soltetor.activity.RecommendActivity;
import com.soltetor.activity.RecommendationActivity;
import com.soltetor.activity.ScanCodeActivity;
import com.soltetor.activity.SpecialInfoActivity;
import com.soltetor.http.ApiUrls;
import com.soltetor.server.PlatformServer;
import com.vcyber.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing (JOBS J19-J21) for seed user 1001, logged in, against an in-process PlatformServer. The
 * invite screen is opened directly (the personal center's invite row is another helper's mend);
 * the download link's screen is reached from About. The share service is a stand-in that reports
 * every share as failed, so each share button must end in the program's "分享失败". Legacy
 * graphics: its Bitmap.compress/decodeFile write and read real JPEG pixels, and (unlike native
 * graphics) need no --add-opens for java.io.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ShareJobsTest {

	/**
	 * Created in logIn and stopped in stop, so each test gets its own server loaded from the same
	 * seed file.
	 */
	private PlatformServer server;
	/**
	 * Address returned by start(0). It becomes the program's "service" preference, and
	 * activityPageShared also uses it to build the page url.
	 */
	private String base;
	private Context app;

	@Before
	public void logIn() throws Exception {
		server = new PlatformServer("stubs/server-data/seed.json");
		base = server.start(0);
		app = RuntimeEnvironment.getApplication();
		// commit writes the preferences synchronously, so the screens built next already see the
		// server address and user 1001.
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("service", base)
				.putString("key_uid", "1001").putString("key_phone", "13800000001").commit();
	}

	@After
	public void stop() {
		server.stop();
	}




	/**
	 * Reads the QR's text back from pixels: the bitmap is copied row by row into an int array
	 * (stride = width), wrapped as a luminance source and handed to ZXing. Its decode throws when
	 * no code is found, which fails the calling test.
	 */
	private static String decodeQr(Bitmap bitmap) throws Exception {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	/** Taps the view and returns the toast the program shows for the share's result. */
	private static String shareResult(View button) throws InterruptedException {
		// Reset first, so a toast left over from an earlier tap can neither end the wait nor be
		// returned.
		ShadowToast.reset();
		click(button);
		await("the share's result", () -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void inviteScreenShowsTheLinksQrAndTheServersFriends() throws Exception {
		RecommendActivity invite = Robolectric.buildActivity(RecommendActivity.class, new Intent(app, RecommendActivity.class)).setup().get();
		String link = ApiUrls.SHARE_LINK_PREFIX + "1001";
		ImageView qr = (ImageView) invite.findViewById(R.id.qrImage);
		// The QR bitmap is set after the screen opens, so this waits until the ImageView holds a
		// BitmapDrawable before decoding it.
		await("the QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
		assertEquals(link, decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));
		// The screen also writes the QR to a JPEG named qr_ plus digits. Decoding that file checks
		// that the saved image still carries the same link after compression.
		File file = new File((String) field(invite, "qrPath"));
		assertTrue(file.getName().matches("qr_\\d+\\.jpg"));
		assertEquals(link, decodeQr(BitmapFactory.decodeFile(file.getPath())));

		TextView total = (TextView) invite.findViewById(R.id.textView3);
		await("the reward total", () -> total.getText().length() > 0);
		// The total comes from the seed data for user 1001 and shows two decimals, as the 0.00 of
		// user 1002 shows too.
		assertEquals("您已经获得50.50元", total.getText().toString());
		ListAdapter friends = ((PullToRefreshListView) invite.findViewById(R.id.listView)).getRefreshableView().getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < friends.getCount(); i++) {
			// With no convertView each row is built fresh from the adapter. Phone numbers come out
			// with their middle four digits masked, e.g. 139****0011.
			View row = friends.getView(i, null, null);
			rows.append(((TextView) row.findViewById(R.id.tv_friend_name)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.tv_friend_time)).getText()).append('\n');
		}
		assertEquals("139****0011 2015-05-12 09:30:00\n139****0012 2015-05-20 14:05:00\n138****0002 2015-06-01 18:42:00\n", rows.toString());

		click(invite.rightButton);
		// getNextStartedActivity takes the intent that the right button started, without the next
		// screen having to run.
		assertEquals(RecommendationActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userWithoutInvitationsSeesTheSlogan() throws Exception {
		// Only key_uid is replaced. The service address from logIn stays, so the same server
		// answers for user 1002, whose total is 0.00.
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("key_uid", "1002").commit();
		RecommendActivity invite = Robolectric.buildActivity(RecommendActivity.class, new Intent(app, RecommendActivity.class)).setup().get();
		TextView total = (TextView) invite.findViewById(R.id.textView3);
		await("the reward total", () -> total.getText().length() > 0);
		assertEquals("您已经获得0.00元", total.getText().toString());
		ListAdapter list = ((PullToRefreshListView) invite.findViewById(R.id.listView)).getRefreshableView().getAdapter();
		// With no friends the list holds exactly one row, the empty-state hint, rather than none.
		assertEquals(1, list.getCount());
		assertTrue(((TextView) list.getView(0, null, null).findViewById(R.id.tv_empty_hint)).getText().toString().contains("我邀你"));
	}

	@Test
	public void eachInviteShareButtonReportsItsResult() throws Exception {
		RecommendActivity invite = Robolectric.buildActivity(RecommendActivity.class, new Intent(app, RecommendActivity.class)).setup().get();
		// The order matters: after the tap at index target, the screen's lastPage must equal that
		// index, so wechat=0, copy=1, weibo=2 and qq=3.
		int[] buttons = {R.id.wechat, R.id.copy, R.id.weibo, R.id.qq};
		for (int target = 0; target < buttons.length; target++) {
			assertEquals("分享失败", shareResult(invite.findViewById(buttons[target])));
			assertEquals(target, field(invite, "lastPage"));
		}
	}

	/** Opens the share dialog with the screen's right button and taps each target in it. */
	private static void shareFromDialog(BaseActivity screen) throws Exception {
		// As with the invite buttons, shareState must match the position here: wechat=0,
		// moments=1, qzone=2 and qq=3.
		int[] buttons = {R.id.btn_wechat_share, R.id.btn_wechat_monent_share, R.id.btn_qzone_share, R.id.btn_qq_share};
		for (int target = 0; target < buttons.length; target++) {
			// The dialog is opened anew for each target, because a share result closes it, as the
			// check after the toast asserts.
			click(screen.rightButton);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("分享失败", shareResult(dialog.findViewById(buttons[target])));
			assertTrue(!dialog.isShowing());
			assertEquals(target, field(screen, "shareState"));
		}
	}

	@Test
	public void downloadLinkSharedFromAbout() throws Exception {
		Activity about = Robolectric.buildActivity(MinetiaAboutActivity.class, new Intent(app, MinetiaAboutActivity.class)).setup().get();
		// The row with id agreement starts ScanCodeActivity. The started intent is reused to build
		// that screen, so its extras reach it.
		click(about.findViewById(R.id.agreement));
		Intent next = shadowOf(about).getNextStartedActivity();
		assertEquals(ScanCodeActivity.class.getName(), next.getComponent().getClassName());
		ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, next).setup().get();
		assertEquals(ApiUrls.DOWNLOAD_URL, field(scan, "shareUrl"));
		shareFromDialog(scan);
	}

	@Test
	public void activityPageShared() throws Exception {
		// is_out_site is passed as the string "true", and url points at the banner/page path of
		// the test server.
		Intent intent = new Intent(app, SpecialInfoActivity.class).putExtra("banner_id", "7").putExtra("title", "周末加息")
				.putExtra("description", "加息活动").putExtra("url", base + "banner/page").putExtra("is_out_site", "true");
		SpecialInfoActivity page = Robolectric.buildActivity(SpecialInfoActivity.class, intent).setup().get();
		assertNotNull(page.findViewById(R.id.web_wallet_view));
		shareFromDialog(page);
	}
}
