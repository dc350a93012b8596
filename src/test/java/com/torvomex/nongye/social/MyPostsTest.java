/*
 * Seeds posts, a video and a comment on the test server, then opens MyCommentActivity from 我的. Its
 * ViewPager pages 0, 1 and 2 hold posts, videos and comments. The first test deletes one item per
 * page through the row's tv_delete and the dialog's 删除, checking the server each time. The second
 * switches tabs while the posts page's next-page load is pending. The third toggles edit mode on
 * an empty account.
 */
package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MyCommentActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** My posts, videos and comments, deleting one of each; moving between the tabs. */
public class MyPostsTest extends Social.Start {

    @Test
    public void listAndDeleteMyPostVideoAndComment() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老孙", "show_tag", "0");
        // Another user's post gives my comment a target; it stays in social_post throughout.
        Map<String, Object> other = Social.user(server, "老周");
        Social.post(server, me, "1", "我的玉米");
        Map<String, Object> mine = Social.post(server, me, "1", "我的小麦");
        Map<String, Object> theirs = Social.post(server, other, "1", "别人的大豆");
        Map<String, Object> video = record(server, "social_video", "user_id", me.get("id"), "description", "我的视频",
                "coverUrl", "", "fileUrl", "https://video.example.com/me.mp4", "views", "0", "article_status", "1");
        Map<String, Object> comment = record(server, "social_comment", "user_id", me.get("id"), "target_id", theirs.get("id"),
                "pid", "0", "content", "大豆怎么卖", "create_time", "2026-12-11 09:00");

        final MyCommentActivity a = fromMine(R.id.ll_dynamic, MyCommentActivity.class);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "我的小麦"));
        click(row(find(a.getWindow().getDecorView(), "我的小麦")).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        // Deleting is a request, so the wait is on the server row, not on the screen.
        idleUntil(() -> server.find("social_post", (String) mine.get("id")) == null);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "我的玉米"));
        // Three posts were seeded and one deleted: 我的玉米 and 别人的大豆 remain, so 2.
        assertEquals(2, server.list("social_post").size());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "我的视频"));
        click(row(find(a.getWindow().getDecorView(), "我的视频")).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        // Page 1 is the videos page; the same row-delete-confirm steps apply there.
        idleUntil(() -> server.find("social_video", (String) video.get("id")) == null);

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "大豆怎么卖"));
        click(row(find(a.getWindow().getDecorView(), "大豆怎么卖")).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        idleUntil(() -> server.find("social_comment", (String) comment.get("id")) == null);
        // Only one comment of mine was seeded, so after its deletion none by me is left.
        assertNull(server.find("social_comment", "user_id", me.get("id")));
        // Runs any main-looper work the deletion left queued before the test ends.
        idle();
    }

    /** 视频 then 评论 tapped while the 动态 page's next page is still to load: the comments show, nothing crashes. */
    @Test
    public void commentsTabWhileMyPostsLoadTheirNextPage() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老孙", "show_tag", "0");
        Map<String, Object> post = Social.post(server, me, "1", "我的玉米");
        record(server, "social_comment", "user_id", me.get("id"), "target_id", post.get("id"),
                "pid", "0", "content", "玉米几等", "create_time", "2026-12-11 09:00");
        MyCommentActivity a = fromMine(R.id.ll_dynamic, MyCommentActivity.class);
        waitFor(a, "我的玉米"); // laid out with its load-more footer, which asks for page 2 in 500 ms
        tap(a, "视频");
        tap(a, "评论");
        // One second covers the 500 ms delayed page-2 request, so it fires while the 评论 page is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The comments page must still fill after that load.
        waitFor(a, "玉米几等");
    }

    /** 编辑 turns edit mode on, showing 全部 and 删除, and 取消 turns it off again. */
    @Test
    public void editTurnsOnAndOff() throws Exception {
        loggedIn(server, "name", "老孙", "show_tag", "0");
        // No posts are seeded: edit mode is tried on an empty list.
        MyCommentActivity a = fromMine(R.id.ll_dynamic, MyCommentActivity.class);
        tap(a, "编辑");
        assertTrue(a.findViewById(R.id.tv_clear_all).isShown() && a.findViewById(R.id.tv_delete).isShown());
        tap(a, "取消");
        // cardview holds the edit controls; 取消 hides it and tv_right reads 编辑 again.
        assertFalse(a.findViewById(R.id.cardview).isShown());
        assertEquals("编辑", text(a, R.id.tv_right));
    }
}
