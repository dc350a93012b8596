/*
 * Checks taking the user's own listing off sale, and putting it back, from the my-shop screens.
 * Both tests open a shop, add one sale of 500 at 2.5 and watch that sale's sale_status on the
 * server: 2 after taking it off, 1 after putting it back.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.mine.shop.MyShopGoodsDetailActivity;

import org.junit.Test;

/** My shop, taking a listing off sale, and my listing's detail, taking it off and back on sale. */
public class MyShopTest extends ShopTestBase {

    @Test
    public void takeListingOffSaleFromMyShop() throws Exception {
        String me = login("13800000071");
        shop(me, "金谷粮行", "河南省郑州市");
        final String saleId = sale(me, "11", "500", "2.5");
        final MyShopActivity a = fromMine(R.id.ll_my_shop, MyShopActivity.class);
        final View root = a.getWindow().getDecorView();
        // Waits for both the listing and the shop's name in the header, so the screen has loaded
        // before a row is picked.
        idleUntil(() -> showsPart(root, "玉米")
                && "金谷粮行".equals(((TextView) a.findViewById(R.id.tv_ep_name)).getText().toString()));
        // The listing's row is taken at position 1 of easyrecycleview, and its ll_down button
        // starts the off-sale step.
        click(row(a.findViewById(R.id.easyrecycleview), 1).findViewById(R.id.ll_down));
        clickInDialog("确认");
        idleUntil(() -> "2".equals(server.find("sale", saleId).get("sale_status")));
    }

    @Test
    public void listingDetailTakesItOffAndPutsItBackOnSale() throws Exception {
        String me = login("13800000072");
        shop(me, "金谷粮行", "河南省郑州市");
        final String saleId = sale(me, "11", "500", "2.5");
        MyShopActivity shop = fromMine(R.id.ll_my_shop, MyShopActivity.class);
        final View list = shop.findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(list, "玉米"));
        click(rowWith(list, "玉米"));
        final MyShopGoodsDetailActivity a = next(shop, MyShopGoodsDetailActivity.class);
        final TextView state = (TextView) a.findViewById(R.id.tv_state_tip);
        // tv_state_tip names the action the button offers: 下架 while the listing is on sale.
        idleUntil(() -> "下架".equals(state.getText().toString()));
        // The quantity shown is the weight the sale was created with.
        assertEquals("500", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        click(a.findViewById(R.id.ll_down));
        clickInDialog("确认");
        idleUntil(() -> "2".equals(server.find("sale", saleId).get("sale_status")));
        // The label has to change to 上架 before the same ll_down is pressed again; that second
        // press puts the listing back, status 1.
        idleUntil(() -> "上架".equals(state.getText().toString()));
        click(a.findViewById(R.id.ll_down));
        clickInDialog("确认");
        idleUntil(() -> "1".equals(server.find("sale", saleId).get("sale_status")));
    }
}
