import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Backend;

/**
 * Runs the app in its host: starts the stand-in server, starts the manifest's launcher activity in
 * Robolectric and follows each activity it starts, printing each screen's visible texts.
 * Run with {@code mvn -q test -Dtest=AppStart}. It stops where the app waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        Intent next = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        for (int screen = 0; next != null && screen < 10; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            next = null;
            // Let the screen's requests answer and its timers run, as the user would wait.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("== " + type.getSimpleName());
            print(controller.get().getWindow().getDecorView());
            if (next != null && next.getComponent() == null) {
                System.out.println("-> leaves the app: " + next);
                next = null;
            }
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
