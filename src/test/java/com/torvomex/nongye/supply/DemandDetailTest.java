/*
 * Opens a purchase request from the board's second page while logged in as a user other than its
 * poster, checks the detail fields against what was posted, and collects it. The collect record is
 * looked up on the server by the request's id. It must carry object_type 2, the same type
 * MyCollectionsTest uses for requests.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.supply.DemandDetailActivity;

import org.junit.Test;

/** A purchase request's detail from the board's second tab, and collecting it. */
public class DemandDetailTest extends SupplyTestBase {

    @Test
    public void detailShowsTheRequestAndCollectsIt() throws Exception {
        String id = post("supply/purchase_edit", user("13900000005"), "category_id", "1", "sub_category_id", "12",
                "mass", "50吨", "province", "河南省", "city", "郑州市", "contact_user", "老李",
                "contact_phone", "13900000005", "company_name", "中原粮油", "qua_mark", "要新豆");
        login("13800000002");
        Activity board = board();
        final View list = page(board, 1).getView().findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        final DemandDetailActivity d = next(board, DemandDetailActivity.class);
        // Waits on the company name before asserting the other detail fields.
        idleUntil(() -> "中原粮油".equals(text(d, R.id.item_company)));
        assertEquals("大豆", text(d, R.id.item_pro));
        assertEquals("老李", text(d, R.id.item_name));
        assertEquals("要新豆", text(d, R.id.item_detail));

        click(d.findViewById(R.id.collect));
        // The button label turns to 取消收藏 once the collect has gone through.
        idleUntil(() -> "取消收藏".equals(text(d, R.id.collect_text)));
        assertNotNull(server.find("collect", "object_id", id));
        assertEquals("2", server.find("collect", "object_id", id).get("object_type"));
    }
}
