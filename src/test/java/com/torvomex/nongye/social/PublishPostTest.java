/*
 * Publishes a post the way a user does. The test stores a location in SPUtils, grants storage and
 * camera permissions, and writes two PNG files into a cache folder that RxGalleryFinal reads as
 * the device's images. It reaches PublishDynamicActivity through the 全部 service grid, adds text
 * and photos, and picks a tag in ChooseTagActivity, whose result is handed back by hand. After
 * ticking the agreement and publishing, it checks the stored social_post fields and finds the post
 * on the 我的 posts screen. The second test takes the 我要提问 entry and checks that the stored post is
 * a question.
 */
package com.torvomex.nongye.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.ChooseTagActivity;
import com.torvomex.nongye.ui.mine.MyCommentActivity;
import com.torvomex.nongye.ui.mine.PublishDynamicActivity;
import com.torvomex.nongye.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Publish a post (from a home-grid service entry) with text, two photos, a tag and a place, then see it among my posts. */
public class PublishPostTest extends Social.Start {

    @Test
    public void publishWithPhotosTagAndPlaceThenListed() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老赵", "show_tag", "0");
        // This stored location is what the post's address must equal at the check below.
        SPUtils.put(RuntimeEnvironment.getApplication(), "location", "河南省郑州市金水区");
        // Granted ahead so the photo picker runs without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        dir.mkdirs();
        // Any small bitmap works; the same one is written to two files so the post ends up with
        // two images.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (String photo : new String[]{"corn.png", "wheat.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, photo))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Points the gallery at this folder, so its two files are the device's images: hence
        // images has size 2 below.
        RxGalleryFinal.setDeviceImageDir(dir);

        // nothing in the app names this screen: the server's service list does (全部's 发布动态, CommonUtils.jumpCustomActivity)
        main = launch();
        final PublishDynamicActivity pub = next(tapService(all(main), "发布动态"), PublishDynamicActivity.class);
        ((EditText) pub.findViewById(R.id.et_content)).setText("出售新玉米");
        click(pub.findViewById(R.id.iv_default));
        // Runs the main-looper work that the photo click queued before the tag step starts.
        idle();

        click(pub.findViewById(R.id.tv_addTag));
        // Peeked, not taken, so next() can still create the screen; receiveResult below needs this
        // same intent to match the request.
        Intent toTags = shadowOf(pub).peekNextStartedActivity();
        final ChooseTagActivity tags = next(pub, ChooseTagActivity.class);
        idleUntil(() -> shows(tags.getWindow().getDecorView(), "行情"));
        click(row(find(tags.getWindow().getDecorView(), "行情")));
        click(tags.findViewById(R.id.tv_confirm));
        // Forwards ChooseTagActivity's result code and intent to the publish screen, as the system
        // would when it finishes.
        shadowOf(pub).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        // Ticks the publishing agreement before 发布 is pressed.
        click(pub.findViewById(R.id.ll_protocol_click));
        click(pub.findViewById(R.id.rl_pub));
        // Publishing is a request, so this waits until the server holds a post by this user.
        idleUntil(() -> server.find("social_post", "user_id", me.get("id")) != null);
        Map<String, Object> post = server.find("social_post", "user_id", me.get("id"));
        assertEquals("出售新玉米", post.get("description"));
        assertEquals("行情", post.get("tags"));
        assertEquals("河南省郑州市金水区", post.get("address"));
        assertEquals(2, ((List<?>) post.get("images")).size());

        // main is already set by launch() above, so fromMine reuses it instead of launching again.
        final Activity mine = fromMine(R.id.ll_dynamic, MyCommentActivity.class);
        idleUntil(() -> shows(mine.getWindow().getDecorView(), "出售新玉米"));
        // The publish screen still shows the tag that came back through the forwarded result.
        assertTrue(shows(pub.getWindow().getDecorView(), "行情"));
    }

    /** A question: the same screen from 全部's 我要提问 publishes a question (article_type 3). */
    @Test
    public void askPublishesAQuestion() throws Exception {
        Map<String, Object> me = loggedIn(server, "name", "老赵", "show_tag", "0");
        PublishDynamicActivity ask = next(fromAll("我要提问"), PublishDynamicActivity.class);
        ((EditText) ask.findViewById(R.id.et_content)).setText("明年种玉米还是大豆？");
        click(ask.findViewById(R.id.ll_protocol_click));
        click(ask.findViewById(R.id.rl_pub));
        idleUntil(() -> server.find("social_post", "user_id", me.get("id")) != null);
        // Social.post stores questions with type "3", and an ask from 我要提问 must be stored the same
        // way.
        assertEquals("3", server.find("social_post", "user_id", me.get("id")).get("article_type"));
    }
}
