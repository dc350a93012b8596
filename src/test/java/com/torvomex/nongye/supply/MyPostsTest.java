/*
 * Posts an offer and a request as the logged-in user, plus one offer by another user, then opens
 * 我的供应 and 我的求购 from the same 全部 screen. Each list must hold one row: the 玉米 offer (not the other
 * user's 小麦 one) and the 土豆 request (sub-category 22). The screen title shows which of the two
 * lists MySupplyAndBugActivity was opened for.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.mine.MySupplyAndBugActivity;

import org.junit.Test;

/** My posts, supply (index 0) and purchase (index 1), with the extras MineFragment passes. */
public class MyPostsTest extends SupplyTestBase {

    @Test
    public void myPostsListOnlyMyOwnOffersAndRequests() throws Exception {
        String me = login("13800000007");
        supply(me, "11", "1.30", "哈尔滨市");
        // This is another user's offer, which must not appear under 我的供应.
        supply(user("13900000007"), "13", "1.50", "郑州市");
        post("supply/purchase_edit", me, "category_id", "2", "sub_category_id", "22", "mass", "10吨",
                "province", "河南省", "contact_user", "我", "contact_phone", "13800000007");

        HomeMoreActivity all = fromAll("我的供应");
        final Activity supplies = next(all, MySupplyAndBugActivity.class);
        assertEquals("我的供应", text(supplies, R.id.tv_title));
        final View list = supplies.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("玉米"));

        Activity demands = next(tapService(all, "我的求购"), MySupplyAndBugActivity.class);
        assertEquals("我的求购", text(demands, R.id.tv_title));
        final View list2 = demands.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list2) == 1);
        assertTrue(texts(row(list2, 0)).contains("土豆"));
    }
}
