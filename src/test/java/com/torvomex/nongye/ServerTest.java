package com.torvomex.nongye;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The app's start: the launcher MainActivity on its home tab, once its start-up data is in. */
    protected MainActivity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        MainActivity main = screen(MainActivity.class, new Intent());
        idleUntil(() -> Hawk.contains("forbid_rules") && Hawk.contains("category"));
        return main;
    }

    /** Clicks a view of the screen and lets the main looper run (ButterKnife re-arms its guard there). */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that `from` asked for, with the extras it put in. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(screen.getSimpleName() + " was not started, got " + intent);
        }
        return screen(screen, intent);
    }

    /** Creates a screen with the intent the app gave it; it is destroyed after the test. */
    protected <T extends Activity> T screen(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : screens) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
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
