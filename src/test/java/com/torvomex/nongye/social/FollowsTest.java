package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MyFollowActivity;
import com.torvomex.nongye.ui.mine.follow.EnterPriseCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** My follows (people and articles), a person's card with their posts, unfollow. */
public class FollowsTest extends Social.Start {

    @Test
    public void followedPeopleAndArticlesCardAndUnfollow() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老钱", "show_tag", "0");
        Map<String, Object> boss = Social.user(server, "丰收粮行");
        Social.post(server, boss, "1", "粮行收玉米");
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", boss.get("id"), "create_time", "2026-12-12 10:00");
        record(server, "social_follow", "user_id", me.get("id"), "type", "2", "target_id", "501", "create_time", "2026-12-12 11:00");

        final MyFollowActivity a = fromMine(R.id.ll_my_follow, MyFollowActivity.class);
        final View root = a.getWindow().getDecorView();
        idleUntil(() -> shows(root, "丰收粮行"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> shows(root, "玉米价格小幅上涨"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(0);

        click(row(find(root, "丰收粮行")));
        final EnterPriseCardActivity card = next(a, EnterPriseCardActivity.class);
        idleUntil(() -> shows(card.getWindow().getDecorView(), "已关注"));
        assertTrue(shows(card.getWindow().getDecorView(), "丰收粮行"));

        click(find(card.getWindow().getDecorView(), "已关注"));
        clickInDialog("确认取消");
        idleUntil(() -> server.list("social_follow").size() == 1);
        idleUntil(() -> shows(card.getWindow().getDecorView(), "关注"));
        assertEquals("2", server.list("social_follow").get(0).get("type"));
    }

    /** Eleven followed people fill more than one page of 我的关注: the list asks for the next page and shows them all. */
    @Test
    public void followedPeopleListLoadsItsNextPage() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老钱", "show_tag", "0");
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> u = Social.user(server, "粮行" + i);
            record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", u.get("id"), "create_time", "2026-12-12 10:00");
        }
        MyFollowActivity a = fromMine(R.id.ll_my_follow, MyFollowActivity.class);
        View people = (View) row(waitFor(a, "粮行11")).getParent();
        idleUntil(() -> {
            frame(a);
            return rows(people) == 11;
        }, () -> texts(people));
        assertTrue(shows(people, "粮行1"));
    }

    /** A followed person's page left while their posts' next page is still to load: nothing crashes after. */
    @Test
    public void leavingAPersonsPageWhileTheNextPageWaits() throws Exception {
        EnterPriseCardActivity card = followedCard(1);
        waitFor(card, "粮行收玉米1"); // laid out with its load-more footer, which asks for page 2 in 500 ms
        leave(card, R.id.rl_back);
    }

    /** A post opened from a followed person's page while their next page waits, then 返回: the next page still loads. */
    @Test
    public void nextPageLoadsAfterAPostIsReadMeanwhile() throws Exception {
        EnterPriseCardActivity card = followedCard(12);
        View post = row(waitFor(card, "粮行收玉米12"));
        View posts = (View) post.getParent();
        openAndComeBack(card, post); // the footer asks for page 2 in 500 ms
        idleUntil(() -> rows(posts) == 12);
    }

    /** The phone is turned on a followed person's page: the pages the system makes again list their posts and videos, not mine. */
    @Test
    public void personsPageListsTheirPostsAndVideosAfterTheScreenTurns() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老钱", "show_tag", "0");
        Map<String, Object> boss = Social.user(server, "丰收粮行");
        Social.post(server, boss, "1", "粮行收玉米");
        Social.post(server, me, "1", "我的小麦");
        for (Map<String, Object> u : new Map[]{boss, me}) {
            record(server, "social_video", "user_id", u.get("id"), "description", u.get("name") + "的视频",
                    "coverUrl", "", "fileUrl", "https://video.example.com/v.mp4", "views", "0", "article_status", "1");
        }
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", boss.get("id"), "create_time", "2026-12-12 10:00");
        MyFollowActivity a = fromMine(R.id.ll_my_follow, MyFollowActivity.class);
        click(row(waitFor(a, "丰收粮行")));
        ActivityController<EnterPriseCardActivity> card = Robolectric.buildActivity(EnterPriseCardActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        try {
            waitFor(card.get(), "粮行收玉米");
            card.recreate();
            waitFor(card.get(), "粮行收玉米");
            tap(card.get(), card.get().findViewById(R.id.slidingTablayout), "视频");
            waitFor(card.get(), "丰收粮行的视频");
            assertFalse(shows(card.get(), "我的小麦") || shows(card.get(), "老钱的视频"));
        } finally {
            card.pause().stop().destroy();
        }
    }

    /** I follow 丰收粮行, who has this many posts: 我的 -> 我的关注 -> their card. */
    private EnterPriseCardActivity followedCard(int posts) throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老钱", "show_tag", "0");
        Map<String, Object> boss = Social.user(server, "丰收粮行");
        for (int i = 1; i <= posts; i++) Social.post(server, boss, "1", "粮行收玉米" + i);
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", boss.get("id"), "create_time", "2026-12-12 10:00");
        MyFollowActivity a = fromMine(R.id.ll_my_follow, MyFollowActivity.class);
        click(row(waitFor(a, "丰收粮行")));
        return next(a, EnterPriseCardActivity.class);
    }
}
