/*
 * Shows the user's collected supply entries as a paged, pull-to-refresh list and opens a supply's
 * detail screen when a row is tapped. getData is the one loading path: a refresh resets page to 1,
 * a load-more advances it, and the request callbacks read the same page field to decide whether to
 * replace or append rows. modelList is kept in step with the adapter so a tapped position can be
 * mapped back to its model. The context given to the constructor serves the adapter, intents and
 * request, and is cast to BaseActivity so the request follows that activity's lifecycle.
 */
package com.torvomex.nongye.ui.mine;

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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.MyCollectSupplyModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.CollectSupplyHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressLint("ValidFragment")
public class MyCollectRightFragment extends LazyLoadFragment{

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView    easyrecycleview;

    int                                  index;
    Context              context;
    private Intent       intent;
    RecyclerArrayAdapter<MyCollectSupplyModel>         adapter;
    /**
     * Holds the same models as the adapter, in the same order, because the click handler reads the
     * supply id from here by row position.
     */
    private List<MyCollectSupplyModel> modelList = new ArrayList<>();
    /**
     * Last requested page, counted from 1; only getData and the load-more error path change it.
     */
    private int  page;

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_collect_right;
    }
    /**
     * Set in onCreateView and used in onDestroyView to drop the bound list view.
     */
    Unbinder unbinder;


    /**
     * The context must be a BaseActivity, because getData casts it to reach the activity's
     * lifecycleSubject.
     */
    @SuppressLint("ValidFragment")
    public  MyCollectRightFragment(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // Pull distance of 60dp and an indicator offset of 40dp, both converted to pixels for the
        // device's screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Two-pixel dividers in the line color with no side insets; none is drawn after the last
        // row.
        final DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        easyrecycleview.addItemDecoration(itemDecoration);

        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyCollectSupplyModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectSupplyHolder(parent);
            }
        });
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
        // Refresh waits 800 ms and load-more waits 500 ms before requesting; each posted task
        // returns early if the fragment's view was destroyed during the wait.
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // The position indexes modelList, which matches the adapter's rows because both
                // lists are cleared and filled together.
                intent = new Intent(context, SupplyDetailActivity.class);
                intent.putExtra("id", modelList.get(position).getSupply_id());
                intent.putExtra("page", "home");
                startActivity(intent);
            }
        });

        // Loads the first page as soon as the list is set up.
        getData(true);



    }

    /**
     * Sends one page request; isrefersh true reloads from page 1, false asks for the page after
     * the current one.
     */
    private void getData(boolean isrefersh) {
        if (isrefersh) {
            page = 1;
        } else {
            // The page advances before the request is sent. A failed load-more steps it back, so
            // the next attempt asks for the same page again.
            page += 1;
        }
        // The token map is filled with object_type 1, the page number as a decimal string (page 3
        // is sent as "3") and a fixed page size of 20.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("object_type", "1");
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");

        Observable<HttpResult<List<MyCollectSupplyModel>>> ob = Api.getDefault().myCollectSupply(map);
        // The request is tagged "supply" and bound to the DESTROY event of the hosting activity's
        // lifecycle subject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyCollectSupplyModel>>(context) {
            @Override
            protected void _onNext(List<MyCollectSupplyModel> list) {
                // On page 1 both lists are emptied first, so a refresh replaces rows instead of
                // appending: after pages 1 and 2 (40 rows), a refresh leaves just the 20 new ones.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(list);
                adapter.addAll(list);

            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so the progress dialog is closed explicitly before
                // handling the failure.
                dismissProgressDialog();
                // A failed first page empties the list and shows a network or server message. A
                // failed later page steps page back and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        // A server message is shown only when it is non-null and non-empty;
                        // otherwise the failure stays silent apart from the stack trace.
                        if (e.getMessage() != null && !e.getMessage().equals("")) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }
                } else {
                    page -= 1;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false,false);
    }

    /**
     * Reloads from the first page whenever the lazy-load hook runs.
     */
    @Override
    protected void lazyLoad() {
       getData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
         // Binds the list view onto the view that super.onCreateView inflated and keeps the
         // unbinder for onDestroyView.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field after the view is gone; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }
}
