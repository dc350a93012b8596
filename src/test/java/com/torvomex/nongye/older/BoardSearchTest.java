/*
 * Checks the search that each older board opens from title_right, with two supply posts, one goods
 * record and one truck record placed on the server. Results come as text is typed into et, with no
 * submit step. Each board opens a search over its own records: supplies, goods, or trucks when the
 * trucks tab is showing.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyActivity;
import com.torvomex.nongye.ui.home.search.SearchActivity;
import com.torvomex.nongye.ui.home.source.LogisticsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The older search, opened from the title of the older boards (title_right). */
@Config(qualifiers = "w400dp-h1600dp")
public class BoardSearchTest extends ServerTest {

    @Test
    public void searchSuppliesGoodsAndTrucks() throws Exception {
        loggedIn(server);
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        post(server, "supply", other.get("id"), "玉米", "30吨", "2100", "长春市");
        post(server, "supply", other.get("id"), "大豆", "8吨", "4800", "哈尔滨市");
        record(server, "olderGoods", "user_id", other.get("id"), "category_name", "大豆", "fahuodi", "黑龙江省-哈尔滨市",
                "mudidi", "辽宁省-大连市", "number", "20吨", "depute", "0", "realname", "赵六", "created_time", "2026-12-13");
        record(server, "olderCar", "user_id", other.get("id"), "category_name", "粮食", "plate_number", "吉A12345", "driver", "赵六",
                "source_province", "吉林省", "source_city", "长春市", "destination_province", "河北省", "destination_city", "石家庄市",
                "car_type_name", "平板", "car_length_value", "9.6", "pay_load", "30吨", "create_time", "2026-12-13");
        HomeMoreActivity all = all(launch());

        tapService(all, "找供应");
        FindSupplyActivity board = next(all, FindSupplyActivity.class);
        tap(board, R.id.title_right);
        SearchActivity search = next(board, SearchActivity.class);
        type(search, R.id.et, "大豆");
        waitFor(search, "大豆  8吨");
        // The supply that does not match must be absent; find gives null when no view shows that
        // text.
        assertNull(find(search.getWindow().getDecorView(), "玉米  30吨"));
        // Searching also records the keyword on the server, once for 大豆.
        assertEquals(1, server.where("hotKeyword", "keyword", "大豆").size());

        tapService(all, "货源车源");
        LogisticsActivity boards = next(all, LogisticsActivity.class);
        tap(boards, R.id.title_right);
        SearchActivity goods = next(boards, SearchActivity.class);
        // The goods search matches the destination 大连, and the row shows the route joined by an
        // arrow.
        type(goods, R.id.et, "大连");
        waitForPart(goods, "黑龙江省哈尔滨市 → 辽宁省大连市");

        // the trucks tab's search is the trucks search
        tap(boards, R.id.logistics_car);
        // With the trucks tab showing, title_right opens the truck search.
        tap(boards, R.id.title_right);
        SearchActivity trucks = next(boards, SearchActivity.class);
        type(trucks, R.id.et, "石家庄");
        // Matches on the destination city of the truck record.
        waitForPart(trucks, "石家庄市");
    }
}
