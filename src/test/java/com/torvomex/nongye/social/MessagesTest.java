package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MessageActivity;

import org.junit.Test;

import java.util.Map;

/** Article messages and system messages (a notice and someone following me). */
public class MessagesTest extends Social.Start {

    @Test
    public void articleAndSystemMessages() throws Exception {
        final Map<String, Object> me = loggedIn(server, "name", "老吴", "show_tag", "0");
        record(server, "social_sysmsg", "user_id", me.get("id"), "title", "新的关注", "content", "小刘 关注了你", "create_time", "2026-12-12 10:00");

        final MessageActivity a = fromMine(R.id.rl_msg_number, MessageActivity.class);
        final View root = a.getWindow().getDecorView();
        final RecyclerView articles = first(a.findViewById(R.id.viewpager), RecyclerView.class);
        // The list's adapter is null until the first page arrives. Each poll scrolls to the last
        // row so the row below the fold gets bound and shown.
        idleUntil(() -> { // the third article is below the fold: scroll down to it, as a user does
            if (articles.getAdapter() != null) articles.scrollToPosition(articles.getAdapter().getItemCount() - 1);
            return shows(root, "玉米价格小幅上涨");
        });
        // Every listed article counts as read once shown, so there is one social_read row of mine
        // per article on the server.
        assertEquals(server.list("article").size(), server.where("social_read", "user_id", me.get("id")).size());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second tab holds system messages. The notice seeded above has to show there together
        // with this text.
        idleUntil(() -> shows(root, "小刘 关注了你") && shows(root, "发布动态请遵守发布协议"));
    }

    /** 我的消息 left while its list's next page is still to load: nothing crashes after. */
    @Test
    public void leavingMessagesWhileTheNextPageWaits() throws Exception {
        loggedIn(server, "name", "老吴", "show_tag", "0");
        MessageActivity a = fromMine(R.id.rl_msg_number, MessageActivity.class);
        waitFor(a, "玉米价格小幅上涨"); // laid out with its load-more footer, which asks for page 2 in 500 ms
        leave(a, R.id.top_back);
    }

    /** An article opened while the next page waits, then 返回: the next page still loads. */
    @Test
    public void nextPageLoadsAfterAnArticleIsReadMeanwhile() throws Exception {
        loggedIn(server, "name", "老吴", "show_tag", "0");
        for (int i = 1; i <= 24; i++) {
            record(server, "article", "title", "行情快讯" + i, "tags", "行情", "image", "", "comments", "0",
                    "web_url", "https://m.example.com/article/9" + i, "create_time", "2026-12-11");
        }
        MessageActivity a = fromMine(R.id.rl_msg_number, MessageActivity.class);
        // The row's parent is the article list. It is kept so its rows can still be counted after
        // coming back.
        View article = row(waitFor(a, "行情快讯24"));
        View articles = (View) article.getParent();
        openAndComeBack(a, article); // the footer asks for page 2 in 500 ms
        // This count includes the 24 articles added above plus those already on the server. It is
        // only reached once page 2 has loaded after the return.
        idleUntil(() -> rows(articles) == 27);
    }
}
