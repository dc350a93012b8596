/*
 * Shows a paged, two-column staggered list of ShakeGoodsModel items fetched from
 * Api.businessDynamic4 with type "2", with pull-to-refresh, load-more and footer views.
 * initFragmentData builds the adapter and listeners, and getData depends on that adapter. The page
 * counter is shared state, and every load path goes through getData: a refresh resets the counter
 * to 1 and replaces the list, while load-more advances it and appends. EventBus registration in
 * initFragmentData is undone in onDestroyView, which also releases the bound views and clears
 * Glide caches. A delete event reloads at once, while a publish event only sets a flag that the
 * next onResume turns into a reload.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.DeleteMyShakeGoodsEvent;
import com.torvomex.nongye.eventbus.ShowPubVideoEvent;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.ui.video.AlivcLittleUserManager;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.info.ShakeGoodsHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShakeGoodsFragment extends MyBaseFragment {

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    private View view;
    private boolean isViewPrepare;
    private boolean hasLoadData;
    // 页码
    private int page;
    /**
     * The adapter and modelList receive the same items in the same order. Both are cleared
     * together when page 1 arrives, so modelList mirrors what is shown.
     */
    RecyclerArrayAdapter<ShakeGoodsModel> adapter;
    private List<ShakeGoodsModel> modelList = new ArrayList<>();
    // 每页分页大小
    private int pageSize = 10;
    Context context;

    /**
     * Set by ShowPubVideoEvent and cleared in onResume once the reload has started, so each event
     * causes at most one reload.
     */
    private boolean ispubvideo;

    public ShakeGoodsFragment() {
    }
    /**
     * context is stored here and used for layout sizes, the adapter and network calls. It is cast
     * to BaseActivity in getData, so the fragment must be built with this constructor and a
     * BaseActivity. The no-argument constructor leaves context null until onCreateView sets it
     * from getActivity().
     */
    @SuppressLint("ValidFragment")
    public ShakeGoodsFragment(Context context) {
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        view = inflater.inflate(R.layout.fragment_shake_goods, container, false);
        // The unbinder is kept so onDestroyView can release the bound recycler view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        // Returns the same layout that onCreateView inflates.
        return R.layout.fragment_shake_goods;
    }

    @Override
    protected void lazyLoad() {
        // The first load is a refresh, so it starts at page 1 and replaces any earlier content.
        getData(true);
    }



    @Override
    protected void initFragmentData() {
        // Registration here is paired with unregister in onDestroyView. Running this again without
        // that teardown would register the same subscriber twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        AlivcLittleUserManager.getInstance().init(context);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Distances are converted from dp to pixels for the device's density. For example, at
        // density 3 the 60dp pull distance becomes 180px, and the 40dp spinner offset becomes
        // 120px.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context,60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context,40));
        // Two columns scrolling vertically; items of different heights are packed into the shorter
        // column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        easyrecycleview.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<ShakeGoodsModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShakeGoodsHolder(parent);
            }
        };
        // A progress view shows until the adapter first receives data or is cleared.
        easyrecycleview.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // When the no-more footer is shown, load-more stays stopped. Tapping the footer
                // resumes it, so the user can ask the server again for later pages.
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // The error footer re-arms load-more as soon as it appears, and a tap on it does
                // the same.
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
                // The refresh runs after 800 ms. The getView check skips it if the fragment's view
                // was destroyed in the meantime, which would otherwise touch a released adapter.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms and skips the request if the view is gone. This matters
                // because getData has already moved page forward by the time it sends the request.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the adapter position and type "2" are passed, with no item data. The player
                // must look up the list itself, and the position matches only if its list has the
                // same order.
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });
    }

    private void getData(boolean isRefresh){
        // The counter goes up by one for each load-more and back to 1 on any refresh. For example,
        // after three load-mores page is 4, and a refresh sets it to 1 again.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        // Page and size are sent as strings. For example, the second page asks for pageIndex "2"
        // and pageSize "10".
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "2");
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + pageSize);
        Observable<HttpResult<List<ShakeGoodsModel>>> ob = Api.getDefault().businessDynamic4(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShakeGoodsModel>>(context) {
            @Override
            protected void _onNext(List<ShakeGoodsModel> models) {
                // Checking page inside the callback uses its value when the response arrives. A
                // refresh started while a later page is still in flight can make that later
                // response be treated as page 1.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(models);
                adapter.addAll(models);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed first, because this override handles the error
                // itself.
                dismissProgressDialog();
                // The error on page 1 empties the list so the adapter can show its empty or error
                // view. A failed later page stops the footer, and page is set to its previous
                // value back, so a retry fetches the same page.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // The network-availability check decides whether the user gets a toast about
                    // connectivity.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                        }
                    }
                } else {
                    page -= 1;
                    adapter.stopMore();
                }
            }
        },"businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject,false,false,false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound recycler view, then stops receiving delete and publish events for the
        // destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Both the memory cache and the disk cache are cleared every time this view is destroyed,
        // so images are fetched again on the next visit.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }

    @Subscribe
    public void deleteDynamic(DeleteMyShakeGoodsEvent event){
        // Any delete event reloads from page 1, so the removed item disappears and paging starts
        // over.
        getData(true);
    }

    @Subscribe
    public void event(ShowPubVideoEvent event){
        ispubvideo = true;
    }
    @Subscribe
    public void event(){
    }
    @Override
    public void onResume() {
        super.onResume();
        // The user token is passed to the Aliyun video config only when one exists, so an empty
        // token does not replace a previously set one.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());
        }
        // Reloads from page 1 after a publish event and clears the flag, so returning to the
        // screen later does not reload again.
        if (ispubvideo){
            getData(true);
            ispubvideo = false;
        }
    }
}
