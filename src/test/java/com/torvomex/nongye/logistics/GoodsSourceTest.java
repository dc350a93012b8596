package com.torvomex.nongye.logistics;

import static com.torvomex.nongye.logistics.Logi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.LnhyActivity;
import com.torvomex.nongye.ui.lnhy.LnhyDetailActivity;
import com.torvomex.nongye.ui.newlogistics.NewLogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 46: my goods sources, switching one off, its detail; job 52: the goods board and its detail. */
public class GoodsSourceTest extends ServerTest {

    @Test
    public void sourceIsSwitchedOffAndItsDetailShown() throws Exception {
        Map<String, Object> g = goods(server, login(server).get("id"));
        NewLogisticsActivity hub = Robolectric.buildActivity(NewLogisticsActivity.class).setup().get();
        click(hub, R.id.tv_tab_find_car);
        View list = hub.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        idle();
        clickInDialog("确认");
        idleUntil(() -> "2".equals(g.get("goods_status")));
        idleUntil(() -> rows(list) == 0);

        Intent i = new Intent(RuntimeEnvironment.getApplication(), HyDetailActivity.class)
                .putExtra("id", (String) g.get("id")).putExtra("num", "0");
        HyDetailActivity detail = Robolectric.buildActivity(HyDetailActivity.class, i).setup().get();
        idleUntil(() -> text(detail, R.id.tv_original_address).contains("黑龙江省-哈尔滨市-道里区"));
    }

    @Test
    public void boardListsOpenGoodsAndShowsTheirDetail() throws Exception {
        login(server);
        goods(server, "another-shipper");
        LnhyActivity board = Robolectric.buildActivity(LnhyActivity.class).setup().get();
        View list = board.findViewById(R.id.easyrecycleview_lnhy);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        Intent next = shadowOf(board).getNextStartedActivity();
        LnhyDetailActivity detail = Robolectric.buildActivity(LnhyDetailActivity.class, next).setup().get();
        idleUntil(() -> text(detail, R.id.goods_detail_chufadi).equals("黑龙江省-哈尔滨市-道里区"));
        assertEquals("王发货", text(detail, R.id.goods_detail_connet));
        assertEquals("13800000001", text(detail, R.id.goods_detail_connetPhone));
    }
}
