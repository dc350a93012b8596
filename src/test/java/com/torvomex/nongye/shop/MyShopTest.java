package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.mine.shop.MyShopGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 62 (my shop, taking a listing off sale) and 64 (my listing's detail, putting it back on sale). */
public class MyShopTest extends ShopTestBase {

    @Test
    public void takeListingOffSaleFromMyShop() throws Exception {
        String me = login("13800000071");
        shop(me, "金谷粮行", "河南省郑州市");
        final String saleId = sale(me, "11", "500", "2.5");
        final MyShopActivity a = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        final View root = a.getWindow().getDecorView();
        idleUntil(() -> shows(root, "玉米"));
        assertEquals("金谷粮行", ((TextView) a.findViewById(R.id.tv_ep_name)).getText().toString());
        click(row(a.findViewById(R.id.easyrecycleview), 1).findViewById(R.id.ll_down));
        clickDialog("确认");
        idleUntil(() -> "2".equals(server.find("sale", saleId).get("sale_status")));
    }

    @Test
    public void listingDetailPutsItBackOnSale() throws Exception {
        String me = login("13800000072");
        final String saleId = sale(me, "11", "500", "2.5");
        call("shop/sale_status", me, "sale_id", saleId);
        final MyShopGoodsDetailActivity a = Robolectric.buildActivity(MyShopGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyShopGoodsDetailActivity.class).putExtra("sale_id", saleId)).setup().get();
        final TextView state = (TextView) a.findViewById(R.id.tv_state_tip);
        idleUntil(() -> "上架".equals(state.getText().toString()));
        assertEquals("500", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        click(a.findViewById(R.id.ll_down));
        clickDialog("确认");
        idleUntil(() -> "1".equals(server.find("sale", saleId).get("sale_status")));
        idleUntil(() -> "下架".equals(state.getText().toString()));
    }
}
