package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.information.NewBusinessDetailActivity;

import org.junit.Test;

import java.util.Map;

/** Job 105: the Business tab lists posts; praise, follow the author, open a post, comment and reply. */
public class TradeCircleTest extends Social.Start {

    @Test
    public void listPraiseFollowOpenAndComment() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老张", "show_tag", "0");
        Map<String, Object> author = Social.user(server, "王老板");
        Social.post(server, author, "1", "新收玉米十吨");
        Social.post(server, author, "3", "今年小麦什么价？");

        final View root = businessTab();
        idleUntil(() -> shows(root, "新收玉米十吨"));

        click(row(find(root, "新收玉米十吨")).findViewById(R.id.ll_prise_click));
        idleUntil(() -> server.list("social_praise").size() == 1);
        assertEquals(me.get("id"), server.list("social_praise").get(0).get("user_id"));

        click(row(find(root, "新收玉米十吨")).findViewById(R.id.tv_follow_state_click));
        clickInDialog("确认");
        idleUntil(() -> server.list("social_follow").size() == 1);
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
}
