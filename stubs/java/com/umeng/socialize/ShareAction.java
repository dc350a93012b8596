/* Stand-in for the Umeng share SDK (not served): plain stand-in. There is no share service here: share()
 * reports onStart and then onError(platform, Throwable("share service not available")) to the
 * callback on the main looper. open() shows no share board (that needs a user); the display list
 * and board listener stay recorded. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;
    private String text;
    private List<SHARE_MEDIA> displayList;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = Arrays.asList(platforms);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onError(p, new Throwable("share service not available"));
            }
        });
    }

    /**
     * Shows nothing and ignores config here, unlike the Umeng SDK, whose open() shows the share
     * board.
     */
    public void open(ShareBoardConfig config) {
    }
}
