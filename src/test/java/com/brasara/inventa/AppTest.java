/*
 * Shared JUnit base that starts the tracking server once per test class, points the app at it, and
 * drives Robolectric's main looper for the tests. Results of background work only become visible
 * after the main looper runs the tasks posted to it. So awaitQuietMainLooper drains the looper
 * after each test, and tests call await to wait for a condition while the looper keeps running.
 */
package com.brasara.inventa;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import trackingserver.TrackingServer;

/**
 * Base of the app's tests: the stand-in tracking server runs on its sample data on 127.0.0.1, and the app
 * is pointed at it through its server setting. The app itself runs in Robolectric through MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Account that DataTest signs in with; the sample data the server loads must contain it, or
     * sign-in never yields an account id.
     */
    public static final String USERNAME = "ranger@example.org";
    public static final String PASSWORD = "lynx-2024";
    protected static TrackingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which server.port() then reports.
        server = TrackingServer.start(AppTest.class.getResourceAsStream("/trackingserver/sample-data.json"), 0);
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Lets work that the test started in the background (a download, say) post its results to the main thread
     * while this test's application still exists: the main looper outlives the test, and a late post would run
     * when the next test sets up.
     */
    @After
    public void awaitQuietMainLooper() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The loop ends once the looper has stayed idle for 500 ms, or after 10 s at most; each
        // run of pending tasks restarts the 500 ms window.
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < end) {
            if (!main.isIdle()) {
                main.idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (background work and server calls included). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Running the queued main-thread tasks first lets results posted from background
            // threads reach the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Gives up after about 15 s; fail throws AssertionError, which DataTest.value catches
            // to add the last value it saw.
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
