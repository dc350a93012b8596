/*
 * Checks that the waybill tabs load their list only the first time each one becomes visible. The
 * test stores a user and one goods source on the test server and wraps the myTransportOrder route
 * so each request's status is recorded. It then walks from the Mine tab through the transport list
 * and the goods detail into the waybill screen. Switching the pager from tab 0 to 1 and back must
 * leave exactly the requests "0" and "1". visiblePage and recycler find the shown page and its
 * list, which is laid out by hand before its rows exist.
 */
package com.torvomex.nongye.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A LazyLoadFragment loads when it first becomes visible, not when it becomes visible again:
 * the waybill tabs (TransportOrderFragment, which requests myTransportOrder only in lazyLoad).
 */
public class LazyLoadFragmentTest extends ServerTest {
    @Test
    public void waybillTabLoadsOnceWhenFirstVisible() throws Exception {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", "13900000021");
        user.put("token", "tk-lazy");
        server.add("user", user);
        // The map goes through JSON into UserInfoModel, so the app stores the same user the server
        // holds.
        UserInfoModel model = new Gson().fromJson(new Gson().toJson(user), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("user_id", user.get("id"));
        goods.put("goods_status", "1");
        server.add("lnhyGoods", goods);
        // the tabs (status) of the waybill requests the stand-in receives
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        final StandInServer.Handler orders = server.routes.get("lnhy/myTransportOrder");
        // The original handler still answers, so the screens get real data while each status is
        // logged.
        server.routes.put("lnhy/myTransportOrder", req -> {
            asked.add(req.get("status"));
            return orders.handle(req);
        });

        // launch -> 我的 -> 我的货运 -> the goods source -> 查看运单
        MainActivity main = launch();
        tap(main, R.id.btn_mine);
        // The freight-orders row lives in NewMainFragment's view, so that fragment is found among
        // the support fragments and its row clicked.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) click(f.getView().findViewById(R.id.ll_freight_order));
        }
        final MyTransportActivity sources = next(main, MyTransportActivity.class);
        final View page = visiblePage(sources);
        final RecyclerView list = recycler(page);
        // Each poll measures and lays the page out at 1080 by 1920 until the first row's view
        // holder exists; the row is clicked only after that.
        idleUntil(() -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920); // the page's list lays out its rows
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        click(list.findViewHolderForAdapterPosition(0).itemView);
        HyDetailActivity detail = next(sources, HyDetailActivity.class);
        tap(detail, R.id.tv_jump);
        MyTransOrderListActivity waybills = next(detail, MyTransOrderListActivity.class);

        ViewPager pager = waybills.findViewById(R.id.viewpager);
        // Opening the screen loads only the first tab, status "0".
        idleUntil(() -> asked.size() == 1);
        pager.setCurrentItem(1);
        // The second tab loads once, when it is first shown.
        idleUntil(() -> asked.size() == 2);
        pager.setCurrentItem(0);
        // Returning to tab 0 must not request again; the sleep and the looper idle give a late
        // request time to arrive before the list is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0", "1"), asked);
    }

    /** The view of the pager's fragment on screen. */
    private static View visiblePage(Activity a) {
        // Uses the framework fragment manager, matching the pages' android.app fragment type; the
        // first fragment with a visible hint and a view is the page on screen.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Searches depth-first for the first RecyclerView, v included; returns null when there is
     * none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
