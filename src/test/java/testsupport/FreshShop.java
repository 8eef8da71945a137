package testsupport;

import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.ResponseCallback;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.util.Md5Utils;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * A shop account of its own on the stand-in server (so tests leave the seeded shop's orders
 * alone), logged in as BusinessLoginCallback stores a login.
 */
public final class FreshShop {
    private static final java.util.Set<String> registered = new java.util.HashSet<>();

    private FreshShop() {
    }

    /** Registers phone (once per JVM) with the SMS code the server sent, and logs it in. */
    public static String login(String phone) {
        StubServer server = Backend.start();
        ApiService api = ApiService.getInstance();
        Object[] answer = new Object[1];
        ResponseCallback callback = new ResponseCallback(LoginResultDataRsp.class) {
            @Override
            public void onFailure(int code, String rsp) {
                answer[0] = rsp;
            }

            @Override
            public void onStringResponse(String rsp) {
            }

            @Override
            public void onParsed(JSONObject msg, Object bean) {
                answer[0] = bean;
            }
        };
        if (registered.add(phone)) {
            api.submitComplaint(phone, "login", callback);
            await(answer);
            answer[0] = null;
            api.registerAccount(phone, server.smsCode(phone), Md5Utils.md5("secret1"), callback);
            await(answer);
        }
        answer[0] = null;
        api.login(phone, Md5Utils.md5("secret1"), callback);
        await(answer);
        String loginid = ((LoginResultDataRsp) answer[0]).getLoginid();
        AppPreferences.setLoginStatus(true);
        AppPreferences.setLoginId(loginid);
        AppPreferences.setUid(loginid);
        return loginid;
    }

    /** Loops the main looper until answer[0] is set (bounded). */
    public static void await(Object[] answer) {
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    public static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
