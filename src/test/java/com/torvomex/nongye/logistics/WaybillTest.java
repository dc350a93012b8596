/*
 * Seeds a goods row and one waybill on it with a chosen mark, then drives the waybill screens from
 * the list that Logi.waybills opens. Mark 1 leads through the transport detail to the deposit
 * confirm screen; mark 3 opens the finished order screen and offers freight payment and rating.
 * The pay tests check that Alipay and WeChat each leave one unpaid order of the right type and
 * amount. The rating test checks that the comment is stored and then shown.
 */
package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.lnhy.CommentDetailActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmFrightActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmOrderDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;
import com.torvomex.nongye.ui.lnhy.OrderDetailFinishActivity;
import com.torvomex.nongye.ui.lnhy.PayInsuranceActivity;
import com.torvomex.nongye.ui.lnhy.TransOrderCommentActivity;
import com.torvomex.nongye.ui.lnhy.TransportDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The waybills of my goods (我的 -> 我的货运 -> detail -> 查看运单); from their rows: pay the deposit, pay the freight, rate the order. */
public class WaybillTest extends Logi {

    /** The shipper's goods and a waybill a driver took on it (drivers have no screen here). */
    private Map<String, Object> waybill(Map<String, Object> user, String mark) {
        // The goods are built here rather than with Logi.goods, so the row carries no category or
        // contacts.
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("user_id", user.get("id"));
        g.put("source", "黑龙江省-哈尔滨市-道里区");
        g.put("destination", "河南省-郑州市-金水区");
        g.put("number", "30吨");
        g.put("freight", "2000");
        g.put("goods_status", "1");
        // server.add gives g the id that goods_source_id reads below.
        server.add("lnhyGoods", g);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", user.get("id"));
        o.put("goods_source_id", g.get("id"));
        o.put("transport_no", "YD20261213001");
        o.put("plate_number", "黑A12345");
        o.put("driver_real_name", "赵司机");
        o.put("driver_phone", "13700000003");
        // The deposit and total_freight are the amounts the pay screens and orders must show.
        o.put("deposit", "200.00");
        o.put("total_freight", "2000.00");
        o.put("create_time", "2026-12-13 09:00");
        // The mark chooses the screen a row opens, as the tests open them: 1 the transport detail,
        // 3 the finished order.
        o.put("mark", mark);
        o.put("review_status", "0");
        o.put("freight_pay_status", "0");
        o.put("show_confirm", "1");
        return server.add("transportOrder", o);
    }

    /** The waybill list shows the one waybill; its row is tapped. */
    private MyTransOrderListActivity openRow() throws Exception {
        MyTransOrderListActivity waybills = waybills();
        View list = list(waybills);
        idleUntil(() -> rows(list) == 1);
        // The row must show the seeded transport_no before it is tapped.
        assertTrue(rowText(list, 0).contains("YD20261213001"));
        clickRow(list, 0);
        return waybills;
    }

    /** 支付宝 (the SDK cannot pay: 支付失败) and 微信 (not installed: no answer) each make an unpaid order of the waybill. */
    private void alipayAndWeChatStayUnpaid(PayInsuranceActivity pay, Map<String, Object> waybill, String type, String money) throws Exception {
        tap(pay, R.id.tv_confirm); // Alipay is the default method
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The second attempt runs on the same pay screen, so both orders point at the same
        // waybill.
        tap(pay, R.id.wx_ln);
        tap(pay, R.id.tv_confirm);
        // There is one order per attempt; each must carry the waybill id, this payment's
        // order_type and amount, and pay_status 0.
        idleUntil(() -> server.list("order").size() == 2);
        for (Map<String, Object> order : server.list("order")) {
            assertEquals(type, order.get("order_type"));
            assertEquals(waybill.get("id"), order.get("object_id"));
            assertEquals(money, order.get("money"));
            assertEquals("0", order.get("pay_status"));
        }
        // Neither failed attempt closes the pay screen.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void depositPaymentStaysUnpaid() throws Exception {
        Map<String, Object> o = waybill(login(server), "1");
        TransportDetailActivity detail = next(openRow(), TransportDetailActivity.class);
        tap(detail, R.id.tv_confirm);
        ConfirmOrderDetailActivity confirm = next(detail, ConfirmOrderDetailActivity.class);
        idleUntil(() -> text(confirm, R.id.tv_insure_money).contains("200.00"));
        tap(confirm, R.id.tv_confirm);
        PayInsuranceActivity pay = next(confirm, PayInsuranceActivity.class);
        // insurance marks the deposit payment; its orders use order_type 4 and the deposit amount.
        assertEquals("insurance", pay.getIntent().getStringExtra("pay_type"));
        assertTrue(text(pay, R.id.tv_money).contains("200.00"));
        alipayAndWeChatStayUnpaid(pay, o, "4", "200.00");
    }

    /** 确认 tapped while the waybill's detail is still on its way does nothing; once it is in, the tap goes to payment. */
    @Test
    public void depositConfirmWaitsForTheDetail() throws Exception {
        waybill(login(server), "1");
        TransportDetailActivity detail = next(openRow(), TransportDetailActivity.class);
        tap(detail, R.id.tv_confirm);
        final ConfirmOrderDetailActivity confirm;
        synchronized (server) { // the stand-in answers only after the tap
            confirm = next(detail, ConfirmOrderDetailActivity.class);
            // Inside this block the confirm screen has no detail yet, so this early tap must start
            // nothing.
            tap(confirm, R.id.tv_confirm);
            assertNull(shadowOf(confirm).getNextStartedActivity());
        }
        // Leaving the block lets the server answer; once the deposit shows, the same tap opens
        // payment.
        idleUntil(() -> text(confirm, R.id.tv_insure_money).contains("200.00"));
        tap(confirm, R.id.tv_confirm);
        assertTrue(text(next(confirm, PayInsuranceActivity.class), R.id.tv_money).contains("200.00"));
    }

    /** From a finished waybill's row: 支付运费 -> 确认运费 -> the freight pay screen. */
    @Test
    public void freightPaymentStaysUnpaid() throws Exception {
        Map<String, Object> o = waybill(login(server), "3");
        MyTransOrderListActivity waybills = waybills();
        View list = list(waybills);
        idleUntil(() -> rows(list) == 1);
        // Freight payment is started from the list row's 支付运费 without opening the waybill's
        // detail.
        tap(waybills, list, "支付运费");
        ConfirmFrightActivity confirm = next(waybills, ConfirmFrightActivity.class);
        // total_freight is shown with a ¥ prefix.
        assertEquals("¥2000.00", text(confirm, R.id.tv_money));
        tap(confirm, R.id.tv_confirm);
        PayInsuranceActivity pay = next(confirm, PayInsuranceActivity.class);
        assertEquals("支付运费", text(pay, R.id.tv_title));
        // Freight orders use order_type 5 and the full freight.
        alipayAndWeChatStayUnpaid(pay, o, "5", "2000.00");
    }

    @Test
    public void finishedOrderIsRatedAndTheRatingShown() throws Exception {
        Map<String, Object> o = waybill(login(server), "3");
        OrderDetailFinishActivity finish = next(openRow(), OrderDetailFinishActivity.class);
        idleUntil(() -> texts(finish.getWindow().getDecorView()).contains("YD20261213001"));
        tap(finish, R.id.tv_comment);
        TransOrderCommentActivity rate = next(finish, TransOrderCommentActivity.class);
        android.view.View stars = rate.findViewById(R.id.easyrecyclerview_star);
        // The rating screen lists three star categories, and the comment detail later shows the
        // same three.
        idleUntil(() -> rows(stars) == 3);
        rowText(stars, 0);
        type(rate, R.id.et_comment, "司机准时，货物完好");
        tap(rate, R.id.tv_submit);
        // Submitting sets review_status to 1 on the waybill row and adds a transportComment row.
        idleUntil(() -> "1".equals(o.get("review_status")));
        assertEquals("司机准时，货物完好", server.list("transportComment").get(0).get("content"));

        idleUntil(() -> { // the finish screen refreshes the order's review state from the stand-in
            // Each try clears earlier starts so only this tap's intent is peeked; until the
            // refresh, the tap does not start CommentDetailActivity.
            shadowOf(finish).clearNextStartedActivities();
            tap(finish, R.id.tv_comment);
            android.content.Intent i = shadowOf(finish).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(CommentDetailActivity.class.getName());
        });
        // The loop ended on a tap that started CommentDetailActivity.
        CommentDetailActivity detail = next(finish, CommentDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_content).equals("司机准时，货物完好"));
        assertEquals(3, rows(detail.findViewById(R.id.easyrecyclerview_star)));
        assertTrue(rowText(detail.findViewById(R.id.easyrecyclerview_star), 0).contains("服务态度"));
    }
}
