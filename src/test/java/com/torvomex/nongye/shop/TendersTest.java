package com.torvomex.nongye.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.tenderer.BidPubSuccessActivity;
import com.torvomex.nongye.ui.tenderer.MineTenderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 67 (my tenders) and 71 (products recommended after publishing a tender). */
public class TendersTest extends ShopTestBase {

    @Test
    public void myTendersListsOnlyMine() throws Exception {
        String me = login("13800000061");
        invite(me, "11", "300", "2.2");
        invite(user("13800000062"), "12", "800", "4.1");
        final MineTenderActivity a = Robolectric.buildActivity(MineTenderActivity.class).setup().get();
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> shows(list, "玉米"));
        assertFalse(shows(list, "大豆"));
    }

    @Test
    public void publishedTenderRecommendsMatchingProducts() throws Exception {
        String seller = user("13800000063");
        sale(seller, "11", "500", "2.5");
        sale(seller, "12", "900", "4.0");
        String id = invite(login("13800000064"), "11", "300", "2.2");
        final BidPubSuccessActivity a = Robolectric.buildActivity(BidPubSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BidPubSuccessActivity.class).putExtra("invite_tenders_id", id)).setup().get();
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> shows(list, "玉米"));
        assertTrue(shows(list, "金龙"));
        assertFalse(shows(list, "大豆"));
    }
}
