/*
 * Builds three shops on the test server, two through shop() (category 1 粮食 / 11 玉米) and one
 * through a direct shop_edit call with other category ids. It then opens the shop tab, goes to
 * QueryShopActivity from its header and narrows the list three times: by keyword, by a province
 * popup and by a category popup. Each step waits for the list to change rather than for a request.
 * popup() reads whichever popup window is newest, so it is called only after the click that opens
 * that popup.
 */
package com.torvomex.nongye.shop;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.QueryShopActivity;
import com.torvomex.nongye.ui.home.ShopFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search shops by keyword, province and category (QueryShopActivity, from the shop tab's header). */
public class SearchShopsTest extends ShopTestBase {

    /**
     * Reads the latest popup window at call time, so a later call after another click gets that
     * newer popup's content.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of the popup's list with this text, once the list shows it. */
    private static View rowIn(final View list, final String text) throws Exception {
        // Popup rows arrive after their data loads, so this waits for the text first; rowWith then
        // throws an AssertionError listing what the list shows if the row is still missing.
        idleUntil(() -> showsPart(list, text));
        return rowWith(list, text);
    }

    @Test
    public void keywordProvinceAndCategoryNarrowShopList() throws Exception {
        // Two shops in 河南省 and one in 黑龙江省, so the province step below can drop exactly one of
        // them.
        shop(user("13800000091"), "金谷粮行", "河南省郑州市");
        shop(user("13800000092"), "北大荒米业", "黑龙江省哈尔滨市");
        // Made outside shop() so its category ids differ from the other two; the category step at
        // the end relies on this to drop it.
        call("factorysale/shop_edit", user("13800000093"), "shop_name", "中原菜行", "category_id", "2", "sub_category_id", "21",
                "contact_real_name", "老李", "contact_phone", "13900000001", "address", "河南省郑州市");
        // btn_video is the button that brings up ShopFragment, the 店铺 tab.
        final View tab = openTab(R.id.btn_video, ShopFragment.class);
        idleUntil(() -> showsPart(tab, "金谷粮行"));
        click(tab.findViewById(R.id.ll_query_goods));
        // next() creates the screen from the intent that the header click started.
        final QueryShopActivity a = next(main, QueryShopActivity.class);
        final View list = a.findViewById(R.id.easyrecycleview);
        // With no filter yet, shops from both provinces are listed.
        idleUntil(() -> showsPart(list, "金谷粮行") && showsPart(list, "北大荒米业"));
        EditText keyword = (EditText) a.findViewById(R.id.et_content);
        keyword.setText("米业");
        click(a.findViewById(R.id.rl_search));
        // Only 北大荒米业 contains 米业, so 金谷粮行 must leave the list.
        idleUntil(() -> !showsPart(list, "金谷粮行") && showsPart(list, "北大荒米业"));
        // Emptied because the province step expects 金谷粮行, whose name lacks 米业.
        keyword.setText("");

        // 地区: 河南省, then 全部 of its cities
        click(a.findViewById(R.id.sort1));
        click(rowIn(popup(), "河南省"));
        // Waiting for 郑州市 makes sure the city column now belongs to 河南省 before its 全部 row is
        // clicked.
        rowIn(popup(), "郑州市");
        click(rowWith(popup(), "全部"));
        idleUntil(() -> showsPart(list, "中原菜行") && showsPart(list, "金谷粮行") && !showsPart(list, "北大荒米业"));

        // 类目: 粮食, then 全部 of its kinds
        click(a.findViewById(R.id.sort2));
        // The category popup has two lists: top categories in recyclerView and their kinds in
        // recyclerView2.
        click(rowIn(popup().findViewById(R.id.recyclerView), "粮食"));
        // 玉米 showing proves the kinds of 粮食 are in, so 全部 below is the one for 粮食.
        rowIn(popup().findViewById(R.id.recyclerView2), "玉米");
        click(rowWith(popup().findViewById(R.id.recyclerView2), "全部"));
        // 中原菜行 was opened under other category ids, so it drops out, while 金谷粮行 (category 1)
        // stays.
        idleUntil(() -> !showsPart(list, "中原菜行") && showsPart(list, "金谷粮行"));
    }
}
