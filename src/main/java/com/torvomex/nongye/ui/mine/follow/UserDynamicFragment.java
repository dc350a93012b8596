/*
 * Shows one user's posts as a pull-to-refresh list that fetches ten more each time the end is
 * reached. The constructor stores the user id in the arguments; onCreateView binds the view, reads
 * the id back and calls initView, which wires the adapter, footers and listeners and sends the
 * first request. getData serves both refresh and load-more, using the page field to pick the index
 * and to decide on reply whether to replace or append. modelList mirrors the adapter rows so a tap
 * can look up the post id.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.annotation.SuppressLint;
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.MyDynamicDynamicModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.information.NewBusinessDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.MyDynamicDynamicHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Must be hosted by a BaseActivity, because getData casts getContext() to it to get the lifecycle
 * subject that ends requests on destroy.
 */
public class UserDynamicFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound list view.
     */
    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Index of the last requested page, starting at 1; reset on refresh, raised for load-more,
     * lowered again when a later page fails.
     */
    private int page;
    private String user_id = "";
    /**
     * Holds the same items as the adapter in the same order, since the click handler looks items
     * up here by adapter position.
     */
    private List<MyDynamicDynamicModel> modelList = new ArrayList<>();

    RecyclerArrayAdapter<MyDynamicDynamicModel> adapter;

    /**
     * Used when the system recreates the fragment; the arguments must still hold "user_id",
     * because onCreateView reads that key from them.
     */
    public UserDynamicFragment() {

    }

    /**
     * The user id is also kept in the arguments, so a fragment recreated by the system via the
     * no-arg constructor takes it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public UserDynamicFragment(String user_id) {
        this.user_id = user_id;
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_user_dynamic, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Has to come before initView, which sends the first request with this id.
        user_id = getArguments().getString("user_id");
        initView();
        return view;
    }

    private void initView() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(),60));// 滑动的距离触发同步
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(),40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept in a field because the footer listeners, the click handler and getData all act on
        // it; each row is a MyDynamicDynamicHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyDynamicDynamicModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyDynamicDynamicHolder(parent, false);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on so the list can fetch again.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer retries load-more.
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 800 ms; the getView check skips it if the view was torn down
                // meanwhile.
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
                // Posts the shared loadMore Runnable after 500 ms, so onDestroyView can cancel it
                // by reference.
                easyrecycleview.getHandler().postDelayed(loadMore, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), NewBusinessDetailActivity.class);
                // position indexes modelList, so this relies on modelList matching the adapter
                // order.
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", 1);
                startActivity(intent);
            }
        });
        getData(true);

    }

    /**
     * Example: after pages 1 and 2 load, load-more sets page to 3 and asks for pageIndex 3; if
     * that fails, onError puts page back to 2, so the next try asks for 3 again.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Starts from the token map and adds the user id, the page index and a fixed page size of
        // 10, all as strings.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("uid", user_id);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");

        Observable<HttpResult<List<MyDynamicDynamicModel>>> ob = Api.getDefault().myDynamic(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyDynamicDynamicModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyDynamicDynamicModel> list) {
                // page is read when the reply arrives, so a refresh reply clears both lists before
                // the new first page goes in.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // Both lists get the same items in the same order to keep clicks in step with
                // rows.
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the list; a failed later page stops load-more,
                // leaving earlier pages shown and stepping page back.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // Only a missing network gives a toast; other first-page errors show nothing
                    // more.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {

                    }
                } else {
                    page--;
                    adapter.stopMore();
                }

            }
        }, "myFollowList", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }

    private final Runnable loadMore = new Runnable() {
        public void run() {
            getData(false);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending load-more before unbinding, since unbind sets easyrecycleview to null.
        easyrecycleview.removeCallbacks(loadMore);
        unbinder.unbind();
    }

}
