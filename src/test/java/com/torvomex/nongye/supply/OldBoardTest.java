package com.torvomex.nongye.supply;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.SupplyAndDemandActivity;

import org.junit.Test;

/** The older combined board, opened by name from server data (jumpCustomActivity). */
public class OldBoardTest extends SupplyTestBase {

    @Test
    public void oldBoardListsOffersThenRequestsThenOffers() throws Exception {
        String other = user("13900000009");
        supply(other, "11", "1.30", "哈尔滨市");
        post("supply/purchase_edit", other, "category_id", "1", "sub_category_id", "12", "mass", "50吨",
                "province", "河南省", "contact_user", "老李", "contact_phone", "13900000009");

        final SupplyAndDemandActivity a = next(fromAll("供求信息"), SupplyAndDemandActivity.class);
        final View list = a.findViewById(R.id.easyrecycleview);
        // The board opens on offers: only the 玉米 offer is listed.
        idleUntil(() -> rows(list) == 1 && texts(row(list, 0)).contains("玉米"));

        click(a.findViewById(R.id.sort3));
        // sort3 switches to requests; category 1, sub-category 12 lists as 大豆.
        idleUntil(() -> rows(list) == 1 && texts(row(list, 0)).contains("大豆"));

        // back to the offers: the row shown for the request shows the offer's price again
        click(a.findViewById(R.id.sort3));
        idleUntil(() -> rows(list) == 1 && texts(row(list, 0)).contains("玉米"));
        // 1.30 is the price given to the 玉米 offer when it was posted.
        assertTrue(texts(row(list, 0)).contains("1.30"));
    }
}
