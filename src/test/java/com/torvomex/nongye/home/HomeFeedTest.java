package com.torvomex.nongye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.HomeBottomFragment;
import com.torvomex.nongye.ui.home.NewHomeFragment;
import com.torvomex.nongye.ui.home.factorysale.ProductDetailActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** The home tab - banners, service grids, info titles and feed rows open their screens. */
@Config(qualifiers = Home.TALL)
public class HomeFeedTest extends HomeTest {
    /** The feed list of the category tab on screen, once it shows this many rows. */
    View feed(int count) throws Exception {
        final View[] list = new View[1];
        idleUntil(() -> {
            Home.layout(main);
            list[0] = visibleFeed(home);
            return list[0] != null && rows(list[0]) == count;
        });
        Home.layout(main);
        return list[0];
    }

    /** The feed list of the home's category tab on screen, or null. */
    static View visibleFeed(NewHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeBottomFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.easyrecycleview);
            }
        }
        return null;
    }

    @Test
    public void homeShowsServicesBannersAndFeedThatOpenTheirScreens() throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, Object> onSale = (Map<String, Object>) call("factorysale/sale_edit", user("13800000091"), "category_id", "11",
                "brand", "金龙", "weight", "500", "unit_price", "2.5", "province", "河南省", "city", "郑州市");
        openHome();
        View page = home.getView();
        // 常用功能: the default picks; 更多功能: one row of the other services, 全部 last
        View top = page.findViewById(R.id.easyrecyclerview_action);

        assertNotNull(find(top, "供求大厅"));
        assertNotNull(find(top, "行情指数"));
        View more = page.findViewById(R.id.easyrecycleview_more);
        assertEquals(5, rows(more));
        assertNotNull(find(row(more, 4), "全部"));
        // a service with a link opens the web page
        click(row(find(more, "车辆查询")));
        Intent web = Home.lastStarted(main);
        assertEquals("com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity", web.getComponent().getClassName());
        assertEquals("https://m.example.com/car-query", web.getStringExtra("url"));
        // a service with an activity name opens that screen
        click(row(find(more, "全部")));
        assertEquals("com.torvomex.nongye.ui.home.HomeMoreActivity", Home.lastStarted(main).getComponent().getClassName());
        // the middle banner names a screen and its JSON parameters
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.convenientBannerSecond)).getChildAt(0);
        click(pager.getChildAt(0));
        Intent count = Home.lastStarted(main);
        assertEquals("com.torvomex.nongye.ui.count.CountActivity", count.getComponent().getClassName());
        assertEquals(1, count.getIntExtra("position", -1));
        assertEquals("home_spot", count.getStringExtra("type"));

        // the info titles become tabs; the first tab's feed: article, the products on sale, short videos, ad, video
        View feed = feed(5);
        click(row(find(feed, "玉米价格小幅上涨")).findViewById(R.id.rl_container));
        Intent article = Home.lastStarted(main);
        assertEquals("com.torvomex.nongye.ui.user.ProtocolActivity", article.getComponent().getClassName());
        assertEquals("https://m.example.com/article/501", article.getStringExtra("url"));
        assertEquals("501", article.getStringExtra("id"));
        View sale = row(find(feed, "工厂直销"));
        click(first(sale.findViewById(R.id.easyrecycleview), RecyclerView.class).getChildAt(0));
        Intent product = Home.lastStarted(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(onSale.get("sale_id"), product.getStringExtra("sale_id"));
        waitFor(screen(ProductDetailActivity.class, product), "品牌：金龙");
        click(Home.rowAt(main.getWindow().getDecorView(), feed, 2).findViewById(R.id.rl_top));
        assertEquals("com.torvomex.nongye.ui.home.ShakeGoodsListActivity", Home.lastStarted(main).getComponent().getClassName());
    }

    /** The data file's video block (mark 6) plays its link in the row's player. */
    @Test
    public void videoRowPlaysItsLink() throws Exception {
        openHome();
        View row = Home.rowAt(main.getWindow().getDecorView(), feed(5), 4); // the last of the first tab's five blocks
        assertEquals("玉米收割现场", text(row, R.id.tv_title));
        assertEquals("https://video.example.com/7101.mp4", ((JCVideoPlayerStandard) row.findViewById(R.id.jcvideo)).url);
    }

    /** The video row shown in the feed takes no audio focus, so other apps' sound plays on until the video does. */
    @Test
    public void videoRowLeavesOtherAudioAloneUntilItPlays() throws Exception {
        openHome();
        Home.rowAt(main.getWindow().getDecorView(), feed(5), 4);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertNull(shadowOf(audio).getLastAudioFocusRequest());
    }

    /** Ten more articles in the first tab's category, so its feed has a second page; the home opened, scrolled down to the load-more footer. */
    View feedDownToItsSecondPage() throws Exception {
        for (int i = 1; i <= 10; i++) {
            record(server, "homeIndex", "mark", "1", "category_id", "1", "title", "行情简讯" + i, "image", "", "views", "1",
                    "agc_name", "行情", "create_time", "2026-12-09", "web_url", "https://m.example.com/article/9" + i, "data_list", new ArrayList<>());
        }
        openHome();
        View feed = feed(10);
        RecyclerView list = first(feed, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the footer asks for page 2 in 500 ms
        Home.layout(main);
        return feed;
    }

    /** A category with more blocks than a page shows the next page's rows once, after the first page's. */
    @Test
    public void nextPageOfTheFeedFollowsTheFirstOnce() throws Exception {
        View feed = feedDownToItsSecondPage();
        idleUntil(() -> {
            frame(main);
            return rows(feed) == 15;
        }, () -> rows(feed) + " rows");
        assertEquals("行情简讯10", text(Home.rowAt(main.getWindow().getDecorView(), feed, 14), R.id.tv_content));
    }

    /** The app left while the feed's next page waits: the released feed asks for nothing, and nothing crashes. */
    @Test
    public void leavingWhileTheFeedsNextPageWaits() throws Exception {
        feedDownToItsSecondPage();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnDestroy(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
