/*
 * Follows the app from YxWelcomeSplashActivity to the next screen, then checks the main screen's
 * tabs, back handling, update offer, badge and error screen. Each test starts a StubServer through
 * Backend, publishes version 1.0 as not forced, and clears UpdateManager's pending update.
 * nextScreen idles the main looper and polls the shadow application until some activity is
 * started. splashToNext writes the package-named preference that makes the splash skip the guide,
 * sets the login state, builds the splash and returns the screen it opens.
 */
package com.yx.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.ErrorActivity;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.login.CheBusinessLoginActivity;
import com.yx.update.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import testsupport.Backend;

/** The start chain: splash, guide on first run, login or the main screen with its tabs and offers. */
@RunWith(RobolectricTestRunner.class)
public class AppStartFlowTest {
    /**
     * A fresh server for each test, assigned in setUp.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Publishes version 1.0 as not forced; updateDialogFor republishes 9.0 to produce an
        // offer.
        server.publishVersion("1.0", false);
        // Clears any update that an earlier test left in the singleton.
        UpdateManager.getInstance().setUpdate(null);
    }

    /** Waits, as the user would, until the app starts another screen; null if none within 5 s. */
    private static Intent nextScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Each round runs main-looper work due within 100 ms, checks for a started activity,
            // then sleeps 50 ms of real time for background work, so 100 rounds come to about 5 s.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static Intent splashToNext(boolean loggedIn) throws InterruptedException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting this package-named preference makes the splash skip the guide;
        // firstRunShowsTheGuideThenLogin leaves it unset and gets the guide.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(pkg, 1).commit();
        AppPreferences.setLoginStatus(loggedIn);
        Robolectric.buildActivity(YxWelcomeSplashActivity.class).setup();
        return nextScreen();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        // No preference is written here, so the splash opens the guide.
        Robolectric.buildActivity(YxWelcomeSplashActivity.class).setup();
        Intent guide = nextScreen();
        assertEquals(YxWelcomeGuideActivity.class.getName(), className(guide));
        Activity activity = Robolectric.buildActivity(YxWelcomeGuideActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.welcomeguide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation, then idles so its view is laid
        // out.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // Clicking the pager's last child leads to the login screen.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(CheBusinessLoginActivity.class.getName(), className(nextScreen()));
    }

    @Test
    public void loggedInStartReachesTheMainScreenAndItsTabs() throws Exception {
        Intent main = splashToNext(true);
        assertEquals(MainActivityTeltalia.class.getName(), className(main));
        MainActivityTeltalia activity = Robolectric.buildActivity(MainActivityTeltalia.class, main).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Four tabs; tab_my selects index 3 and tab_search selects index 1.
        assertEquals(4, pager.getAdapter().getCount());
        activity.findViewById(R.id.tab_my).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_my).isSelected());
        activity.findViewById(R.id.tab_search).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Back once warns, back again at once leaves.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // A second press right after the first finishes the screen.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutStartOpensLogin() throws Exception {
        assertEquals(CheBusinessLoginActivity.class.getName(), className(splashToNext(false)));
    }

    private static Dialog updateDialogFor(boolean force, StubServer server) throws Exception {
        // Version 9.0 is published before the splash runs, so the main screen offers it as forced
        // or optional.
        server.publishVersion("9.0", force);
        Intent main = splashToNext(true);
        Robolectric.buildActivity(MainActivityTeltalia.class, main).setup();
        // The tabs may open their own loading dialogs after it.
        Dialog offer = null;
        // The offer is the last shown dialog that has a confirm view; dialogs without one are
        // passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.confirm) != null) {
                offer = dialog;
            }
        }
        return offer;
    }

    @Test
    public void updateOffersFromUserActive() throws Exception {
        Dialog forced = updateDialogFor(true, server);
        // A forced update hides cancel, leaving only the update button.
        assertEquals(View.GONE, forced.findViewById(R.id.cancel).getVisibility());
        assertEquals("更新", ((TextView) forced.findViewById(R.id.confirm)).getText().toString());

        // getShownDialogs still holds the first offer, but the loop keeps the last match, so this
        // returns the new optional one.
        Dialog optional = updateDialogFor(false, server);
        assertEquals(View.VISIBLE, optional.findViewById(R.id.cancel).getVisibility());
        assertEquals("暂不更新", ((TextView) optional.findViewById(R.id.cancel)).getText().toString());
    }

    @Test
    public void firstBadgePollAnswerShowsTheTabBadge() throws Exception {
        AppPreferences.setBadgePollVersion(null); // a fresh install has polled nothing yet
        MainActivityTeltalia activity = Robolectric.buildActivity(MainActivityTeltalia.class, splashToNext(true))
                .setup().get();
        View badge = activity.findViewById(R.id.badge_promotion);
        // Up to 100 rounds, 50 ms apart, letting the poll's answer reach the main thread.
        for (int i = 0; i < 100 && badge.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The answered poll version is saved in AppPreferences.
        assertEquals("1", AppPreferences.getBadgePollVersion());
    }

    @Test
    public void errorScreenShowsTheReason() {
        // The static starter launches ErrorActivity with the reason, and the screen shows it in
        // its dialog's content view.
        ErrorActivity.startErrorActivity("token无效");
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ErrorActivity.class, error).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("token无效", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }
}
