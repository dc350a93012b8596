package com.torvomex.nongye.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.gen.IndexModelDao;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the older board tests: a logged-in user, posts on the stand-in, texts on screen. */
final class BoardSteps {
    private BoardSteps() {
    }

    /** A registered user (new-user record plus these fields), logged in as LoginActivity stores it. */
    static Map<String, Object> loggedIn(StandInServer server, String... fields) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "13800000009");
        u.put("name", "王五");
        u.put("token", UUID.randomUUID().toString());
        for (int i = 0; i + 1 < fields.length; i += 2) u.put(fields[i], fields[i + 1]);
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(),
                Collections.singletonList(gson.fromJson(gson.toJson(u), UserInfoModel.class)));
        return u;
    }

    /**
     * greendao.query.QueryUtils builds its queries once per process against the session of that
     * time; Robolectric gives each test a new application and database, so the browse-record
     * queries a test uses are built again against this test's session.
     */
    static void browseQueriesOnThisSession() {
        IndexModelDao dao = MyApplication.getInstances().getDaoSession().getIndexModelDao();
        QueryUtils.supply_addcheck = dao.queryBuilder().where(IndexModelDao.Properties.Date.eq("0"),
                IndexModelDao.Properties.Supply_id.eq("0")).build();
        QueryUtils.supply_desc = dao.queryBuilder().orderDesc(IndexModelDao.Properties.Time).build();
    }

    /** Stores a record made of key/value pairs in the stand-in. */
    static Map<String, Object> add(StandInServer server, String collection, Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) r.put((String) pairs[i], pairs[i + 1]);
        return server.add(collection, r);
    }

    /** A supply (type "supply") or purchase ("purchase") post as SupplyRoutes stores it. */
    static Map<String, Object> post(StandInServer server, String collection, Object owner, String category,
                                    String mass, String price, String city) {
        return add(server, collection, "category_id", "1", "sub_category_id", "11", "category_name", category,
                "mass", mass, "price", price, "province", "吉林省", "city", city, "district", "",
                "pro_address", city + "产", "contact_user", "赵六", "contact_phone", "13900000001",
                "company_name", "", "user_id", owner, "create_time", "2026-12-13");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out (tall, so lists make rows) until a shown view under it has this text. */
    static View waitFor(Activity screen, String text) throws Exception {
        return waitFor(screen, text, false);
    }

    /** As waitFor, for a view whose text holds this part (list rows join several fields). */
    static View waitForPart(Activity screen, String part) throws Exception {
        return waitFor(screen, part, true);
    }

    private static View waitFor(Activity screen, String text, boolean part) throws Exception {
        View decor = screen.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 6000);
            View v = find(decor, text, part);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing shows " + text + ": " + texts(decor));
            Thread.sleep(20);
        }
    }

    /** Clicks the view showing this text, or the clickable view holding it (a row, a tab, a grid cell). */
    static void press(Activity screen, String text) throws Exception {
        click(waitFor(screen, text));
    }

    static void pressPart(Activity screen, String part) throws Exception {
        click(waitForPart(screen, part));
    }

    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Picks the item at each position of the bottom selector dialog shown last, one level after the other. */
    static void pick(int... positions) throws Exception {
        for (int pos : positions) {
            long end = System.currentTimeMillis() + 10000;
            ListView l;
            while ((l = dialogList()) == null || l.getAdapter().getCount() <= pos) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no selector item " + pos);
                Thread.sleep(20);
                idle();
            }
            Object shown = l.getAdapter().getItem(0);
            l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
            idle();
            // the next level is loaded (maybe from the server) before it can be picked
            while ((l = dialogList()) != null && l.getAdapter().getCount() > 0 && l.getAdapter().getItem(0) == shown
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                idle();
            }
        }
    }

    private static ListView dialogList() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : list(d.getWindow().getDecorView());
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Waits until the screen finishes (a publish answered); says the last toast when it does not. */
    static void finished(Activity a) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!a.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not finished, last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The shown view with exactly this text, or null. */
    static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text, false);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All shown texts under the view, joined by "|". */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    private static View find(View root, String text, boolean part) {
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (part ? t.contains(text) : t.equals(text)) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text, part);
                if (f != null) return f;
            }
        }
        return null;
    }
}
