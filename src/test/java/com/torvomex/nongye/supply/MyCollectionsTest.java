/*
 * Collects one of another user's two offers and one request through supply/collect, using
 * object_type 1 for an offer and 2 for a request, then opens 供求收藏. Its two pager fragments are
 * read from ls_fragment_viewpager by reflection. Each must list exactly the collected item: the 玉米
 * offer (not the uncollected 小麦 one) and 老赵's request.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MyCollectActivity;

import org.junit.Test;

import java.util.List;

/** My collections, the supply tab and the purchase tab. */
public class MyCollectionsTest extends SupplyTestBase {

    @Test
    public void collectedOffersAndRequestsAreListedOnTheirTabs() throws Exception {
        String other = user("13900000008");
        String s = supply(other, "11", "1.30", "哈尔滨市");
        supply(other, "13", "1.50", "郑州市");
        String p = post("supply/purchase_edit", other, "category_id", "3", "sub_category_id", "31", "mass", "5吨",
                "province", "河南省", "contact_user", "老赵", "contact_phone", "13900000008");
        String me = login("13800000008");
        call("supply/collect", me, "object_type", "1", "object_id", s);
        call("supply/collect", me, "object_type", "2", "object_id", p);

        MyCollectActivity a = next(fromAll("供求收藏"), MyCollectActivity.class);
        List<Fragment> pages = field(a, "ls_fragment_viewpager");
        final View supplies = pages.get(0).getView().findViewById(R.id.easyrecyclerview);
        final View requests = pages.get(1).getView().findViewById(R.id.easyrecyclerview);
        // Waits for both lists together before reading either row.
        idleUntil(() -> rows(supplies) == 1 && rows(requests) == 1);
        assertTrue(texts(row(supplies, 0)).contains("玉米"));
        assertTrue(texts(row(requests, 0)).contains("老赵"));
    }
}
