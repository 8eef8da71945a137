package com.teltalia.business.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshShop.businessLogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.uri.UriManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;

/** Login, registration and password recovery through the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
	/**
	 * Used to read the SMS code the server issued for a phone.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		server = Backend.start();
		// Each test starts logged out; the assertions on getLoginStatus rely on this.
		AppPreferences.setLoginStatus(false);
	}

	/** Loops the main looper until a started activity shows up (bounded). */
	private static Intent nextStarted() throws InterruptedException {
		// Up to 100 rounds. Each round sleeps 50 ms of real time for network threads and then
		// advances the looper clock by 500 ms so delayed posts fire. It returns null after about 5
		// s of real time.
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
		return null;
	}

	private static String title(Dialog dialog) {
		// Both success and error dialogs put their heading in the view with the title id.
		return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** CheRegActivity → confirm → CheRegActivity2 with the issued code → back to CheLoginActivity. */
	private void register(String phone, String password) throws Exception {
		Activity reg = Robolectric.buildActivity(CheRegActivity.class).setup().get();
		type(reg, R.id.phone, phone);
		// The next button asks for confirmation in a dialog before any code is requested.
		reg.findViewById(R.id.next).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent step2 = nextStarted();
		assertEquals(CheRegActivity2.class.getName(), step2.getComponent().getClassName());
		assertEquals(phone, step2.getStringExtra("regmobile"));
		// The code exists on the server only once the confirmed request has gone through.
		String code = server.smsCode(phone);
		assertNotNull(code);

		CheRegActivity2 reg2 = Robolectric.buildActivity(CheRegActivity2.class, step2).setup().get();
		assertEquals(phone, ((TextView) reg2.findViewById(R.id.regmobile)).getText().toString());
		type(reg2, R.id.verify_code, code);
		type(reg2, R.id.password, password);
		reg2.findViewById(R.id.register).performClick();
		// A successful registration shows a 注册成功 dialog, starts CheLoginActivity and closes the
		// second step.
		Intent back = nextStarted();
		assertEquals("注册成功", title(ShadowDialog.getLatestDialog()));
		assertEquals(CheLoginActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(reg2.isFinishing());
	}

	@Test
	public void registeredPhoneLogsInAndReachesMain() throws Exception {
		register("13708080001", "secret1");
		// Clears the flag again after registering, so the login below is what sets it.
		AppPreferences.setLoginStatus(false);

		Activity login = businessLogin("13708080001", "secret1");
		Intent main = nextStarted();
		assertEquals(MainActivityTeltalia.class.getName(), main.getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertTrue(AppPreferences.getLoginStatus());
		// The login id starts with "L" and doubles as the uid, and the shop name defaults to the
		// phone number.
		assertTrue(AppPreferences.getLoginId().startsWith("L"));
		assertEquals(AppPreferences.getLoginId(), AppPreferences.getUid());
		assertEquals("13708080001", AppPreferences.getShopName());

		// The terms link opens the web page for this uid.
		Activity again = Robolectric.buildActivity(CheBusinessLoginActivity.class).setup().get();
		// The terms link opens a web page titled 隐私协议, whose URL carries the uid just stored.
		again.findViewById(R.id.business_text_register).performClick();
		Intent web = nextStarted();
		assertEquals("隐私协议", web.getStringExtra("title"));
		assertEquals("http://app.example/api1.0/companyuser/term?uid=" + AppPreferences.getUid(), web.getStringExtra("url"));
	}

	@Test
	public void wrongPasswordShowsServerReason() throws Exception {
		Activity login = businessLogin("13800000000", "654321");
		Dialog loading = ShadowDialog.getLatestDialog();
		// Waits until a newer dialog has replaced the loading one, which is the error the server
		// answer produced.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == loading; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("用户名或密码错误", title(ShadowDialog.getLatestDialog()));
		assertFalse(loading.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(login.isFinishing());
		assertFalse(AppPreferences.getLoginStatus());
	}

	@Test
	public void tenDigitPhoneIsRefusedBeforeAnyRequest() {
		Activity reg = Robolectric.buildActivity(CheRegActivity.class).setup().get();
		// Ten digits are rejected on the spot: a toast appears and no dialog opens, so no request
		// is sent.
		type(reg, R.id.phone, "1370808000");
		reg.findViewById(R.id.next).performClick();
		assertEquals("电话号码格式错误，请检查", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		Activity forget = Robolectric.buildActivity(CheForgetActivity.class).setup().get();
		type(forget, R.id.lookup_edt_phonenumber, "1370808000");
		forget.findViewById(R.id.verify_code_submit).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		// The recovery screen refuses the number too, and the server never issues a code for it.
		assertNull(server.smsCode("1370808000"));
	}

	/** Waits out the 60 s countdown, presses resend in the popup; gives the code then issued. */
	private String resendAfterCountdown(Activity activity, int resendId, int buttonId, String phone)
			throws InterruptedException {
		// The code issued before the resend, kept so the new one can be told apart from it.
		String first = server.smsCode(phone);
		// Advances the clock 61 s, just past the 60 s countdown, so the resend label becomes
		// active.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		TextView resend = (TextView) activity.findViewById(resendId);
		assertEquals("重新获取验证码", resend.getText().toString());
		resend.performClick();
		// The resend click opens a popup, and its button is what actually requests the new code.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttonId).performClick();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// One second later the countdown is running again, so resend cannot be clicked.
		assertFalse(resend.isClickable());
		// Polls for up to about 5 s until the server holds a code other than the first one. If
		// none arrives, the old code is returned.
		for (int i = 0; i < 100 && first.equals(server.smsCode(phone)); i++) {
			Thread.sleep(50);
		}
		return server.smsCode(phone);
	}

	@Test
	public void wrongCodeIsRefusedAndResentCodeRegisters() throws Exception {
		Activity reg = Robolectric.buildActivity(CheRegActivity.class).setup().get();
		type(reg, R.id.phone, "13708080003");
		reg.findViewById(R.id.next).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent step2 = nextStarted();
		String first = server.smsCode("13708080003");

		CheRegActivity2 reg2 = Robolectric.buildActivity(CheRegActivity2.class, step2).setup().get();
		// Picks a code that surely differs from the issued one: 111111 if the issued code is
		// 000000, otherwise 000000.
		type(reg2, R.id.verify_code, first.equals("000000") ? "111111" : "000000");
		type(reg2, R.id.password, "pw");
		reg2.findViewById(R.id.register).performClick();
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// After the error toast the progress dialog is closed and the screen stays open for
		// another try.
		assertFalse(reg2.progressDialog.isShowing());
		assertFalse(reg2.isFinishing());

		// Only the resent code is typed in, so the registration below succeeds with the newer
		// code.
		type(reg2, R.id.verify_code, resendAfterCountdown(reg2, R.id.resend_verify_code, R.id.commitBtn, "13708080003"));
		reg2.findViewById(R.id.register).performClick();
		assertEquals(CheLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("注册成功", title(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void recoveredPasswordLogsIn() throws Exception {
		register("13708080002", "oldpass");
		Activity forget = Robolectric.buildActivity(CheForgetActivity.class).setup().get();
		type(forget, R.id.lookup_edt_phonenumber, "13708080002");
		forget.findViewById(R.id.verify_code_submit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent step2 = nextStarted();
		assertEquals(CheForgetActivity2.class.getName(), step2.getComponent().getClassName());

		Activity forget2 = Robolectric.buildActivity(CheForgetActivity2.class, step2).setup().get();
		type(forget2, R.id.verify_code_edittext,
				resendAfterCountdown(forget2, R.id.registe_text_resend, R.id.register_sms_text, "13708080002"));
		type(forget2, R.id.forgoter_edt_new_pwd, "newpass");
		forget2.findViewById(R.id.forgoter_ok).performClick();
		Intent back = nextStarted();
		assertEquals("找回密码成功,请登录", title(ShadowDialog.getLatestDialog()));
		assertEquals(CheLoginActivity.class.getName(), back.getComponent().getClassName());

		// Clears the flag so the login below has to set it again with the new password.
		AppPreferences.setLoginStatus(false);
		Activity login = Robolectric.buildActivity(CheLoginActivity.class, back).setup().get();
		type(login, R.id.login_login_id_edt, "13708080002");
		type(login, R.id.login_edt_password, "newpass");
		login.findViewById(R.id.login_btn_ok).performClick();
		// Polls until the login screen closes, which happens only after a successful answer.
		for (int i = 0; i < 100 && !login.isFinishing(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(login.isFinishing());
		assertTrue(AppPreferences.getLoginStatus());
	}

	@Test
	public void cheLoginOpensFromUriRemembersIdAndLinks() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		UriManager.getInstance().openUri(host, "che://login");
		Intent opened = nextStarted();
		assertEquals(CheLoginActivity.class.getName(), opened.getComponent().getClassName());

		Activity login = Robolectric.buildActivity(CheLoginActivity.class, opened).setup().get();
		((CheckBox) login.findViewById(R.id.login_ck_remember)).setChecked(true);
		type(login, R.id.login_login_id_edt, "13800000000");
		type(login, R.id.login_edt_password, "123456");
		login.findViewById(R.id.login_btn_ok).performClick();
		for (int i = 0; i < 100 && !login.isFinishing(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(AppPreferences.getLoginStatus());

		Activity again = Robolectric.buildActivity(CheLoginActivity.class).setup().get();
		// A new login screen, built without extras, shows the remembered id and a checked box.
		assertEquals("13800000000", ((TextView) again.findViewById(R.id.login_login_id_edt)).getText().toString());
		assertTrue(((CheckBox) again.findViewById(R.id.login_ck_remember)).isChecked());
		// The forget and register buttons open the first recovery and registration screens.
		again.findViewById(R.id.login_btn_forget).performClick();
		assertEquals(CheForgetActivity.class.getName(), nextStarted().getComponent().getClassName());
		again.findViewById(R.id.login_btn_regist).performClick();
		assertEquals(CheRegActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
