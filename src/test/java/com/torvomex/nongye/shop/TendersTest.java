/*
 * Checks that the 我的 tender entry lists only the logged-in user's tenders: one of the user's own
 * with category 11 and one from another user with category 12.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.tenderer.MineTenderActivity;

import org.junit.Test;

/** My tenders (products recommended for a tender are in PublishTest). */
public class TendersTest extends ShopTestBase {

    @Test
    public void myTendersListsOnlyMine() throws Exception {
        String me = login("13800000061");
        invite(me, "11", "300", "2.2");
        invite(user("13800000062"), "12", "800", "4.1");
        final MineTenderActivity a = fromMine(R.id.ll_tender_order, MineTenderActivity.class);
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> showsPart(list, "玉米"));
        // Checked only after 玉米 shows, so the list has loaded and a missing 大豆 means it was
        // filtered out.
        assertFalse(showsPart(list, "大豆"));
    }
}
