/*
 * Checks a seller handling a received purchase intent. The buyer's intent is posted straight to
 * the server. The seller opens it from 我的, sees it pending and confirms it, and both the server
 * record and the screen change.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.shop.MyAttentionDetailActivity;
import com.torvomex.nongye.ui.mine.shop.MyIntentionOrderActivity;

import org.junit.Test;

/** Intent orders received, their detail, confirming one. */
public class IntentOrdersTest extends ShopTestBase {

    @Test
    public void sellerConfirmsReceivedIntent() throws Exception {
        String seller = login("13800000051");
        String saleId = sale(seller, "11", "500", "2.5");
        // Weight 10 against the sale's price of 2.5 gives the total 10 × 2.5 = 25.00 asserted
        // below.
        call("factorysale/send_intent", user("13800000052"), "sale_id", saleId, "weight", "10",
                "contact_real_name", "李四", "contact_phone", "13700000000");
        final MyIntentionOrderActivity a = fromMine(R.id.ll_attention_order, MyIntentionOrderActivity.class);
        final View list = a.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> loaded(list)); // the first tab's page, before switching tabs
        // rl_reply switches to the second tab, where the received intent is listed.
        click(a.findViewById(R.id.rl_reply));
        idleUntil(() -> showsPart(list, "玉米"));
        click(row(list, 0));
        final MyAttentionDetailActivity d = next(a, MyAttentionDetailActivity.class);
        final TextView state = (TextView) d.findViewById(R.id.tv_state);
        idleUntil(() -> "待处理".equals(state.getText().toString()));
        assertEquals("25.00", server.list("intent").get(0).get("total_price"));
        click(d.findViewById(R.id.tv_confirm));
        idleUntil(() -> "已确认".equals(state.getText().toString()));
        // Confirming sets handle_status to 1 and hides ll_bottom, so a confirmed intent offers no
        // further action buttons.
        assertEquals("1", server.list("intent").get(0).get("handle_status"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_bottom).getVisibility());
    }
}
