/*
 * Opens 摇现货 from the home grid and waits for the video row. It plays the video, checking the title
 * and the player's URL, then taps the publish button and the popup's fourth action. That action
 * starts the recorder screen, and creating it shows a toast saying recording is unavailable.
 */
package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.ui.home.ShakeGoodsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The short-video list (home grid's 摇现货), playing one, and recording (the stand-in has no recorder). */
public class ShortVideoTest extends Social.Start {

    @Test
    public void listPlayAndRecord() throws Exception {
        loggedIn(server, "name", "老李", "show_tag", "0");
        final ShakeGoodsListActivity list = fromHomeGrid("摇现货", ShakeGoodsListActivity.class);
        idleUntil(() -> shows(list.getWindow().getDecorView(), "玉米收割现场"));

        click(row(find(list.getWindow().getDecorView(), "玉米收割现场")));
        final PlayVideoActivity play = next(list, PlayVideoActivity.class);
        idleUntil(() -> "玉米收割现场".equals(((TextView) play.findViewById(R.id.tv_title)).getText().toString()));
        // The player's url field must hold the file URL of the video row that was tapped.
        assertEquals("https://video.example.com/7101.mp4", ((JCVideoPlayerStandard) play.findViewById(R.id.jcvideo)).url);

        click(list.findViewById(R.id.iv_pub));
        // popup_action4 in the newest popup window is the entry that starts recording.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_action4));
        // Taking the intent removes it from the queue; screen() then creates the recorder from
        // that same intent.
        Intent record = shadowOf(list).getNextStartedActivity();
        assertEquals(AlivcSvideoRecordActivity.class.getName(), record.getComponent().getClassName());
        screen(AlivcSvideoRecordActivity.class, record);
        // The recorder screen only shows this toast when it is created.
        assertEquals("Video recording is not available", ShadowToast.getTextOfLatestToast());
    }
}
