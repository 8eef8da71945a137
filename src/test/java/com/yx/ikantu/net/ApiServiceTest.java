/*
 * Runs ApiService requests over real HTTP against a local StubServer reached as an HTTP proxy, and
 * checks how ResponseCallback handles each response code. The server starts once for the class,
 * and the http.proxyHost and http.proxyPort system properties send plain HTTP traffic to it. Each
 * test releases ApiService before and after it runs; failedConnectionIsCode100 also releases it
 * right after moving the proxy port, so its request uses the new port. A Probe collects one
 * response and Backend.await waits for it, while the test listens on the event bus for LabeledFlag
 * posts.
 */
package com.yx.ikantu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltalia.business.YxApplication;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.ErrorActivity;
import com.yx.ikantu.net.bean.data.AccountDataRsp;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ikantu.net.bean.data.CustomizedOrderRsp;
import com.yx.ikantu.net.bean.data.HomeDataRsp;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ikantu.net.bean.data.ProductListRsp;
import com.yx.ikantu.net.bean.data.StatisticListRsp;
import com.yx.util.Md5Utils;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;
import testsupport.Backend.Probe;

/** ApiService through the real HttpManager to the stand-in server, and ResponseCallback's code paths. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
	/**
	 * Shared by all tests and started once; it also holds the sms codes that the login test reads
	 * back.
	 */
	private static StubServer server;
	/**
	 * The last LabeledFlag posted on the event bus; it stays null if none was posted.
	 */
	private LabeledFlag posted;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start();
		// Plain http URLs go through this proxy, so the app's own base URLs reach the local server
		// unchanged.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		// After the class, the proxy port is set to 9, which no longer points at the stopped
		// server.
		System.setProperty("http.proxyPort", "9");
	}

	@Before
	public void listen() {
		ApiService.getInstance().release();
		EventBusHelper.getInstance().register(this);
	}

	@After
	public void release() {
		EventBusHelper.getInstance().unregister(this);
		ApiService.getInstance().release();
		// Restores the proxy port, which failedConnectionIsCode100 moves to a closed port.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	/**
	 * Called through EventBusHelper while this test is registered, and keeps the flag for the
	 * assertions.
	 */
	public void onEvent(LabeledFlag flag) {
		posted = flag;
	}

	/**
	 * Makes one request into a fresh Probe and waits for it; a null bean means the request failed,
	 * and the probe's code and reason go into the failure message.
	 */
	private static <T> T call(Class<T> type, java.util.function.Consumer<Probe> request) throws InterruptedException {
		Probe probe = new Probe(type);
		request.accept(probe);
		T bean = Backend.await(probe, type);
		assertNotNull("failed: " + probe.code + " " + probe.reason, bean);
		return bean;
	}

	@Test
	public void registeredPhoneLogsInAndItsProductsAreListed() throws Exception {
		ApiService api = ApiService.getInstance();
		String phone = "13912345678";
		// The sms code is requested first, so the server has a code to hand back through smsCode.
		call(LoginResultDataRsp.class, p -> api.requestSmsCode(phone, "login", p));
		// The password is sent as its md5 hex, and login hashes the same text, so the two match.
		String md5 = Md5Utils.md5("secret1");
		String loginid = call(LoginResultDataRsp.class,
				p -> api.registerAccount(phone, server.smsCode(phone), md5, p)).getLoginid();
		LoginResultDataRsp login = call(LoginResultDataRsp.class, p -> api.login(phone, Md5Utils.md5("secret1"), p));
		assertEquals(loginid, login.getLoginid());
		// Later calls are tied to the stored login id and uid, so both are set to the registered
		// account.
		AppPreferences.setLoginId(loginid);
		AppPreferences.setUid(loginid);

		CustomizedOrderRsp created = call(CustomizedOrderRsp.class, p -> api.createProduct("精洗", "58", "SUV", p));
		assertEquals("SUV", created.getDesciption());
		ProductListRsp products = call(ProductListRsp.class, p -> api.fetchMyProducts("0", p));
		assertEquals(1, products.getTotal());
		assertEquals(created.getId(), products.getItems().get(0).getId());
		assertEquals("精洗", products.getItems().get(0).getTitle());
		// The product priced 58 shows as amount 58.00 in the first month's item.
		StatisticListRsp months = call(StatisticListRsp.class, p -> api.fetchMonthlyStatistic("month", "0", null, p));
		assertEquals("58.00", months.getItems().get(0).getAmount());

		// the multipart profile entity keeps its boundary, so the server reads its parts
		BaseResultDataRsp saved = call(BaseResultDataRsp.class, p -> {
			// The consumer cannot throw checked exceptions, so any failure from updateProfile is
			// rethrown unchecked.
			try {
				api.updateProfile(YxApplication.getInstance(), "新店名", "简介", null, loginid, p);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals("success", saved.getResult());
		// Reading the profile back shows that the new name was stored.
		assertEquals("新店名", call(AccountDataRsp.class, p -> api.fetchUserProfile(p)).getNickname());
	}

	@Test
	public void needLoginLogsOutAndPostsTheFlag() throws Exception {
		// Logged in by status but with no login id, the server answers 601; the callback then logs
		// the user out, shows a toast and posts a false LabeledFlag.
		AppPreferences.setLoginStatus(true);
		AppPreferences.setLoginId(null);
		Probe probe = new Probe(ProductListRsp.class);
		ApiService.getInstance().fetchMyProducts("0", probe);
		Backend.await(probe, ProductListRsp.class);
		assertEquals(601, probe.code);
		assertFalse(AppPreferences.getLoginStatus());
		assertEquals("需要重新登陆", ShadowToast.getTextOfLatestToast());
		assertNotNull(posted);
		assertFalse(posted.isFlag());
	}

	@Test
	public void wrongPasswordIsA3xxToast() throws Exception {
		Probe probe = new Probe(LoginResultDataRsp.class);
		ApiService.getInstance().login("13800000000", "wrong", probe);
		Backend.await(probe, LoginResultDataRsp.class);
		// A wrong password yields 302, which is handled by a toast alone, so no screen is started.
		assertEquals(302, probe.code);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void clientErrorAndBadTokenStartErrorActivity() throws Exception {
		Probe probe = new Probe(BaseResultDataRsp.class);
		// A path the server does not know returns 404, which opens ErrorActivity.
		new ApiClient().sendRequest(ApiCodes.COMPANY_URL + "nosuch", null, "nosuch", probe);
		Backend.await(probe, BaseResultDataRsp.class);
		assertEquals(404, probe.code);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());

		AppPreferences.setUid("stale");
		Probe token = new Probe(BaseResultDataRsp.class);
		// handleCodeResponse is called directly with code 301, with no network involved; it clears
		// the stored uid and starts ErrorActivity.
		token.handleCodeResponse(new JSONObject("{\"code\":301,\"reason\":\"\",\"data\":{}}"));
		assertEquals(301, token.code);
		assertNull(AppPreferences.getUid());
		started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void failedConnectionIsCode100() throws Exception {
		int closed;
		// Binding to port 0 takes a free port, and closing the socket at once leaves a port where
		// connections are refused.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			closed = socket.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closed));
		ApiService.getInstance().release();
		Probe probe = new Probe(HomeDataRsp.class);
		ApiService.getInstance().fetchHome(probe);
		Backend.await(probe, HomeDataRsp.class);
		// A failed connection is reported as code 100 with this fixed reason text.
		assertEquals(100, probe.code);
		assertEquals("unknow error", probe.reason);
	}
}
