package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.newlogistics.QueryTrackActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackSelectDateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 55: a track query with a chosen time range is priced and stays unpaid. */
public class TrackQueryTest extends ServerTest {

    @Test
    public void trackQueryKeepsTheTimeRangeAndStaysUnpaid() throws Exception {
        login(server);
        QueryTrackActivity q = Robolectric.buildActivity(QueryTrackActivity.class).setup().get();
        type(q, R.id.et_plate, "黑A12345");
        click(q, R.id.rl_choose_date);
        Intent next = shadowOf(q).getNextStartedActivity();
        QueryTrackSelectDateActivity dates = Robolectric.buildActivity(QueryTrackSelectDateActivity.class, next).setup().get();
        click(dates, R.id.rl_choose_date1);
        clickInDialog("确认");
        click(dates, R.id.rl_choose_date2);
        clickInDialog("确认");
        click(dates, R.id.tv_confirm);
        click(q, R.id.tv_get_track);
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("6", rec.get("query_category_id"));
        assertFalse(((String) rec.get("begin_time")).isEmpty());
        assertFalse(((String) rec.get("end_time")).isEmpty());
        assertEquals("0", rec.get("pay_status"));
    }
}
