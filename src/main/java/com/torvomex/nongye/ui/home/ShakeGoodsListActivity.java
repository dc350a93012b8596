/*
 * Shows a two-column staggered grid of video items, loaded page by page from businessDynamic4 with
 * type "2", with pull-to-refresh and load-more. getData serves both paths: a refresh sets page to
 * 1 and a load-more moves it on, and the response handler replaces the list on page 1 or appends
 * otherwise. A ShowPubVideoEvent only raises a flag, and onResume turns that flag into a single
 * first-page reload. Tapping an item opens PlayVideoActivity with its position. The publish button
 * opens a popup menu unless CommonUtils.isContainer returns true for the publish path.
 */
package com.torvomex.nongye.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ShowPubVideoEvent;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.video.AlivcLittleUserManager;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PopupMenuUtil;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.info.ShakeGoodsHolder;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShakeGoodsListActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    /**
     * Created in initData; its items are kept in step with modelList by the response handler.
     */
    RecyclerArrayAdapter<ShakeGoodsModel> adapter;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_pub)
    ImageView ivPub;
    /**
     * Cleared and appended together with the adapter, so both hold the same items in the same
     * order.
     */
    private List<ShakeGoodsModel> modelList=new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; it is 0 until the first getData(true) sets it to 1.
     */
    private int page;
    /**
     * Fixed request size sent as pageSize on every call.
     */
    private int pageSize=10;

    /**
     * Set by the publish event and read and cleared in onResume.
     */
    private boolean ispubvideo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_goods_list);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData uses the bound views, so it must run after ButterKnife.bind.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("视频");
        AlivcLittleUserManager.getInstance().init(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance and spinner offset are given in dp and converted with PxDp, so they
        // scale with screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(ShakeGoodsListActivity.this,60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false,
                0, PxDp.dip2px(ShakeGoodsListActivity.this,40f));
        // Two vertical columns whose items may differ in height.
        easyrecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //创建适配器
        adapter = new RecyclerArrayAdapter<ShakeGoodsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShakeGoodsHolder(parent);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            // Tapping the no-more footer calls resumeMore, so scrolling to the end can
            // trigger another load.
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // The error footer's show and click callbacks both call resumeMore to re-enable load-more.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 800 ms before reloading page 1 from the refresh gesture.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms before requesting the next page when the more footer is reached.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The adapter position is passed on together with the same type "2" used in the
                // list request.
                Intent intent1 = new Intent(ShakeGoodsListActivity.this, PlayVideoActivity.class);
                intent1.putExtra("position",position);
                intent1.putExtra("type","2");
                startActivity(intent1);
            }
        });
        // Initial load of the first page.
        getData(true);
    }

    private void getData(boolean isRefresh){
        // A refresh restarts at page 1; a load-more advances the page before the request, and a
        // failed load-more steps the counter back.
        if (isRefresh){
            page=1;
        }else {
            page++;
        }
        // Token map plus paging fields; for example, a refresh and then two load-mores send
        // pageIndex "3" with pageSize "10".
        Map<String,String> map= MapUtils.createMapWithToken();
        map.put("type","2");
        map.put("pageIndex",page+"");
        map.put("pageSize",pageSize+"");
        Observable<HttpResult<List<ShakeGoodsModel>>> ob = Api.getDefault().businessDynamic4(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShakeGoodsModel>>(this) {
            @Override
            protected void _onNext(List<ShakeGoodsModel> ls) {
                // page is read when the response arrives, so a page-1 result replaces the old
                // items and any later page is appended.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // This override closes the progress dialog itself.
                dismissProgressDialog();
                // A failed first page leaves the list empty, and a toast appears only when the
                // network is unavailable.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if(e.getMessage() != null && !e.getMessage().equals("")){

                    }
                } else {
                    // Undoes the earlier increment so the next load-more asks for the same page
                    // again; for example, a failed page 3 sets page back to 2, and the retry
                    // requests 3.
                    page--;
                    adapter.stopMore();
                }

            }
        },"businessDynamic", ActivityLifeCycleEvent.DESTROY,lifecycleSubject, false, false,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the current token to the video SDK config on each resume, but only when one is
        // present.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())){
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());
        }
        // Reloads once after a publish event, then clears the flag so later resumes don't reload.
        if(ispubvideo){
            getData(true);
            ispubvideo=false;
        }
    }
    /**
     * Only records the event; the reload waits for onResume.
     */
    @Subscribe
    public void event(ShowPubVideoEvent event){
        ispubvideo=true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory and disk caches when the screen is destroyed.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }
    @OnClick({R.id.top_back,R.id.iv_pub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_pub:
                // The popup opens only when isContainer returns false for this path, and the
                // window is then switched to fullscreen.
                if (!CommonUtils.getInstance().isContainer(ShakeGoodsListActivity.this,
                        "tradecircle/publish_shake_goods")){
                    PopupMenuUtil.getInstance()._show(ShakeGoodsListActivity.this,ivPub,3);
                    WindowManager.LayoutParams lp = ShakeGoodsListActivity.this.getWindow().getAttributes();
                    lp.flags|= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    ShakeGoodsListActivity.this.getWindow().setAttributes(lp);

                }
                break;

        }
    }
}
