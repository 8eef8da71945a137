package testsupport;

import com.yx.ikantu.net.ApiService;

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
}
