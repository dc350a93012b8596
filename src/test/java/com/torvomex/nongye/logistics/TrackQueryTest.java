package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.baidu.mapapi.map.MapView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackSelectDateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Hub -> 轨迹查询: a track query with a chosen time range is priced and stays unpaid; paid, it draws the track. */
public class TrackQueryTest extends Logi {

    /** hub -> 轨迹查询 -> 黑A12345 from 2026-12-10 00:00 to 23:59 (set in the time dialogs) -> 查询. */
    private QueryTrackActivity query() throws Exception {
        NewLogisticsActivity hub = hub();
        tapText(hub, "轨迹查询");
        QueryTrackActivity q = next(hub, QueryTrackActivity.class);
        type(q, R.id.et_plate, "黑A12345");
        tap(q, R.id.rl_choose_date);
        QueryTrackSelectDateActivity dates = next(q, QueryTrackSelectDateActivity.class);
        tap(dates, R.id.rl_choose_date1);
        // The range begins at the start of the day.
        pickTime(0, 0);
        tap(dates, R.id.rl_choose_date2);
        // And ends at its last minute; both are stored as "yyyy-MM-dd HH:mm" text.
        pickTime(23, 59);
        tap(dates, R.id.tv_confirm);
        tap(q, R.id.tv_get_track);
        return q;
    }

    /** Sets the open time dialog to 2026-12-10 at this hour and minute and confirms. */
    private static void pickTime(int hour, int minute) {
        // The dialog's first NumberPicker shares its parent with the other fields, in the order
        // year, month, day, hour, minute.
        ViewGroup fields = (ViewGroup) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        int[] value = {2026, 12, 10, hour, minute};
        // Field i gets value[i], so the array must keep that field order.
        for (int i = 0; i < value.length; i++) ((NumberPicker) fields.getChildAt(i)).setValue(value[i]);
        clickInDialog("确认");
    }

    @Test
    public void trackQueryKeepsTheTimeRangeAndStaysUnpaid() throws Exception {
        login(server);
        query();
        idleUntil(() -> server.list("credentialQuery").size() == 1);
        Map<String, Object> rec = server.list("credentialQuery").get(0);
        assertEquals("6", rec.get("query_category_id"));
        assertEquals("2026-12-10 00:00", rec.get("begin_time"));
        assertEquals("2026-12-10 23:59", rec.get("end_time"));
        // Priced but not paid until the pay screen confirms.
        assertEquals("0", rec.get("pay_status"));
    }

    /** Paid with the balance, the query over the data file's track of 黑A12345 draws its start and end on the map. */
    @Test
    public void paidTrackQueryDrawsTheTrack() throws Exception {
        login(server).put("balance", "25.00");
        QueryTrackActivity q = query();
        // 8.00 is below the 25.00 balance, so the balance payment goes through.
        assertEquals("8.00", toPay());
        tap(next(q, PayActivity.class), R.id.tv_confirm);
        Object map = ((MapView) q.findViewById(R.id.mapView)).getMap();
        // Two overlays: the start and end of the track.
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(map, "overlays").size() == 2);
    }
}
