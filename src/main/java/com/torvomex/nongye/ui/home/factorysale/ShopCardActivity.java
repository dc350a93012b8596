/*
 * Displays a shop's card with owner, phone, address, two text descriptions, two image grids and up
 * to two videos, all loaded from the shop_index request. initData reads an optional shop_id extra,
 * registers this activity with EventBus, sets up both three-column grids with tap-to-browse, and
 * then calls getData. getData's callback fills every view from the first shop in the response, and
 * it runs again whenever a PubShopSuccessEvent arrives. The click handler starts one video while
 * showing the other player as paused, shares the shop's link, or opens the edit screen. onDestroy
 * releases both players and unregisters from EventBus.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.businessfragments.PubShopActivity;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopCardActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_et)
    TextView tvEt;
    @BindView(R.id.easyrecycleviewEt)
    EasyRecyclerView easyrecycleviewEt;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_play1)
    ImageView ivPlay1;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.videoplayerEt)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.easyrecycleviewPro)
    EasyRecyclerView easyrecycleviewPro;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_play2)
    ImageView ivPlay2;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.videoplayerPro)
    JCVideoPlayerStandard videoplayerPro;
    @BindView(R.id.llbotom)
    LinearLayout llbotom;
    RecyclerArrayAdapter<String> adapter1;
    RecyclerArrayAdapter<String> adapter2;


    /**
     * Each list holds the same image URLs, in the same order, as its grid adapter. The image
     * browser receives the list, so grid position N opens URL N.
     */
    private ArrayList<String> imgList1 = new ArrayList<>();
    private ArrayList<String> imgList2 = new ArrayList<>();
    /**
     * Stays null until the first response arrives. Clicks that read it before then find no model.
     */
    private MyShopModel shopModel;

    private AudioManager mAudioManager;
    private int streamVolume;

    String goods_id;
    private String shop_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_browse);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    Unbinder unbinder;

    @Override
    protected void initData() {
        // If the extra is missing or empty, getData sends only the token parameters.
        shop_id = getIntent().getStringExtra("shop_id");
        tvTitle.setText("店铺名片");
        llbotom.setVisibility(View.VISIBLE);

        // Registration is paired with the unregister call in onDestroy. EventBus rejects
        // registering the same subscriber twice, so initData must run only once per instance.
        EventBus.getDefault().register(this);

        easyrecycleviewEt.setLayoutManager(new GridLayoutManager(ShopCardActivity.this, 3));
        easyrecycleviewEt.setAdapter(adapter1 = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, getContext());
            }
        });
        easyrecycleviewPro.setLayoutManager(new GridLayoutManager(ShopCardActivity.this, 3));
        easyrecycleviewPro.setAdapter(adapter2 = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, getContext());
            }
        });

        // Opens the full-screen browser at the tapped index over imgList1. This depends on getData
        // keeping imgList1 and adapter1 identical.
        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MNImageBrowser.showImageBrowser(ShopCardActivity.this, easyrecycleviewEt, position, imgList1);
            }
        });
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MNImageBrowser.showImageBrowser(ShopCardActivity.this, easyrecycleviewPro, position, imgList2);
            }
        });


        getData();
    }

    private void getData() {
        // The map starts with the token entries from MapUtils, and shop_id is added only when it
        // is present.
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(shop_id)) {
            map.put("shop_id", shop_id);
        }
        Observable<HttpResult<List<MyShopModel>>> ob = Api.getDefault().shop_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyShopModel>>(ShopCardActivity.this) {
            @Override
            protected void _onNext(List<MyShopModel> ls) {
                // Only the first shop in the returned list is shown.
                shopModel = ls.get(0);

                tvOwner.setText("经营者：" + shopModel.getContact_real_name());
                tvPhone.setText("联系方式：" + shopModel.getContact_phone());
                tvAddress.setText("详细地址：" + shopModel.getAddress());

                // An empty or null description hides its text view instead of leaving a blank
                // line.
                if (!TextUtils.isEmpty(shopModel.getShop_desc())) {
                    tvEt.setText(shopModel.getShop_desc());
                } else {
                    tvEt.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(shopModel.getServer_desc())) {
                    tvPro.setText(shopModel.getServer_desc());
                } else {
                    tvPro.setVisibility(View.GONE);
                }

                // The lists are cleared before refilling so a reload from event() does not
                // duplicate paths. The adapters are cleared with them so they stay in step.
                imgList1.clear();
                adapter1.clear();
                // Each image entry is reduced to its path_url, in order. For example, two shop
                // images give imgList1 two URLs, and the grid shows one row of two.
                if (shopModel.getShop_image().size() > 0) {
                    for (int i = 0; i < shopModel.getShop_image().size(); i++) {
                        imgList1.add(shopModel.getShop_image().get(i).getPath_url());
                    }
                    adapter1.addAll(imgList1);
                }

                imgList2.clear();
                adapter2.clear();
                if (shopModel.getServer_image().size() > 0) {
                    for (int i = 0; i < shopModel.getServer_image().size(); i++) {
                        imgList2.add(shopModel.getServer_image().get(i).getPath_url());
                    }
                    adapter2.addAll(imgList2);
                }


                // Only the first video of each list is used. The same URL is set on the player and
                // handed to Glide for the cover ImageView, which stays over the player until it is
                // tapped.
                if (shopModel.getShop_video().size() > 0) {
                    rlVideo1.setVisibility(View.VISIBLE);
                    videoplayer.setUp(shopModel.getShop_video().get(0).getPath_url(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                    Glide.with(ShopCardActivity.this).load(shopModel.getShop_video().get(0).getPath_url()).into(ivImg1);
                    videoplayer.willNotCacheDrawing();
                    if (videoplayer.currentState == 5) {
                        videoplayer.release();
                    }
                } else {
                    // With no shop video, the whole video block is hidden. The click handler still
                    // checks the list size, because the cover views exist in the layout either
                    // way.
                    rlVideo1.setVisibility(View.GONE);
                }

                if (shopModel.getServer_video().size() > 0) {
                    rlVideo2.setVisibility(View.VISIBLE);
                    videoplayerPro.setUp(shopModel.getServer_video().get(0).getPath_url(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                    Glide.with(ShopCardActivity.this).load(shopModel.getServer_video().get(0).getPath_url()).into(ivImg2);
                    videoplayerPro.willNotCacheDrawing();
                    if (videoplayerPro.currentState == 5) {
                        videoplayerPro.release();
                    }
                } else {
                    rlVideo2.setVisibility(View.GONE);
                }

            }
        }, "shop_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * A PubShopSuccessEvent reloads the whole card. Because the lists and adapters are cleared
     * first, repeated reloads replace the images rather than appending to them.
     */
    @Subscribe
    public void event(PubShopSuccessEvent event) {
        getData();
    }

    /**
     * Both players are released so no playback continues after the screen closes. The null checks
     * cover the case where binding never set them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoplayer != null) {
            videoplayer.release();
        }
        if (videoplayerPro != null) {
            videoplayerPro.release();
        }

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_img1, R.id.iv_play1, R.id.iv_img2, R.id.iv_play2, R.id.iv_share, R.id.llbotom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cover image and the play icon both start the shop video. Hiding both uncovers
            // the player, and the service player is switched to its paused look so only one
            // appears active.
            case R.id.iv_play1:
            case R.id.iv_img1:
                if (shopModel.getShop_video().size() > 0) {
                    videoplayer.startVideo();
                    ivImg1.setVisibility(View.GONE);
                    ivPlay1.setVisibility(View.GONE);
                    if (videoplayerPro != null) {
                        videoplayerPro.changeUiToPauseShow();
                    }
                }
                break;
            // Mirrors the first case for the service video. Here, though, the shop player is set
            // to its paused look whether or not a service video exists.
            case R.id.iv_play2:
            case R.id.iv_img2:
                if (shopModel.getServer_video().size() > 0) {
                    videoplayerPro.startVideo();
                    ivImg2.setVisibility(View.GONE);
                    ivPlay2.setVisibility(View.GONE);
                }
                if (videoplayer != null) {
                    videoplayer.changeUiToPauseShow();
                }
                break;
            case R.id.iv_share:
                // Sharing does nothing until getData has stored a model, since the share URL,
                // title and description come from it.
                if (shopModel == null) {
                    break;
                }
                ShareManager.getInstance().init(this, shopModel.getShare_url(), shopModel.getShare_title(), shopModel.getShare_desc());
                ShareManager.getInstance().share();
                break;
            // Opens PubShopActivity in edit mode. Any PubShopSuccessEvent that arrives later
            // reloads this card through event().
            case R.id.llbotom:
                Intent intentEdit = new Intent(this, PubShopActivity.class);
                intentEdit.putExtra("is_edit", true);
                startActivity(intentEdit);
                break;
        }
    }

    /**
     * This zero-argument overload handles only the back bar and closes the activity; all other
     * taps go to onViewClicked(View).
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
