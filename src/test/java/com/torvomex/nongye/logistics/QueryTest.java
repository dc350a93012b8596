package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.ui.newlogistics.CertifityDetailActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;
import com.torvomex.nongye.ui.newlogistics.QueryCarActivity;
import com.torvomex.nongye.ui.newlogistics.QueryCertificateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Queries from the hub's service grid: a query is priced and goes to the pay screen; unpaid, its result is refused. The query paid with the balance, Alipay or WeChat. */
public class QueryTest extends Logi {

    @Test
    public void certificateQueryIsPricedAndItsResultRefusedUnpaid() throws Exception {
        login(server);
        NewLogisticsActivity hub = hub();
        tapText(hub, "证件查询");
        QueryCertificateActivity q = next(hub, QueryCertificateActivity.class);
        // Waits until the server's query categories have loaded (one entry) before the picker is
        // opened and option 0 chosen.
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(q, "queryStringList").size() == 1);
        tap(q, R.id.rl_cer_cate);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(q, R.id.et_plate, "黑A12345");
        tap(q, R.id.tv_get_cer_info);
        // The tap makes exactly one credentialQuery record; its fields are checked below.
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("黑A12345", rec.get("plate_number"));
        // A certificate query is priced at 5.00; a vehicle query at 10.00.
        assertEquals("5.00", toPay());
        // The pay screen is tied to the record by its id in the "query_id" extra.
        assertEquals(rec.get("id"), next(q, PayActivity.class).getIntent().getStringExtra("query_id"));
        // Making the query does not pay it; "0" is the unpaid state all these tests expect.
        assertEquals("0", rec.get("pay_status"));

        // the result screen (opened by the code only after a paid query) refuses an unpaid one
        screen(CertifityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CertifityDetailActivity.class)
                .putExtra("query_id", (String) rec.get("id")));
        // The record is still "0", so the screen answers with 请先支付.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请先支付"));
    }

    /**
     * Set by vehicleQuery so that a test can find screens started from the query screen, such as
     * the result screen after paying.
     */
    private QueryCarActivity car;

    /** 车辆查询 -> plate type, 车辆信息, 豫A67890, 张车主 -> 查询 -> the price dialog's 去支付 -> the pay screen. */
    private PayActivity vehicleQuery() throws Exception {
        NewLogisticsActivity hub = hub();
        tapText(hub, "车辆查询");
        car = next(hub, QueryCarActivity.class);
        // Both lists (two plate types, one query type) must be in before options 1 and 0 are
        // chosen below.
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(car, "vehicleStringList").size() == 2
                && ReflectionHelpers.<List<?>>getField(car, "queryStringList").size() == 1);
        tap(car, R.id.rl_choose_cate);
        idleUntil(Logi::pickerShown);
        // The second plate type; it is stored as vehicle_plate_id "2".
        chooseOption(1);
        tap(car, R.id.rl_query_type);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(car, R.id.et_plate, "豫A67890");
        type(car, R.id.et_name, "张车主");
        tap(car, R.id.tv_get_car_info);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        assertEquals("10.00", toPay());
        return next(car, PayActivity.class);
    }

    /** The query is priced; the user's balance (none) is too small: the pay screen says so and the query stays unpaid. */
    @Test
    public void vehicleQuerySendsPlateAndOwnerAndTooSmallABalanceIsRefused() throws Exception {
        login(server);
        PayActivity pay = vehicleQuery();
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("豫A67890", rec.get("plate_number"));
        // Option 1 of the plate types chosen in vehicleQuery.
        assertEquals("2", rec.get("vehicle_plate_id"));
        assertEquals("张车主", rec.get("owner_name"));
        assertEquals("pay_query", pay.getIntent().getStringExtra("type"));
        tap(pay, R.id.tv_confirm); // balance is the default method
        // A balance of none is below the 10.00 price.
        idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", rec.get("pay_status"));
        // A refused balance payment makes no order record.
        assertTrue(server.list("order").isEmpty());
    }

    /** Paid with the balance: the pay screen closes and the query's result rows open. */
    @Test
    public void vehicleQueryPaidWithBalanceShowsItsResult() throws Exception {
        Map<String, Object> u = login(server);
        // Enough for the 10.00 query: 25.00 - 10.00 = 15.00, checked below.
        u.put("balance", "25.00");
        PayActivity pay = vehicleQuery();
        tap(pay, R.id.tv_confirm);
        // The result screen is looked for only after the pay screen has closed.
        idleUntil(pay::isFinishing);
        CertifityDetailActivity result = next(car, CertifityDetailActivity.class);
        View rows = result.findViewById(R.id.easyrecycleview);
        // Three rows: the query type, the plate and the owner.
        idleUntil(() -> rows(rows) == 3);
        assertTrue(texts(rows).contains("车辆信息") && texts(rows).contains("豫A67890") && texts(rows).contains("张车主"));
        assertEquals("15.00", u.get("balance"));
        assertEquals("1", server.list("credentialQuery").get(0).get("pay_status"));
        // Paying for a query leaves the VIP state as it was.
        assertEquals("0", u.get("vip_type"));
    }

    /** 支付宝 (the SDK cannot pay: the failure screen) and 微信 (not installed: nothing opens) make unpaid orders of the query. */
    @Test
    public void vehicleQueryByAlipayOrWeChatStaysUnpaid() throws Exception {
        login(server);
        PayActivity pay = vehicleQuery();
        tap(pay, R.id.ali_ln);
        tap(pay, R.id.tv_confirm);
        waitStarted(pay, PayFailActivity.class);
        // Cleared so that the WeChat attempt below is checked on its own.
        shadowOf(pay).clearNextStartedActivities();
        tap(pay, R.id.wx_ln);
        tap(pay, R.id.tv_confirm);
        // One order per attempt: Alipay's and WeChat's.
        idleUntil(() -> server.list("order").size() == 2);
        // Idles once more so that a late start would show up in the null check.
        idle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        for (Map<String, Object> o : server.list("order")) {
            assertEquals("3", o.get("order_type"));
            assertEquals(rec.get("id"), o.get("object_id"));
            assertEquals("10.00", o.get("money"));
            assertEquals("0", o.get("pay_status"));
        }
        assertEquals("0", rec.get("pay_status"));
        // Neither method paid, so the pay screen stays open.
        assertFalse(pay.isFinishing());
    }
}
