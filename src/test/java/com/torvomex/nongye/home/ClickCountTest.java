/*
 * Checks that tapping counted home entries reports clicks to the test server, which keeps a count
 * per type. The test taps the 摇现货 service, then the first article of the visible feed, and waits
 * each time for that type's count to reach 1. The last assert shows that the stock count is still
 * 1 after the second tap.
 */
package com.torvomex.nongye.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torvomex.nongye.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Taps on counted home entries are sent to the statistics (the stand-in counts them). */
@Config(qualifiers = Home.TALL)
public class ClickCountTest extends HomeTest {

    /**
     * Reads the click record for a type; a type never reported counts as "0".
     */
    String count(String type) {
        Map<String, Object> c = server.find("click", "type", type);
        return c == null ? "0" : String.valueOf(c.get("count"));
    }

    @Test
    public void stockServiceAndFirstArticleAreCounted() throws Exception {
        openHome();
        click(row(find(homeView(R.id.easyrecyclerview_action), "摇现货")));
        assertEquals("com.torvomex.nongye.ui.home.ShakeGoodsListActivity", Home.lastStarted(main).getComponent().getClassName());
        idleUntil(() -> "1".equals(count("home_stock")));

        final View[] feed = new View[1];
        // The feed may not be shown yet, so each poll lays out the screen and looks again until
        // the article row appears.
        idleUntil(() -> {
            Home.layout(main);
            feed[0] = HomeFeedTest.visibleFeed(home);
            return feed[0] != null && find(feed[0], "玉米价格小幅上涨") != null;
        });
        click(row(find(feed[0], "玉米价格小幅上涨")).findViewById(R.id.rl_container));
        idleUntil(() -> "1".equals(count("home_cms_hot_first")));
        assertEquals("1", count("home_stock"));
    }
}
