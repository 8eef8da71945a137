/*
 * Exercises the "mine" account screens against the test backend with one phone number: password
 * change, logout, favourites, messages, nickname and avatar edits, and login from the login
 * screen. The static registered flag means only the first test in a JVM registers the account,
 * requesting an SMS code and reading it back from the server. Later tests log in with the same MD5
 * password, and every test stores the new login id through FreshShop. Dialog checks read
 * ShadowDialog's latest dialog, and changes are verified both on screen and by calling ApiService
 * directly.
 */
package com.teltalia.business.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.call;
import static testsupport.Backend.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.StringTriple;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.AccountDataRsp;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ikantu.net.bean.data.LoginResultDataRsp;
import com.yx.ikantu.net.bean.data.MessageListRsp;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.ui.base.FragmentContainerActivity;
import com.yx.util.Md5Utils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import testsupport.Backend;
import testsupport.FreshShop;

/** The "mine" jobs on the stand-in server, with an account of their own (registered once per JVM). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private static final String PHONE = "13900000713";
    /**
     * The API gets the MD5 of the plain text; the login-screen test types the plain 123456 for the
     * same account.
     */
    private static final String PASSWORD = Md5Utils.md5("123456");
    /**
     * Static so it survives across test instances in one JVM; the server keeps the account between
     * tests, so later tests only log in.
     */
    private static boolean registered;

    @Before
    public void logIn() throws Exception {
        // The backend is started before the database reset and the requests below, all of which
        // need it.
        StubServer server = Backend.start();
        Backend.freshDatabase();
        LoginResultDataRsp rsp;
        if (!registered) {
            // The SMS code request must come first, because registration passes the code the
            // server issued for this phone.
            call(BaseResultDataRsp.class, p -> ApiService.getInstance().requestSmsCode(PHONE, "", p));
            rsp = call(LoginResultDataRsp.class,
                    p -> ApiService.getInstance().registerAccount(PHONE, server.smsCode(PHONE), PASSWORD, p));
            registered = true;
        } else {
            rsp = call(LoginResultDataRsp.class, p -> ApiService.getInstance().login(PHONE, PASSWORD, p));
        }
        // Whichever path ran, the login id from the response becomes the app's stored session for
        // this test.
        FreshShop.storeLogin(rsp.getLoginid());
    }

    private static String latestDialogText(int id) {
        // Gives null while no dialog has been shown, so waitFor keeps polling instead of failing
        // before the answer arrives.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    private static String rowText(com.d.a.g list, int position, int id) {
        // Builds a fresh row from the adapter at the position and reads the text of the child with
        // the given id.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void changePasswordShowsServerTextThenFinishesOnRightOldPassword() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.old_password)).setText("000000");
        ((TextView) activity.findViewById(R.id.new_password)).setText("123456");
        ((TextView) activity.findViewById(R.id.confirm_password)).setText("123456");
        activity.findViewById(R.id.right_area).performClick();
        // A wrong old password brings back the server's message as the dialog title, and the
        // screen must stay open.
        waitFor(() -> "原密码错误".equals(latestDialogText(R.id.title)));
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.old_password)).setText("123456");
        activity.findViewById(R.id.right_area).performClick();
        waitFor(() -> "密码修改成功".equals(latestDialogText(R.id.title)));
        // After success the page finishes on a delayed step; idling the main looper for two
        // seconds runs it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksConfirmationBeforeAsking() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.old_password)).setText("123456");
        ((TextView) activity.findViewById(R.id.new_password)).setText("654321");
        ((TextView) activity.findViewById(R.id.confirm_password)).setText("654320");
        // The mismatch is caught before any request, so the dialog is already showing right after
        // the click and needs no waitFor.
        activity.findViewById(R.id.right_area).performClick();
        assertEquals("两次新密码输入不一致, 请重新输入", latestDialogText(R.id.title));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", FragmentMy.class.getName());
        Activity host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        host.findViewById(R.id.logout).performClick();
        // Logout asks for confirmation first; the host finishes only after the confirm button is
        // clicked.
        confirmLatestDialog();
        waitFor(host::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheBusinessLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPreferences.getLoginStatus());
        // The server ended the session too: it asks to log in again.
        assertEquals(null, call(MessageListRsp.class, p -> ApiService.getInstance().fetchMessages("1", p)));
    }

    @Test
    public void favouriteIsListedAndDeleted() throws Exception {
        // Favourite 1001 is added through the API so the page finds exactly one entry when it
        // loads.
        call(BaseResultDataRsp.class, p -> ApiService.getInstance().addFavorite("1001", p));
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        com.d.a.g list = (com.d.a.g) activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("安途汽车服务中心", rowText(list, 0, R.id.favorite_title));

        // clickMenuItem(0, 0) followed by confirming the dialog removes the row on screen and on
        // the server, whose favourites total then reads 0.
        list.clickMenuItem(0, 0);
        confirmLatestDialog();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, call(SearchResultDataRsp.class, p -> ApiService.getInstance().fetchFavorites("1", p)).getTotal());
    }

    @Test
    public void favouriteRefusedByServerStays() throws Exception {
        call(BaseResultDataRsp.class, p -> ApiService.getInstance().addFavorite("1001", p));
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        com.d.a.g list = (com.d.a.g) activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The favourite is removed on the server behind the page's back, so the delete the page
        // then sends is refused.
        call(BaseResultDataRsp.class, p -> ApiService.getInstance().removeFavorite("1001", p));

        list.clickMenuItem(0, 0);
        confirmLatestDialog();
        // Done once the progress dialog shown for the request has closed; the refused delete must
        // leave the row listed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void messageIsListedOnceAndDeleted() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("欢迎注册", rowText((com.d.a.g) list, 0, R.id.content));
        for (int i = 0; i < 10; i++) { // a finished load asks for no further page
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // currentPage still at 0 shows that no second page was requested after the single message
        // loaded.
        assertEquals(0, activity.currentPage);

        ((com.d.a.g) list).clickMenuItem(0, 0);
        // Here the row goes without a confirm dialog, and the server's message total then reads 0.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, call(MessageListRsp.class, p -> ApiService.getInstance().fetchMessages("0", p)).getTotal());
    }

    @Test
    public void nicknameAndAvatarChangesReachServerAndShow() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Robolectric only records the started intent, so the nickname page is built from it by
        // hand.
        account.findViewById(R.id.my_nick_name).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeNickNameActivity.class.getName(), next.getComponent().getClassName());
        ChangeNickNameActivity edit = Robolectric.buildActivity(ChangeNickNameActivity.class, next).setup().get();
        ((TextView) edit.findViewById(R.id.nick_name_input)).setText("新昵称");
        // Saving sends the new nickname; the account page, still open, updates its text when the
        // answer arrives.
        edit.findViewById(R.id.right_area).performClick();

        TextView shown = (TextView) account.findViewById(R.id.text_nickname);
        waitFor(() -> "新昵称".equals(shown.getText().toString()));
        assertEquals("新昵称", call(AccountDataRsp.class, p -> ApiService.getInstance().fetchUserProfile(p)).getNickname());

        // The profile is fetched again and stored: a page opened now shows it, and the avatar
        // upload sends the nickname back with the image.
        waitFor(() -> "新昵称".equals(FragmentMine.getNickname()));
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("新昵称", ((TextView) reopened.findViewById(R.id.text_nickname)).getText().toString());
        String avatar = FragmentMine.getAvatarUrl();
        // The photo flow runs with mounted external storage; the second option in the chooser
        // dialog is then clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        reopened.findViewById(R.id.photo_frame).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_container)).getChildAt(1).performClick();
        ShadowActivity page = shadowOf(reopened);
        // The first result answers the activity just started for result with a content Uri, the
        // second answers the next one with a 150x150 bitmap in the "data" extra.
        page.receiveResult(page.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        page.receiveResult(page.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        // The avatar URL changes once the upload completes; it must match the server's profile
        // image, and the nickname must survive the upload.
        waitFor(() -> !avatar.equals(FragmentMine.getAvatarUrl()));
        AccountDataRsp profile = call(AccountDataRsp.class, p -> ApiService.getInstance().fetchUserProfile(p));
        assertEquals(profile.getImage(), FragmentMine.getAvatarUrl());
        assertEquals("新昵称", profile.getNickname());
    }

    @Test
    public void loginFromTheLoginScreenBringsTheServersProfileToTheAccountPage() throws Exception {
        String loginid = AppPreferences.getLoginId();
        // The nickname is changed on the server directly and the login flag cleared, so only a
        // real login can bring the new name into FragmentMine.
        call(BaseResultDataRsp.class, p -> ApiService.getInstance().updateAccountProfile("登录后昵称", null, null, loginid, p));
        AppPreferences.setLoginStatus(false);
        Activity login = FreshShop.businessLogin(PHONE, "123456");
        waitFor(login::isFinishing);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main activity is built from the intent the login screen started, then the test waits
        // for FragmentMine to hold the server's nickname.
        Robolectric.buildActivity(MainActivityTeltalia.class, main).setup();
        waitFor(() -> "登录后昵称".equals(FragmentMine.getNickname()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", FragmentMine.class.getName());
        Activity mine = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // The setting entry starts AccountActivity, built here from the recorded intent so it
        // reads the stored profile.
        mine.findViewById(R.id.setting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        assertEquals("登录后昵称", ((TextView) account.findViewById(R.id.text_nickname)).getText().toString());
        assertEquals(call(AccountDataRsp.class, p -> ApiService.getInstance().fetchUserProfile(p)).getImage(),
                FragmentMine.getAvatarUrl());
    }

    @Test
    public void refusedNicknameIsNotShown() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView shown = (TextView) account.findViewById(R.id.text_nickname);
        String before = shown.getText().toString();
        // A failure event posted on the event bus must leave the shown nickname unchanged and open
        // no dialog.
        EventBusHelper.getInstance().post(new StringTriple("fail", "修改失败", "x"));
        ShadowLooper.idleMainLooper();
        assertEquals(before, shown.getText().toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
