/*
 * Drives the spot-price screen reached from the home screen's 现货价格 service and checks three
 * things: the regional list it shows, the comment it sends to the server, and the province filter
 * under 地区. Each test logs a user in on the server first and then opens CountActivity. Two tests
 * do this through open(), and the filter test does the same steps inline. Results are read both
 * from the server's tables and from the text on the screen. The class-level @Config runs every
 * test on a 400dp-wide, 1600dp-tall screen configuration.
 */
package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.count.CountActivity;
import com.torvomex.nongye.ui.count.SpotCommentActivity;
import com.torvomex.nongye.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Spot prices (home grid 现货价格 -> CountActivity's spot tab) and their comments. */
@Config(qualifiers = "w400dp-h1600dp")
public class SpotPriceTest extends ServerTest {

    /**
     * Launches the main screen, taps its 现货价格 service and returns the CountActivity that tap
     * started. The tests log the user in before calling it, because the launch happens in here.
     */
    private CountActivity open() throws Exception {
        MainActivity main = launch();
        Info.service(main, "现货价格");
        return next(main, CountActivity.class);
    }

    /** The spot tab lists the latest prices by region. */
    @Test
    public void spotTabListsPricesByRegion() throws Exception {
        loggedIn(server, "name", "农户");
        final CountActivity activity = open();
        idleUntil(() -> shows(activity.getWindow().getDecorView(), "吉林")
                && shows(activity.getWindow().getDecorView(), "山东"));
        idleUntil(() -> server.find("click", "type", "home_number") != null); // counted as the code's own spot entry
    }

    /** A comment on the spot prices is stored and the comment screen lists it. */
    @Test
    public void commentOpensTheCommentListWithIt() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "农户");
        final CountActivity activity = open();
        waitFor(activity, activity.getWindow().getDecorView(), "吉林");
        ((EditText) activity.findViewById(R.id.et_comment)).setText("东北价稳");
        click(activity.findViewById(R.id.tv_publish));
        idleUntil(() -> server.find("social_comment", "content", "东北价稳") != null);
        // The stored comment's user_id must equal the id in the map loggedIn returned, which ties
        // the comment to the account this test logged in.
        assertEquals(me.get("id"), server.find("social_comment", "content", "东北价稳").get("user_id"));
        // Publishing is expected to start the next screen by itself, so the test waits for that
        // start before asking next() for SpotCommentActivity.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SpotCommentActivity comments = next(activity, SpotCommentActivity.class);
        waitFor(comments, comments.getWindow().getDecorView(), "东北价稳");
    }

    /** A province picked under 地区 narrows the prices to that province's. */
    @Test
    public void pickedProvinceNarrowsThePrices() throws Exception {
        loggedIn(server, "name", "农户");
        // Adds a 河南 row for category 11 with today 2150 and yesterday 2140, so the filter has a
        // row to keep once the other regions drop out.
        record(server, "spot_price", "category_id", "11", "category_name", "玉米", "region", "河南", "date", "2026-12-12",
                "today_price", "2150", "yesterday_price", "2140");
        MainActivity main = launch();
        // This wait has to sit between launch() and the service tap, which is why open() is not
        // used here: the spot screen opens only after the app's local city table holds rows.
        idleUntil(() -> MyApplication.getInstances().getDaoSession().getCityDao().count() > 0);
        Info.service(main, "现货价格");
        final CountActivity activity = next(main, CountActivity.class);
        final View page = activity.getWindow().getDecorView();
        waitFor(activity, page, "山东");
        click(activity.findViewById(R.id.sort2));
        pick(1); // 河南省
        // frame() runs on each poll before the page is read. The check passes only when 河南 is
        // shown and both 吉林 and 山东 are gone.
        idleUntil(() -> {
            frame(activity);
            return shows(page, "河南") && !shows(page, "吉林") && !shows(page, "山东");
        }, () -> texts(page));
    }
}
