/*
 * Follows the route from the home tab's sign-in screen, through its 提问 task, to AskActivity. There
 * it votes on the shown topic, tries a second vote and posts an answer. Each step is checked on
 * screen, through toasts and counters, and in the server's records: one ask_attitude row and one
 * social_comment for target 701, both by the logged-in user.
 */
package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.SignInActivity;
import com.torvomex.nongye.ui.information.AskActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Questions and answers - the current topic, a vote (one per user), an answer. */
@Config(qualifiers = "w400dp-h1600dp")
public class AskTest extends ServerTest {

    /** launch -> home 签到 -> 每日任务 "提问" -> AskActivity (the latest topic). */
    @Test
    public void topicTakesOneVoteAndAnAnswer() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "农户");
        MainActivity main = launch();
        tap(main, R.id.home_ll_sign);
        SignInActivity sign = next(main, SignInActivity.class);
        tap(sign, sign.findViewById(R.id.easyrecyclerview_task), "提问");
        final AskActivity ask;
        synchronized (server) { // the stand-in answers once the screen has drawn its first frame, as on a device
            // ask is assigned inside the block and stays final, so the lambdas below can use it.
            ask = next(sign, AskActivity.class);
            frame(ask);
        }
        final View root = ask.getWindow().getDecorView();
        waitFor(ask, root, "明年玉米价格会涨吗？");

        click(ask.findViewById(R.id.iv_praise_left));
        idleUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The left button records attitude 1 for this user.
        assertEquals("1", server.find("ask_attitude", "user_id", me.get("id")).get("attitude"));
        idleUntil(() -> ask.findViewById(R.id.iv_pk).getVisibility() == View.GONE); // refreshed: 100% support
        // A vote for the other side after voting is refused, and no second attitude row is stored.
        click(ask.findViewById(R.id.iv_praise_right));
        idleUntil(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("ask_attitude").size());

        ((EditText) ask.findViewById(R.id.et_comment)).setText("看需求");
        tap(ask, R.id.tv_publish);
        idleUntil(() -> server.where("social_comment", "target_id", "701").size() == 1);
        assertEquals(me.get("id"), server.find("social_comment", "content", "看需求").get("user_id"));
        idleUntil(() -> ((EditText) ask.findViewById(R.id.et_comment)).length() == 0); // answered: input cleared
        // The comment counter reads "(1)" after the one answer.
        assertEquals("(1)", ((TextView) ask.findViewById(R.id.tv_number_comment)).getText().toString());
    }
}
