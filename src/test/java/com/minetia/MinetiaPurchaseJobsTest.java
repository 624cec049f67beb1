/*
 * Drives the purchase screen and the three password forms through Robolectric and reads back what
 * reached the local server. Before each test a fresh OtherVersionServer starts, which also points
 * http.proxyHost at it, and the session is seeded. After each test the server stops, which clears
 * the proxy again. Each check fetches a request with server.request(part), which waits until a
 * request whose path ends in that part has arrived. It returns the method, the decoded URL and the
 * decoded body, in that order.
 */
package com.minetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.session.UserSession;
import com.minetia.activity.ModifyTradePwdActivity;
import com.minetia.activity.MineTiaShenGou;
import com.minetia.people.PwdFixActivity;
import com.obrivio.minetia.App;
import com.obrivio.minetia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The com.minetia version's purchase and password screens; their server (www.api.example) is
 * stood in for by a local one reached as the HTTP proxy, which answers {"status":"1"} to all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MinetiaPurchaseJobsTest {

	private OtherVersionServer server;

	@Before
	public void startServer() throws Exception {
		// With no path-specific answers, this one reply goes back to every request, whatever its
		// path.
		server = new OtherVersionServer("{\"status\":\"1\",\"data\":\"ok\"}");
		UserSession session = new UserSession(RuntimeEnvironment.getApplication());
		// The 5.00 reward is the positive reward that the envelope row needs in the first test.
		session.save("reward_money", "5.00", "7");
		session.save("pinpwd", "1", "7");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static ActivityController<MineTiaShenGou> purchase() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), MineTiaShenGou.class).putExtra("type", "8")
				.putExtra("id", "401").putExtra("ev_rate", "12").putExtra("per_transfer", "100")
				.putExtra("life_cycle", "3 天").putExtra("people_num", "5").putExtra("transfer_num", "50")
				.putExtra("nameStr", "P").putExtra("bs", "0");
		// setup() runs the screen up to resumed. The controller is returned so a test can take it
		// through further lifecycle steps.
		return Robolectric.buildActivity(MineTiaShenGou.class, in).setup();
	}

	/**
	 * Purchase screen: a positive reward shows the envelope row, ticking the envelope with the
	 * amount cleared shows no envelope, and coming back to the screen keeps what was entered.
	 */
	@Test
	public void purchaseScreenEnvelopeAndEntries() throws Exception {
		ActivityController<MineTiaShenGou> controller = purchase();
		MineTiaShenGou page = controller.get();
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_red).getVisibility());

		EditText amount = (EditText) page.findViewById(R.id.editText1);
		amount.setText("");
		((CheckBox) page.findViewById(R.id.checkBox1)).setChecked(true);
		// Ticked with an empty amount the envelope reads 0.00元. Typing 3 makes it 1.5元 with no
		// other step, so the text follows the amount as it is edited.
		assertEquals("0.00元", ((TextView) page.findViewById(R.id.red_envelope)).getText().toString());
		amount.setText("3");
		assertEquals("1.5元", ((TextView) page.findViewById(R.id.red_envelope)).getText().toString());

		((EditText) page.findViewById(R.id.edt_traders_pwd)).setText("147258");
		// Leaving and coming back through pause, stop, restart, start and resume must not reset
		// the amount or the trade password.
		controller.pause().stop().restart().start().resume();
		assertEquals("3", ((EditText) page.findViewById(R.id.editText1)).getText().toString());
		assertEquals("147258", ((EditText) page.findViewById(R.id.edt_traders_pwd)).getText().toString());
	}

	/** Buying sends the trade password in the request's body, not in its URL. */
	@Test
	public void purchaseSendsTradePasswordInBody() throws Exception {
		MineTiaShenGou page = purchase().get();
		((EditText) page.findViewById(R.id.edt_traders_pwd)).setText("147258");
		assertTrue(page.findViewById(R.id.bt_sure).performClick());
		String[] sent = server.request("invest");
		assertEquals("POST", sent[0]);
		// The check covers the whole decoded URL, so T_pin must not appear there under any value.
		assertFalse(sent[1], sent[1].contains("T_pin"));
		assertTrue(sent[2], sent[2].contains("T_pin=147258"));
	}

	/**
	 * Changing and resetting the login password, and changing the trade password, send the
	 * passwords in the request's body.
	 */
	@Test
	public void passwordFormsSendPasswordsInBody() throws Exception {
		// flag 1 is the form that takes the old password in ped. The reset form below, flag 0 with
		// a phone number, is filled without ped.
		Intent change = new Intent(RuntimeEnvironment.getApplication(), PwdFixActivity.class).putExtra("flag", 1);
		PwdFixActivity page = Robolectric.buildActivity(PwdFixActivity.class, change).setup().get();
		((EditText) page.findViewById(R.id.ped)).setText("123abc");
		((EditText) page.findViewById(R.id.ned)).setText("456def");
		((EditText) page.findViewById(R.id.ned2)).setText("456def");
		assertTrue(page.findViewById(R.id.nxtv).performClick());
		String[] sent = server.request("changepass");
		assertEquals("POST", sent[0]);
		// Matching "_pass=" rules out o_pass, n_pass and user_pass in the URL with one check.
		assertFalse(sent[1], sent[1].contains("_pass="));
		assertTrue(sent[2], sent[2].contains("o_pass=123abc") && sent[2].contains("n_pass=456def"));

		Intent reset = new Intent(RuntimeEnvironment.getApplication(), PwdFixActivity.class).putExtra("flag", 0)
				.putExtra("phone", "13800000001");
		// page is reused for a second screen, and request("resetpass") waits for that form's own
		// request.
		page = Robolectric.buildActivity(PwdFixActivity.class, reset).setup().get();
		((EditText) page.findViewById(R.id.ned)).setText("789ghi");
		((EditText) page.findViewById(R.id.ned2)).setText("789ghi");
		assertTrue(page.findViewById(R.id.nxtv).performClick());
		sent = server.request("resetpass");
		assertEquals("POST", sent[0]);
		assertFalse(sent[1], sent[1].contains("_pass="));
		assertTrue(sent[2], sent[2].contains("user_pass=789ghi"));

		// The trade-password form opens with no extras and posts its old and new values under the
		// same o_pass and n_pass names as the login form.
		ModifyTradePwdActivity trade = Robolectric.buildActivity(ModifyTradePwdActivity.class).setup().get();
		((EditText) trade.findViewById(R.id.edt_old_pwd)).setText("147258");
		((EditText) trade.findViewById(R.id.edt_new_pwd)).setText("258369");
		((EditText) trade.findViewById(R.id.edt_sure_new_pwd)).setText("258369");
		assertTrue(trade.findViewById(R.id.bt_sure).performClick());
		sent = server.request("changepin");
		assertEquals("POST", sent[0]);
		assertFalse(sent[1], sent[1].contains("_pass="));
		assertTrue(sent[2], sent[2].contains("o_pass=147258") && sent[2].contains("n_pass=258369"));
	}
}
