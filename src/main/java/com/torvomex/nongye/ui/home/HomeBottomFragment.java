/*
 * Shows one category's home feed as a paged list of mixed cards and stops inline video players as
 * their rows scroll away. The category id comes from the arguments, and lazyLoad or a
 * HomeRefreshEvent fetches page 1 while the load-more footer fetches later pages. Each reply group
 * is turned, by its mark, into a card model that is appended to one shared adapter. Scroll
 * tracking remembers the edge rows so the row leaving the screen is handed to GCView. Several
 * lifecycle callbacks and a ReleaseVideoEvent release the players, and onDestroyView undoes the
 * view binding and EventBus registration done in onCreateView.
 */
package com.torvomex.nongye.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.home.HomeMultipleAdapter;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.HomeRefreshEvent;
import com.torvomex.nongye.eventbus.ReleaseVideoEvent;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.widget.VolumeChangeObserver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Receives volume callbacks from its VolumeChangeObserver, whose receiver is registered in
 * onResume and unregistered in onPause.
 */
public class HomeBottomFragment extends MyBaseFragment implements VolumeChangeObserver.VolumeChangeListener {

    /**
     * Both view fields are filled by the bind in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Scratch list rebuilt on every reply: it is cleared first, gets at most one card per
     * recognised group, and is then handed to the adapter in a single addAll.
     */
    private List<Object> modelList = new ArrayList<>();
    /**
     * Created once in initview and kept across pages, so each page's cards accumulate in it until
     * a page-1 reply clears it.
     */
    RecyclerArrayAdapter adapter;
    /**
     * The group being converted in the reply loop; the card, bean and list fields below are
     * likewise working values overwritten for each group.
     */
    private HomeMultiplyModel model;

    private HomeMultiplyModel.MultiplyArticleModel articleModel;

    private HomeMultiplyModel.MultiplyLnAdModel adModel;
    HomeMultiplyModel.MultiplyLnAdModel.DataListBean adModelBean;
    private List<HomeMultiplyModel.MultiplyLnAdModel.DataListBean> adModelList;

    private HomeMultiplyModel.MultiplyProductModel productModel;
    HomeMultiplyModel.MultiplyProductModel.DataListBean productModelBean;
    private List<HomeMultiplyModel.MultiplyProductModel.DataListBean> productModelList;

    private HomeMultiplyModel.MultiplyShortVideoListModel shortVideoModel;
    HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean shortModelModelBean;
    HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean.UserBean shortModelModelBeanUserBean;
    private List<HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean> shortVideoModelList;

    private HomeMultiplyModel.MultiplySaleModel saleModel;
    HomeMultiplyModel.MultiplySaleModel.DataListBean saleModelBean;
    private List<HomeMultiplyModel.MultiplySaleModel.DataListBean> saleModelList;

    private HomeMultiplyModel.MultiplyVideoModel videoModel;
    HomeMultiplyModel.MultiplyVideoModel.DataListBean videoModelBean;
    private List<HomeMultiplyModel.MultiplyVideoModel.DataListBean> videoModelList;

    /**
     * The current group's child entries, which the ad, product, short-video, sale and video cases
     * copy from.
     */
    private List<HomeMultiplyModel.ParentDataListBean> data_list;

    private VolumeChangeObserver mVolumeChangeObserver;

    public HomeBottomFragment() {
    }

    /**
     * The category is also kept in the arguments, so a no-argument re-creation by the system
     * takes it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public HomeBottomFragment(String cate_id) {
        this.cate_id = cate_id;
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", cate_id);
        setArguments(bundle);
    }

    Unbinder unbinder;

    /**
     * Sent as category_id on every request; the empty default is replaced from the arguments in
     * onCreateView.
     */
    String cate_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that setLayout reports to the base class.
        View view = inflater.inflate(R.layout.fragment_home_bottom, container, false);
        unbinder = ButterKnife.bind(this, view);
        cate_id = getArguments().getString("cate_id");
        // Makes the two event methods receive posts; onDestroyView unregisters, so each created
        // view pairs one register with one unregister.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_bottom;
    }

    @Override
    protected void initFragmentData() {
        initview();
    }

    @Override
    protected void lazyLoad() {
        getAllData(true);
    }

    /**
     * One-based index of the most recently requested page.
     */
    private int page;

    /**
     * A refresh resets page to 1, while a load-more increments it first. For example, a refresh
     * followed by two load-mores sends pageIndex "1", then "2", then "3", each with pageSize "10"
     * and this fragment's category.
     */
    private void getAllData( boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("category_id", cate_id);

        Observable<HttpResult<List<HomeMultiplyModel>>> ob = Api.getDefault().homeIndex(map);
        // The subscription is tagged "homeIndex" and tied to MainActivity's lifecycle subject so
        // it ends at DESTROY; the cast means this fragment must be hosted by MainActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeMultiplyModel>>(getContext()) {

            @Override
            protected void _onNext(List<HomeMultiplyModel> model) {
                // Drops the previous reply's cards, which the adapter already holds.
                modelList.clear();
                // A page-1 reply replaces the list instead of appending, which is how refresh and
                // the first load start clean.
                if (page == 1) {
                    adapter.clear();
                }
                for (int i = 0; i < model.size(); i++) {
                    HomeBottomFragment.this.model = model.get(i);
                    data_list = HomeBottomFragment.this.model.getData_list();
                    // The mark string chooses the card type; any mark other than "1" to "6" adds
                    // nothing for that group.
                    switch (HomeBottomFragment.this.model.getMark()) {
                        // An article card copies the group's own fields and ignores its child
                        // entries.
                        case "1":
                            articleModel = new HomeMultiplyModel.MultiplyArticleModel();
                            articleModel.setTitle(HomeBottomFragment.this.model.getTitle());
                            articleModel.setViews(HomeBottomFragment.this.model.getViews());
                            articleModel.setAgc_name(HomeBottomFragment.this.model.getAgc_name());
                            articleModel.setCreate_time(HomeBottomFragment.this.model.getCreate_time());
                            articleModel.setWeb_url(HomeBottomFragment.this.model.getWeb_url());
                            articleModel.setId(HomeBottomFragment.this.model.getId());
                            articleModel.setImage(HomeBottomFragment.this.model.getImage());
                            articleModel.setShare_title(HomeBottomFragment.this.model.getShare_title());
                            articleModel.setShare_desc(HomeBottomFragment.this.model.getShare_desc());
                            articleModel.setShare_url(HomeBottomFragment.this.model.getShare_url());
                            modelList.add(articleModel);
                            break;
                        case "2":
                            //目前仅显示一个广告位
                            adModel = new HomeMultiplyModel.MultiplyLnAdModel();
                            adModelList = new ArrayList<>();
                            adModelList.clear();
                            adModelBean = new HomeMultiplyModel.MultiplyLnAdModel.DataListBean();
                            // With no child entries the ad card is left out; otherwise only the
                            // first entry becomes the single ad shown.
                            if (data_list.size() > 0) {
                                adModelBean.setAd_link(data_list.get(0).getAd_link());
                                adModelBean.setImage(data_list.get(0).getImage());
                                adModelBean.setActivity_name(data_list.get(0).getActivity_name());
                                adModelBean.setAndroid_param(data_list.get(0).getAndroid_param());

                                adModelList.add(adModelBean);
                                adModel.setTitle(HomeBottomFragment.this.model.getTitle());
                                adModel.setData_list(adModelList);
                                modelList.add(adModel);
                            }

                            break;
                        case "3":
                            productModel = new HomeMultiplyModel.MultiplyProductModel();
                            productModelList = new ArrayList<>();
                            productModelList.clear();
                            // A product card copies every child entry's image, title and article
                            // id, in order, and is left out when there are none.
                            if (data_list.size() > 0) {

                                for (int j = 0; j < data_list.size(); j++) {
                                    productModelBean = new HomeMultiplyModel.MultiplyProductModel.DataListBean();
                                    productModelBean.setImage(data_list.get(j).getImage());
                                    productModelBean.setTitle(data_list.get(j).getTitle());
                                    productModelBean.setArticle_id(data_list.get(j).getArticle_id());
                                    productModelList.add(productModelBean);
                                }
                                productModel.setTitle(HomeBottomFragment.this.model.getTitle());
                                productModel.setData_list(productModelList);
                                modelList.add(productModel);
                            }
                            break;
                        case "4":
                            shortVideoModel = new HomeMultiplyModel.MultiplyShortVideoListModel();
                            shortVideoModelList = new ArrayList<>();
                            shortVideoModelList.clear();
                            if (data_list.size() > 0) {

                                for (int j = 0; j < data_list.size(); j++) {
                                    shortModelModelBean = new HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean();
                                    shortModelModelBean.setCoverUrl(data_list.get(j).getCoverUrl());
                                    shortModelModelBean.setDescription(data_list.get(j).getDescription());
                                    shortModelModelBean.setViews(data_list.get(j).getViews());

                                    shortModelModelBeanUserBean = new HomeMultiplyModel.MultiplyShortVideoListModel.DataListBean.UserBean();
                                    // Each child entry must carry a user object, whose name and
                                    // avatar are copied into a new user bean.
                                    shortModelModelBeanUserBean.setUserName(data_list.get(j).getUser().getUserName());
                                    shortModelModelBeanUserBean.setAvatarUrl(data_list.get(j).getUser().getAvatarUrl());
                                    shortModelModelBean.setUser(shortModelModelBeanUserBean);

                                    shortVideoModelList.add(shortModelModelBean);
                                }
                                shortVideoModel.setTitle(HomeBottomFragment.this.model.getTitle());
                                shortVideoModel.setData_list(shortVideoModelList);
                                modelList.add(shortVideoModel);
                            }
                            break;
                        case "5":
                            saleModel = new HomeMultiplyModel.MultiplySaleModel();
                            saleModelList = new ArrayList<>();
                            saleModelList.clear();
                            if (data_list.size() > 0) {

                                // A sale card takes at most the first three entries. For example,
                                // five entries give rows j = 0, 1 and 2, while two entries give
                                // two rows.
                                for (int j = 0; j < 3 && j < data_list.size(); j++) {
                                    saleModelBean = new HomeMultiplyModel.MultiplySaleModel.DataListBean();
                                    saleModelBean.setCategory_name(data_list.get(j).getCategory_name());
                                    saleModelBean.setBrand(data_list.get(j).getBrand());
                                    saleModelBean.setUnit_price(data_list.get(j).getUnit_price());
                                    saleModelBean.setWeight(data_list.get(j).getWeight());
                                    saleModelBean.setSale_id(data_list.get(j).getSale_id());
                                    saleModelBean.setProvince(data_list.get(j).getProvince());
                                    saleModelBean.setCity(data_list.get(j).getCity());
                                    saleModelList.add(saleModelBean);
                                }
                                saleModel.setTitle(HomeBottomFragment.this.model.getTitle());
                                saleModel.setData_list(saleModelList);
                                modelList.add(saleModel);
                            }
                            break;
                        case "6":
                            videoModel = new HomeMultiplyModel.MultiplyVideoModel();
                            videoModelList = new ArrayList<>();
                            videoModelList.clear();
                            videoModelBean = new HomeMultiplyModel.MultiplyVideoModel.DataListBean();
                            // A video card, like the ad card, is built from only the first entry's
                            // image and link, and is left out when there are none.
                            if (data_list.size() > 0) {
                                videoModelBean.setImage(data_list.get(0).getImage());
                                videoModelBean.setAd_link(data_list.get(0).getAd_link());

                                videoModelList.add(videoModelBean);
                                videoModel.setTitle(HomeBottomFragment.this.model.getTitle());
                                videoModel.setData_list(videoModelList);
                                modelList.add(videoModel);

                            }

                            break;
                        default:
                            break;
                    }
                }

                // modelList holds only this reply's rows, which are appended after the earlier ones.
                adapter.addAll(modelList);

            }
        }, "homeIndex", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, true, true, false);

    }

    /**
     * Sets up the list, its footers, the scroll tracking and the volume observer; it runs once per
     * created view.
     */
    private void initview() {
        // The scroll listener below casts to LinearLayoutManager, so this manager type must stay
        // in place.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        adapter = new HomeMultipleAdapter(getContext());

        // Shows the adapter with a progress view, which stays until data arrives.
        easyrecycleview.setAdapterWithProgress(adapter);
        // Tapping the no-more or error footer calls resumeMore, which puts back the
        // load-more footer so scrolling to the end requests again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        // Reaching the load-more footer triggers the next page through getAllData(false).
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms before requesting; getHandler() is null if the view is
                // not attached at that moment. A view released meanwhile asks for nothing.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind in onDestroyView nulls this field, so a delayed run after the
                        // view is gone stops here.
                        if (easyrecycleview == null) {
                            return;
                        }
                        getAllData(false);
                    }
                }, 500);
            }
        });

        // Tracks scrolling so video rows leaving the screen are stopped, and shows or hides the
        // back-to-top button.
        easyrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //获取第一可见的view和最后可见的view
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                int lastItemPosition = linearManager.findLastVisibleItemPosition();
                int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                int visibleItemCount = linearManager.getChildCount();

                // A larger first position means the list moved down. For example, with a previous
                // first of 2 and a new first of 3, the old top row goes to GCView and the current
                // edge rows are recorded. Because the start value is -1, the first scroll with
                // first position 0 also takes this branch and only records the edges, as GCView
                // ignores null.
                if (_firstItemPosition < firstItemPosition) {
                    _firstItemPosition = firstItemPosition;
                    _lastItemPosition = lastItemPosition;
                    //向下
                    GCView(fistView);
                    // Child 0 and child count - 1 are the rows now at the top and bottom edges;
                    // these are the rows checked on the next change of direction.
                    fistView = recyclerView.getChildAt(0);
                    lastView = recyclerView.getChildAt(visibleItemCount - 1);
                } else if (_lastItemPosition > lastItemPosition) {
                    _firstItemPosition = firstItemPosition;
                    _lastItemPosition = lastItemPosition;
                    //向上
                    GCView(lastView);
                    fistView = recyclerView.getChildAt(0);
                    lastView = recyclerView.getChildAt(visibleItemCount - 1);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                //获取第一可见的view
                int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();

                // The button is only updated once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
//                    停止滑动时，判断当前是否在顶部
                    if (firstVisibleItemPosition == 0) {
                        //当前在顶部的时候，不显示回到顶部按钮
                        iv_top.setVisibility(View.GONE);
                    } else {
                        iv_top.setVisibility(View.VISIBLE);
                        // The click listener is set again each time the list settles away from the
                        // top. A click jumps to row 0 without animation and hides the button at
                        // once.
                        iv_top.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recyclerView.scrollToPosition(0);
                                iv_top.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });


        // Created per view; its receiver is only active between onResume and onPause.
        mVolumeChangeObserver = new VolumeChangeObserver(getContext());
//        设置监听器
        mVolumeChangeObserver.setVolumeChangeListener(this);
//        获取当前音量
        mVolumeChangeObserver.getCurrentMusicVolume();
    }

    private void setVolume(int value) {
    }

    /**
     * Starts below any real position, so the first downward check succeeds.
     */
    private int _firstItemPosition = -1;
    private int _lastItemPosition;

    /**
     * Edge rows recorded on the last change of direction; GCView checks whichever one has just
     * left the screen.
     */
    private View fistView;
    private View lastView;

    private JCVideoPlayerStandard video;

    //回收播放器
    public void GCView(View _fistView) {

        if (_fistView != null) {
            if (_fistView.findViewById(R.id.jcvideo) != null) {
                JCVideoPlayerStandard video = (JCVideoPlayerStandard) _fistView.findViewById(R.id.jcvideo);
                int currentState = video.currentState;
                Log.d("flag", "GCView: " + currentState);
                if (video != null) {
                    if (video.currentState == 2 || video.currentState == 7) {
                        //使视频播放停止
                        video.setUiWitStateAndScreen(0);
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("flag", "onPause: ");
        mVolumeChangeObserver.unregisterReceiver();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        // Re-registers the receiver that onPause removed before the base class resumes.
        mVolumeChangeObserver.registerReceiver();
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        Log.d("flag", "onInvisible: ");
        JCVideoPlayer.releaseAllVideos();

    }


    @Subscribe
    public void event(ReleaseVideoEvent event) {
        JCVideoPlayer.releaseAllVideos();
    }

    @Subscribe
    public void event(HomeRefreshEvent event) {
        getAllData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        JCVideoPlayer.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVolumeChanged(int volume) {
        setVolume(volume);
    }
}
