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
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Cities in the greenDAO table, users in the stand-in, posts by other users, and list helpers. */
public abstract class SupplyTestBase extends ServerTest {

    /** The screens that are opened by name (CommonUtils) must be known to the package manager. */
    @Before
    public void declareScreens() {
        for (Class<?> c : new Class<?>[]{com.torvomex.nongye.ui.supply.NewSupplyAndDemanActivity.class,
                com.torvomex.nongye.ui.SupplyAndDemandActivity.class}) {
            android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
            info.name = c.getName();
            info.packageName = RuntimeEnvironment.getApplication().getPackageName();
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addOrUpdateActivity(info);
        }
    }

    /** ButterKnife's click debounce is static: a click left pending by another test would swallow the next one. */
    @Before
    public void clicksEnabled() {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class,
                "enabled", true);
    }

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

    /** The supply and demand board as the home mark "1" opens it. */
    protected static android.app.Activity board() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.torvomex.nongye.utils.CommonUtils.jumpMarkActivity(host, "1", "供求大厅");
        return open(host, com.torvomex.nongye.ui.supply.NewSupplyAndDemanActivity.class);
    }

    /** Builds the screen that from started last, from the intent it started it with. */
    protected static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> cls) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            try {
                StringBuilder b = new StringBuilder();
                for (android.content.pm.ActivityInfo i : from.getPackageManager().getPackageInfo(from.getPackageName(),
                        android.content.pm.PackageManager.GET_ACTIVITIES).activities) b.append(i.name).append(' ');
                throw new AssertionError("nothing started; declared: " + b);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, next).setup().get();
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
