/*
 * Publishes goods through FindCarActivity and checks what reaches the server's lnhyGoods rows and
 * how the hub and the detail screen show them. The shared fill helper drives the two city pickers,
 * the goods-name picker and the text fields but leaves the protocol box unticked, so a publishing
 * test taps ll_protocol_click itself. The edit test seeds extra fields on a goods row and checks
 * that the publish keeps them while the freight changes.
 */
package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.lnhy.FindCarActivity;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The hub's 我的货源 -> 发布 -> FindCarActivity; the goods are listed when the hub is opened again, and open their detail. */
public class PostGoodsTest extends Logi {

    @Test
    public void postedGoodsAreListedInTheHub() throws Exception {
        login(server);
        MainActivity main = launch();
        // The same MainActivity is kept so the hub can be opened a second time from it after
        // publishing.
        NewLogisticsActivity hub = hub(main);
        tap(hub, R.id.tv_tab_find_car);
        tap(hub, R.id.iv_findCar);
        FindCarActivity a = next(hub, FindCarActivity.class);
        // Goods picker position 1 gives 蔬菜, the category asserted below.
        fill(a, 1);
        // This choice is what ends up as freight_pay_type 2 in the stored row.
        tap(a, R.id.ll_pre_pay);
        tap(a, R.id.ll_protocol_click);
        tap(a, R.id.tv_publish_fincar);
        idleUntil(() -> server.list("lnhyGoods").size() == 1);
        Map<String, Object> g = server.list("lnhyGoods").get(0);
        assertEquals("黑龙江省-哈尔滨市-道里区", g.get("source"));
        assertEquals("河南省-郑州市-金水区", g.get("destination"));
        assertEquals("蔬菜", g.get("category_name"));
        assertEquals("2", g.get("freight_pay_type"));

        // A new hub instance loads the list anew; the first one was opened before any goods
        // existed.
        NewLogisticsActivity again = hub(main);
        tap(again, R.id.tv_tab_find_car);
        android.view.View list = again.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        String row = rowText(list, 0);
        assertTrue(row, row.contains("黑龙江省-哈尔滨市-道里区") && row.contains("货物名称：蔬菜") && row.contains("找车中"));
        clickRow(list, 0);
        HyDetailActivity detail = next(again, HyDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_receive_address).contains("河南省-郑州市-金水区"));
        assertEquals("编辑", text(detail, R.id.tv_confirm));   // no waybill yet
    }

    /** 我的货运 -> my goods -> 编辑 -> 发布: the edit keeps the addresses' details, the pay type and the sender it loaded. */
    @Test
    public void editKeepsDetailsPayTypeAndSender() throws Exception {
        // These are fields that Logi.goods leaves out, so the edit screen must load them and send
        // them back unchanged.
        Map<String, Object> g = goods(server, login(server).get("id"));
        g.put("source_detail", "粮库路1号");
        g.put("destination_detail", "农贸市场");
        g.put("freight_pay_type", "3");
        g.put("destination_realname", "李收货");
        g.put("destination_phone", "13800000002");
        MyTransportActivity mine = myGoods();
        android.view.View list = list(mine);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        HyDetailActivity detail = next(mine, HyDetailActivity.class);
        idleUntil(() -> "编辑".equals(text(detail, R.id.tv_confirm)));
        tap(detail, R.id.tv_confirm);
        FindCarActivity a = next(detail, FindCarActivity.class);
        // The edit screen prefills the freight from the row; waiting for it keeps the typed value
        // from being overwritten by the load.
        idleUntil(() -> "2000".equals(text(a, R.id.et_fright)));
        type(a, R.id.et_fright, "2200");
        tap(a, R.id.ll_protocol_click);
        tap(a, R.id.tv_publish_fincar);
        // g is the server's row, so its freight turning 2200 shows that the edit reached the
        // server.
        idleUntil(() -> "2200".equals(g.get("freight")));
        assertEquals("粮库路1号|农贸市场|3|王发货", g.get("source_detail") + "|" + g.get("destination_detail") + "|" + g.get("freight_pay_type") + "|" + g.get("source_realname"));
    }

    /** Rules of the publish screen, started with the extras the hub passes. */
    @Test
    public void missingFieldsShowTheMessageAndSendNothing() throws Exception {
        login(server);
        FindCarActivity a = screen(FindCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindCarActivity.class).putExtra("type", "lnhy"));
        tap(a, R.id.tv_publish_fincar);
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        // fill sets every field except the protocol box, so this tap now fails on the agreement
        // check.
        fill(a, 0);
        tap(a, R.id.tv_publish_fincar);
        assertEquals("请阅读并同意发布协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("lnhyGoods").size());
    }

    /** From 黑龙江省-哈尔滨市-道里区 to 河南省-郑州市-金水区, the goods at this position of the picker, 30吨 for 2000, both contacts. */
    private static void fill(FindCarActivity a, int goods) throws Exception {
        // pick(0, 0, 0) takes the first province, city and district of the cities login stores;
        // pick(1, 0, 0) takes the second province.
        tap(a, R.id.rl_origin_click);
        pick(0, 0, 0);
        tap(a, R.id.rl_target_click);
        pick(1, 0, 0);
        tap(a, R.id.rl_goodsName_click);
        // The goods-name options appear in a picker dialog, which must be shown before
        // chooseOption can act on it.
        idleUntil(Logi::pickerShown);
        chooseOption(goods);
        type(a, R.id.et_weight, "30吨");
        type(a, R.id.et_fright, "2000");
        type(a, R.id.et_origin_personName, "王发货");
        type(a, R.id.et_origin_personPhone, "13800000001");
        type(a, R.id.et_receive_personName, "李收货");
        type(a, R.id.et_receive_personPhone, "13800000002");
    }
}
