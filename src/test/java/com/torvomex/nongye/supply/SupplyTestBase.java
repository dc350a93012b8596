package com.torvomex.nongye.supply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Cities in the greenDAO table, users in the stand-in, posts by other users, and list helpers. */
public abstract class SupplyTestBase extends ServerTest {

    /** Clicks and lets the main looper run (the debounce re-enables clicks there). */
    protected static void click(View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Before
    public void cities() {
        for (String[] c : new String[][]{{"黑龙江省", "230000", "100000"}, {"哈尔滨市", "230100", "230000"},
                {"道里区", "230102", "230100"}, {"河南省", "410000", "100000"}, {"郑州市", "410100", "410000"},
                {"中原区", "410102", "410100"}}) {
            MyApplication.getInstances().getDaoSession().getCityDao().insert(new City(null, c[0], c[1], c[2]));
        }
    }

    /** A user in the stand-in with a token; returns the token. */
    protected String user(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", phone);
        u.put("name", "用户" + phone);
        u.put("usertype", "1");
        u.put("show_tag", "0");
        u.put("token", "tk" + phone);
        server.add("user", u);
        return "tk" + phone;
    }

    /** Logs the app in as a new user, storing what LoginActivity stores. */
    protected String login(String phone) {
        user(phone);
        Map<String, Object> u = server.find("user", "phone", phone);
        UserInfoModel m = new Gson().fromJson(new Gson().toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.application, Collections.singletonList(m));
        return (String) u.get("token");
    }

    /** Another user's post through the stand-in's own route; returns the new record's id. */
    protected String post(String route, String token, String... kv) throws Exception {
        String collection = route.contains("purchase") ? "purchase" : "supply";
        int before = server.list(collection).size();
        call(route, token, kv);
        return (String) server.list(collection).get(before).get("id");
    }

    /** Calls a stand-in route as the user with this token. */
    protected Object call(String route, String token, String... kv) throws Exception {
        StandInServer.Request req = new StandInServer.Request();
        req.form.put("token", token);
        for (int i = 0; i < kv.length; i += 2) req.form.put(kv[i], kv[i + 1]);
        return server.routes.get(route).handle(req);
    }

    protected String supply(String token, String sub, String price, String city, String... more) throws Exception {
        String[] kv = {"category_id", "1", "sub_category_id", sub, "mass", "100吨", "price", price,
                "province", city.startsWith("哈") ? "黑龙江省" : "河南省", "city", city,
                "contact_user", "老王", "contact_phone", "13900000000"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return post("supply/supply_edit", token, all);
    }

    protected static RecyclerView recycler(View list) {
        if (list instanceof RecyclerView) return (RecyclerView) list;
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewGroup) {
                try {
                    return recycler(g.getChildAt(i));
                } catch (AssertionError e) {
                    // not in this child
                }
            }
        }
        throw new AssertionError("no RecyclerView in " + list);
    }

    /** Data rows of an adapter list (footer excluded). */
    protected static int rows(View list) {
        RecyclerView.Adapter a = recycler(list).getAdapter();
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) a).getCount();
    }

    protected static View row(View list, int position) {
        RecyclerView rv = recycler(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All texts shown in a row, joined by "|". */
    protected static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getVisibility() == View.VISIBLE) b.append(text(g.getChildAt(i))).append('|');
            }
        }
        return b.toString();
    }

    /** idleUntil that tells what the screen showed when it timed out. */
    protected static void idleUntil(java.util.concurrent.Callable<Boolean> c, java.util.concurrent.Callable<String> shown)
            throws Exception {
        try {
            idleUntil(c);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; screen shows: " + shown.call());
        }
    }

    /** launch -> 首页 -> taps the service grid entry with this name; returns the main screen. */
    protected MainActivity service(String name) throws Exception {
        return tap(launch(), name);
    }

    /** Taps the home tab's service grid entry with this name. */
    protected static MainActivity tap(MainActivity main, final String name) throws Exception {
        final View root = main.getWindow().getDecorView();
        final View[] cell = new View[1];
        idleUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return (cell[0] = withText(root, name)) != null;
        });
        View v = cell[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
        return main;
    }

    /**
     * A screen the current mine tab has no entry for (only the unused MineFragment starts it), opened
     * from an entry of the server's service grid by name (jumpCustomActivity), with the caller's extras.
     * Added before launch().
     */
    protected void entry(String name, String activity, String param) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("name", name);
        e.put("activity_name", activity);
        e.put("android_param", param);
        e.put("group", "交易服务");
        server.add("service", e);
    }

    /** The supply and demand board: 首页 -> 供求大厅 (mark "1"). */
    protected android.app.Activity board() throws Exception {
        return next(service("供求大厅"), com.torvomex.nongye.ui.supply.NewSupplyAndDemanActivity.class);
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static android.support.v4.app.Fragment page(android.app.Activity a, int i) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(i);
    }

    protected static <T> T field(Object o, String name) {
        return org.robolectric.util.ReflectionHelpers.getField(o, name);
    }

    protected static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static android.widget.ListView dialogList() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? null : find(d.getWindow().getDecorView());
    }

    private static android.widget.ListView find(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Picks the item at each position of the bottom selector, one level after the other. */
    protected static void pick(final int... positions) throws Exception {
        for (final int pos : positions) {
            idleUntil(() -> dialogList() != null && dialogList().getAdapter().getCount() > pos);
            android.widget.ListView l = dialogList();
            l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        }
    }
}
