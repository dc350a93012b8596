/*
 * Shows a paged list of deal orders fetched from the server, filtered by one of three order-status
 * tabs, with pull-to-refresh and load-more. onCreateView binds the views and calls initData, which
 * sets up the list, its footers and listeners, registers for EventBus events and loads the first
 * page. Every load goes through getData, which builds the request from the shared page and
 * order_status fields and appends the results to both the adapter and modelList. Item taps and
 * ConfirmEvents look up order ids in modelList by position, tab clicks change order_status and
 * reload from page one, and a successful return from the contract screen started with code 1000
 * also reloads.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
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

/**
 * 采购销售页面
 */
public class EpPurchaseAndSaleFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_corn)
    TextView tvCorn;
    @BindView(R.id.view_corn)
    View viewCorn;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_noConfirm)
    TextView tvNoConfirm;
    @BindView(R.id.view_noConfirm)
    View viewNoConfirm;
    @BindView(R.id.rl_noConfirm)
    RelativeLayout rlNoConfirm;
    @BindView(R.id.tv_hasConfirm)
    TextView tvHasConfirm;
    @BindView(R.id.view_hasConfirm)
    View viewHasConfirm;
    @BindView(R.id.rl_hasConfirm)
    RelativeLayout rlHasConfirm;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * One-based page index sent as pageIndex; reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int page = 1;
    /**
     * Set to 0, 1 or 2 by the three tabs in onViewClicked and sent with every request, so a tab
     * switch changes what each later page returns.
     */
    private int order_status = 0;
    RecyclerArrayAdapter<EpPurAndBuyItemModel> adapter;
    /**
     * Holds the same rows in the same order as the adapter, so an adapter position can be used
     * directly as an index here to find the order id.
     */
    private List<EpPurAndBuyItemModel> modelList = new ArrayList<>();
    /**
     * Last position received from a ConfirmEvent.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ep_purchase_and_sale, container, false);
        // Binding has to happen before initData, because initData uses easyrecycleview and the
        // other bound fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Paired with the unregister in onDestroyView, so events are handled only while this view
        // exists.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The trigger distance and the indicator offset are given in dp and converted to pixels
        // for the current screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<EpPurAndBuyItemModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new EpPurAndBuyItemHolder(parent);
            }
        };
        // Shows the progress view in place of the list until the adapter receives data.
        easyrecycleview.setAdapterWithProgress(adapter);
        // Tapping the no-more footer, and showing or tapping the error footer, calls resumeMore,
        // so load-more is armed again and the end is checked once more.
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
                // Reloads page one after an 800 ms delay; the getView() check skips the reload if
                // the view was destroyed during the wait.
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
                // Loads the next page after a 500 ms delay, skipped if the view is gone by then.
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
                Intent intent = new Intent(getContext(), BuySaleConstractActivity.class);
                // The position from the adapter matches the index in modelList because both are
                // filled by the same addAll calls and cleared together.
                intent.putExtra("order_id", modelList.get(position).getId());
                startActivity(intent);

            }
        });
        // Initial load of page one for the default status 0.
        getData(true);
    }

    private void getData(boolean refresh) {
        if (refresh) {
            this.page = 1;
        } else {
            // The counter is advanced before the request and stepped back when that page fails,
            // so after an error the next load-more asks for the same page again.
            page++;
        }
        // Only a refresh reaches this with page 1, because load-more always raises page to at
        // least 2 and the error path only steps back pages above 1.
        if (page == 1) {
            adapter.clear();
            modelList.clear();
        }
        // The map starts with the token from MapUtils; for example, the second tab's second page
        // sends order_status=1, pageIndex=2, pageSize=20.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("order_status", "" + order_status);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<EpPurAndBuyItemModel>>> ob = Api.getDefault().getDealOrder(map);
        // The request is tied to the host's lifecycleSubject and ends on the DESTROY event; the
        // cast means the host activity must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<EpPurAndBuyItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<EpPurAndBuyItemModel> ls) {
                // Both lists are appended in the same order, so their indices stay aligned.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so the progress dialog must be closed explicitly.
                dismissProgressDialog();
                // A failed first page clears the list so the error or empty state shows; a failed
                // later page steps the counter back, stops load-more and keeps the rows already shown.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // With no network available, a toast asks the user to check the connection.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {//正常错误提示未实现
                        if (e.getMessage() != null && !e.getMessage().equals("")) {

                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getDealOrder", ActivityLifeCycleEvent.DESTROY,((BaseActivity) getContext()).lifecycleSubject,false,false,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the tab click listeners.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_all, R.id.rl_noConfirm, R.id.rl_hasConfirm})
    public void onViewClicked(View view) {
        // Each case highlights one tab's text, shows only that tab's indicator, sets order_status
        // to 0, 1 or 2 and reloads from page one.
        switch (view.getId()) {
            case R.id.rl_all:
                tvCorn.setSelected(true);
                tvHasConfirm.setSelected(false);
                tvNoConfirm.setSelected(false);
                viewCorn.setVisibility(View.VISIBLE);
                viewHasConfirm.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.GONE);
                order_status = 0;
                getData(true);
                break;
            case R.id.rl_noConfirm:
                tvCorn.setSelected(false);
                tvHasConfirm.setSelected(false);
                tvNoConfirm.setSelected(true);
                viewCorn.setVisibility(View.GONE);
                viewHasConfirm.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.VISIBLE);
                order_status = 1;
                getData(true);
                break;
            case R.id.rl_hasConfirm:
                tvCorn.setSelected(false);
                tvHasConfirm.setSelected(true);
                tvNoConfirm.setSelected(false);
                viewCorn.setVisibility(View.GONE);
                viewHasConfirm.setVisibility(View.VISIBLE);
                viewNoConfirm.setVisibility(View.GONE);
                order_status = 2;
                getData(true);
                break;
        }
    }

    /**
     * Handles ConfirmEvents posted on EventBus: "confirm" opens the contract screen with request
     * code 1000, "detail" opens the delivery detail screen, and any other type is ignored.
     */
    @Subscribe
    public void event(ConfirmEvent event) {
        position = event.getPosition();
        if (event.getType().equals("confirm")) {
            Intent intent = new Intent(getContext(), BuySaleConstractActivity.class);
            intent.putExtra("order_id", modelList.get(position).getId());
            startActivityForResult(intent, 1000);
        } else if (event.getType().equals("detail")) {
            Intent intent = new Intent(getContext(), EpDeliverDetailActivity.class);
            intent.putExtra("order_id", modelList.get(position).getId());
            startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the contract screen reloads page one of the current tab, so
        // a changed order status shows in the list.
        if (requestCode == 1000) {
            if (resultCode == getActivity().RESULT_OK) {
                getData(true);
            }
        }
    }
}
