/*
 * Shows one shop's profile: the owner, phone and address, a shop description and a service
 * description, a grid of images and one video for each of the two. getData requests shop_index,
 * passing goods_id as shop_id when it is set, and fills every view from the first shop returned.
 * initFragmentData registers with EventBus and builds the two grids, and lazyLoad and each
 * PubShopSuccessEvent call getData. shopModel is written by the response and read by the click
 * handler, which starts one video and puts the other player's UI into its paused state.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyBrowseFragment extends MyBaseFragment {
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_play1)
    ImageView ivPlay1;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.videoplayerEt)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.easyrecycleviewEt)
    EasyRecyclerView easyrecycleviewEt;
    @BindView(R.id.tv_et)
    TextView tvEt;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_play2)
    ImageView ivPlay2;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.videoplayerPro)
    JCVideoPlayerStandard videoplayerPro;
    @BindView(R.id.easyrecycleviewPro)
    EasyRecyclerView easyrecycleviewPro;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    Unbinder unbinder;
    /**
     * adapter1 shows the shop images and adapter2 the service images, each as a three-column grid
     * of URLs.
     */
    RecyclerArrayAdapter<String> adapter1;
    RecyclerArrayAdapter<String> adapter2;
    /**
     * These URL lists are what the image browser pages through; each is rebuilt from the response
     * when the shop data arrives.
     */
    private ArrayList<String> imgList1 = new ArrayList<>();
    private ArrayList<String> imgList2 = new ArrayList<>();
    @BindView(R.id.rl_top_container)
    RelativeLayout rl_top_container;
    /**
     * Sent as the shop_id parameter when it is not empty; otherwise the request carries only the
     * token map.
     */
    String goods_id;
    /**
     * Set by the first response and read by onViewClicked to check whether each video exists.
     */
    private MyShopModel shopModel;

    @SuppressLint("ValidFragment")
    public MyBrowseFragment(String goods_id) {
        this.goods_id = goods_id;
    }
    private AudioManager mAudioManager;
    private int streamVolume;

    public MyBrowseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_browse, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_browse;
    }

    @Override
    protected void initFragmentData() {
        // Registers for PubShopSuccessEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // The top container stays hidden in this fragment.
        rl_top_container.setVisibility(View.GONE);
        initView();
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void initView() {
        easyrecycleviewEt.setLayoutManager(new GridLayoutManager(getContext(), 3));
        easyrecycleviewEt.setAdapter(adapter1 = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {//根据不同（或默认）的viewType实例化不同（或默认）的ViewHolder
                return new ImageUrlViewHolder(parent, getContext());
            }
        });
        easyrecycleviewPro.setLayoutManager(new GridLayoutManager(getContext(), 3));
        easyrecycleviewPro.setAdapter(adapter2 = new RecyclerArrayAdapter<String>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {//根据不同（或默认）的viewType实例化不同（或默认）的ViewHolder
                return new ImageUrlViewHolder(parent, getContext());
            }
        });

        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Opens the browser at the tapped position over the whole imgList1, so the user
                // can swipe to the other shop images.
                MNImageBrowser.showImageBrowser(getContext(), easyrecycleviewEt, position, imgList1);
            }
        });

        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                MNImageBrowser.showImageBrowser(getContext(), easyrecycleviewPro, position, imgList2);
            }
        });
    }

    private void getData() {

        Map<String, String> map = MapUtils.createMapWithToken();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case no
        // shop_id is sent.
        if (!TextUtils.isEmpty(goods_id)) {
            map.put("shop_id", goods_id + "");
        }

        Observable<HttpResult<List<MyShopModel>>> ob = Api.getDefault().shop_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyShopModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyShopModel> shops) {
                // Only the first shop in the response is shown.
                shopModel = shops.get(0);
                tvOwner.setText("经营者：" + shopModel.getContact_real_name());
                tvPhone.setText("联系方式：" + shopModel.getContact_phone());
                tvAddress.setText("详细地址：" + shopModel.getAddress());
                // A description that is null or empty hides its text view instead of showing blank
                // text.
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

                // The URLs are copied in order from the image records. The adapter is cleared and
                // refilled only when at least one image exists.
                imgList1.clear();
                if (shopModel.getShop_image().size() > 0) {
                    for (int i = 0; i < shopModel.getShop_image().size(); i++) {
                        imgList1.add(shopModel.getShop_image().get(i).getPath_url());
                    }
                    adapter1.clear();
                    adapter1.addAll(imgList1);
                }

                imgList2.clear();
                if (shopModel.getServer_image().size() > 0) {
                    for (int i = 0; i < shopModel.getServer_image().size(); i++) {
                        imgList2.add(shopModel.getServer_image().get(i).getPath_url());
                    }
                    adapter2.clear();
                    adapter2.addAll(imgList2);
                }

                // Only the first shop video is loaded. Glide loads its URL into ivImg1 as the
                // cover shown over the player.
                if (shopModel.getShop_video().size() > 0) {
                    rlVideo1.setVisibility(View.VISIBLE);
                    videoplayer.setUp(shopModel.getShop_video().get(0).getPath_url(), 0, "");
                    Glide.with(getContext()).load(shopModel.getShop_video().get(0).getPath_url()).into(ivImg1);
                    videoplayer.willNotCacheDrawing();
                    if (videoplayer.currentState == 5)
                        videoplayer.release();
                } else {
                    rlVideo1.setVisibility(View.GONE);
                }

                // Same steps as the shop video, applied to the first service video, the second
                // player and ivImg2.
                if (shopModel.getServer_video().size() > 0) {
                    rlVideo2.setVisibility(View.VISIBLE);
                    videoplayerPro.setUp(shopModel.getServer_video().get(0).getPath_url(), 0, "");
                    Glide.with(getContext()).load(shopModel.getServer_video().get(0).getPath_url()).into(ivImg2);
                    videoplayerPro.willNotCacheDrawing();
                    if (videoplayerPro.currentState == 5)
                        videoplayerPro.release();
                } else {
                    rlVideo2.setVisibility(View.GONE);
                }

            }
        }, "shop_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Refetches the shop on each PubShopSuccessEvent, so the page shows the updated data.
     */
    @Subscribe
    public void event(PubShopSuccessEvent event) {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players are released before the views are unbound, which sets the player fields to null.
        if (videoplayer != null) {
            videoplayer.release();
        }
        if (videoplayerPro != null) {
            videoplayerPro.release();
        }
        // Unbinding sets every bound field to null, which is why the players are released first.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_img1, R.id.iv_play1, R.id.iv_img2, R.id.iv_play2})
    public void onViewClicked(View view) {
        // A tap on either the cover image or the play icon of a video starts that video.
        switch (view.getId()) {
            case R.id.iv_img1:
            case R.id.iv_play1:
                // When the shop has a video, it starts, its cover and play icon are hidden so the
                // player shows, and the second player is switched to its paused UI.
                if (shopModel.getShop_video().size() > 0) {
                    videoplayer.startVideo();
                    ivImg1.setVisibility(View.GONE);
                    ivPlay1.setVisibility(View.GONE);
                    if (videoplayerPro != null)
                        videoplayerPro.changeUiToPauseShow();
                }
                break;
            case R.id.iv_img2:
            case R.id.iv_play2:
                // Mirrors the first case for the service video, but here the first player's pause
                // UI is applied whether or not a service video exists.
                if (shopModel.getServer_video().size() > 0) {
                    videoplayerPro.startVideo();
                    ivImg2.setVisibility(View.GONE);
                    ivPlay2.setVisibility(View.GONE);
                }
                if (videoplayer != null)
                    videoplayer.changeUiToPauseShow();
                break;
        }
    }
}
