package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.newlogistics.CertifityDetailActivity;
import com.torvomex.nongye.ui.newlogistics.QueryCertificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 54: a certificate query is priced and stays unpaid, so its result is refused. */
public class QueryTest extends ServerTest {

    @Test
    public void unpaidQueryShowsThePriceButNoResult() throws Exception {
        login(server);
        QueryCertificateActivity q = Robolectric.buildActivity(QueryCertificateActivity.class).setup().get();
        idle();
        click(q, R.id.rl_cer_cate);
        idleUntil(Logi::pickerShown);
        chooseOption(0);
        type(q, R.id.et_plate, "黑A12345");
        click(q, R.id.tv_get_cer_info);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("黑A12345", rec.get("plate_number"));
        assertEquals("0", rec.get("pay_status"));

        Intent i = new Intent(RuntimeEnvironment.getApplication(), CertifityDetailActivity.class)
                .putExtra("query_id", (String) rec.get("id"));
        Robolectric.buildActivity(CertifityDetailActivity.class, i).setup();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请先支付"));
    }
}
