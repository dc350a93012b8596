/*
 * Drives the feedback screen, reached from the Mine tab, and checks what the test server stored.
 * One test logs a user in, puts a photo on the device, types text, attaches the photo and submits,
 * then reads the first stored feedback record. The other opens the screen with nothing typed and
 * checks three things: submit stays disabled, a prompt appears and nothing is stored.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.FeedBackActivity;

import org.junit.Test;

import java.util.Map;

/** Send feedback with text and a photo. */
public class FeedbackTest extends AccountTest {
    /** launch -> 我的 tab -> 意见与帮助. */
    private FeedBackActivity open() throws Exception {
        return fromMine(R.id.ll_opinion, FeedBackActivity.class);
    }

    @Test
    public void sendFeedbackWithAPhoto() throws Exception {
        Map<String, Object> user = Accounts.loggedIn(server, "13300000001", "abc123");
        photoOnDevice("shot.png");
        final FeedBackActivity a = open();
        type(a, R.id.suggest_et, "希望增加按产地筛选");
        tap(a, R.id.suggest_iv);
        final RecyclerView photos = first(a.findViewById(R.id.easyrecycleview), RecyclerView.class);
        // Waits until the photo list's adapter holds exactly one item, so the attached picture is
        // in place before submit is tapped.
        idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        tap(a, R.id.suggest_submit);
        idleUntil(() -> dialogText().contains("反馈提交成功"));

        Map<String, Object> sent = server.list("feedback").get(0);
        assertEquals(user.get("id"), sent.get("user_id"));
        assertEquals("希望增加按产地筛选", sent.get("content"));
        // Only the uploads/ prefix of the stored path is checked; the path itself is passed as the
        // failure message so a mismatch shows it.
        assertTrue((String) sent.get("image_path"), ((String) sent.get("image_path")).startsWith("uploads/"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        Accounts.loggedIn(server, "13300000002", "abc123");
        FeedBackActivity a = open();
        assertFalse(a.findViewById(R.id.suggest_submit).isEnabled());
        // Even so, the tap is expected to raise the fill-in prompt and to leave the server's
        // feedback list empty.
        tap(a, R.id.suggest_submit);
        assertTrue(dialogText().contains("请填写您的意见"));
        assertTrue(server.list("feedback").isEmpty());
    }
}
