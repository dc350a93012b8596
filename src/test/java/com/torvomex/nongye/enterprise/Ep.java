package com.torvomex.nongye.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the enterprise tests: a logged-in company user, records, tapping what a screen shows. */
final class Ep {
    private Ep() {
    }

    /** A company account on the stand-in, logged in as LoginActivity stores it. */
    static Map<String, Object> loggedIn(StandInServer server) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "13500000001");
        u.put("name", "绿源农产品有限公司");
        u.put("usertype", "3");
        u.put("token", "tk-enterprise");
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** Stores a record made of key/value pairs in the stand-in. */
    static Map<String, Object> add(StandInServer server, String collection, Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) r.put((String) pairs[i], pairs[i + 1]);
        return server.add(collection, r);
    }

    /** Lays the screen out (tall, so lists make their rows) until a view under it shows this text. */
    static View waitFor(Activity screen, String text) throws Exception {
        View decor = screen.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // laid out before answers are handled, as on a device, where a frame comes first
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 6000);
            shadowOf(Looper.getMainLooper()).idle();
            View v = find(decor, text);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing shows " + text);
            Thread.sleep(20);
        }
    }

    /** Clicks the view showing this text, or the clickable view holding it (a list row, a tab, a grid cell). */
    static void tap(Activity screen, String text) throws Exception {
        View v = waitFor(screen, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    /** The view of the dialog shown last that shows this text (CommonUtils.setWorning, confirmations), or null. */
    static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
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
}
