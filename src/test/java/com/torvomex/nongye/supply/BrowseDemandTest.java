/*
 * Checks the purchase-request page of the board (fragment index 1). Two requests from another user
 * are listed, and the place filter cuts them to one. Choosing row 2 and then row 0 of the place
 * list must leave only the 郑州市 request, the one posted with sub-category 12, which the list names
 * 大豆.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;

import org.junit.Test;

/** The purchase requests on the board's second tab, filtered by city. */
public class BrowseDemandTest extends SupplyTestBase {

    @Test
    public void demandTabListsPurchaseRequestsByCity() throws Exception {
        String other = user("13900000002");
        post("supply/purchase_edit", other, "category_id", "1", "sub_category_id", "12", "mass", "50吨",
                "province", "河南省", "city", "郑州市", "contact_user", "老李", "contact_phone", "13900000002");
        post("supply/purchase_edit", other, "category_id", "1", "sub_category_id", "13", "mass", "80吨",
                "province", "黑龙江省", "city", "哈尔滨市", "contact_user", "老李", "contact_phone", "13900000002",
                "company_name", "北方粮贸");

        Activity a = board();
        View demand = page(a, 1).getView();
        final View list = demand.findViewById(R.id.easyrecycleview);
        // Both requests load before any filter is applied. The one posted second, the only one
        // sent with company_name, is expected at the top.
        idleUntil(() -> rows(list) == 2);
        assertTrue(texts(row(list, 0)).contains("北方粮贸"));

        click(demand.findViewById(R.id.sort1));
        View place = field(page(a, 1), "placeView");
        click(row(place.findViewById(R.id.recyclerView), 2));
        click(row(place.findViewById(R.id.recyclerView), 0));
        idleUntil(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("大豆"));
    }
}
