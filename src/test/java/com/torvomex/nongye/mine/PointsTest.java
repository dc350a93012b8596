/*
 * Tests points from both sides: earning them through AddIntegral and spending them on goods.
 * Earning with code "17" raises the score from 0 to 3 and writes a log entry. Exchanging the first
 * goods item needs a saved address first, then enough points. open() reaches My Points through the
 * mine tab and waits until the shown score matches.
 */
package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.mine.MyPointActivity;
import com.torvomex.nongye.ui.mine.PointDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Earning points through AddIntegral, my points, the points log and exchanging. */
public class PointsTest extends ServerTest {
    /** launch -> 我的 -> 我的积分, showing these points. */
    private MyPointActivity open(String points) throws Exception {
        MyPointActivity p = next(Mine.open(launch(), R.id.ll_point), MyPointActivity.class);
        // Waiting on the shown value makes sure the screen's score request has returned before the
        // test acts.
        idleUntil(() -> points.equals(text(p, R.id.tv_point)));
        return p;
    }

    private void exchangeFirst(MyPointActivity p) {
        // The exchange button of the first goods row is tapped directly, with no confirm step.
        click(row(p.findViewById(R.id.recyclerView), 0).findViewById(R.id.item_bt));
    }

    private String log(PointDetailActivity d) {
        return texts(d.findViewById(R.id.recyclerView));
    }

    @Test
    public void sharingEarnsPointsThatShowInTheLog() throws Exception {
        Map<String, Object> u = loggedIn(server);
        MyPointActivity before = open("0");
        // The code "17" passed here earns 3 points, taking the score from 0 to 3.
        AddIntegral.getInstance().addIntegral(before, "17"); // what the share callbacks call
        idleUntil(() -> "3".equals(u.get("score")));
        // A fresh screen is opened because the earlier one still shows the old score.
        MyPointActivity p = open("3");
        tap(p, R.id.tv_point_detail);
        PointDetailActivity d = next(p, PointDetailActivity.class);
        idleUntil(() -> log(d).contains("分享"));
        assertTrue(log(d).contains("+3"));
    }

    /** The goods button exchanges at once: it needs an address, then enough points. */
    @Test
    public void exchangeNeedsAnAddressAndEnoughPoints() throws Exception {
        Map<String, Object> u = loggedIn(server, "score", "600");
        MyPointActivity p = open("600");
        exchangeFirst(p);
        // Without an address the exchange stops at a dialog, and the score stays 600.
        idleUntil(() -> dialogText().contains("您尚未填写地址"));
        assertEquals("600", u.get("score"));

        // The address is set on the server's user record, so the next exchange sees it.
        u.put("address", "郑州市中原路 1 号");
        exchangeFirst(p);
        // 600 falling to 100 means the first item costs 500. A second try with only 100 left is
        // refused, so one exchange record remains.
        idleUntil(() -> "100".equals(text(p, R.id.tv_point)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        exchangeFirst(p);
        idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("exchange").size());
        assertEquals("100", u.get("score"));
    }
}
