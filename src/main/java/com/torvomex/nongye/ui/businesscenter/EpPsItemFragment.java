/*
 * Shows one page-by-page list of deal orders, filtered by the order status in the "key" argument.
 * Arguments come from newInstance. The lazy-load base then calls initFragmentData, which builds
 * the list, registers with EventBus and loads page 1. Pull-to-refresh reloads page 1, and
 * scrolling to the footer requests the next page of 20. Responses fill both the adapter and
 * modelList, which must stay in the same order because item clicks and ConfirmEvent positions
 * index modelList. onDestroyView releases the view bindings and the EventBus registration.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ConfirmEvent;
import com.torvomex.nongye.models.businesscenter.EpPurAndBuyItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.EpPurAndBuyItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EpPsItemFragment extends LazyLoadFragment{
    Unbinder unbinder;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * Order status sent as order_status; read from the "key" argument in initFragmentData.
     */
    private int key;
    /**
     * Mirrors modelList item for item; every clear and append is done on both.
     */
    RecyclerArrayAdapter<EpPurAndBuyItemModel> adapter;
    /**
     * Set by the constructor or newInstance. If it was never set, initFragmentData falls back to
     * getActivity(). getData casts it to BaseActivity.
     */
    Context context;
    private List<EpPurAndBuyItemModel> modelList=new ArrayList<>();
    private int position;
    public EpPsItemFragment() {
    }
    @SuppressLint("ValidFragment")
    public EpPsItemFragment(Context context) {
        this.context=context;
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_ep_ps_item;
    }

    @Override
    protected void initFragmentData() {
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        key = getArguments().getInt("key");
        if (context == null) {
            context = getActivity();
        }
        // Paired with unregister in onDestroyView; until then this instance receives ConfirmEvent
        // through event().
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context,60));// 转圈需要下拉的高度
        // The refresh spinner moves from 0 to 40dp below the top, without scaling.
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context,40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));// 布局
        // The progress variant shows a loading view until the first data reaches the adapter; each
        // row is an EpPurAndBuyItemHolder.
        easyrecycleview.setAdapterWithProgress(adapter=new RecyclerArrayAdapter<EpPurAndBuyItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new EpPurAndBuyItemHolder(parent);
            }
        });
        // The error footer calls resumeMore on show and the no-more footer on click, so the footer
        // switches back to load-more and scrolling retries paging.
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
                // The 800 ms delay runs on the list's handler. The getView() check skips the
                // request if the fragment's view was torn down while waiting.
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
                // Same guard as refresh, with a 500 ms delay before requesting the next page.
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
                Intent intent=new Intent(context,BuySaleConstractActivity.class);
                // The adapter position indexes modelList directly, which holds only because both
                // lists are filled in the same order.
                intent.putExtra("order_id",modelList.get(position).getId());
                startActivity(intent);
            }
        });

        // Initial load: page 1, which also clears any old rows when the response arrives.
        getData(true);
    }
    @Override
    protected void lazyLoad() {


    }
    public static EpPsItemFragment newInstance(Context context,int key) {
        EpPsItemFragment fragment =new EpPsItemFragment();
        // context is kept in a field, not in the bundle, so a fragment re-created by the system
        // has a null context until initFragmentData falls back to getActivity().
        fragment.context=context;
        Bundle bundle=new Bundle();
        bundle.putInt("key",key);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class; the Unbinder is kept so
        // onDestroyView can release the bound list.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 1-based page index, sent as pageIndex.
     */
    private int page;
    /**
     * Example: refresh sets page 1, and two load-mores request pages 2 then 3. If page 3 fails,
     * onError sets page back to 2, so the next scroll asks for page 3 again.
     */
    private void getData(final boolean pullToRefresh){
        // Refresh resets to page 1; load-more advances first, and a failed load-more steps page
        // back.
        if (pullToRefresh){
            page=1;
        }else {
            page=page+1;
        }
        // The map starts from MapUtils.createMapWithToken; status, page and page size are added as
        // strings.
        Map<String,String> params= MapUtils.createMapWithToken();
        params.put("order_status",key+"");
        params.put("pageIndex",page+"");
        params.put("pageSize","20");

        Observable<HttpResult<List<EpPurAndBuyItemModel>>> api= Api.getDefault().getDealOrder(params);
        // The request is tagged "getDealOrder" and tied to the host activity's lifecycleSubject
        // with DESTROY, so context must be a BaseActivity here.
        HttpUtil.getInstance().toSubscribe(api, new ProgressSubscriber<List<EpPurAndBuyItemModel>>(context) {
                    @Override
                    protected void _onNext(List<EpPurAndBuyItemModel> epPurAndBuyItemModels) {
                        // This tests the shared page field when the response arrives. A page-1
                        // response clears both lists before appending, so refresh replaces the
                        // rows instead of adding to them.
                        if (page==1){
                            adapter.clear();
                            modelList.clear();
                        }
                        modelList.addAll(epPurAndBuyItemModels);
                        adapter.addAll(epPurAndBuyItemModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden here, so the progress dialog has to be dismissed
                        // explicitly.
                        dismissProgressDialog();
                        // A failed first page empties the list and, when offline, shows a network
                        // toast; a failed later page steps page back and stops the load-more footer.
                        if (page==1){
                            adapter.clear();
                            e.printStackTrace();
                            if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                                ToastUtils.getInstance().toastShow("请检查网络");
                            } else if (e.getMessage() != null && !e.getMessage().equals("")) {

                            }
                        }else {
                            page=page-1;
                            adapter.stopMore();
                        }
                    }
                },"getDealOrder",ActivityLifeCycleEvent.DESTROY,((BaseActivity) context).lifecycleSubject,
                false,false,false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list view. Delayed refresh and load-more tasks check getView() before
        // using it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 列表项按钮点击事件：确认或查看详情
     */
    @Subscribe
    public void event(ConfirmEvent event) {
        // Every registered instance receives each ConfirmEvent; only the one whose user-visible
        // hint is true acts on it.
        if (!getUserVisibleHint()) {
            return;
        }
        this.position=event.getPosition();
        // "confirm" opens the contract screen, "detail" opens the delivery detail, and any other
        // type is ignored; both send the order id of modelList at the event's position.
        if (event.getType().equals(("confirm"))){
            Intent intent = new Intent(context, BuySaleConstractActivity.class);
            intent.putExtra("order_id", modelList.get(position).getId());
            startActivity(intent);
        }else if (event.getType().equals(("detail"))){
            Intent intent = new Intent(context, EpDeliverDetailActivity.class);
            intent.putExtra("order_id", modelList.get(position).getId());
            startActivity(intent);
        }

    }
}
