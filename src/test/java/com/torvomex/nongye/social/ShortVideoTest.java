package com.torvomex.nongye.social;

import static com.torvomex.nongye.social.Social.shows;
import static com.torvomex.nongye.social.Social.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.ui.home.ShakeGoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Job 106: the short-video list, playing one, and recording (the stand-in has no recorder). */
public class ShortVideoTest extends ServerTest {

    @Test
    public void listPlayAndRecord() throws Exception {
        Social.loggedIn(server, "老李");
        final ShakeGoodsListActivity list = Robolectric.buildActivity(ShakeGoodsListActivity.class).setup().get();
        idleUntil(() -> shows(list.getWindow().getDecorView(), "玉米收割现场"));

        tapRow(list.getWindow().getDecorView(), "玉米收割现场");
        Intent intent = shadowOf(list).getNextStartedActivity();
        final PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        idleUntil(() -> "玉米收割现场".equals(((TextView) play.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("https://video.example.com/7101.mp4", ((JCVideoPlayerStandard) play.findViewById(R.id.jcvideo)).url);

        Social.click(list.findViewById(R.id.iv_pub));
        Social.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_action4));
        Intent record = shadowOf(list).getNextStartedActivity();
        assertEquals(AlivcSvideoRecordActivity.class.getName(), record.getComponent().getClassName());
        Robolectric.buildActivity(AlivcSvideoRecordActivity.class, record).setup();
        assertEquals("Video recording is not available", ShadowToast.getTextOfLatestToast());
    }
}
