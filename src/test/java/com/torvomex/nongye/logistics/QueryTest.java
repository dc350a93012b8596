package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torvomex.nongye.R;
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

/** Jobs 53 and 54 from the hub's service grid: a query is priced and goes to the pay screen; unpaid, its result is refused. */
public class QueryTest extends Logi {

    @Test
    public void certificateQueryIsPricedAndItsResultRefusedUnpaid() throws Exception {
        login(server);
        NewLogisticsActivity hub = hub();
        tapText(hub, "证件查询");
        QueryCertificateActivity q = next(hub, QueryCertificateActivity.class);
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(q, "queryStringList").size() == 1);
        tap(q, R.id.rl_cer_cate);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(q, R.id.et_plate, "黑A12345");
        tap(q, R.id.tv_get_cer_info);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("黑A12345", rec.get("plate_number"));
        assertEquals("5.00", toPay());
        assertEquals(rec.get("id"), next(q, PayActivity.class).getIntent().getStringExtra("query_id"));
        assertEquals("0", rec.get("pay_status"));

        // the result screen (opened by the code only after a paid query) refuses an unpaid one
        screen(CertifityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CertifityDetailActivity.class)
                .putExtra("query_id", (String) rec.get("id")));
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请先支付"));
    }

    @Test
    public void vehicleQuerySendsPlateAndOwnerAndIsPriced() throws Exception {
        login(server);
        NewLogisticsActivity hub = hub();
        tapText(hub, "车辆查询");
        QueryCarActivity q = next(hub, QueryCarActivity.class);
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(q, "vehicleStringList").size() == 2
                && ReflectionHelpers.<List<?>>getField(q, "queryStringList").size() == 1);
        tap(q, R.id.rl_choose_cate);
        idleUntil(Logi::pickerShown);
        chooseOption(1);
        tap(q, R.id.rl_query_type);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(q, R.id.et_plate, "豫A67890");
        type(q, R.id.et_name, "张车主");
        tap(q, R.id.tv_get_car_info);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("豫A67890", rec.get("plate_number"));
        assertEquals("2", rec.get("vehicle_plate_id"));
        assertEquals("张车主", rec.get("owner_name"));
        assertEquals("10.00", toPay());
        assertEquals("pay_query", next(q, PayActivity.class).getIntent().getStringExtra("type"));
        assertEquals("0", rec.get("pay_status"));
    }
}
