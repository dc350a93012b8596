/*
 * Shows a paged list of IndexModel items with pull-to-refresh, load-more, error and no-more
 * footers, and opens a detail screen on tap. The host activity's getType() picks the source: 3
 * loads collect1 with object_type=1, 2 reads the local QueryUtils.supply_desc query with sticky
 * headers, and every other value loads index with is_mine=1. lazyLoad runs the first refresh once,
 * and a MyReleaseFragmentEvent triggers another. The adapter and ls_supply are filled in step, and
 * page tracks the last requested page.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.StickyHeaderAdapter;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.MyReleaseFragmentEvent;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindSupplyHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Lint is silenced because of the Context-taking constructor; if the system recreates the fragment
 * through the empty constructor, context stays null until initFragmentData falls back to
 * getActivity().
 */
@SuppressLint("ValidFragment")
public class MyReleaseFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Cast to MyReleaseActivity in several places, so whatever is stored here must be that
     * activity.
     */
    private Context context;
    /**
     * Makes lazyLoad fetch only on the first visible load.
     */
    private boolean isFirst = true;
    /**
     * Mirrors the adapter's items in the same order; the item click reads it by position, so every
     * clear or add on the adapter is repeated here.
     */
    private List<IndexModel> ls_supply = new ArrayList<>();
    /**
     * One-based page. A refresh resets it to 1, and load-more increments it before the request. A
     * failed load-more decrements it, so page 3 goes to 4 and back to 3.
     */
    private int page = 1;
    private RecyclerArrayAdapter<IndexModel> adapter;

    public MyReleaseFragment() {
    }

    public MyReleaseFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_myrelease;
    }

    @Override
    protected void initFragmentData() {
        if (context == null) {
            context = getActivity();
        }
        setEventBus(true);
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        // The pull must travel 60dp to trigger a refresh, and the spinner rests 40dp from the top.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        DividerDecoration itemDecoration = new DividerDecoration(
                getResources().getColor(R.color.color_line_light), 1, 0, 0);
        // No divider is drawn after the last row.
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);

        // Only FindSupplyHolder rows are created, for every view type.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<IndexModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyHolder(parent);
            }
        });
        // A tap on the no-more footer resumes loading, so the footer can try loading again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Same for the error footer: tapping it restarts load-more, so a failed page retries.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs 800 ms later; if the fragment's view is gone by then, the
                // request is skipped.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
                // Load-more waits 500 ms, with the same destroyed-view check before fetching the
                // next page.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context, FindSupplyDetailActivity.class);
                // The position indexes ls_supply, which stays valid only while it matches the
                // adapter's order.
                intent.putExtra("id", ls_supply.get(position).getSupply_id());
                intent.putExtra("type", ((MyReleaseActivity) context).getType());
                startActivity(intent);
            }
        });

        // Type 2 fills the list from the local query right away. Only this type gets the sticky
        // header decoration, built over ls_supply.
        if (((MyReleaseActivity) context).getType() == 2) {
            ls_supply.clear();
            ls_supply.addAll(QueryUtils.supply_desc.list());
            StickyHeaderDecoration decoration = new StickyHeaderDecoration(new StickyHeaderAdapter(context, ls_supply));
            decoration.setIncludeHeader(false);
            recyclerView.addItemDecoration(decoration);
            adapter.clear();
            adapter.addAll(ls_supply);
        }
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are needed: the fragment must be visible, and this must be its first
        // load.
        if (isVisible && isFirst) {
            getData(true);
            isFirst = false;
        }
    }

    /**
     * Sets the page and builds the shared query map, then hands off to the loader for the host's
     * type. Type 2 ignores the map entirely.
     */
    public void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // user_id is sent only when a user id is known; otherwise the request goes without it.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("pageIndex", page + "");
        // Pages are requested ten items at a time.
        params.put("pageSize", "10");

        if (((MyReleaseActivity) context).getType() == 1) {
            getData1(params, isrefresh);
        } else if (((MyReleaseActivity) context).getType() == 2) {
            getData2(isrefresh);
        } else if (((MyReleaseActivity) context).getType() == 3) {
            getData3(params, isrefresh);
        } else {
            getData1(params, isrefresh);
        }
    }

    /**
     * Requests the user's own entries from index; the is_mine flag is added to the shared params.
     */
    private void getData1(Map<String, String> params, final boolean isrefresh) {
        params.put("is_mine", "1");
        Observable<HttpResult<List<IndexModel>>> ob = Api.getDefault().index(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IndexModel>>(context) {

            @Override
            protected void _onNext(List<IndexModel> ls) {
                // A refresh replaces both lists, while a later page is appended to them.
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                }
                adapter.addAll(ls);
                ls_supply.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog before resetting the list or rolling back the page.
                dismissProgressDialog();
                // A failed refresh empties the list, while a failed load-more steps the page
                // counter back and stops the footer.
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                    e.printStackTrace();
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "index2", ActivityLifeCycleEvent.DESTROY, ((MyReleaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Local data has no paging. A refresh reloads the whole query into both lists, and load-more
     * just stops the footer. Nothing happens before the adapter exists.
     */
    private void getData2(boolean isrefresh) {
        if (adapter != null) {
            if (isrefresh) {
                adapter.clear();
                ls_supply.clear();
                ls_supply.addAll(QueryUtils.supply_desc.list());
                adapter.addAll(ls_supply);
            } else {
                adapter.stopMore();
            }
        }
    }

    /**
     * Loads from collect1 with object_type=1. Its success and error handling match getData1:
     * replace on refresh, append otherwise, and roll back page on a failed load-more.
     */
    private void getData3(Map<String, String> params, final boolean isrefresh) {
        params.put("object_type", "1");
        Observable<HttpResult<List<IndexModel>>> ob = Api.getDefault().collect1(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IndexModel>>(context) {

            @Override
            protected void _onNext(List<IndexModel> ls) {
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                }
                adapter.addAll(ls);
                ls_supply.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    ls_supply.clear();
                    e.printStackTrace();
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "collect1", ActivityLifeCycleEvent.DESTROY, ((MyReleaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Delivered on the main thread, because it reloads the list from page 1 and touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(final MyReleaseFragmentEvent event) {
        getData(true);
    }

}
