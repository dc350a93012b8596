package com.torvomex.nongye.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Home tests: screens started here are closed after the test (their EventBus registrations end). */
abstract class HomeTest extends ServerTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * ButterKnife's click guard is re-opened by a message to the clicked view; a view closed with
     * the previous test would leave it shut.
     */
    @Before
    public void openClickGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The home tab with its service grid loaded; what the host started on its own is forgotten. */
    Home.HomeHost openHome() throws Exception {
        final Home.HomeHost host = start(Home.HomeHost.class, null);
        idleUntil(() -> Home.count(host.home.getView().findViewById(R.id.easyrecyclerview_action)) == 3);
        Home.layout(host);
        Home.lastStarted(host);
        return host;
    }

    View homeView(Home.HomeHost host, int id) {
        return host.home.getView().findViewById(id);
    }
}
