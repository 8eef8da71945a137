package testsupport;

import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.ResponseCallback;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;

import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** Starts the stand-in server once for the test JVM and points the app's proxy setting at it. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = StubServer.start();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The HTTP clients read the proxy when they are made: drop the old ones.
        ApiService.getInstance().release();
        return server;
    }

    /** Keeps what reached the callback: the parsed bean, or the failure's code and reason. */
    public static class Probe extends ResponseCallback {
        public int code;
        public String reason;
        public Object bean;
        public boolean done;

        public Probe(Class<?> type) {
            super(type);
        }

        @Override
        public void onFailure(int code, String reason) {
            this.code = code;
            this.reason = reason;
            done = true;
        }

        @Override
        public void onStringResponse(String rsp) {
        }

        @Override
        public void onParsed(JSONObject msg, Object bean) {
            this.bean = bean;
            done = true;
        }
    }

    /** Waits until the probe's call has answered; its bean, or null after a failure. */
    public static <T> T await(Probe probe, Class<T> type) {
        waitFor(() -> probe.done);
        return probe.bean == null ? null : type.cast(probe.bean);
    }

    /** Sends one request through ApiService and waits; the parsed bean, or null after a failure. */
    public static <T> T call(Class<T> type, Consumer<Probe> request) {
        Probe probe = new Probe(type);
        request.accept(probe);
        return await(probe, type);
    }

    /** Sends one request through ApiService and waits for its JSON answer; a failure fails the test. */
    public static JSONObject call(Consumer<ResponseCallback> request) {
        JSONObject[] answer = new JSONObject[1];
        request.accept(new ResponseCallback(Object.class) {
            public void onFailure(int code, String rsp) {
                throw new AssertionError(code + " " + rsp);
            }
            public void onStringResponse(String rsp) {
                throw new AssertionError(rsp);
            }
            public void onParsed(JSONObject json, Object parsed) {
                answer[0] = json;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The app's own adapter behind a list, without the rows its header and footer views add. */
    public static ListAdapter rowsOf(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Idles the main looper (its clock stands still) until done holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(0, done);
    }

    /**
     * Idles the main looper until done holds, moving its clock clockStepMs a round so that
     * delayed posts run too; 100 rounds of 50 ms, then fails.
     */
    public static void waitFor(long clockStepMs, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (clockStepMs > 0) {
                ShadowLooper.idleMainLooper(clockStepMs, TimeUnit.MILLISECONDS);
            } else {
                ShadowLooper.idleMainLooper();
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out: the awaited condition did not hold within 5 s");
        }
    }

    /** Drops the static database session, so the next use opens this test's database. */
    public static void freshDatabase() {
        try {
            Field instance = YxDatabaseSession.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
