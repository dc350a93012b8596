package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.user.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ArticleTest extends ServerTest {

    private ProtocolActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class);
        intent.putExtra("type", "notify");
        intent.putExtra("id", "501");
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    /** Job 97: comment on an article, then follow it; the stand-in stores both. */
    @Test
    public void commentsAndFollows() throws Exception {
        final Map<String, Object> me = Info.loggedIn(server, "读者");
        final ProtocolActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("说得好");
        activity.findViewById(R.id.tv_publish).performClick();
        idleUntil(() -> server.where("social_comment", "target_id", "501").size() == 1);
        assertEquals(me.get("id"), server.where("social_comment", "target_id", "501").get(0).get("user_id"));
        // the answer puts the comment at the top of the list, then clears the input
        idleUntil(() -> ((EditText) activity.findViewById(R.id.et_comment)).getText().length() == 0);

        activity.findViewById(R.id.iv_attention).performClick();
        idleUntil(() -> activity.findViewById(R.id.iv_attention).isSelected());
        Map<String, Object> follow = server.find("social_follow", "target_id", "501");
        assertEquals("2", follow.get("type"));
    }

    /** An empty comment shows the code's message and sends nothing. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        Info.loggedIn(server, "读者");
        ProtocolActivity activity = open();
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("social_comment").isEmpty());
    }
}
