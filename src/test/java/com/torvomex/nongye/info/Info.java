package com.torvomex.nongye.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the information and count tests: a logged-in user, tapping what the screen shows. */
final class Info {
    private Info() {
    }

    /** A registered user who is logged in: stores what LoginActivity stores after pwdLogin. */
    static Map<String, Object> loggedIn(StandInServer server, String name) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "137" + (10000000 + server.list("user").size()));
        u.put("name", name);
        u.put("password", "abc123");
        u.put("token", UUID.randomUUID().toString());
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** Lays the screen out (tall, so lists make their rows) until a view under root shows this text. */
    static View waitFor(Activity screen, View root, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            layout(screen); // before answers are handled, as on a device, where a frame comes first
            shadowOf(Looper.getMainLooper()).idle();
            View v = find(root, text);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing shows " + text);
            Thread.sleep(20);
        }
    }

    /** A frame (what views posted for the next frame runs) and a layout pass of the whole screen. */
    static void layout(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    /** The screen's web page reports it has loaded (WebChromeClient progress 100), which the platform does on a device. */
    static void pageLoaded(Activity screen) {
        layout(screen);
        WebView web = (WebView) first(screen.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the clickable view holding it (a list row, a tab, a grid cell). */
    static void tap(Activity screen, View root, String text) throws Exception {
        View v = waitFor(screen, root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a service of the home tab's grids (常用功能 or 更多功能) by its name. */
    static void service(MainActivity main, String name) throws Exception {
        tap(main, main.findViewById(R.id.easyrecycleview_more).getRootView(), name);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }
}
