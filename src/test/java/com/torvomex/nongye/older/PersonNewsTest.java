/*
 * Checks the VIP资讯 screen's three ViewPager tabs. The news tab lists the weekly report. The VIP
 * tab shows the morning report title and opens the weekly list, which holds no monthly issue. The
 * weekly list's first entry opens to its content. The book store tab lists a book and no weekly
 * report.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertFalse;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.information.BookStoreFragment;
import com.torvomex.nongye.ui.home.information.InformationActivity;
import com.torvomex.nongye.ui.home.information.InformationDetailActivity;
import com.torvomex.nongye.ui.home.information.VIPFragment;
import com.torvomex.nongye.ui.home.information.VipMonthActivity;

import org.junit.Test;

/** Older screens: news, VIP reports and the book store, from 全部's service entry VIP资讯. */
public class PersonNewsTest extends ServerTest {
    @Test
    public void newsVipReportsAndBookStore() throws Exception {
        loggedIn(server);
        InformationActivity info = next(fromAll("VIP资讯"), InformationActivity.class);
        PersonSteps.shows(info, R.id.home_viewpager, "玉米市场周刊第50期"); // news tab: all news

        ((ViewPager) info.findViewById(R.id.home_viewpager)).setCurrentItem(1);
        // After setCurrentItem(1) the VIP tab's fragment is looked up among the activity's
        // fragments.
        View vip = PersonSteps.fragment(info, VIPFragment.class).getView();
        idleUntil(() -> "12月13日农产品早报".equals(text(vip, R.id.morning_t)));
        click(vip.findViewById(R.id.vip_week));
        VipMonthActivity week = next(info, VipMonthActivity.class);
        PersonSteps.shows(week, R.id.recyclerView, "玉米市场周刊第50期");
        // The weekly list must hold only weekly issues, with no entry containing 月刊.
        assertFalse(texts(week.findViewById(R.id.recyclerView)).contains("月刊"));
        click(PersonSteps.row(week, week.findViewById(R.id.recyclerView), 0));
        InformationDetailActivity detail = next(week, InformationDetailActivity.class);
        // The content is filled from an answer, so the test waits for it rather than reading it
        // once.
        idleUntil(() -> "本周玉米收购价小幅上涨".equals(text(detail.getWindow().getDecorView(), R.id.detail_content)));

        ((ViewPager) info.findViewById(R.id.home_viewpager)).setCurrentItem(2);
        // Tab 2 holds the book store fragment.
        Fragment books = PersonSteps.fragment(info, BookStoreFragment.class);
        idleUntil(() -> {
            frame(info);
            return texts(books.getView()).contains("玉米高产栽培技术");
        });
        // Books only: no weekly report appears in the store.
        assertFalse(texts(books.getView()).contains("周刊"));
    }
}
