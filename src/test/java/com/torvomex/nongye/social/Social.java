package com.torvomex.nongye.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the trade-circle tests: the ways in from the app's start, users and posts on the stand-in. */
final class Social {
    private Social() {
    }

    /** Tests that start at the app's start (ServerTest.launch) and go on as a user does. */
    abstract static class Start extends ServerTest {
        /**
         * Set by launch(). fromMine reuses it, so a test that already launched stays on the same
         * main screen.
         */
        MainActivity main;

        /** launch() -> 商圈 tab; returns the main screen's view tree. */
        View businessTab() throws Exception {
            main = launch();
            tap(main, R.id.btn_business);
            return main.getWindow().getDecorView();
        }

        /** launch() -> the home tab's service grid item with this name -> the screen it opens. */
        <T extends Activity> T fromHomeGrid(final String service, Class<T> screen) throws Exception {
            main = launch();
            final View grid = main.findViewById(R.id.easyrecyclerview_action);
            idleUntil(() -> find(grid, service) != null);
            click(row(find(grid, service)));
            return next(main, screen);
        }

        /** (launch() unless done) -> 我的 tab -> this entry -> the screen it opens. */
        <T extends Activity> T fromMine(int entry, Class<T> screen) throws Exception {
            if (main == null) main = launch();
            tap(main, R.id.btn_mine);
            // Drops intents queued by earlier taps, so next() picks up the one this entry starts.
            shadowOf(main).clearNextStartedActivities();
            // The 我的 page is the NewMainFragment. Without one the test fails with "no mine tab".
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewMainFragment) {
                    click(f.getView().findViewById(entry));
                    return next(main, screen);
                }
            }
            throw new AssertionError("no mine tab");
        }

        /** Leaves the screen by its back button as the system then does (pause, stop, destroy); then a second passes. */
        void leave(Activity a, int back) {
            tap(a, back);
            // Robolectric does not move a screen through its lifecycle when the user leaves it.
            // These calls follow the order the system uses.
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(a);
            system.callActivityOnStop(a);
            system.callActivityOnDestroy(a);
            // One second outlasts the 500 ms load-more delay, so that work runs after the screen
            // is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        /** Taps this row as the system then does for the screen it opens (pause, stop); a second later the user comes back. */
        void openAndComeBack(Activity a, View row) {
            click(row);
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(a);
            system.callActivityOnStop(a);
            // The screen stays stopped for a second, longer than the 500 ms page-2 delay, so the
            // request comes due while another screen is in front.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            system.callActivityOnRestart(a);
            system.callActivityOnStart(a);
            system.callActivityOnResume(a);
        }
    }

    /**
     * Registered but not logged in, with the same show_tag as the logged-in users of these tests.
     */
    static Map<String, Object> user(StandInServer server, String name) {
        return ServerTest.registered(server, "name", name, "show_tag", "0");
    }

    /** A post (type "1") or question (type "3") as pubAtricle stores it. */
    static Map<String, Object> post(StandInServer server, Map<String, Object> author, String type, String text) {
        // LinkedHashMap keeps the fields in the order written.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", author.get("id"));
        p.put("article_type", type);
        p.put("description", text);
        p.put("tags", "");
        // An empty list, not a string: publishing stores images as a list, read back as List in
        // PublishPostTest.
        p.put("images", new ArrayList<>());
        p.put("views", "0");
        p.put("article_status", "1");
        p.put("create_time", "2026-12-10 08:00");
        return server.add("social_post", p);
    }
}
