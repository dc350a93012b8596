package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MyCommentActivity;

import org.junit.Test;

import java.util.Map;

/** Job 107: my posts, videos and comments, deleting one of each. */
public class MyPostsTest extends Social.Start {

    @Test
    public void listAndDeleteMyPostVideoAndComment() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老孙", "show_tag", "0");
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
        idleUntil(() -> server.find("social_post", (String) mine.get("id")) == null);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "我的玉米"));
        assertEquals(2, server.list("social_post").size());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "我的视频"));
        click(row(find(a.getWindow().getDecorView(), "我的视频")).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        idleUntil(() -> server.find("social_video", (String) video.get("id")) == null);

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "大豆怎么卖"));
        click(row(find(a.getWindow().getDecorView(), "大豆怎么卖")).findViewById(R.id.tv_delete));
        clickInDialog("删除");
        idleUntil(() -> server.find("social_comment", (String) comment.get("id")) == null);
        assertNull(server.find("social_comment", "user_id", me.get("id")));
        idle();
    }
}
