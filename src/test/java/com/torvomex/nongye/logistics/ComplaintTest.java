package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.newlogistics.OtherReportActivity;
import com.torvomex.nongye.ui.newlogistics.ReportActivity;
import com.torvomex.nongye.ui.newlogistics.ReportDetailActivity;
import com.torvomex.nongye.ui.newlogistics.ReportRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 56: file a complaint, find it in the complaint record and read its detail. */
public class ComplaintTest extends ServerTest {

    @Test
    public void complaintIsFiledAndShownInTheRecord() throws Exception {
        login(server);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(report, R.id.rl_other);
        Intent next = shadowOf(report).getNextStartedActivity();
        OtherReportActivity other = Robolectric.buildActivity(OtherReportActivity.class, next).setup().get();
        type(other, R.id.et_content, "司机中途加价");
        click(other, R.id.tv_submit);
        idleUntil(() -> server.list("report").size() == 1);
        assertEquals("司机中途加价", server.list("report").get(0).get("content"));

        ReportRecordActivity record = Robolectric.buildActivity(ReportRecordActivity.class).setup().get();
        View list = record.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        assertTrue(rowText(list, 0).contains("处理中"));
        clickRow(list, 0);
        Intent detailIntent = shadowOf(record).getNextStartedActivity();
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, detailIntent).setup().get();
        idleUntil(() -> text(detail, R.id.tv_content).equals("司机中途加价"));
    }
}
