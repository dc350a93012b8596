/*
 * Shows a paged, pull-to-refresh list of transport orders filtered by one of four status tabs, and
 * opens a detail screen for the tapped order. Tab clicks, swipe refresh, load-more and a
 * PayInsuranceSuccessEvent from EventBus all end in getData, which keeps page, modelList and the
 * adapter in step. modelList mirrors the adapter's items so that a click position can be mapped
 * back to its model. onCreateView binds the views and registers with EventBus before initData
 * configures the list and loads page 1, and onDestroyView undoes the binding and the registration.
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
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.lnhy.OrderDetailFinishActivity;
import com.torvomex.nongye.ui.lnhy.OrderDetailTransitngActivity;
import com.torvomex.nongye.ui.lnhy.TransportDetailActivity;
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

public class EpTransFragment extends Fragment {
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
    Unbinder unbinder1;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.view_finish)
    View viewFinish;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    /**
     * Status filter sent as "status"; onViewClicked sets it to 0, 1, 2 or 3, and it stays 0 until
     * a tab is tapped.
     */
    private int order_status;
    /**
     * 1-based index of the page last requested: reset to 1 on refresh, raised on load-more, and
     * lowered again if a later page fails.
     */
    private int page = 1;
    /**
     * Reused across clicks; each branch of the item-click switch replaces it before extras are
     * added.
     */
    private Intent intent;
    /**
     * Holds the same models in the same order as the adapter, because getData clears and appends
     * both together; click positions index into it.
     */
    private List<TransportOrderModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<TransportOrderModel> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ep_supply_and_demand,container,false);
        // Kept so onDestroyView can release the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so payment events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }
    private void initData() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(),60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0,  PxDp.dip2px(getActivity(),40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is assigned inline so the footer, refresh and click setup below can use it;
        // every row is built by TransportOrderHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TransportOrderModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TransportOrderHolder(parent);
            }
        });
        // Clicking the no-more footer calls resumeMore, so the end can be checked again on
        // request.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();

            }
        });
        // Both showing and clicking the error footer call resumeMore, so paging picks up again as
        // soon as the error appears instead of waiting for a tap.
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
                // The reload runs 800 ms after the pull; the getView check skips it if the view
                // was destroyed during the delay.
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
                // Same delayed pattern for the next page, with a 500 ms wait.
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
                // The mark string picks the detail screen: "1" opens TransportDetailActivity with
                // is_show, "2" opens OrderDetailTransitngActivity, and "3" opens
                // OrderDetailFinishActivity with the review and freight-pay status.
                switch (modelList.get(position).getMark()) {
                    case "1":
                        intent = new Intent(getContext(), TransportDetailActivity.class);
                        intent.putExtra("is_show", modelList.get(position).getShow_confirm());
                        break;
                    case "2":
                        intent = new Intent(getContext(), OrderDetailTransitngActivity.class);
                        break;
                    case "3":
                        intent = new Intent(getContext(), OrderDetailFinishActivity.class);
                        intent.putExtra("comment_type", modelList.get(position).getReview_status());
                        intent.putExtra("pay_type", modelList.get(position).getFreight_pay_status());
                        break;
                }
                // Every branch passes the order id under "id".
                intent.putExtra("id", modelList.get(position).getId());
                getContext().startActivity(intent);
            }
        });
        // Initial load of page 1 for the default status.
        getData(true);
    }

    @Subscribe
    public void event(PayInsuranceSuccessEvent event) {
        // A successful insurance payment reloads from page 1 so the list shows updated orders.
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be touched after this point.
        unbinder1.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: with page at 2, getData(false) requests page 3; if that fails, onError sets page
     * back to 2 so the next load-more asks for page 3 again. A refresh always resets to page 1.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Before a page-1 request both lists are emptied, so the results that arrive replace the
        // old rows instead of being appended to them.
        if (page == 1) {
            adapter.clear();
            modelList.clear();
        }
        // The token map gets the status filter, the page index and a fixed page size of 20.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("status", order_status + "");
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        Observable<HttpResult<List<TransportOrderModel>>> ob = Api.getDefault().myTransportOrder(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportOrderModel>>(getContext()) {
            @Override
            protected void _onNext(List<TransportOrderModel> ls) {
                // Appending to both lists together keeps modelList aligned with adapter positions.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Each tab selects its own text, shows only its own underline view, sets order_status (all 0,
     * noConfirm 1, hasConfirm 2, finish 3) and reloads from page 1.
     */
    @OnClick({R.id.rl_all, R.id.rl_noConfirm, R.id.rl_hasConfirm, R.id.rl_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                tvCorn.setSelected(true);
                tvHasConfirm.setSelected(false);
                tvNoConfirm.setSelected(false);
                tvFinish.setSelected(false);

                viewCorn.setVisibility(View.VISIBLE);
                viewHasConfirm.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.GONE);
                viewFinish.setVisibility(View.GONE);
                order_status = 0;
                getData(true);
                break;
            case R.id.rl_noConfirm:
                tvCorn.setSelected(false);
                tvHasConfirm.setSelected(false);
                tvNoConfirm.setSelected(true);
                tvFinish.setSelected(false);

                viewCorn.setVisibility(View.GONE);
                viewHasConfirm.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.VISIBLE);
                viewFinish.setVisibility(View.GONE);
                order_status = 1;
                getData(true);
                break;
            case R.id.rl_hasConfirm:
                tvCorn.setSelected(false);
                tvNoConfirm.setSelected(false);
                tvHasConfirm.setSelected(true);
                tvFinish.setSelected(false);

                viewCorn.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.GONE);
                viewHasConfirm.setVisibility(View.VISIBLE);
                viewFinish.setVisibility(View.GONE);
                order_status = 2;
                getData(true);
                break;
            case R.id.rl_finish:
                tvCorn.setSelected(false);
                tvHasConfirm.setSelected(false);
                tvNoConfirm.setSelected(false);
                tvFinish.setSelected(true);

                viewCorn.setVisibility(View.GONE);
                viewHasConfirm.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.GONE);
                viewFinish.setVisibility(View.VISIBLE);
                order_status = 3;
                getData(true);
                break;
        }
    }
}
