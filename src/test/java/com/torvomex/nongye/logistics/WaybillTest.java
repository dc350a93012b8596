package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.lnhy.CommentDetailActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmOrderDetailActivity;
import com.torvomex.nongye.ui.lnhy.PayInsuranceActivity;
import com.torvomex.nongye.ui.lnhy.TransOrderCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs 48 and 50: a driver's waybill on the shipper's goods - pay its deposit, rate it. */
public class WaybillTest extends ServerTest {

    /** The shipper's goods and a waybill a driver took on it (drivers have no screen here). */
    private Map<String, Object> waybill(Map<String, Object> user, String mark) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("user_id", user.get("id"));
        g.put("source", "黑龙江省-哈尔滨市-道里区");
        g.put("destination", "河南省-郑州市-金水区");
        g.put("number", "30吨");
        g.put("freight", "2000");
        g.put("goods_status", "1");
        server.add("lnhyGoods", g);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", user.get("id"));
        o.put("goods_source_id", g.get("id"));
        o.put("transport_no", "YD20261213001");
        o.put("plate_number", "黑A12345");
        o.put("driver_real_name", "赵司机");
        o.put("driver_phone", "13700000003");
        o.put("deposit", "200.00");
        o.put("total_freight", "2000.00");
        o.put("create_time", "2026-12-13 09:00");
        o.put("mark", mark);
        o.put("review_status", "0");
        return server.add("transportOrder", o);
    }

    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void depositPaymentStaysUnpaid() throws Exception {
        Map<String, Object> o = waybill(login(server), "1");
        ConfirmOrderDetailActivity confirm = start(ConfirmOrderDetailActivity.class, "id", (String) o.get("id"));
        idleUntil(() -> text(confirm, R.id.tv_insure_money).contains("200.00"));
        click(confirm, R.id.tv_confirm);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayInsuranceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("insurance", next.getStringExtra("pay_type"));
        PayInsuranceActivity pay = Robolectric.buildActivity(PayInsuranceActivity.class, next).setup().get();
        assertTrue(text(pay, R.id.tv_money).contains("200.00"));
        click(pay, R.id.tv_confirm);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // 没有付款：页面仍在，支付成功的提示没有出现，没有一笔已付订单
        assertFalse(pay.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        for (Map<String, Object> order : server.list("order")) assertFalse("1".equals(order.get("pay_status")));
    }

    @Test
    public void finishedOrderIsRatedAndTheRatingShown() throws Exception {
        Map<String, Object> o = waybill(login(server), "3");
        String id = (String) o.get("id");
        TransOrderCommentActivity rate = start(TransOrderCommentActivity.class, "id", id, "no", "YD20261213001",
                "time", "2026-12-13 09:00");
        android.view.View stars = rate.findViewById(R.id.easyrecyclerview_star);
        idleUntil(() -> rows(stars) == 3);
        rowText(stars, 0);
        type(rate, R.id.et_comment, "司机准时，货物完好");
        click(rate, R.id.tv_submit);
        idleUntil(() -> "1".equals(o.get("review_status")));
        assertEquals("司机准时，货物完好", server.list("transportComment").get(0).get("content"));

        CommentDetailActivity detail = start(CommentDetailActivity.class, "id", id, "no", "YD20261213001");
        idleUntil(() -> text(detail, R.id.tv_content).equals("司机准时，货物完好"));
        assertEquals(3, rows(detail.findViewById(R.id.easyrecyclerview_star)));
        assertTrue(rowText(detail.findViewById(R.id.easyrecyclerview_star), 0).contains("服务态度"));
    }
}
