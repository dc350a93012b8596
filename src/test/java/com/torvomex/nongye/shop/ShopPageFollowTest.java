/*
 * Tests the shop detail page as seen by a user other than the shop's owner. One test covers
 * following and unfollowing through the bottom bar and its confirm dialogs. The other covers what
 * the card tab's video does with audio focus when the page is torn down. Each test creates a shop
 * owned by one user, logs in as another and opens the page with shopPage(). The follow test checks
 * both the on-screen labels and the shopFollow rows on the server after each step.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** A shop page, follow and unfollow; the video on its card. */
public class ShopPageFollowTest extends ShopTestBase {

    @Test
    public void followThenUnfollowShop() throws Exception {
        final String shopId = shop(user("13800000001"), "金谷粮行", "河南省郑州市");
        login("13800000002");
        final ShopDetailActivity a = shopPage("金谷粮行");
        final TextView name = (TextView) a.findViewById(R.id.tv_ep_name);
        final TextView attention = (TextView) a.findViewById(R.id.tv_attention);
        idleUntil(() -> "金谷粮行".equals(name.getText().toString()));
        assertEquals("关注", attention.getText().toString());

        click(a.findViewById(R.id.ll_bottom_attention));
        clickInDialog("确认");
        idleUntil(() -> "已关注".equals(attention.getText().toString()));
        // Following writes exactly one shopFollow row for this shop and raises the count label to
        // 关注1.
        assertEquals(1, server.where("shopFollow", "shop_id", shopId).size());
        assertEquals("关注1", ((TextView) a.findViewById(R.id.tv_attention_number)).getText().toString());

        click(a.findViewById(R.id.ll_bottom_attention));
        clickInDialog("确认取消");
        idleUntil(() -> "关注".equals(attention.getText().toString()));
        // Cancelling with 确认取消 deletes that row again, leaving zero for this shop.
        assertEquals(0, server.where("shopFollow", "shop_id", shopId).size());
    }

    /** The shop's video played on the card tab, then the page left: the video gives the sound back to other apps. */
    @Test
    public void shopVideoPlayedThenThePageLeft() throws Exception {
        Map<String, Object> shop = server.find("shop", shop(user("13800000001"), "金谷粮行", "河南省郑州市"));
        // Gives the shop record one video entry and an empty server_video list before the page
        // loads, so the 名片 tab has a play button to show.
        shop.put("shop_video", Collections.singletonList(Collections.singletonMap("path_url", "https://video.example.com/shop.mp4")));
        shop.put("server_video", new ArrayList<>());
        login("13800000002");
        ShopDetailActivity a = shopPage("金谷粮行");
        tap(a, a.findViewById(R.id.slidingTablayout), "名片");
        idleUntil(() -> a.findViewById(R.id.iv_play1) != null && a.findViewById(R.id.iv_play1).isShown());
        click(a.findViewById(R.id.iv_play1));
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // This is the baseline: playing alone must not abandon audio focus, so any abandoned
        // listener found later comes from the teardown below.
        assertNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Drives pause, stop and destroy by hand in lifecycle order. It then idles the main looper
        // for one second of clock time before checking that a focus listener was abandoned.
        system.callActivityOnPause(a);
        system.callActivityOnStop(a);
        system.callActivityOnDestroy(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
    }
}
