/*
 * Launches the program the way the launcher does and holds helpers that other tests reuse.
 * startProgram stores the server address, builds WelcomeActivity from the package's launch intent,
 * polls for the activity it starts, and builds that activity. await and click both idle the main
 * looper so background answers and posted work run. One test checks that a first run reaches the
 * guide screen and prints its visible texts; the other fakes an older installed version and
 * follows the update download through to the install intent.
 */
package com.soltetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltetor.activity.GuideHelpActivity;
import com.soltetor.activity.WelcomeActivity;
import com.soltetor.server.PlatformServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as the launcher does and follows it to the screen it reaches; prints that
 * screen's visible texts with their view ids (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

	/** Starts the launcher activity and returns the activity it hands on to. */
	static Activity startProgram(String server) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("service", server).commit();
		// Uses the same intent the launcher would send for this package.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		Intent next = null;
		// Polls every 100 ms for up to 20 seconds, idling the main looper each round so the
		// welcome screen's delayed handoff can run.
		for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(welcome).getNextStartedActivity();
		}
		assertTrue("the start screen hands on to another", next != null);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** Idles the main looper, where the background answers arrive, until done holds. */
	public static void await(String what, BooleanSupplier done) throws InterruptedException {
		// done is checked before each round, so the call returns at once if the condition already
		// holds. Otherwise it idles and sleeps 50 ms per round and fails after 15 seconds.
		for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(50)) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Clicks as a user does, after the program's 500 ms double-click guard. */
	static void click(View v) throws InterruptedException {
		// 600 ms is well clear of the 500 ms guard.
		Thread.sleep(600);
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void print(View view, StringBuilder out) {
		// A view that is not visible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// A view with no id is printed with an empty name before the colon.
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			out.append(id).append(": ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void launcherReachesFirstRunGuide() throws Exception {
		PlatformServer server = new PlatformServer("stubs/server-data/seed.json");
		// Confirms the manifest's application class is the one Robolectric created.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ProjectApp);
		Activity screen;
		try {
			screen = startProgram(server.start(0));
		} finally {
			server.stop();
		}
		// With the first-run flags unset, the program lands on the guide screen.
		assertEquals(GuideHelpActivity.class, screen.getClass());
		StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
		print(screen.getWindow().getDecorView(), out);
		System.out.print(out);
	}

	@Test
	public void olderVersionDownloadsTheUpdateFromTheServerAndInstallsIt() throws Exception {
		PlatformServer server = new PlatformServer("stubs/server-data/seed.json");
		Context app = RuntimeEnvironment.getApplication();
		// Lowers the installed version name to 0.9, so the welcome screen finds the server's
		// version newer and asks to update.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit().putString("service", server.start(0)).commit();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent[] install = new Intent[1];
		try {
			await("the update question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
			click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
			// A one-element array lets the lambda keep the install intent it finds.
			await("the install step", () -> (install[0] = shadowOf(welcome).getNextStartedActivity()) != null);
		} finally {
			server.stop();
		}
		// The install step is a view intent carrying the package archive MIME type.
		assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install[0].getAction() + " " + install[0].getType());
		// The downloaded file must match the served file byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server-data/download/soltetor.apk")), Files.readAllBytes(Paths.get(install[0].getData().getPath())));
		// The progress dialog ends at 100%.
		assertEquals("100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_percentage)).getText().toString());
	}
}
