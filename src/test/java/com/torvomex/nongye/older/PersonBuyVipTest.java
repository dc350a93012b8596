/*
 * Checks the VIP purchase screen reached through the points mall task 购买会员. A plan is chosen, a
 * payment way is used, and the order stored on the test server is inspected. Because neither
 * payment completes, each order keeps pay_status "0" and the user's vip_type stays "0".
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.torvomex.nongye.ui.person.BuyVipActivity;

import org.junit.Test;

import java.util.Map;

/** Older screens: buy VIP, from the points mall's task 购买会员. The payment stand-ins never pay. */
public class PersonBuyVipTest extends PersonSteps.Start {
    @Test
    public void alipayOrderForTheChosenPlanStaysUnpaid() throws Exception {
        Map<String, Object> u = loggedIn(server);
        BuyVipActivity vip = task("购买会员", BuyVipActivity.class);
        // Row 1 is the second plan. Its order carries object_id "2" and money 298.00.
        click(PersonSteps.row(vip, vip.findViewById(R.id.recyclerView), 1));
        tap(vip, R.id.ali_ln);
        tap(vip, R.id.vip_pay);
        // The Alipay path ends on PayFailActivity, since the payment never succeeds.
        waitStarted(vip, PayFailActivity.class);
        Map<String, Object> order = server.list("order").get(0);
        assertEquals("2", order.get("object_id"));
        assertEquals("298.00", order.get("money"));
        assertEquals("0", order.get("pay_status"));
        assertEquals("0", u.get("vip_type"));
    }

    /** WeChat (the default) is not installed: the order is stored unpaid and no result screen opens. */
    @Test
    public void weChatOrderStaysUnpaid() throws Exception {
        Map<String, Object> u = loggedIn(server);
        BuyVipActivity vip = task("购买会员", BuyVipActivity.class);
        // Row 0 is only waited for and never clicked, so the order uses the plan the screen starts
        // with. The check below expects 30.00.
        PersonSteps.row(vip, vip.findViewById(R.id.recyclerView), 0);
        tap(vip, R.id.vip_pay);
        idleUntil(() -> server.list("order").size() == 1);
        // An extra idle lets any follow-up work run before the test checks that no screen was
        // started.
        idle();
        assertEquals("30.00", server.list("order").get(0).get("money"));
        assertEquals("0", server.list("order").get(0).get("pay_status"));
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertEquals("0", u.get("vip_type"));
    }
}
