/*
 * Drives the supply and purchase boards end to end against the test server. Each test logs in,
 * seeds posts made by a second user, enters a board through 全部, and checks what the list, the
 * detail screen or the place popup shows. findSupplyAndDetail also checks that opening a detail
 * writes exactly one IndexModel into the local database. The popup tests wait for the local city
 * table to fill before they open a board. The Config qualifier gives every test here a 400dp by
 * 1600dp screen.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.find.FindBuyActivity;
import com.torvomex.nongye.ui.home.find.FindBuyDetailActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;
import com.torvomex.nongye.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Older supply board: 全部 -> 找供应 -> FindSupplyActivity -> FindSupplyDetailActivity. */
@Config(qualifiers = "w400dp-h1600dp")
public class BoardSupplyTest extends ServerTest {

    /** The board lists the stand-in's supplies; a row opens its detail and is kept as browsed. */
    @Test
    public void findSupplyAndDetail() throws Exception {
        Map<String, Object> me = loggedIn(server);
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        // The post's place 长春市 is shown twice on the detail: as 长春市产, and with its province as
        // 吉林省长春市. The province is not overridden here, so the detail expects 吉林省.
        post(server, "supply", other.get("id"), "玉米", "30吨", "2100", "长春市");
        FindSupplyActivity board = next(fromAll("找供应"), FindSupplyActivity.class);
        // Supply rows join name and amount with two spaces, and purchase rows (tapped below) with
        // one, so the tap text must match exactly.
        tap(board, "玉米  30吨");
        FindSupplyDetailActivity detail = next(board, FindSupplyDetailActivity.class);
        waitFor(detail, "长春市产");
        assertEquals("2100", text(detail, R.id.item_price));
        assertEquals("吉林省长春市", text(detail, R.id.item_jhd));
        // Exactly one row is expected, because the single detail visit is stored once with the
        // post's category name.
        List<IndexModel> seen = MyApplication.getInstances().getDaoSession().getIndexModelDao().loadAll();
        assertEquals(1, seen.size());
        assertEquals("玉米", seen.get(0).getCategory_name());
    }

    /** The purchase board lists the stand-in's requests; a row opens its detail. */
    @Test
    public void findPurchaseAndDetail() throws Exception {
        loggedIn(server);
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        // The purchase post has an empty price, so only amount and place are checked on its
        // detail.
        post(server, "purchase", other.get("id"), "大豆", "50吨", "", "哈尔滨市");
        FindBuyActivity board = next(fromAll("找求购"), FindBuyActivity.class);
        tap(board, "大豆 50吨");
        FindBuyDetailActivity detail = next(board, FindBuyDetailActivity.class);
        waitFor(detail, "50吨");
        // The expected text keeps the spaces between province and city and a trailing space, as
        // the purchase detail lays them out.
        assertEquals("吉林省 哈尔滨市 ", text(detail, R.id.item_thd));
        // The company field shows the poster's name, which ties the detail to the user record
        // created just above.
        assertEquals("赵六", text(detail, R.id.item_company));
    }

    /** Both boards' place popups list the provinces of the city table; one filters the board. */
    @Test
    public void placePopupsFilterByProvince() throws Exception {
        loggedIn(server);
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        post(server, "supply", other.get("id"), "玉米", "30吨", "2100", "长春市");
        // The put on the returned record moves this post to 黑龙江省, so the filter must keep it and
        // drop the 吉林省 posts.
        post(server, "supply", other.get("id"), "大豆", "8吨", "4800", "哈尔滨市").put("province", "黑龙江省");
        post(server, "purchase", other.get("id"), "玉米", "20吨", "", "长春市");
        post(server, "purchase", other.get("id"), "大豆", "50吨", "", "哈尔滨市").put("province", "黑龙江省");
        HomeMoreActivity all = all(launch());
        // Waiting here keeps province() from opening a popup before the city table is filled.
        idleUntil(() -> !MyApplication.getInstances().getDaoSession().getCityDao().loadAll().isEmpty());

        FindSupplyActivity supply = next(tapService(all, "找供应"), FindSupplyActivity.class);
        province(supply, "黑龙江省");
        // Both conditions must hold, so the wait ends only once the filtered list has replaced the
        // full one.
        idleUntil(() -> shows(supply, "大豆  8吨") && !shows(supply, "玉米  30吨"));
        FindBuyActivity buy = next(tapService(all, "找求购"), FindBuyActivity.class);
        province(buy, "黑龙江省");
        idleUntil(() -> shows(buy, "大豆 50吨") && !shows(buy, "玉米 20吨"));
    }

    /** The place popup, open while the user leaves the app and comes back, still closes on a choice. */
    @Test
    public void placePopupClosesAfterTheBoardRegainsFocus() throws Exception {
        loggedIn(server);
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        post(server, "purchase", other.get("id"), "玉米", "20吨", "", "长春市");
        post(server, "purchase", other.get("id"), "大豆", "50吨", "", "哈尔滨市").put("province", "黑龙江省");
        HomeMoreActivity all = all(launch());
        idleUntil(() -> !MyApplication.getInstances().getDaoSession().getCityDao().loadAll().isEmpty());
        FindBuyActivity buy = next(tapService(all, "找求购"), FindBuyActivity.class);
        province(buy, "黑龙江省");
        idleUntil(() -> shows(buy, "大豆 50吨") && !shows(buy, "玉米 20吨"));

        // sort1 opens the place popup. Its content view comes from the private field contentView1
        // by reflection, so the test can click inside the popup.
        tap(buy, R.id.sort1);
        View place = ReflectionHelpers.getField(buy, "contentView1");
        // Losing and then regaining window focus imitates leaving the app and coming back while
        // the popup is open.
        buy.getWindow().getDecorView().dispatchWindowFocusChanged(false);
        buy.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // The popup's views are laid out again after the focus change, so the 全部 entry can be
        // found and clicked.
        layout(place);
        click(find(place, "全部"));
        assertFalse(place.isShown());
    }
}
