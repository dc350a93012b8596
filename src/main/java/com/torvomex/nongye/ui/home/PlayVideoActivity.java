/*
 * Plays one short video picked by its list position. initData turns the intent's position, type
 * and optional uid into a one-item page request to businessDynamic4. show() then takes the
 * response's first item: it sets the title, user name and view count, hands the file URL to the
 * JCVideoPlayerStandard, and loads the cover with Glide. onBackPressed and onPause reach the
 * player through JCVideoPlayer's static methods rather than through the bound view.
 */
package com.torvomex.nongye.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import rx.Observable;

/**
 * 播放短视频。调用方只传列表里的位置 position、列表类型 type（和 uid），
 * 这里按同样的条件取该位置的一条（每页 1 条，第 position+1 页）再播放。
 */
public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.jcvideo)
    JCVideoPlayerStandard jcvideo;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_views_number)
    TextView tvViewsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Binding must come after setContentView and before initData, because the response
        // callback writes into the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // A missing extra gives position 0, which asks for pageIndex 1; position 4 becomes
        // pageIndex 5. With pageSize 1, the page number alone selects the item.
        int position = getIntent().getIntExtra("position", 0);
        String uid = getIntent().getStringExtra("uid");
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", getIntent().getStringExtra("type"));
        map.put("pageIndex", "" + (position + 1));
        map.put("pageSize", "1");
        // uid is sent only when it is non-null and non-empty; otherwise the key is left out of the
        // request.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        Observable<HttpResult<List<ShakeGoodsModel>>> ob = Api.getDefault().businessDynamic4(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShakeGoodsModel>>(this) {
            @Override
            protected void _onNext(List<ShakeGoodsModel> ls) {
                // Only the first element is used. An empty list shows a toast and leaves the views
                // as inflated.
                if (ls.size() > 0) {
                    show(ls.get(0));
                } else {
                    showToast("视频不存在");
                }
            }
        }, "businessDynamic4", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void show(ShakeGoodsModel model) {
        tvTitle.setText(model.getDescription());
        // Without a user, the name view keeps whatever text the layout gave it.
        if (model.getUser() != null) {
            tvUsername.setText(model.getUser().getUserName());
        }
        tvViewsNumber.setText(model.getViews());
        jcvideo.setUp(model.getFileUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        // The cover goes into the player's own thumbImageView, not into a separate image view.
        Glide.with(this).load(model.getCoverUrl()).into(jcvideo.thumbImageView);
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (JCVideoPlayer.backPress()) {
            // When backPress() returns true the player has used the press, so the activity stays
            // open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause and releases every JCVideoPlayer video, not only this screen's.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        // Reached through the debounced listener set up in PlayVideoActivity_ViewBinding. It
        // closes the screen without touching the player, which onPause then releases.
        finish();
    }
}
