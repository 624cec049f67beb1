package com.example;

import static com.soltetor.ProgramStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.example.weixin.JxzqListActivity;
import com.minetia.OtherVersionServer;
import com.obrivio.login.LoginActivity;
import com.obrivio.minetia.App;
import com.obrivio.minetia.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens of the program's other versions (their own application class, their own server at
 * www.api.example, which the tests stand in for where a request must be answered).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OtherVersionsJobsTest {

	/** Login: the password travels in the request's body, not in its URL. */
	@Test
	public void loginSendsThePasswordInAPostBody() throws Exception {
		// the other version's server, reached as the HTTP proxy of www.api.example
		OtherVersionServer server = new OtherVersionServer("{\"status\":\"1\",\"data\":{\"uid\":\"7\",\"username\":\"zhang\"}}");
		try {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			((EditText) login.findViewById(R.id.login_user_edit)).setText("zhang");
			((EditText) login.findViewById(R.id.login_passwd_edit)).setText("123abc");
			assertTrue(login.findViewById(R.id.qingcal).performClick());
			await("the login's answer", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("POST http://www.api.example/member/mphone/login username=zhang&password=123abc",
					String.join(" ", server.request("login")));
		} finally {
			server.stop();
		}
	}

	/** Product list: a load-more tried offline leaves the next page to ask for as it was. */
	@Test
	public void loadMoreOfflineSkipsNoPage() {
		Context app = RuntimeEnvironment.getApplication();
		// the cached first page of two
		app.getSharedPreferences("vcyber_ini", Context.MODE_PRIVATE).edit()
				.putString("jxzqdata_json", "{\"data\":{\"page\":2,\"list\":[]}}").commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		JxzqListActivity list = Robolectric.buildActivity(JxzqListActivity.class).setup().get();
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			list.onLoadMore();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		}
		// page 2 is still to load: the second try says the network is down, not that the list ended
		assertEquals(app.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
	}
}
