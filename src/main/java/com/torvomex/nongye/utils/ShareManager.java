/*
 * Builds one share board for WeChat, WeChat Moments, QQ and QZone and opens it on request. init
 * stores a ShareAction whose board callback builds a web link with the given URL, title,
 * description and launcher icon when a platform is tapped, then shares it to that platform. The
 * result callbacks add the share points and show a toast. The manager is a process-wide singleton
 * holding a single ShareAction, so share opens whatever board the most recent init built.
 */
package com.torvomex.nongye.utils;

import android.app.Activity;

import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享面板（微信、朋友圈、QQ、QQ空间）：先 init 链接和文案，再 share 打开面板。
 * 分享成功加分享积分（17），与详情页自己的分享相同。
 */
public class ShareManager {
    private volatile static ShareManager instance = null;
    /**
     * Stays null until init runs, and share dereferences it, so init must be called first. Each
     * init replaces it, and it keeps a reference to the Activity passed in.
     */
    private ShareAction mShareAction;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public void init(final Activity activity, final String share_url, final String share_title, final String share_desc) {
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The link is built only after a platform is tapped. It uses the url,
                        // title and description captured by this init call.
                        UMWeb web = new UMWeb(share_url);
                        web.setTitle(share_title);
                        web.setDescription(share_desc);
                        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
                        // Sharing goes through a second ShareAction aimed at the chosen platform.
                        // The outer action only shows the board.
                        new ShareAction(activity).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        // The activity must be a BaseActivity; AddIntegral binds
                                        // its request to that screen's lifecycle.
                                        AddIntegral.getInstance().addIntegral(activity, Constant.Intrgral_FX);
                                        ToastUtils.getInstance().toastShow("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        // Failure shows a toast and adds no points, and a cancel
                                        // does nothing at all.
                                        ToastUtils.getInstance().toastShow("分享失败");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                    }
                                }).share();
                    }
                });
    }

    /**
     * 打开 init 时建好的分享面板
     */
    public void share() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // Opens the board from the last init, with the menu item backgrounds turned off.
        mShareAction.open(config);
    }
}
