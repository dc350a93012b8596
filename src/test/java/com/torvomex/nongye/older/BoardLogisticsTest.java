/*
 * Tests the goods and truck boards reached from the 全部 screen's 货源车源 entry, using records placed
 * directly on the server. boards() opens that entry and returns the LogisticsActivity it starts.
 * The tests switch to the trucks tab with logistics_car and find rows by the text of their route.
 * One test follows rows to both detail screens, one rebuilds the screen after an orientation
 * change, and one checks how empty poster names show to a viewer who is not verified. The tall
 * screen qualifier lets more rows be laid out without scrolling.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.source.CarDetailActivity;
import com.torvomex.nongye.ui.home.source.GoodsDetailActivity;
import com.torvomex.nongye.ui.home.source.LogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Older goods and truck boards: 全部 -> 货源车源 -> LogisticsActivity (goods / trucks tabs) -> details. */
@Config(qualifiers = "w400dp-h1600dp")
public class BoardLogisticsTest extends ServerTest {

    /**
     * Opens the 货源车源 entry of the 全部 screen and takes the LogisticsActivity it starts, with the
     * goods tab showing first.
     */
    private LogisticsActivity boards() throws Exception {
        return next(fromAll("货源车源"), LogisticsActivity.class);
    }

    /** Goods board row -> goods detail; trucks tab row -> truck detail. */
    @Test
    public void goodsAndTruckBoardsWithDetails() throws Exception {
        // The viewer is verified (individual_auth_status 1), so the poster's name shows in full on
        // the detail.
        loggedIn(server, "individual_auth_status", "1");
        Map<String, Object> owner = record(server, "user", "name", "孙七", "phone", "13600000007", "token", "tk-sq");
        // Goods places are stored as province and city joined by a hyphen, and the board shows
        // them without it, origin and destination joined by an arrow: 吉林省-长春市 and 山东省-济南市 become
        // 吉林省长春市 → 山东省济南市.
        Map<String, Object> goods = record(server, "olderGoods", "user_id", owner.get("id"), "category_id", "11",
                "category_name", "玉米", "fahuodi", "吉林省-长春市", "mudidi", "山东省-济南市", "number", "32吨",
                "freight", "4000", "depute", "0", "car_type_name", "高栏", "car_length_value", "13", "realname", "孙七",
                "phone", "13600000007", "remark", "散装", "created_time", "2026-12-13");
        // Truck records keep province and city in separate fields; the row is found by the part
        // 长春市 → 河北省石家庄市.
        Map<String, Object> car = record(server, "olderCar", "user_id", owner.get("id"), "category_name", "粮食", "plate_number", "吉A12345",
                "driver", "孙七", "source_province", "吉林省", "source_city", "长春市", "destination_province", "河北省",
                "destination_city", "石家庄市", "car_type_name", "平板", "car_length_value", "9.6", "pay_load", "30吨",
                "expect_freight", "3500", "create_time", "2026-12-13");
        // car_id is set to the record's own id, so the truck carries the same value under both
        // keys.
        car.put("car_id", car.get("id"));
        LogisticsActivity boards = boards();
        tapPart(boards, "吉林省长春市 → 山东省济南市");
        GoodsDetailActivity gd = next(boards, GoodsDetailActivity.class);
        // The goods detail shows GOODS followed by the record id, which waitFor uses to know the
        // right record has loaded.
        waitFor(gd, "GOODS" + goods.get("id"));
        assertEquals("32吨", text(gd, R.id.item_count));
        assertEquals("孙七", text(gd, R.id.item_lxr));

        // Switches the same LogisticsActivity to its trucks tab; the goods detail screen is left
        // open and not used again.
        tap(boards, R.id.logistics_car);
        tapPart(boards, "长春市 → 河北省石家庄市");
        CarDetailActivity cd = next(boards, CarDetailActivity.class);
        waitFor(cd, "吉A12345");
        assertEquals("30吨", text(cd, R.id.item_count));
    }

    /** Turning the device builds the boards again from their saved state; the trucks still list. */
    @Test
    public void boardsListAgainAfterTurning() throws Exception {
        // The default login is enough, since nothing here depends on verification.
        loggedIn(server);
        Map<String, Object> owner = record(server, "user", "name", "孙七", "phone", "13600000007", "token", "tk-sq");
        record(server, "olderCar", "user_id", owner.get("id"), "category_name", "粮食", "plate_number", "吉A12345",
                "driver", "孙七", "source_province", "吉林省", "source_city", "长春市", "destination_province", "河北省",
                "destination_city", "石家庄市", "car_type_name", "平板", "car_length_value", "9.6", "pay_load", "30吨",
                "expect_freight", "3500", "create_time", "2026-12-13");
        HomeMoreActivity all = fromAll("货源车源");
        // Built through an ActivityController from the intent the 全部 screen started, instead of
        // next(), so the test drives the lifecycle steps itself.
        ActivityController<LogisticsActivity> boards =
                Robolectric.buildActivity(LogisticsActivity.class, shadowOf(all).getNextStartedActivity()).setup();
        tap(boards.get(), R.id.logistics_car);
        waitForPart(boards.get(), "长春市 → 河北省石家庄市");

        // A copy of the current configuration with landscape orientation; after
        // configurationChange, boards.get() returns the instance that now exists and is checked
        // for the same truck row.
        Configuration turned = new Configuration(boards.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        boards.configurationChange(turned).visible();
        waitForPart(boards.get(), "长春市 → 河北省石家庄市");
        // The controller belongs to the test, so the test ends its lifecycle itself.
        boards.pause().stop().destroy();
    }

    /** A viewer who is not verified sees posters' names masked; a poster with no name yet lists with none. */
    @Test
    public void postsOfAPosterWithoutANameListForAViewerNotVerified() throws Exception {
        // With individual_auth_status 0 the viewer gets the masked view of names.
        loggedIn(server, "individual_auth_status", "0");
        // A poster whose name is an empty string.
        Map<String, Object> owner = record(server, "user", "name", "", "phone", "13600000008", "token", "tk-nn");
        record(server, "olderGoods", "user_id", owner.get("id"), "category_id", "11", "category_name", "玉米",
                "fahuodi", "吉林省-四平市", "mudidi", "辽宁省-沈阳市", "number", "20吨", "depute", "0", "realname", "",
                "phone", "13600000008", "created_time", "2026-12-13");
        record(server, "olderCar", "user_id", owner.get("id"), "category_name", "粮食", "plate_number", "吉C24680",
                "driver", "", "source_city", "四平市", "destination_province", "辽宁省", "destination_city", "大连市",
                "pay_load", "25吨", "create_time", "2026-12-13");
        LogisticsActivity boards = boards();
        // With an empty realname the goods row's item_driver holds only the 货主： label.
        assertEquals("货主：", text(row(waitForPart(boards, "吉林省四平市 → 辽宁省沈阳市")), R.id.item_driver));
        tap(boards, R.id.logistics_car);
        // The truck row shows the 司机： label, spaces and the plate; the empty driver adds nothing.
        assertEquals("司机：   吉C24680", text(row(waitForPart(boards, "四平市 → 辽宁省大连市")), R.id.item_driver));
    }
}
