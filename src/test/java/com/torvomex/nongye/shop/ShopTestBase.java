package com.torvomex.nongye.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.ui.home.ShopFragment;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Users, shops, sales and tenders made through the stand-in's own routes; view helpers. */
public abstract class ShopTestBase extends ServerTest {

    /** ButterKnife's click guard is re-armed by a posted runnable: let it run before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's main screen, once launch() ran. */
    protected MainActivity main;

    /** launch() -> the bottom tab with this button; returns the tab fragment's view. */
    protected View openTab(int button, Class<? extends Fragment> type) throws Exception {
        main = launch();
        tap(main, button);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** launch() -> 我的 tab (once it shows the server's copy of the user) -> this entry -> the screen it opens. */
    protected <T extends Activity> T fromMine(int entry, Class<T> screen) throws Exception {
        final View tab = openTab(R.id.btn_mine, NewMainFragment.class);
        idleUntil(() -> ((TextView) tab.findViewById(R.id.tv_shop_name)).getText().toString().startsWith("用户"));
        shadowOf(main).clearNextStartedActivities();
        click(tab.findViewById(entry));
        return next(main, screen);
    }

    /** launch() -> 店铺 tab -> the row of this shop -> the shop's page. */
    protected ShopDetailActivity shopPage(final String name) throws Exception {
        final View list = openTab(R.id.btn_video, ShopFragment.class).findViewById(R.id.easyrecycleview);
        idleUntil(() -> shows(list, name));
        click(rowWith(list, name));
        return next(main, ShopDetailActivity.class);
    }

    /** Waits until `from` starts this screen (once a request answers), then creates it with that intent. */
    protected <T extends Activity> T started(final Activity from, Class<T> screen) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** True once an EasyRecyclerView's page is in (its progress view has gone). */
    protected static boolean loaded(View list) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ProgressBar && g.getChildAt(i).getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    /** The list row showing this text. */
    protected static View rowWith(View list, String text) {
        layout(list);
        View v = find(list, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row shows " + text + " in " + texts(list));
        return v;
    }

    /** Clicks and lets the click guard re-arm. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user in the stand-in; returns its token. */
    protected String user(String phone) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", phone);
        u.put("name", "用户" + phone);
        u.put("usertype", "1");
        u.put("token", "tk" + phone);
        server.add("user", u);
        return "tk" + phone;
    }

    /** Logs the app in as this (new) user, storing what LoginActivity stores. */
    protected String login(String phone) {
        String token = user(phone);
        Map<String, Object> u = server.find("user", "token", token);
        UserInfoModel m = new Gson().fromJson(new Gson().toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(m));
        return token;
    }

    /** Calls a stand-in route as the user with this token; returns the route's answer. */
    protected Object call(String route, String token, String... kv) throws Exception {
        StandInServer.Request req = new StandInServer.Request();
        req.form.put("token", token);
        for (int i = 0; i < kv.length; i += 2) req.form.put(kv[i], kv[i + 1]);
        return server.routes.get(route).handle(req);
    }

    /** Opens a shop for the user (category 1 粮食 / 11 玉米); returns shop_id. */
    protected String shop(String token, String name, String address) throws Exception {
        call("factorysale/shop_edit", token, "shop_name", name, "category_id", "1", "sub_category_id", "11",
                "contact_real_name", "老王", "contact_phone", "13900000000", "address", address);
        return (String) server.find("shop", "shop_name", name).get("id");
    }

    /** An on-sale listing of the user; returns sale_id. */
    @SuppressWarnings("unchecked")
    protected String sale(String token, String category, String weight, String price) throws Exception {
        Map<String, Object> r = (Map<String, Object>) call("factorysale/sale_edit", token, "category_id", category,
                "brand", "金龙", "weight", weight, "unit_price", price, "province", "河南省", "city", "郑州市",
                "district", "金水区", "address", "1号");
        return (String) r.get("sale_id");
    }

    /** A tender of the user; returns invite_tenders_id. */
    @SuppressWarnings("unchecked")
    protected String invite(String token, String category, String number, String price) throws Exception {
        Map<String, Object> r = (Map<String, Object>) call("tenderer/invite_edit", token, "category_id", category,
                "number", number, "unit_price", price, "province", "河南省", "city", "郑州市", "district", "金水区", "address", "2号",
                "begin_time", "2026-12-20", "end_time", "2026-12-30");
        return (String) r.get("invite_tenders_id");
    }

    /** All texts shown under the view (recycler rows included, once laid out). */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static boolean shows(View v, String text) {
        layout(v);
        for (String t : texts(v)) if (t.contains(text)) return true;
        return false;
    }

    /** Measures and lays the view out so recycler rows exist. */
    protected static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button with this text in the newest open dialog that has it (a progress dialog may be newer). */
    protected static void clickDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) {
                clickText(shown.get(i).getWindow().getDecorView(), text);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in an open dialog");
    }

    protected static void clickText(View v, String text) {
        View found = find(v, text);
        if (found == null) throw new AssertionError("no view with text " + text + " in " + texts(v));
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The n-th row view of a list (EasyRecyclerView or RecyclerView), after layout. */
    protected static View row(View list, int position) {
        layout(list);
        RecyclerView rv = recycler(list);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    protected static RecyclerView recycler(View list) {
        if (list instanceof RecyclerView) return (RecyclerView) list;
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ViewGroup) {
                RecyclerView r = recycler(c);
                if (r != null) return r;
            }
        }
        return null;
    }
}
