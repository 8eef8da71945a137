package testsupport;

import android.app.Activity;
import android.widget.EditText;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.util.Md5Utils;

import org.robolectric.Robolectric;

import server.StubServer;

/**
 * Shop logins on the stand-in server, stored as BusinessLoginCallback stores a login: a shop of its
 * own (so tests leave the seeded shop's orders alone) or the seeded shop.
 */
public final class FreshShop {
    private static final java.util.Set<String> registered = new java.util.HashSet<>();

    private FreshShop() {
    }

    /** Registers phone (once per JVM) with the SMS code the server sent, and logs it in. */
    public static String login(String phone) {
        StubServer server = Backend.start();
        ApiService api = ApiService.getInstance();
        if (registered.add(phone)) {
            Backend.call(cb -> api.requestSmsCode(phone, "login", cb));
            Backend.call(cb -> api.registerAccount(phone, server.smsCode(phone), Md5Utils.md5("secret1"), cb));
        }
        String loginid = Backend.call(cb -> api.login(phone, Md5Utils.md5("secret1"), cb)).optString("loginid");
        storeLogin(loginid);
        return loginid;
    }

    /** Logs the seeded shop (13800000000 / 123456) in, stored the same way. */
    public static void logInShop() {
        storeLogin(Backend.call(LoginResultDataRsp.class,
                p -> ApiService.getInstance().login("13800000000", Md5Utils.md5("123456"), p)).getLoginid());
    }

    /** Opens the business login screen, types id and password, and presses OK. */
    public static Activity businessLogin(String id, String password) {
        Activity login = Robolectric.buildActivity(CheBusinessLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.business_login_id_edt)).setText(id);
        ((EditText) login.findViewById(R.id.business_edt_password)).setText(password);
        login.findViewById(R.id.business_btn_ok).performClick();
        return login;
    }

    /** Stores a login as BusinessLoginCallback does. */
    public static void storeLogin(String loginid) {
        AppPreferences.setLoginStatus(true);
        AppPreferences.setLoginId(loginid);
        AppPreferences.setUid(loginid);
    }

    public static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
