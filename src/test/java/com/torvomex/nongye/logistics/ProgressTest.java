/*
 * Covers a waybill with mark 3 on the shipper's goods, reached from the goods detail through 查看运单.
 * delivered seeds the user, goods and order rows; finished opens the order's row and waits until
 * the waybill number shows, which each test needs before tapping that screen. One test follows
 * freight confirmation to the pay screen, and the other seeds two track log rows and reads the
 * track screen.
 */
package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.businesscenter.LogisticsLocationActivity;
import com.torvomex.nongye.ui.lnhy.ConfirmFrightActivity;
import com.torvomex.nongye.ui.lnhy.MyTransOrderListActivity;
import com.torvomex.nongye.ui.lnhy.OrderDetailFinishActivity;
import com.torvomex.nongye.ui.lnhy.PayInsuranceActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** A delivered order (my goods -> detail -> 查看运单 -> row) confirms its freight and goes to payment; its track. */
public class ProgressTest extends Logi {

    /**
     * login runs first so the user's id exists for the goods and the order.
     */
    private Map<String, Object> delivered() {
        Map<String, Object> user = login(server);
        Map<String, Object> g = goods(server, user.get("id"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", user.get("id"));
        // Links the order to the seeded goods so it appears among that goods' waybills.
        o.put("goods_source_id", g.get("id"));
        o.put("transport_no", "YD20261213002");
        o.put("plate_number", "黑A54321");
        o.put("driver_real_name", "钱司机");
        o.put("driver_phone", "13700000004");
        o.put("total_freight", "2000.00");
        o.put("create_time", "2026-12-13 09:00");
        o.put("estimate_time", "2026-12-15 18:00");
        // mark 3 makes the row open OrderDetailFinishActivity, and freight_pay_status 0 leaves the
        // freight unpaid.
        o.put("mark", "3");
        o.put("review_status", "0");
        o.put("freight_pay_status", "0");
        return server.add("transportOrder", o);
    }

    /** The waybill's row opens the finished order's screen. */
    private OrderDetailFinishActivity finished() throws Exception {
        MyTransOrderListActivity waybills = waybills();
        View list = list(waybills);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        OrderDetailFinishActivity finish = next(waybills, OrderDetailFinishActivity.class);
        // The screen fills in after loading; without this wait the taps below could reach empty
        // views.
        idleUntil(() -> texts(finish.getWindow().getDecorView()).contains("YD20261213002"));
        return finish;
    }

    @Test
    public void freightIsConfirmedAndSentToPayment() throws Exception {
        delivered();
        OrderDetailFinishActivity finish = finished();
        tap(finish, R.id.tv_pay);
        ConfirmFrightActivity confirm = next(finish, ConfirmFrightActivity.class);
        assertEquals("黑A54321", text(confirm, R.id.tv_plate));
        assertEquals("到付", text(confirm, R.id.tv_pay_type));
        assertTrue(text(confirm, R.id.tv_money).contains("2000.00"));
        tap(confirm, R.id.tv_confirm);
        // The shared pay screen tells payments apart by this extra: freight here, insurance for
        // the deposit.
        assertEquals("freight", next(confirm, PayInsuranceActivity.class).getIntent().getStringExtra("pay_type"));
    }

    @Test
    public void trackShowsTheWaybillAndItsLog() throws Exception {
        Map<String, Object> o = delivered();
        // Both log rows carry the order's id in transport_id, so the track list must show exactly
        // two rows.
        for (String[] p : new String[][]{{"2026-12-13 10:00", "已装货，出发"}, {"2026-12-14 16:00", "到达郑州"}}) {
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("transport_id", o.get("id"));
            log.put("create_time", p[0]);
            log.put("message", p[1]);
            log.put("location_latitude", "45.75");
            log.put("location_longitude", "126.63");
            server.add("transportLog", log);
        }
        OrderDetailFinishActivity finish = finished();
        tap(finish, R.id.tv_logistics);
        LogisticsLocationActivity track = next(finish, LogisticsLocationActivity.class);
        idleUntil(() -> text(track, R.id.trace_ordernum).contains("YD20261213002"));
        // The arrival line shows the seeded estimate_time.
        assertTrue(text(track, R.id.trace_orderarrrivetime).contains("2026-12-15 18:00"));
        assertEquals(2, rows(track.findViewById(R.id.easyrecycleview)));
    }
}
