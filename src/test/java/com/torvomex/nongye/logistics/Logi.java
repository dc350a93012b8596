package com.torvomex.nongye.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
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
        View root = a.getWindow().getDecorView();
        View[] cell = new View[1];
        idleUntil(() -> {
            layout(root);
            return (cell[0] = find(root, text)) != null;
        });
        View row = cell[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    /** The paid query's price dialog: returns the price shown and taps 去支付. */
    static String toPay() throws Exception {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String price = ((TextView) d.findViewById(R.id.tv_price)).getText().toString();
        d.findViewById(R.id.tv_toPay).performClick();
        idle();
        return price;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** A user in the stand-in, logged in as LoginActivity stores it. */
    static Map<String, Object> login(StandInServer server) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", "13900000009");
        u.put("name", "货主");
        u.put("usertype", "1");
        u.put("token", "tk-logi");
        server.add("user", u);
        UserInfoModel m = new Gson().fromJson(new Gson().toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(m));
        for (String[] c : new String[][]{{"黑龙江省", "230000", "100000"}, {"哈尔滨市", "230100", "230000"},
                {"道里区", "230102", "230100"}, {"河南省", "410000", "100000"}, {"郑州市", "410100", "410000"},
                {"金水区", "410105", "410100"}}) {
            MyApplication.getInstances().getDaoSession().getCityDao().insert(new City(null, c[0], c[1], c[2]));
        }
        return u;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item at this position of the list in the dialog shown last (region picker). */
    static void pickInDialog(int position) {
        ListView list = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Chooses the option at this position in the options picker shown last and confirms. */
    static void chooseOption(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) first(d.getWindow().getDecorView(), NumberPicker.class)).setValue(position);
        find(d.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    static boolean pickerShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && first(d.getWindow().getDecorView(), NumberPicker.class) != null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Data rows of an EasyRecyclerView list (footer excluded). */
    static int rows(View list) {
        return ((RecyclerArrayAdapter) ((RecyclerView) first(list, RecyclerView.class)).getAdapter()).getCount();
    }

    /** All texts shown in row position of the list, joined by "|". */
    static String rowText(View list, int position) {
        RecyclerView rv = (RecyclerView) first(list, RecyclerView.class);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static View row(View list, int position) {
        rowText(list, position);
        return ((RecyclerView) first(list, RecyclerView.class)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void clickInDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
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
        rowText(list, position);
        ((RecyclerView) first(list, RecyclerView.class)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE) b.append(texts(c)).append('|');
            }
        }
        return b.toString();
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

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
