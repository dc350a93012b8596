/*
 * Checks that one session's actions fill the three lists of MyReleaseActivity reached from 全部: own
 * posts, browsed posts and favourites. Two supply posts are placed on the server, one by the
 * logged-in user and one by another user. Viewing and collecting the other user's post should then
 * show it under browsed and favourites, while the user's own post shows under 我发布的.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyActivity;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** 全部 -> 我发布的 / 浏览足迹 / 我的收藏 -> MyReleaseActivity (type2 1, 2, 3). */
@Config(qualifiers = "w400dp-h1600dp")
public class BoardMineTest extends ServerTest {

    @Test
    public void myPostsBrowsedAndFavourites() throws Exception {
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1");
        Map<String, Object> other = record(server, "user", "name", "赵六", "token", "tk-zl");
        post(server, "supply", me.get("id"), "小麦", "12吨", "2500", "郑州市");
        post(server, "supply", other.get("id"), "玉米", "30吨", "2100", "长春市");
        HomeMoreActivity all = all(launch());
        // Browse records go to the local database, so its queries are rebuilt for this test's
        // session before any detail screen is viewed.
        browseQueriesOnThisSession();

        // browse another user's supply and collect it
        tapService(all, "找供应");
        FindSupplyActivity board = next(all, FindSupplyActivity.class);
        tap(board, "玉米  30吨");
        FindSupplyDetailActivity detail = next(board, FindSupplyDetailActivity.class);
        waitFor(detail, "长春市产");
        tap(detail, R.id.collect);
        waitFor(detail, "取消收藏");
        // Collecting stores exactly one collect record for the user on the server.
        assertEquals(1, server.where("collect", "user_id", me.get("id")).size());

        tapService(all, "我发布的");
        MyReleaseActivity mine = next(all, MyReleaseActivity.class);
        waitFor(mine, "小麦  12吨");
        tapService(all, "浏览足迹");
        MyReleaseActivity seen = next(all, MyReleaseActivity.class);
        // The browse list shows a view count, and the single visit to the detail gives 浏览1次.
        waitFor(seen, "浏览1次");
        tapService(all, "我的收藏");
        MyReleaseActivity kept = next(all, MyReleaseActivity.class);
        waitFor(kept, "玉米  30吨");
    }
}
