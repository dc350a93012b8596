/*
 * Shows one user's type "3" items in a two-column staggered grid with pull-to-refresh and ten-item
 * load-more. The constructor stores uid in the arguments; onCreateView reads it back and calls
 * initView, which wires the adapter, footers and listeners and sends the first request. getData
 * serves both refresh and load-more, using the page field to pick the index and to decide on reply
 * whether to replace or append. A tap opens PlayVideoActivity with the tapped position, the type
 * and the uid.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.info.ShakeGoodsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Must be hosted by a BaseActivity, because getData casts getContext() to it for the lifecycle
 * subject that ends requests on destroy.
 */
public class UserShakeGoodsFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Index of the last requested page, starting at 1; reset on refresh, raised for load-more,
     * lowered again when a later page fails.
     */
    private int page;
    private String uid = "";
    /**
     * Filled and cleared alongside the adapter in the same order; the click handler does not read
     * it.
     */
    private List<ShakeGoodsModel> modelList = new ArrayList<>();

    private RecyclerArrayAdapter<ShakeGoodsModel> adapter;

    /**
     * Used when the system recreates the fragment; the arguments must still hold "uid", because
     * onCreateView reads that key from them.
     */
    public UserShakeGoodsFragment() {

    }

    /**
     * The uid is also kept in the arguments; after the no-arg constructor, onCreateView takes it
     * back for both requests and clicks.
     */
    @SuppressLint("ValidFragment")
    public UserShakeGoodsFragment(String uid) {
        this.uid = uid;
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_shake_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Has to come before initView, which sends the first request with this uid.
        uid = getArguments().getString("uid");
        initView();
        return view;
    }

    private void initView() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));// 滑动的距离触发同步
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        // Two columns laid out vertically, each row height taken from its item.
        easyrecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ShakeGoodsModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShakeGoodsHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on so the grid can fetch again.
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
                // Load-more waits 500 ms and, like refresh, does nothing if the view is gone by
                // then.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                // Passes the adapter position with the same type and uid that getData sends,
                // rather than an item from modelList.
                intent.putExtra("position", position);
                intent.putExtra("type", "3");
                intent.putExtra("uid", uid);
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
        Map<String, String> map = MapUtils.createMapWithToken();
        // Type "3" here matches the type extra sent when an item is tapped.
        map.put("type", "3");
        map.put("uid", uid);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<ShakeGoodsModel>>> ob = Api.getDefault().businessDynamic4(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShakeGoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<ShakeGoodsModel> list) {
                // page is read when the reply arrives, so a refresh reply clears both lists before
                // the new first page goes in.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }

                adapter.addAll(list);
                modelList.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On the first page failure clears the list and checks the network; later pages
                // stop load-more and step page back.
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
        }, "myDynamicShakeGoods", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only unbinds; the delayed loads check getView before they run.
        unbinder.unbind();
    }

}
