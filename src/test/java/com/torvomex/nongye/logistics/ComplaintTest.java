package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.newlogistics.OtherReportActivity;
import com.torvomex.nongye.ui.newlogistics.ReportActivity;
import com.torvomex.nongye.ui.newlogistics.ReportDetailActivity;
import com.torvomex.nongye.ui.newlogistics.ReportRecordActivity;

import org.junit.Test;

/**
 * File a complaint, find it in the complaint record and read its detail. No screen of the
 * app starts ReportActivity, so the server data's service entry 投诉举报 (under 全部) opens it by
 * name (jumpCustomActivity).
 */
public class ComplaintTest extends Logi {

    @Test
    public void complaintIsFiledAndShownInTheRecord() throws Exception {
        login(server);
        ReportActivity report = next(fromAll("投诉举报"), ReportActivity.class);
        tap(report, R.id.rl_other);
        OtherReportActivity other = next(report, OtherReportActivity.class);
        type(other, R.id.et_content, "司机中途加价");
        tap(other, R.id.tv_submit);
        idleUntil(() -> server.list("report").size() == 1);
        assertEquals("司机中途加价", server.list("report").get(0).get("content"));

        tap(report, R.id.tv_record);
        ReportRecordActivity record = next(report, ReportRecordActivity.class);
        View list = record.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        assertTrue(rowText(list, 0).contains("处理中"));
        clickRow(list, 0);
        ReportDetailActivity detail = next(record, ReportDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_content).equals("司机中途加价"));
    }
}
