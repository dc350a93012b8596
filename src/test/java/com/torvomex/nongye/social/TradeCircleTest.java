/*
 * Tests the trade-circle feeds under the main screen's business tab. It covers praising, following
 * and opening a post, commenting and replying, and what the 关注 feed does after an author is
 * unfollowed. Each test seeds users, posts and follows on the server and opens the tab. It then
 * checks both the social_praise, social_follow and social_comment tables and what the rows show.
 * followFeed() reaches the 关注 page by finding BusinessFragment among the main screen's fragments,
 * then Dynamic1Fragment among that fragment's children.
 */
package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.BusinessFragment;
import com.torvomex.nongye.ui.information.NewBusinessDetailActivity;
import com.torvomex.nongye.ui.mine.businessfragments.Dynamic1Fragment;
import com.torvomex.nongye.ui.mine.follow.EnterPriseCardActivity;

import org.junit.Test;

import java.util.Map;

/** The Business tab lists posts; praise, follow the author, open a post, comment and reply. */
public class TradeCircleTest extends Social.Start {

    @Test
    public void listPraiseFollowOpenAndComment() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老张", "show_tag", "0");
        Map<String, Object> author = Social.user(server, "王老板");
        Social.post(server, author, "1", "新收玉米十吨");
        Social.post(server, author, "3", "今年小麦什么价？");

        final View root = businessTab();
        idleUntil(() -> shows(root, "新收玉米十吨"));

        // Row buttons are reached by going from the post's text up to its row with row(), then
        // down to the praise or follow button. The praise must be stored under the logged-in
        // user's id.
        click(row(find(root, "新收玉米十吨")).findViewById(R.id.ll_prise_click));
        idleUntil(() -> server.list("social_praise").size() == 1);
        assertEquals(me.get("id"), server.list("social_praise").get(0).get("user_id"));

        click(row(find(root, "新收玉米十吨")).findViewById(R.id.tv_follow_state_click));
        clickInDialog("确认");
        idleUntil(() -> server.list("social_follow").size() == 1);
        // The follow row must point at the post's author, not at the post itself.
        assertEquals(author.get("id"), server.list("social_follow").get(0).get("target_id"));

        click(row(find(root, "新收玉米十吨")));
        final NewBusinessDetailActivity detail;
        // the header views exist after the first layout: the stand-in answers once the screen is laid out
        synchronized (server) {
            detail = next(main, NewBusinessDetailActivity.class);
        }
        idleUntil(() -> shows(detail.getWindow().getDecorView(), "王老板"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("我要五吨");
        click(detail.findViewById(R.id.tv_publish));
        idleUntil(() -> server.find("social_comment", "user_id", me.get("id")) != null);
        assertEquals("我要五吨", server.find("social_comment", "user_id", me.get("id")).get("content"));

        // a reply to the comment just posted is stored and shown under it
        replyTo(detail, "我要五吨", "几号发货？");
    }

    /** 关注 lists the posts of people I follow; unfollowing one drops their post, and the post below it then opens itself. */
    @Test
    public void postOpenedAfterAnUnfollowInTheFollowFeed() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老张", "show_tag", "0");
        Map<String, Object> li = Social.user(server, "李老板");
        Map<String, Object> wang = Social.user(server, "王老板");
        Map<String, Object> wheat = Social.post(server, li, "1", "小麦二十吨");
        Social.post(server, wang, "1", "新收玉米十吨"); // the newer post, listed first
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", li.get("id"), "create_time", "2026-12-12 10:00");
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", wang.get("id"), "create_time", "2026-12-12 10:00");

        final View follows = followFeed();
        // Unfollowing the newer post's author from its row button must drop that post from the
        // feed. It must also leave only the follow of the other author on the server.
        click(row(waitFor(main, follows, "新收玉米十吨")).findViewById(R.id.tv_follow_state_click));
        clickInDialog("确认");
        idleUntil(() -> {
            frame(main);
            return find(follows, "新收玉米十吨") == null;
        });
        assertEquals(1, server.list("social_follow").size());

        click(row(find(follows, "小麦二十吨")));
        // After the unfollow, clicking the remaining row must start a screen carrying that row's
        // own post id. This shows that rows and their posts still line up once a row above them is
        // gone.
        assertEquals(wheat.get("id"), shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    /** A post opened in 关注, its author unfollowed from their page, then a comment: the post left in the feed keeps its count. */
    @Test
    public void commentAfterUnfollowingTheOpenedPostsAuthor() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老张", "show_tag", "0");
        Map<String, Object> li = Social.user(server, "李老板");
        Map<String, Object> wang = Social.user(server, "王老板");
        Social.post(server, li, "1", "小麦二十吨");
        Social.post(server, wang, "1", "新收玉米十吨"); // the newer post, listed first
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", li.get("id"), "create_time", "2026-12-12 10:00");
        record(server, "social_follow", "user_id", me.get("id"), "type", "1", "target_id", wang.get("id"), "create_time", "2026-12-12 10:00");

        final View follows = followFeed();
        click(row(waitFor(main, follows, "新收玉米十吨")));
        final NewBusinessDetailActivity detail;
        // Holds the server's monitor while next() starts the detail screen, the same pattern as in
        // the first test.
        synchronized (server) {
            detail = next(main, NewBusinessDetailActivity.class);
        }
        idleUntil(() -> shows(detail.getWindow().getDecorView(), "王老板"));
        // Tapping the author's name on the detail screen opens their card. The follow is cancelled
        // there while the detail screen stays open underneath.
        click(find(detail.getWindow().getDecorView(), "王老板"));
        final EnterPriseCardActivity card = next(detail, EnterPriseCardActivity.class);
        click(waitFor(card, "已关注"));
        clickInDialog("确认取消");
        idleUntil(() -> {
            frame(main);
            return find(follows, "新收玉米十吨") == null;
        });

        ((EditText) detail.findViewById(R.id.et_comment)).setText("我要五吨");
        click(detail.findViewById(R.id.tv_publish));
        idleUntil(() -> ((EditText) detail.findViewById(R.id.et_comment)).getText().length() == 0); // the answer is in
        frame(main);
        // The comment went to the unfollowed author's post, which has already left the feed. So
        // the remaining 小麦二十吨 row must still show 0 comments.
        assertEquals("0", ((TextView) row(find(follows, "小麦二十吨")).findViewById(R.id.tv_comment_number)).getText().toString());
    }

    /** launch() -> 商圈 tab -> its 关注 page; returns that page's view. */
    private View followFeed() throws Exception {
        // The return value is ignored; the page is found again below through the fragment
        // managers.
        businessTab();
        View feed = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) {
                ((ViewPager) f.getView().findViewById(R.id.viewpager)).setCurrentItem(0); // 关注
                // Child fragments are read after setCurrentItem(0), and the last Dynamic1Fragment
                // found wins. feed stays null if none is attached.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof Dynamic1Fragment) feed = page.getView();
                }
            }
        }
        return feed;
    }
}
