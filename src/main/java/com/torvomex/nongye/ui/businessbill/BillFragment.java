/*
 * Shows a paged, pull-to-refresh list of bill items filtered by the order-status key from the
 * arguments and by an optional date range, and opens BillItemDetailActivity for a tapped row.
 * initFragmentData wires the list's footers and its refresh, load-more and click callbacks, then
 * loads the first page. Every load runs through getData, which keeps the page counter and
 * modelList in step with the adapter. A TimeEvent posted on EventBus sets the date range and
 * reloads from page one. Views are bound in onCreateView, and the binding and the EventBus
 * registration are both released in onDestroyView.
 */
package com.torvomex.nongye.ui.businessbill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.eventbus.TimeEvent;
import com.torvomex.nongye.models.bill.BillItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.BilllItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BillFragment extends LazyLoadFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    /**
     * key is sent as order_status on every request; page is the 1-based index of the last page
     * requested.
     */
    private int key, page;
    /**
     * Holds the same rows as the adapter, in the same order, so a clicked position can be mapped
     * back to its item id.
     */
    private List<BillItemModel.ListBean> modelList = new ArrayList<>();
    RecyclerArrayAdapter<BillItemModel.ListBean> adapter;

    /**
     * Date strings taken from the last TimeEvent; while they are empty or null, no time bounds are
     * sent.
     */
    String startTime, endTime;
    /**
     * Must end up being a BaseActivity, because getData casts it to reach lifecycleSubject.
     */
    Context context;

    public BillFragment() {
    }

    /**
     * Lets newInstance hand in a context before the fragment is attached; with the no-argument
     * constructor it stays null until initFragmentData fills it from getActivity.
     */
    @SuppressLint("ValidFragment")
    public BillFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initFragmentData() {
        // getArguments is only non-null when the fragment was given a bundle, as newInstance does.
        key = getArguments().getInt("key");
        if (context == null) {
            context = getActivity();
        }
        // Paired with the unregister in onDestroyView; without it the TimeEvent subscriber below
        // never fires.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BillItemModel.ListBean>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BilllItemHolder(parent);
            }
        });
        // Clicking the no-more footer or the error footer calls resumeMore, so the footer is reset
        // and scrolling again can trigger another load.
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
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 800 ms delay keeps the refresh spinner on screen before the reload; the
                // getView check drops the call if the view was destroyed in the meantime.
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
                // Same guard as the refresh, with a 500 ms delay; getData(false) moves page
                // forward by one.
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
                Intent intent = new Intent(context, BillItemDetailActivity.class);
                // Reads from modelList rather than the adapter, which is why both lists are
                // cleared and appended together in getData.
                intent.putExtra("id", modelList.get(position).getId());
                startActivity(intent);
            }
        });
        getData(true);
    }

    /**
     * The event's time value becomes the start date and its type value the end date; any change
     * reloads from page one, replacing the current rows.
     */
    @Subscribe
    public void event(TimeEvent event) {
        startTime = event.getTime();
        endTime = event.getType();
        getData(true);
    }

    /**
     * b true starts over at page 1, and b false asks for the next page: after a first load page is
     * 1, and two load-more scrolls then request pages 2 and 3. Each request sends the token map
     * plus order_status, an empty keyword, the optional start and end converted by dateToStampYMD,
     * pageIndex and a fixed pageSize of 20.
     */
    public void getData(boolean b) {
        if (b) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("order_status", "" + key);
        map.put("keyword", "");
        if (!TextUtils.isEmpty(startTime))
            map.put("start_time", GetTime.getInstance().dateToStampYMD(startTime));
        if (!TextUtils.isEmpty(endTime))
            map.put("end_time", GetTime.getInstance().dateToStampYMD(endTime));
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<BillItemModel>>> ob = Api.getDefault().epBillList(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BillItemModel>>(context) {
            @Override
            protected void _onNext(List<BillItemModel> ls) {
                // Only the first element of the response list is read; its inner list holds this
                // page's rows.
                BillItemModel billItemModel = ls.get(0);
                // On page 1 the old rows are cleared only when the reply arrives, so the previous
                // list stays visible during the request.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(billItemModel.getList());
                adapter.addAll(billItemModel.getList());
            }

            @Override
            public void onError(Throwable e) {
                // This override replaces the subscriber's default error handling, so the progress
                // dialog is dismissed here directly.
                dismissProgressDialog();
                // A failed first page empties the list and, when the network is down, shows a
                // toast asking to check the connection. A failed later page calls stopMore, which
                // halts load-more and shows the error footer whose click resumes it.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                        }
                    }
                } else {
                    adapter.stopMore();
                }
            }
        }, "getDealOrder", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Only key travels in the bundle; a fragment recreated by the system gets its context from
     * getActivity in initFragmentData instead.
     */
    public static BillFragment newInstance(Context context, int key) {
        BillFragment fragment = new BillFragment(context);
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout named by setLayout; binding follows so the @BindView
        // field points into that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, easyrecycleview is null and getView returns null, which is what the delayed
        // refresh and load-more runnables test for.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
