/*
 * Walks the points screens from the points mall. My points shows the score of 350 in its list
 * header. Exchanging the spray lowers the score to 150, and the points log then lists it at -200.
 * The earn-points list shows the tasks 发布短视频 and 分享. A second test calls the share rule directly
 * and checks the score and the log entry it adds.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.bonus_point.AddIntegral;
import com.torvomex.nongye.ui.home.bonus_point.GainPointActivity;
import com.torvomex.nongye.ui.home.bonus_point.MyPointActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointDetailActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointShopActivity;

import org.junit.Test;

import java.util.Map;

/** Older screens: my points, the tasks that earn them and the points log, from the points mall (home service entry 积分商城). */
public class PersonMyPointsTest extends PersonSteps.Start {
    @Test
    public void myPointsExchangeShowsInTheLogAndTasksAreListed() throws Exception {
        Map<String, Object> u = loggedIn(server, "score", "350", "address", "农业路1号");
        // mine/myScore is answered late so the header is laid out before the score arrives, as on
        // a device.
        PersonSteps.answerLate(server, "mine/myScore");
        PointShopActivity shop = pointShop();
        tap(shop, R.id.bonus_mypoint);
        MyPointActivity my = next(shop, MyPointActivity.class);
        View list = my.findViewById(R.id.recyclerView);
        View header = PersonSteps.row(my, list, 0);
        // 350 is the score given at login.
        idleUntil(() -> "350".equals(text(header, R.id.mypoitn)));

        View spray = PersonSteps.row(my, list, 2); // header, then the goods
        assertEquals("农用喷壶", text(spray, R.id.item_name));
        click(spray.findViewById(R.id.item_bt));
        // 350 - 200 = 150: the spray costs 200 points, the same amount the log entry shows below.
        idleUntil(() -> "150".equals(text(header, R.id.mypoitn)));

        click(header.findViewById(R.id.bt1));
        PointDetailActivity log = next(my, PointDetailActivity.class);
        View entry = PersonSteps.row(log, log.findViewById(R.id.recyclerView), 0);
        assertEquals("农用喷壶", text(entry, R.id.item_name));
        assertEquals("-200", text(entry, R.id.item_num));

        // The points mall is still open under my points, so the earn-points entry is tapped there.
        tap(shop, R.id.bonus_gainpoint);
        GainPointActivity gain = next(shop, GainPointActivity.class);
        idleUntil(() -> {
            frame(gain);
            return texts(gain.findViewById(R.id.recyclerView)).contains("发布短视频");
        });
        assertTrue(texts(gain.findViewById(R.id.recyclerView)).contains("分享"));
    }

    /** The older screens' share callbacks (GoodsDetailActivity, FindSupplyDetailActivity...) name the share rule by its mark. */
    @Test
    public void olderShareRuleAddsPoints() throws Exception {
        Map<String, Object> u = loggedIn(server);
        // The score task with ir_mark "9" is the share rule that the older share callbacks use.
        Map<String, Object> share = server.find("scoreTask", "ir_mark", "9");
        AddIntegral.getInstance().addIntegral(pointShop()); // what those callbacks call
        // The wait ends when the user's score equals the rule's ir_score, so the share points are
        // expected to be the user's whole score.
        idleUntil(() -> share.get("ir_score").equals(u.get("score")));
        // The log entry is titled with the rule's name.
        assertEquals(share.get("ir_name"), server.find("pointlog", "user_id", u.get("id")).get("title"));
    }
}
