package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MySupplyAndBugActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 32: my posts, supply (index 0) and purchase (index 1) as the mine tab opens them. */
public class MyPostsTest extends SupplyTestBase {

    @Test
    public void myPostsListOnlyMyOwnOffersAndRequests() throws Exception {
        String me = login("13800000007");
        supply(me, "11", "1.30", "哈尔滨市");
        supply(user("13900000007"), "13", "1.50", "郑州市");
        post("supply/purchase_edit", me, "category_id", "2", "sub_category_id", "22", "mass", "10吨",
                "province", "河南省", "contact_user", "我", "contact_phone", "13800000007");

        final Activity supplies = mine(0);
        assertEquals("我的供应", shown(supplies, R.id.tv_title));
        final View list = supplies.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        assertTrue(text(row(list, 0)).contains("玉米"));

        Activity demands = mine(1);
        assertEquals("我的求购", shown(demands, R.id.tv_title));
        final View list2 = demands.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list2) == 1);
        assertTrue(text(row(list2, 0)).contains("土豆"));
    }

    private static Activity mine(int index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MySupplyAndBugActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MySupplyAndBugActivity.class, i).setup().get();
    }
}
