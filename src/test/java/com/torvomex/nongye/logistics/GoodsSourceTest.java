/*
 * Drives the shipper's own goods list and the public goods board through the app's screens,
 * seeding goods rows with Logi.goods and checking both the server row and what each screen shows.
 * The first test switches one source off and back on through its row button and a confirm dialog,
 * then opens its detail. The second reaches the board through the sign-in screen's task list.
 */
package com.torvomex.nongye.logistics;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.SignInActivity;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.LnhyActivity;
import com.torvomex.nongye.ui.lnhy.LnhyDetailActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;

import org.junit.Test;

import java.util.Map;

/** My goods sources (我的 -> 我的货运), switching one off and on, its detail; the goods board and its detail. */
public class GoodsSourceTest extends Logi {

    @Test
    public void sourceIsSwitchedOffAndOnAndItsDetailShown() throws Exception {
        Map<String, Object> g = goods(server, login(server).get("id"));
        MyTransportActivity mine = myGoods();
        View list = list(mine);
        idleUntil(() -> rows(list) == 1);
        // The row's btn_delete switches the source rather than removing it: once confirmed, status
        // 1 turns to 2 and the row then offers 开启.
        click(row(list, 0).findViewById(R.id.btn_delete));
        idle();
        clickInDialog("确认");
        // Waiting on both the status in g and the row text makes sure the list refreshed after the
        // server changed.
        idleUntil(() -> "2".equals(g.get("goods_status")) && rowText(list, 0).contains("开启"));
        click(row(list, 0).findViewById(R.id.btn_delete));
        idle();
        clickInDialog("确认");
        idleUntil(() -> "1".equals(g.get("goods_status")) && rowText(list, 0).contains("关闭"));

        clickRow(list, 0);
        HyDetailActivity detail = next(mine, HyDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_original_address).contains("黑龙江省-哈尔滨市-道里区"));
        assertEquals("关闭", text(detail, R.id.tv_close));
    }

    /** 首页 -> 签到 -> task 发布货源 -> the goods board (the only place that starts it). */
    @Test
    public void boardListsOpenGoodsAndShowsTheirDetail() throws Exception {
        login(server);
        // These goods belong to a user id other than the logged-in one.
        goods(server, "another-shipper");
        MainActivity main = launch();
        tap(main, R.id.home_ll_sign);
        SignInActivity sign = next(main, SignInActivity.class);
        tapText(sign, "发布货源");
        LnhyActivity board = next(sign, LnhyActivity.class);
        View list = board.findViewById(R.id.easyrecycleview_lnhy);
        idleUntil(() -> rows(list) == 1);
        clickRow(list, 0);
        LnhyDetailActivity detail = next(board, LnhyDetailActivity.class);
        idleUntil(() -> text(detail, R.id.goods_detail_chufadi).equals("黑龙江省-哈尔滨市-道里区"));
        assertEquals("王发货", text(detail, R.id.goods_detail_connet));
        assertEquals("13800000001", text(detail, R.id.goods_detail_connetPhone));
    }
}
