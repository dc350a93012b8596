/*
 * Opens an offer from the board and checks its detail, including one quality row for each of the
 * two standards sent. It then collects and uncollects the offer as the logged-in user, and finally
 * drives the share panel to WEIXIN, whose failure must show as a toast. A second test taps collect
 * with nobody logged in and expects a 请先登录 toast, LoginActivity started and no collect record.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A supply offer's detail from the board, collect and uncollect, share. */
public class SupplyDetailTest extends SupplyTestBase {

    @Test
    public void detailShowsTheOfferCollectsUncollectsAndSharesFail() throws Exception {
        String id = supply(user("13900000003"), "11", "1.30", "哈尔滨市", "quality_type_ids", "1,2,",
                "quality_values", "13,700,", "pro_address", "五常");
        String token = login("13800000001");
        Activity board = board();
        final View list = board.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        final SupplyDetailActivity d = next(board, SupplyDetailActivity.class);
        idleUntil(() -> "1.30".equals(text(d, R.id.item_price)));
        assertEquals("玉米", text(d, R.id.item_pro));
        assertEquals("五常", text(d, R.id.item_cd));
        // quality_type_ids 1,2, with values 13,700, give two standards, one row each.
        assertEquals(2, rows(d.findViewById(R.id.recyclerView)));

        click(d.findViewById(R.id.collect));
        idleUntil(() -> "取消收藏".equals(text(d, R.id.collect_text)));
        Object uid = server.find("user", "token", token).get("id");
        assertNotNull(server.find("collect", "object_id", id));
        // The record is keyed by the offer's id and owned by the logged-in user.
        assertEquals(uid, server.find("collect", "object_id", id).get("user_id"));
        click(d.findViewById(R.id.collect));
        idleUntil(() -> "收藏".equals(text(d, R.id.collect_text)));
        // Tapping again removes the record rather than adding a second one.
        assertNull(server.find("collect", "object_id", id));

        // 分享：面板选微信，分享服务的替身答 onError
        click(d.findViewById(R.id.rl_share));
        // The share panel's listener is read from mShareAction by reflection, so a platform can be
        // chosen without drawing the panel.
        ShareBoardlistener board2 = field(field(d, "mShareAction"), "boardListener");
        SnsPlatform weixin = new SnsPlatform();
        // The platform entry carries the WeChat button's word, and onclick is then called as a tap
        // on it would call it.
        weixin.mShowWord = "umeng_sharebutton_weixin";
        board2.onclick(weixin, SHARE_MEDIA.WEIXIN);
        // The failure toast puts the platform name, WEIXIN here, before 分享失败啦.
        idleUntil(() -> (SHARE_MEDIA.WEIXIN + " 分享失败啦").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingWhenLoggedOutOpensLoginAndStoresNothing() throws Exception {
        String id = supply(user("13900000004"), "13", "1.50", "郑州市");
        Activity board = board();
        final View list = board.findViewById(R.id.easyrecycleview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        final SupplyDetailActivity d = next(board, SupplyDetailActivity.class);
        idleUntil(() -> "小麦".equals(text(d, R.id.item_pro)));

        click(d.findViewById(R.id.collect));
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals("com.torvomex.nongye.ui.user.LoginActivity",
                org.robolectric.Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.find("collect", "object_id", id));
    }
}
