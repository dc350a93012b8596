/*
 * Shows a paged, pull-to-refresh list of the user's own supply or demand entries, chosen by the
 * integer key given to newInstance; tapping a row opens supply details when key is 0 and demand
 * details otherwise. onCreateView binds the views, reads key and calls initRv, which sets up the
 * list widgets and requests the first page. Refresh and load-more both go through getData, which
 * keeps page and modelList in step with the adapter. An EventBus event can switch key and reload
 * from page one. The host must be a MySupplyAndBugActivity, whose lifecycleSubject ends requests
 * when it is destroyed.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.models.user.MySupplyAndBuyModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.supply.DemandDetailActivity;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.FindSupplyHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SupplyAndBuyFragment extends Fragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    /**
     * Current page index, starting at 1. It is reset to 1 on refresh, raised before each load-more
     * request, and stepped back if that request fails.
     */
    private int page;
    private Intent intent;
    /**
     * Mirrors the adapter's rows so a tapped position can be mapped back to an item id. It is
     * cleared and appended at the same points as the adapter, which keeps positions aligned.
     */
    private List<MySupplyAndBuyModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<MySupplyAndBuyModel> adapter;
    /**
     * 0 selects supply and 1 selects demand. It is sent to the server as key + 1, so 0 goes out as
     * type 1.
     */
    private int key;


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supply_and_buy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The argument is only written by newInstance, so the fragment has to be created through
        // that factory.
        key = getArguments().getInt("key");
        initRv();


        return view;
    }

    private void initRv() {

        // Registration happens here and is undone in onDestroyView, so each view creation pairs
        // one register with one unregister.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light
        );
        // The pull distance and the spinner offset are given in dp and converted to pixels for the
        // current screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a two-pixel divider in the line colour with no side insets, and none under the
        // last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        easyrecycleview.addItemDecoration(itemDecoration);

        adapter = new RecyclerArrayAdapter<MySupplyAndBuyModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyHolder(parent);

            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        // Tapping the no-more footer resumes loading, so a failed page can be tried again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore.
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
                // Refresh waits 800 ms and load-more waits 500 ms. The fragment may lose its view
                // during that delay, so each runnable checks getView() before fetching.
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
                // Key 0 opens SupplyDetailActivity and any other value opens DemandDetailActivity.
                // The row id and the "mine" origin tag are passed as extras.
                if (key == 0) {
                    intent = new Intent(getContext(), SupplyDetailActivity.class);

                } else {
                    intent = new Intent(getContext(), DemandDetailActivity.class);

                }
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", "mine");
                startActivity(intent);

            }
        });

        // Requests page one as soon as the list is wired.
        getData(true);


    }

    /**
     * Changes page before the request is sent, so the callbacks see the page that was asked for.
     * For example, after two load-mores page is 3; if the third request fails, onError steps it
     * back to 2, so the next load-more asks for 3 again.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        // type is key + 1, so key 0 sends 1 and key 1 sends 2. Results come 20 per page, and
        // is_self is always sent as 1.
        map.put("type", (key + 1) + "");
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        map.put("is_self", "1");
        Observable<HttpResult<List<MySupplyAndBuyModel>>> ob = Api.getDefault().mySupplyAndDemand(map);
        // The request ends at the host's DESTROY event. Because getContext() is cast to
        // MySupplyAndBugActivity, any other host throws ClassCastException here.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MySupplyAndBuyModel>>(getContext()) {

            @Override
            protected void _onNext(List<MySupplyAndBuyModel> objects) {
                // Page one replaces the list, so the adapter and modelList are both cleared before
                // appending to keep tap positions matching rows.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(objects);
                adapter.addAll(objects);


            }


            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

                // A failed first page empties the list and toasts only when offline; a failed
                // later page steps page back and stops the load-more footer, keeping the rows
                // already shown.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }else if (!"".equals(e.getMessage())){

                    }
                } else {
                    page--;
                    adapter.stopMore();
                }


            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((MySupplyAndBugActivity) getContext()).lifecycleSubject, false, false, false);


    }

    /**
     * Runs on the main thread. Type "1" switches to supply and "2" switches to demand, and each
     * reloads from page one; any other type is ignored. Every registered instance gets the event,
     * so all open fragments switch together.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(MyReleaseActivityEvent event) {
        switch (event.getType()) {
            case "1":
                key = 0;
                getData(true);

                break;
            case "2":
                key = 1;
                getData(true);

                break;

        }
    }


    /**
     * Stores key in the arguments that onCreateView reads back.
     */
    public static SupplyAndBuyFragment newInstance(int key) {
        SupplyAndBuyFragment fragment = new SupplyAndBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initRv so a recreated view can register again and no events
        // arrive while the view is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


}
