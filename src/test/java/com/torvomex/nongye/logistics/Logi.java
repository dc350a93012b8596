package com.torvomex.nongye.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the logistics tests: the ways in from the app's start, a logged-in shipper, cities, typing, dialogs. */
abstract class Logi extends ServerTest {

    /** launch -> 首页 -> 更多功能 "物流" (mark 5) -> the logistics hub. */
    NewLogisticsActivity hub() throws Exception {
        return hub(launch());
    }

    NewLogisticsActivity hub(MainActivity main) throws Exception {
        tapText(main, "物流");
        return next(main, NewLogisticsActivity.class);
    }

    /** launch -> 我的 -> 我的货运 -> MyTransportActivity (my goods sources). */
    MyTransportActivity myGoods() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.btn_mine);
        tap(main, R.id.ll_freight_order);
        return next(main, MyTransportActivity.class);
    }

    /** my goods -> the one goods source's detail -> 查看运单 -> its waybills. */
    MyTransOrderListActivity waybills() throws Exception {
        MyTransportActivity mine = myGoods();
        View goods = list(mine);
        idleUntil(() -> rows(goods) == 1);
        clickRow(goods, 0);
        HyDetailActivity detail = next(mine, HyDetailActivity.class);
        tap(detail, R.id.tv_confirm);
        return next(detail, MyTransOrderListActivity.class);
    }

    /** The list of a pager screen's first tab (全部; framework fragments in ls_fragment_viewpager). */
    static View list(Activity a) throws Exception {
        List<android.app.Fragment> pages = ReflectionHelpers.getField(a, "ls_fragment_viewpager");
        idleUntil(() -> {
            layout(a.getWindow().getDecorView());
            return pages.get(0).getView() != null;
        });
        return pages.get(0).getView().findViewById(R.id.easyrecycleview_transport);
    }

    /** Taps the list row (service grid cell, task row) that shows this text. */
    static void tapText(Activity a, String text) throws Exception {
        click(row(waitFor(a, text)));
    }

    /** The paid query's price dialog: returns the price shown and taps 去支付. */
    static String toPay() throws Exception {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String price = ((TextView) d.findViewById(R.id.tv_price)).getText().toString();
        click(d.findViewById(R.id.tv_toPay));
        idle();
        return price;
    }

    /** A user in the stand-in, logged in as LoginActivity stores it. */
    static Map<String, Object> login(StandInServer server) {
        Map<String, Object> u = loggedIn(server, "phone", "13900000009", "name", "货主", "usertype", "1");
        for (String[] c : new String[][]{{"黑龙江省", "230000", "100000"}, {"哈尔滨市", "230100", "230000"},
                {"道里区", "230102", "230100"}, {"河南省", "410000", "100000"}, {"郑州市", "410100", "410000"},
                {"金水区", "410105", "410100"}}) {
            MyApplication.getInstances().getDaoSession().getCityDao().insert(new City(null, c[0], c[1], c[2]));
        }
        return u;
    }

    static boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && first(d.getWindow().getDecorView(), NumberPicker.class) != null;
    }

    /** All texts shown in row position of the list, joined by "|". */
    static String rowText(View list, int position) {
        return texts(row(list, position));
    }

    /** A goods source of this user, as the publish screen leaves it in the stand-in. */
    static Map<String, Object> goods(StandInServer server, Object userId) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("user_id", userId);
        g.put("source", "黑龙江省-哈尔滨市-道里区");
        g.put("destination", "河南省-郑州市-金水区");
        g.put("category_name", "粮食");
        g.put("number", "30吨");
        g.put("freight", "2000");
        g.put("source_realname", "王发货");
        g.put("source_phone", "13800000001");
        g.put("goods_status", "1");
        g.put("created_time", "2026-12-13 08:00");
        return server.add("lnhyGoods", g);
    }

    static void clickRow(View list, int position) {
        click(row(list, position));
    }
}
