package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.lnhy.FindCarActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 45: post goods to find a car, then see them in the hub's "my goods" list. */
public class PostGoodsTest extends ServerTest {

    private FindCarActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FindCarActivity.class).putExtra("type", "lnhy");
        return Robolectric.buildActivity(FindCarActivity.class, i).setup().get();
    }

    @Test
    public void postedGoodsAreListedInTheHub() throws Exception {
        login(server);
        FindCarActivity a = open();
        click(a, R.id.rl_origin_click);
        pickInDialog(0);
        pickInDialog(0);
        pickInDialog(0);
        click(a, R.id.rl_target_click);
        pickInDialog(1);
        pickInDialog(0);
        pickInDialog(0);
        click(a, R.id.rl_goodsName_click);
        idleUntil(Logi::pickerShown);
        chooseOption(1);
        type(a, R.id.et_weight, "30吨");
        type(a, R.id.et_fright, "2000");
        type(a, R.id.et_origin_personName, "王发货");
        type(a, R.id.et_origin_personPhone, "13800000001");
        type(a, R.id.et_receive_personName, "李收货");
        type(a, R.id.et_receive_personPhone, "13800000002");
        click(a, R.id.ll_pre_pay);
        click(a, R.id.ll_protocol_click);
        click(a, R.id.tv_publish_fincar);
        idleUntil(() -> server.list("lnhyGoods").size() == 1);
        Map<String, Object> g = server.list("lnhyGoods").get(0);
        assertEquals("黑龙江省-哈尔滨市-道里区", g.get("source"));
        assertEquals("河南省-郑州市-金水区", g.get("destination"));
        assertEquals("蔬菜", g.get("category_name"));
        assertEquals("2", g.get("freight_pay_type"));

        NewLogisticsActivity hub = Robolectric.buildActivity(NewLogisticsActivity.class).setup().get();
        click(hub, R.id.tv_tab_find_car);
        android.view.View list = hub.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        String row = rowText(list, 0);
        assertTrue(row, row.contains("黑龙江省-哈尔滨市-道里区") && row.contains("货物名称：蔬菜") && row.contains("找车中"));
    }

    @Test
    public void missingFieldsShowTheMessageAndSendNothing() throws Exception {
        login(server);
        FindCarActivity a = open();
        click(a, R.id.tv_publish_fincar);
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rl_origin_click);
        pickInDialog(0);
        pickInDialog(0);
        pickInDialog(0);
        click(a, R.id.rl_target_click);
        pickInDialog(1);
        pickInDialog(0);
        pickInDialog(0);
        click(a, R.id.rl_goodsName_click);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(a, R.id.et_weight, "30吨");
        type(a, R.id.et_fright, "2000");
        type(a, R.id.et_origin_personName, "王发货");
        type(a, R.id.et_origin_personPhone, "13800000001");
        type(a, R.id.et_receive_personName, "李收货");
        type(a, R.id.et_receive_personPhone, "13800000002");
        click(a, R.id.tv_publish_fincar);
        assertEquals("请阅读并同意发布协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("lnhyGoods").size());
    }
}
