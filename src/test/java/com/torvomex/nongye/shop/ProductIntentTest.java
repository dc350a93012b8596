/*
 * Checks the product page and purchase intents. product goes from a shop's page to the listing row
 * showing the brand line. intentDialog waits for the product to load, opens the intent dialog and
 * returns that dialog's view. The dates reach the dialog as a LogisticsChooseDataEvent posted on
 * the default EventBus. The tests check what lands in the intent and salePraise records, and that
 * a partly filled intent is not sent.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.ui.home.factorysale.ProductDetailActivity;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Product detail (the shops selling it, praise) and sending a purchase intent (weight, contact, dates). */
public class ProductIntentTest extends ShopTestBase {

    private View intentDialog(final ProductDetailActivity a) throws Exception {
        idleUntil(() -> showsPart(a.getWindow().getDecorView(), "玉米"));
        click(a.findViewById(R.id.tv_intention));
        // The intent form is a Dialog rather than an activity, so it is found as the latest dialog
        // shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** 店铺 tab -> the shop's page -> its product. */
    private ProductDetailActivity product(String shopName) throws Exception {
        ShopDetailActivity shop = shopPage(shopName);
        final View root = shop.getWindow().getDecorView();
        // Every sale in these tests uses the same brand, so the 品牌：金龙 line picks the product row.
        idleUntil(() -> showsPart(root, "品牌：金龙"));
        click(rowWith(root, "品牌：金龙"));
        return next(shop, ProductDetailActivity.class);
    }

    @Test
    public void sendIntentForListing() throws Exception {
        String seller = user("13800000041");
        shop(seller, "金谷粮行", "河南省郑州市");
        sale(seller, "11", "500", "2.5");
        login("13800000042");
        View d = intentDialog(product("金谷粮行"));
        ((EditText) d.findViewById(R.id.et_num)).setText("20");
        ((EditText) d.findViewById(R.id.et_connect_name)).setText("李四");
        ((EditText) d.findViewById(R.id.et_connect_phone)).setText("13700000000");
        // Posted while the dialog is open, so the dialog gets the begin and end dates; begin_time
        // is checked below.
        EventBus.getDefault().post(new LogisticsChooseDataEvent("2026-12-20", "2026-12-25"));
        click(d.findViewById(R.id.tv_submit));
        idleUntil(() -> !server.list("intent").isEmpty());
        Map<String, Object> in = server.list("intent").get(0);
        assertEquals("20", in.get("weight"));
        // Weight 20 times the sale price of 2.5 gives 50, stored as 50.00.
        assertEquals("50.00", in.get("total_price"));
        assertEquals("2026-12-20", in.get("begin_time"));
        assertEquals("李四", in.get("contact_real_name"));
    }

    @Test
    public void productPageListsTheShopsSellingItAndTakesPraise() throws Exception {
        String seller = user("13800000045");
        shop(seller, "金谷粮行", "河南省郑州市");
        String saleId = sale(seller, "11", "500", "2.5");
        String other = user("13800000046");
        shop(other, "丰收粮站", "河南省开封市");
        // A second shop sells the same category 11, so the product page should list both shops.
        sale(other, "11", "300", "2.3");
        login("13800000047");
        final ProductDetailActivity p = product("金谷粮行");
        final View shops = p.findViewById(R.id.easyrecycleview_shop);
        idleUntil(() -> showsPart(shops, "金谷粮行") && showsPart(shops, "丰收粮站"));
        // Tapping ll_praise should create a salePraise record for the first sale, keyed by its
        // sale_id.
        tap(p, R.id.ll_praise);
        idleUntil(() -> server.find("salePraise", "sale_id", saleId) != null);
    }

    @Test
    public void incompleteIntentIsNotSent() throws Exception {
        String seller = user("13800000043");
        String saleId = sale(seller, "11", "500", "2.5");
        login("13800000044");
        // Opens the product page straight from the sale id, without going through a shop.
        View d = intentDialog(screen(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("sale_id", saleId)));
        ((EditText) d.findViewById(R.id.et_num)).setText("20");
        click(d.findViewById(R.id.tv_submit));
        // Only the weight is set, so the dialog refuses with the incomplete-info toast and nothing
        // is sent.
        assertEquals("请补充完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("intent").isEmpty());
    }
}
