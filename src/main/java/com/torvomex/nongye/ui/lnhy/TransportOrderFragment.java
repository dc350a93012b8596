/*
 * Shows the transport orders of one goods source in one status as a paged list with
 * pull-to-refresh, and opens a detail screen chosen by each order's mark. newInstance stores the
 * status key and the goods source id in the arguments. initFragmentData reads them and sets up the
 * list, and the first page is requested only from lazyLoad. getData keeps the page counter and
 * fills modelList and the adapter in step, so a tapped position maps to its model. Comment and
 * insurance-payment events reload from page 1.
 */
package com.torvomex.nongye.ui.lnhy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AddCommentSuccess;
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.lnhy.TransportOrderHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TransportOrderFragment extends LazyLoadFragment {
    @BindView(R.id.easyrecycleview_transport)
    EasyRecyclerView easyrecycleview;
    private int key;
    /**
     * Holds the same items in the same order as the adapter; item clicks read from it by adapter
     * position.
     */
    private List<TransportOrderModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<TransportOrderModel> adapter;
    private int page;
    Context context;
    Unbinder unbinder;
    private View rootView;
    /**
     * Sent with every request as "goods_source_id" to limit the list to that goods source.
     */
    private String goods_source_id;
    /**
     * Reassigned on each click according to the order's mark.
     */
    private Intent intent;


    public TransportOrderFragment() {

    }

    @SuppressLint("ValidFragment")
    public TransportOrderFragment(Context context) {
        this.context = context;
    }


    public static TransportOrderFragment newInstance(Context context, int key, String id) {

        TransportOrderFragment fragment = new TransportOrderFragment(context);
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces any context passed to newInstance with the host activity. getData later casts
        // this context to MyTransOrderListActivity.
        context = getActivity();
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view returned from onCreateView, the same view passed in here.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_transport;
    }

    @Override
    protected void initFragmentData() {
        key = getArguments().getInt("key");
        goods_source_id = getArguments().getString("id");
        // Setup alone sends no request; the first page comes from lazyLoad.
        initRv();
    }

    @Override
    protected void lazyLoad() {
        // Each lazy load starts over from page 1.
        getData(true);
    }

    private void initRv() {
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TransportOrderModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TransportOrderHolder(parent);
            }
        });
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
                // Both showing and tapping the error footer call resumeMore, so loading is tried
                // again at once.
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
                // Waits 800 ms, then reloads page 1 unless the view has been destroyed meanwhile.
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
                // Waits 500 ms, then asks for the next page, with the same destroyed-view guard.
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
                // Mark "1" opens TransportDetailActivity with show_confirm passed as is_show. Mark
                // "2" opens OrderDetailTransitngActivity. Mark "3" opens OrderDetailFinishActivity
                // with the review status and the freight pay status.
                switch (modelList.get(position).getMark()) {
                    case "1":
                        intent = new Intent(context, TransportDetailActivity.class);
                        intent.putExtra("is_show", modelList.get(position).getShow_confirm());  //是否显示确认订单按钮
                        break;
                    case "2":
                        intent = new Intent(context, OrderDetailTransitngActivity.class);
                        break;
                    case "3":
                        intent = new Intent(context, OrderDetailFinishActivity.class);
                        intent.putExtra("comment_type", modelList.get(position).getReview_status());
                        intent.putExtra("pay_type", modelList.get(position).getFreight_pay_status());
                        break;
                }
                // The order id is added in every branch, and the activity is started from the host
                // activity context.
                intent.putExtra("id", modelList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Unlike TransportFragment, page 1 clears both lists before the request is sent, so a refresh
     * empties the screen while it waits. For example, a refresh sets page to 1, clears, and then
     * sends pageIndex 1, pageSize 20, status key and goods_source_id.
     */
    private void getData(final boolean refresh) {
        if (refresh)
            page = 1;
        else {
            page++;
        }
        if (page == 1) {
            adapter.clear();
            modelList.clear();
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("status", key + "");
        map.put("goods_source_id", goods_source_id);
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        Observable<HttpResult<List<TransportOrderModel>>> ob = Api.getDefault().myTransportOrder(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderModel>>(context) {
            @Override
            protected void _onNext(List<TransportOrderModel> models) {
                // Success only appends, because page 1 was already cleared before the request.
                modelList.addAll(models);
                adapter.addAll(models);
            }

            @Override
            public void onError(Throwable e) {
                // A failed page 1 leaves the list empty, since it was cleared before sending.
                dismissProgressDialog();
                // A failed page after the first steps page back, so the next load-more asks for
                // the same page again.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {

                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((MyTransOrderListActivity) context).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(AddCommentSuccess addCommentSuccess) {
        // Each of these events reloads the list from page 1.
        getData(true);
    }

    @Subscribe
    public void event(PayInsuranceSuccessEvent event) {
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
