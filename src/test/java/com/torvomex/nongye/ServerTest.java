package com.torvomex.nongye;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.server.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Starts the backend stand-in in-process on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click guard is re-armed by a runnable on the main looper; a test that ends
        // right after a click leaves it disarmed for the next test.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
        server = new StandInServer(StandInServer.DATA_FILE);
        System.setProperty(Url.SERVER_PROPERTY, server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(Url.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
