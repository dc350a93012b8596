package com.torvomex.nongye.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.ui.home.ShopFragment;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;

import java.util.Map;

/** Shops, sales and tenders made through the stand-in's own routes; the ways in from the start. */
public abstract class ShopTestBase extends ServerTest {

    /** The app's main screen, once launch() ran. */
    protected MainActivity main;

    /** launch() -> the bottom tab with this button; returns the tab fragment's view. */
    protected View openTab(int button, Class<? extends Fragment> type) throws Exception {
        // Every call launches again and replaces main.
        main = launch();
        tap(main, button);
        // Returns the first fragment of that type, and fails when the tab holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** launch() -> 我的 tab (once it shows the server's copy of the user) -> this entry -> the screen it opens. */
    protected <T extends Activity> T fromMine(int entry, Class<T> screen) throws Exception {
        final View tab = openTab(R.id.btn_mine, NewMainFragment.class);
        idleUntil(() -> ((TextView) tab.findViewById(R.id.tv_shop_name)).getText().toString().startsWith("用户"));
        // Drops the screens started during launch, so next() takes the one this entry starts.
        shadowOf(main).clearNextStartedActivities();
        click(tab.findViewById(entry));
        return next(main, screen);
    }

    /** launch() -> 店铺 tab -> the row of this shop -> the shop's page. */
    protected ShopDetailActivity shopPage(final String name) throws Exception {
        final View list = openTab(R.id.btn_video, ShopFragment.class).findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(list, name));
        click(rowWith(list, name));
        return next(main, ShopDetailActivity.class);
    }

    /** Waits until `from` starts this screen (once a request answers), then creates it with that intent. */
    protected <T extends Activity> T started(final Activity from, Class<T> screen) throws Exception {
        // peek leaves the intent in place so that next() can consume it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** True once an EasyRecyclerView's page is in (its progress view has gone). */
    protected static boolean loaded(View list) {
        // The list must be a ViewGroup. Only its direct children are checked for a visible
        // progress bar.
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ProgressBar && g.getChildAt(i).getVisibility() == View.VISIBLE) return false;
        }
        return true;
    }

    /** The list row showing this text. */
    protected static View rowWith(View list, String text) {
        layoutAll(list);
        View v = find(list, text);
        // The failure message lists the texts shown, to tell a missing row from one not yet
        // loaded.
        if (v == null) throw new AssertionError("no row shows " + text + " in " + texts(list));
        return row(v);
    }

    /** Opens a shop for the user (category 1 粮食 / 11 玉米); returns shop_id. */
    protected String shop(String token, String name, String address) throws Exception {
        call("factorysale/shop_edit", token, "shop_name", name, "category_id", "1", "sub_category_id", "11",
                "contact_real_name", "老王", "contact_phone", "13900000000", "address", address);
        // Looked up by name, so shop names must differ within a test.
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

    /** Whether a text shown under the view holds this text, once the screen is laid out. */
    protected static boolean showsPart(View v, String text) {
        layoutAll(v);
        return texts(v).contains(text);
    }

    /** Lets the main looper run, then lays the whole screen that holds the view out, so recycler rows exist
     *  (in that order: a pending pass at the test window's size would take the rows out again). */
    protected static void layoutAll(View v) {
        idle();
        layout(v.getRootView());
    }
}
