/*
 * Drives the supply page of the board (fragment index 0) through its four header filters: sort1
 * place, sort2 category, sort3 price order and sort4 quality. Each popup's view is read from the
 * fragment by reflection. The fixture is two 玉米 offers in 哈尔滨市, one at 1.30 with 水分 13 and one at
 * 1.10 with 水分 15, plus one 小麦 offer in 郑州市 at 1.50. Each step waits for the list to settle at the
 * row count that filter should leave.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;

import org.junit.Test;

/** The supply board from the home mark "1", filtered by city, category, quality and price. */
public class BrowseSupplyTest extends SupplyTestBase {

    @Test
    public void supplyBoardFiltersByCityCategoryQualityAndSortsByPrice() throws Exception {
        String other = user("13900000001");
        supply(other, "11", "1.30", "哈尔滨市", "quality_type_ids", "1,", "quality_values", "13,");
        supply(other, "11", "1.10", "哈尔滨市", "quality_type_ids", "1,", "quality_values", "15,");
        supply(other, "13", "1.50", "郑州市");

        final Activity a = board();
        View place = field(page(a, 0), "placeView");
        View cate = field(page(a, 0), "contentView2");
        View sx = field(page(a, 0), "contentView3");
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 3);
        // The 小麦 offer, posted last, heads the unfiltered list.
        assertTrue(texts(row(list, 0)).contains("小麦"));

        // 发货地：黑龙江省 -> 全部
        click(a.findViewById(R.id.sort1));
        click(row(place.findViewById(R.id.recyclerView), 1));
        click(row(place.findViewById(R.id.recyclerView), 0));
        idleUntil(() -> rows(list) == 2);
        // 品类：粮食 -> 玉米
        click(a.findViewById(R.id.sort2));
        // The category list has to be loaded before a row is tapped. Row 0 is 全部, as the second
        // test shows, so row 1 is 粮食.
        idleUntil(() -> rows(cate.findViewById(R.id.recyclerView)) == 4);
        click(row(cate.findViewById(R.id.recyclerView), 1));
        click(row(cate.findViewById(R.id.recyclerView2), 1));
        assertEquals("玉米", text(a, R.id.t_2));
        // 价格从低到高
        click(a.findViewById(R.id.sort3));
        // Both 哈尔滨市 offers are 玉米, so the count stays 2 and only the order changes: 1.10 must come
        // before 1.30. The second lambda only formats both rows' text.
        idleUntil(() -> rows(list) == 2 && texts(row(list, 0)).contains("1.10"), () -> texts(row(list, 0)) + " / " + texts(row(list, 1)));
        // 质量：水分 14 以内
        click(a.findViewById(R.id.sort4));
        idleUntil(() -> rows(sx.findViewById(R.id.recyclerView)) == 2);
        // Row 0 of the outer list is the 水分 standard, and row 0 of its own inner list is the 14 以内
        // choice; bt2 then confirms it.
        click(row(row(sx.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView), 0));
        click(sx.findViewById(R.id.bt2));
        idleUntil(() -> rows(list) == 1);
        // 水分 13 is within 14 and 15 is not, so only the 1.30 offer stays.
        assertTrue(texts(row(list, 0)).contains("1.30"));
    }

    /** Standards filter a sub-category: 品类 全部 after a 玉米 standard lists every offer again. */
    @Test
    public void allCategoriesDropsTheStandardFilter() throws Exception {
        String other = user("13900000002");
        supply(other, "11", "1.30", "哈尔滨市", "quality_type_ids", "1,", "quality_values", "13,");
        supply(other, "11", "1.10", "哈尔滨市", "quality_type_ids", "1,", "quality_values", "15,");
        supply(other, "13", "1.50", "郑州市");

        final Activity a = board();
        View cate = field(page(a, 0), "contentView2");
        View sx = field(page(a, 0), "contentView3");
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 3);
        click(a.findViewById(R.id.sort2));
        idleUntil(() -> rows(cate.findViewById(R.id.recyclerView)) == 4);
        click(row(cate.findViewById(R.id.recyclerView), 1));
        click(row(cate.findViewById(R.id.recyclerView2), 1));
        click(a.findViewById(R.id.sort4));
        idleUntil(() -> rows(sx.findViewById(R.id.recyclerView)) == 2);
        click(row(row(sx.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView), 0));
        click(sx.findViewById(R.id.bt2));
        // The 玉米 sub-category plus the 水分 standard leave the one 1.30 offer, as in the first test.
        idleUntil(() -> rows(list) == 1);

        click(a.findViewById(R.id.sort2));
        // Row 0 of the first category list is 全部. If the standard chosen under 玉米 were still
        // applied, the list would stay at one row instead of all three.
        click(row(cate.findViewById(R.id.recyclerView), 0));
        assertEquals("全部", text(a, R.id.t_2));
        idleUntil(() -> rows(list) == 3);
    }
}
