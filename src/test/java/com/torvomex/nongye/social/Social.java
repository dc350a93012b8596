package com.torvomex.nongye.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the trade-circle tests: users and posts on the stand-in, reading and tapping views. */
final class Social {
    private Social() {
    }

    /** Tests that start at the app's start (ServerTest.launch) and go on as a user does. */
    abstract static class Start extends ServerTest {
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
            tapRow(grid, service);
            return next(main, screen);
        }

        /** (launch() unless done) -> 我的 tab -> this entry -> the screen it opens. */
        <T extends Activity> T fromMine(int entry, Class<T> screen) throws Exception {
            if (main == null) main = launch();
            tap(main, R.id.btn_mine);
            shadowOf(main).clearNextStartedActivities();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewMainFragment) {
                    click(f.getView().findViewById(entry));
                    return next(main, screen);
                }
            }
            throw new AssertionError("no mine tab");
        }
    }

    static Map<String, Object> user(StandInServer server, String name) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "139" + (10000000 + server.list("user").size()));
        u.put("name", name);
        u.put("password", "abc123");
        u.put("show_tag", "0");
        u.put("token", UUID.randomUUID().toString());
        return server.add("user", u);
    }

    /** A user who is logged in: stores what LoginActivity stores after pwdLogin. */
    static Map<String, Object> loggedIn(StandInServer server, String name) {
        Map<String, Object> u = user(server, name);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** A post (type "1") or question (type "3") as pubAtricle stores it. */
    static Map<String, Object> post(StandInServer server, Map<String, Object> author, String type, String text) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", author.get("id"));
        p.put("article_type", type);
        p.put("description", text);
        p.put("tags", "");
        p.put("images", new ArrayList<>());
        p.put("views", "0");
        p.put("article_status", "1");
        p.put("create_time", "2026-12-10 08:00");
        return server.add("social_post", p);
    }

    static Map<String, Object> record(StandInServer server, String collection, Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return server.add(collection, r);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts shown under the view, one per line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    static boolean shows(View v, String text) {
        return Arrays.asList(texts(v).split("\n")).contains(text);
    }

    /** The shown TextView with this text, or null. */
    static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows this text. */
    static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row shows \"" + text + "\"");
        return v;
    }

    /** Taps the view and runs what it posts (ButterKnife's debounced clicks re-enable on the looper). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the row showing this text. */
    static void tapRow(View root, String text) {
        row(root, text).performClick();
        idle();
    }

    /** Clicks the view showing this text in the last open dialog that has it (the main screen may show its own meanwhile). */
    static void clickInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in an open dialog");
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
