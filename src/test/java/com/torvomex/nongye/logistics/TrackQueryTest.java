package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackSelectDateActivity;

import org.junit.Test;

import java.util.Map;

/** Job 55: hub -> 轨迹查询: a track query with a chosen time range is priced and stays unpaid. */
public class TrackQueryTest extends Logi {

    @Test
    public void trackQueryKeepsTheTimeRangeAndStaysUnpaid() throws Exception {
        login(server);
        NewLogisticsActivity hub = hub();
        tapText(hub, "轨迹查询");
        QueryTrackActivity q = next(hub, QueryTrackActivity.class);
        type(q, R.id.et_plate, "黑A12345");
        tap(q, R.id.rl_choose_date);
        QueryTrackSelectDateActivity dates = next(q, QueryTrackSelectDateActivity.class);
        tap(dates, R.id.rl_choose_date1);
        clickInDialog("确认");
        tap(dates, R.id.rl_choose_date2);
        clickInDialog("确认");
        tap(dates, R.id.tv_confirm);
        tap(q, R.id.tv_get_track);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("6", rec.get("query_category_id"));
        assertFalse(((String) rec.get("begin_time")).isEmpty());
        assertFalse(((String) rec.get("end_time")).isEmpty());
        assertEquals("0", rec.get("pay_status"));
    }
}
