/*
 * Covers publishing sales and tenders end to end, and the lists that show them. chooseQuality is
 * the shared step: it picks a grain in the category dialog, opens the standards screen, sets one
 * standard's value and hands the result back to the form. publishSale reaches PubSaleActivity from
 * the home feed's 工厂直销 section, then fills and submits it; publishTender fills and submits
 * BidPubPurchaseActivity. The tests read the server's sale and invite records. They check that a
 * second edit sends only its own standard, that an edited sale keeps its stored place and that
 * recommendations follow a tender's category.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.HomeBottomFragment;
import com.torvomex.nongye.ui.home.NewHomeFragment;
import com.torvomex.nongye.ui.home.factorysale.BusinessSaleActivity;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.home.factorysale.PubSaleActivity;
import com.torvomex.nongye.ui.home.factorysale.PublishRecommendActivity;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.ui.home.factorysale.PubSaleSuccessActivity;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
import com.torvomex.nongye.ui.tenderer.BidPubPurchaseActivity;
import com.torvomex.nongye.ui.tenderer.BidPubSuccessActivity;
import com.torvomex.nongye.ui.tenderer.MineTenderActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Publish a sale and see it in my shop, publish a tender, and the products recommended for it, and 我的推荐. */
public class PublishTest extends ShopTestBase {

    /**
     * Depth-first search for the first ListView in a view tree, the root included; returns null
     * when there is none. The dialog's list is found this way without an id.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * Shortcut for chooseQuality with 玉米.
     */
    private void chooseCornAndQuality(final Activity a, int standardButton, String standard, String value) throws Exception {
        chooseQuality(a, "玉米", standardButton, standard, value);
    }

    /** Picks 粮食 / this grain (玉米, 大豆, 小麦) in the category selector, then this quality standard and value on the standards screen. */
    private void chooseQuality(final Activity a, String grain, int standardButton, String standard, String value) throws Exception {
        click(a.findViewById(R.id.rl_choose_cate));
        // The category list is searched for in the latest dialog shown.
        final ListView cates = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> cates.getAdapter() != null && cates.getAdapter().getCount() > 0);
        // Position 0 at the top level is 粮食; clicking it replaces the list with its three grains,
        // which the next wait checks by count.
        cates.performItemClick(null, 0, 0);
        idleUntil(() -> cates.getAdapter().getCount() == 3);
        // The grain's position follows the order 玉米, 大豆, 小麦; a grain outside that list gives index
        // -1.
        cates.performItemClick(null, Arrays.asList("玉米", "大豆", "小麦").indexOf(grain), 0);
        final TextView cate = (TextView) a.findViewById(R.id.tv_cate);
        idleUntil(() -> grain.equals(cate.getText().toString()));
        // the quality standards of the grain load, then the standards screen opens and returns the picks
        final Intent[] asked = new Intent[1];
        // The button is clicked again on each check, because it starts the standards screen only
        // after the grain's standards have loaded; peek leaves the intent in place for next below.
        idleUntil(() -> {
            click(a.findViewById(standardButton));
            asked[0] = shadowOf(a).peekNextStartedActivity();
            return asked[0] != null;
        });
        QualityActivity quality = next(a, QualityActivity.class);
        // The standard is tapped in the flow layout, then its row in recyclerView2 is found by
        // name and the value is typed into that row's item_num.
        tap(quality, quality.findViewById(R.id.flowlayout), standard);
        View rows = quality.findViewById(R.id.recyclerView2);
        type(row(waitFor(quality, rows, standard)), R.id.item_num, value);
        // title_right ends the standards screen; its result is handed to the form together with
        // the intent kept in asked.
        tap(quality, R.id.title_right);
        shadowOf(a).receiveResult(asked[0], Activity.RESULT_OK, shadowOf(quality).getResultIntent());
    }

    /** launch -> 首页 feed's 工厂直销 section -> BusinessSaleActivity. */
    private BusinessSaleActivity salesFromHomeFeed() throws Exception {
        // Starts the app afresh into main.
        main = launch();
        final View[] feed = new View[1];
        idleUntil(() -> {
            // The decor view is laid out on each check so the fragments have views to inspect.
            layoutAll(main.getWindow().getDecorView());
            for (Fragment home : main.getSupportFragmentManager().getFragments()) {
                if (!(home instanceof NewHomeFragment)) continue;
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    // Only a HomeBottomFragment with a true user-visible hint and a view is taken
                    // as the feed.
                    if (f instanceof HomeBottomFragment && f.getUserVisibleHint() && f.getView() != null) feed[0] = f.getView();
                }
            }
            return feed[0] != null && showsPart(feed[0], "工厂直销");
        });
        // rl_top of the 工厂直销 row opens BusinessSaleActivity.
        click(rowWith(feed[0], "工厂直销").findViewById(R.id.rl_top));
        return next(main, BusinessSaleActivity.class);
    }

    /** 发布 -> PubSaleActivity: 金龙, this grain, 500 at 2.5, this quality standard -> 发布; returns the success page. */
    private PubSaleSuccessActivity publishSale(BusinessSaleActivity sales, String grain, String standard, String value) throws Exception {
        click(sales.findViewById(R.id.tv_publish));
        final PubSaleActivity a = next(sales, PubSaleActivity.class);
        chooseQuality(a, grain, R.id.rl_standard, standard, value);
        ((EditText) a.findViewById(R.id.et_brand)).setText("金龙");
        ((EditText) a.findViewById(R.id.et_num)).setText("500");
        ((EditText) a.findViewById(R.id.et_price)).setText("2.5");
        ((TextView) a.findViewById(R.id.tv_myaddress)).setText("河南省郑州市金水区");
        click(a.findViewById(R.id.tv_pub));
        // Returns the success page the form starts after publishing.
        return started(a, PubSaleSuccessActivity.class);
    }

    @Test
    public void publishedSaleShowsInMyShop() throws Exception {
        shop(login("13800000111"), "金谷粮行", "河南省郑州市");
        PubSaleSuccessActivity done = publishSale(salesFromHomeFeed(), "玉米", "水分", "14");
        Map<String, Object> sale = server.find("sale", "brand", "金龙");
        // Choosing 玉米 stores category_id 11.
        assertEquals("11", sale.get("category_id"));
        assertEquals("500", sale.get("weight"));
        // The quality holds each value followed by a comma, so the single standard with 14 gives
        // 14,.
        assertEquals("14,", sale.get("quality"));
        layoutAll(done.getWindow().getDecorView());
        click(done.findViewById(R.id.tv_goshop));
        final MyShopActivity shop = next(done, MyShopActivity.class);
        idleUntil(() -> showsPart(shop.getWindow().getDecorView(), "金龙"));
    }

    /** Two sales: the second sale's standards screen starts empty, so it sends only its own standard. */
    @Test
    public void secondSaleSendsOnlyItsOwnQuality() throws Exception {
        shop(login("13800000115"), "金谷粮行", "河南省郑州市");
        BusinessSaleActivity sales = salesFromHomeFeed();
        publishSale(sales, "玉米", "水分", "14");
        // The second sale is published from the same BusinessSaleActivity. where returns both
        // sales of the brand, and the one at index 1 holds only 700,.
        publishSale(sales, "玉米", "容重", "700");
        assertEquals("700,", server.where("sale", "brand", "金龙").get(1).get("quality"));
    }

    /** A sale of 大豆, which has its own standards as 玉米 has. */
    @Test
    public void soybeanSaleIsPublished() throws Exception {
        shop(login("13800000118"), "金谷粮行", "河南省郑州市");
        publishSale(salesFromHomeFeed(), "大豆", "蛋白质", "38");
        // 大豆 is stored as category 12, and its 蛋白质 value as 38,.
        assertEquals("12", server.find("sale", "brand", "金龙").get("category_id"));
        assertEquals("38,", server.find("sale", "brand", "金龙").get("quality"));
    }

    /** A listing of my shop: 编辑 saves it again in its own place, not the device's. */
    @Test
    public void editedSaleKeepsItsPlace() throws Exception {
        String me = login("13800000119");
        shop(me, "金谷粮行", "河南省郑州市");
        final String saleId = sale(me, "11", "500", "2.5");
        // a listing published in the app carries its coordinates
        server.find("sale", saleId).put("longitude", "113.66");
        server.find("sale", saleId).put("latitude", "34.76");
        MyShopActivity shop = fromMine(R.id.ll_my_shop, MyShopActivity.class);
        final View list = shop.findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(list, "玉米"));
        click(rowWith(list, "玉米").findViewById(R.id.ll_edit));
        final PubSaleActivity a = next(shop, PubSaleActivity.class);
        // Waits until the form shows the listing's weight of 500 before editing.
        idleUntil(() -> "500".equals(text(a, R.id.et_num)));
        // The category and a standard are chosen again before the form is saved.
        chooseCornAndQuality(a, R.id.rl_standard, "水分", "14");
        ((EditText) a.findViewById(R.id.et_num)).setText("600");
        click(a.findViewById(R.id.tv_pub));
        idleUntil(() -> "600".equals(server.find("sale", saleId).get("weight")));
        Map<String, Object> sale = server.find("sale", saleId);
        assertEquals("河南省", sale.get("province"));
        assertEquals("郑州市", sale.get("city"));
        assertEquals("金水区", sale.get("district"));
    }

    /** A tender from the start: 我的 -> 我的招标 -> a tender's 编辑 -> publish -> 再发一条 -> a new tender; the recommended products on the success page. */
    @Test
    public void tenderEditedThenNewOnePublishedWithRecommendations() throws Exception {
        String me = login("13800000113");
        String seller = user("13800000114");
        // Two sales, in categories 11 and 12; only the category 11 sale should be recommended once
        // the tender becomes 玉米.
        sale(seller, "11", "500", "2.5");
        sale(seller, "12", "900", "4.0");
        // The tender starts as 大豆 (category 12, 800 at 4.1) and is found in the list by that name.
        final String first = invite(me, "12", "800", "4.1");
        MineTenderActivity mine = fromMine(R.id.ll_tender_order, MineTenderActivity.class);
        final View rows = mine.findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(rows, "大豆"));
        click(rowWith(rows, "大豆").findViewById(R.id.ll_edit));
        final BidPubPurchaseActivity edit = next(mine, BidPubPurchaseActivity.class);
        idleUntil(() -> "800".equals(((EditText) edit.findViewById(R.id.et_number)).getText().toString()));
        chooseCornAndQuality(edit, R.id.rl_choose_quality, "水分", "14");
        click(edit.findViewById(R.id.iv_confirm));
        // Editing to 玉米 changes the same invite's category_id to 11; the later count of two shows
        // no extra invite was made.
        idleUntil(() -> "11".equals(server.find("invite", first).get("category_id")));
        final BidPubSuccessActivity done = started(edit, BidPubSuccessActivity.class);
        final View list = done.findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(list, "金龙") && showsPart(list, "玉米"));
        // The recommendations follow the tender's new category, so the 大豆 sale is absent.
        assertFalse(showsPart(list, "大豆"));

        click(done.findViewById(R.id.tv_again));
        final BidPubPurchaseActivity a = next(done, BidPubPurchaseActivity.class);
        publishTender(a);
        final Object owner = server.find("invite", first).get("user_id");
        // The edited tender plus the new one make two for this owner; the new one is at index 1.
        idleUntil(() -> server.where("invite", "user_id", owner).size() == 2);
        Map<String, Object> inv = server.where("invite", "user_id", owner).get(1);
        assertEquals("玉米", inv.get("category_name"));
        assertEquals("300", inv.get("number"));
        assertEquals("2026-12-30", inv.get("end_time"));
        // The success page is started with the new invite's id.
        assertEquals(inv.get("id"), started(a, BidPubSuccessActivity.class).getIntent().getStringExtra("invite_tenders_id"));
    }

    /** 玉米 with 水分 14, 300 at 2.2, 2026-12-20 to 2026-12-30 -> 发布. */
    private void publishTender(BidPubPurchaseActivity a) throws Exception {
        chooseCornAndQuality(a, R.id.rl_choose_quality, "水分", "14");
        ((EditText) a.findViewById(R.id.et_number)).setText("300");
        ((EditText) a.findViewById(R.id.et_price)).setText("2.2");
        ((TextView) a.findViewById(R.id.tv_myaddress)).setText("河南省郑州市金水区");
        // The tender's begin and end dates reach the form as a LogisticsChooseDataEvent on the
        // default EventBus.
        EventBus.getDefault().post(new LogisticsChooseDataEvent("2026-12-20", "2026-12-30"));
        click(a.findViewById(R.id.iv_confirm));
    }

    /** A first tender: 全部 -> 发布招标. */
    @Test
    public void firstTenderPublishedFromAll() throws Exception {
        String me = login("13800000117");
        BidPubPurchaseActivity a = next(fromAll("发布招标"), BidPubPurchaseActivity.class);
        publishTender(a);
        started(a, BidPubSuccessActivity.class);
        // The invite is looked up by the id of the user who holds this token.
        assertEquals("300", server.find("invite", "user_id", server.find("user", "token", me).get("id")).get("number"));
    }

    /** Two tenders: the standards screen of the second tender edited starts empty, so it sends only its own standard. */
    @Test
    public void secondTenderSendsOnlyItsOwnQuality() throws Exception {
        String me = login("13800000116");
        invite(me, "11", "800", "4.1");
        String second = invite(me, "11", "300", "2.2");
        MineTenderActivity mine = fromMine(R.id.ll_tender_order, MineTenderActivity.class);
        final View rows = mine.findViewById(R.id.easyrecycleview);
        // Each entry holds the quantity that finds the row, then the standard and its value; the
        // 800 tender is edited first.
        for (String[] t : new String[][]{{"800", "水分", "14"}, {"300", "容重", "700"}}) {
            idleUntil(() -> showsPart(rows, "数量：" + t[0]));
            click(rowWith(rows, "数量：" + t[0]).findViewById(R.id.ll_edit));
            final BidPubPurchaseActivity edit = next(mine, BidPubPurchaseActivity.class);
            idleUntil(() -> t[0].equals(((EditText) edit.findViewById(R.id.et_number)).getText().toString()));
            chooseCornAndQuality(edit, R.id.rl_choose_quality, t[1], t[2]);
            click(edit.findViewById(R.id.iv_confirm));
            started(edit, BidPubSuccessActivity.class);
        }
        // The 300 tender, edited second, holds only 700,.
        assertEquals("700,", server.find("invite", second).get("quality"));
    }

    /** 我的推荐 (PublishRecommendActivity), from 全部: its tab lists the products on sale, each row showing its product. */
    @Test
    public void recommendationsListTheProductsOnSale() throws Exception {
        String seller = user("13800000115");
        sale(seller, "11", "500", "2.5");
        sale(seller, "12", "900", "4.0");
        PublishRecommendActivity a = next(fromAll("我的推荐"), PublishRecommendActivity.class);
        final View list = a.findViewById(R.id.easyrecycleview);
        // The list should show one row for each sale whose sale_status is 1 on the server.
        idleUntil(() -> rows(list) == server.where("sale", "sale_status", "1").size());
        assertTrue(showsPart(list, "品牌：金龙"));
    }

    @Test
    public void incompleteSaleIsNotSent() throws Exception {
        login("13800000112");
        PubSaleActivity a = screen(PubSaleActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_brand)).setText("金龙");
        click(a.findViewById(R.id.tv_pub));
        // Only the brand is set, so the form shows the incomplete-info toast and no sale is
        // posted.
        assertEquals("请补充完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("sale", "brand", "金龙"));
    }
}
