/*
 * Lists the current user's goods posts in a pull-to-refresh, load-more list whose data source
 * depends on the hosting MyReleaseActivity's getType(). Type 1 and any unknown type use the
 * purchase endpoint filtered to the user's own posts, type 2 reads a local query, and type 3 uses
 * the collect2 endpoint. initFragmentData wires the list once, and lazyLoad fires the first
 * refresh when the page is first shown. Swipe, load-more and a MyBuyEvent trigger later loads.
 * Every path goes through getData, which keeps the page counter, and each result is appended both
 * to the adapter and to ls_buy so the two stay in the same order.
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
import com.torvomex.nongye.event.MyBuyEvent;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.PurchaseModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.find.FindBuyDetailActivity;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindBuyHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressLint("ValidFragment")
public class MyBuyFragment extends LazyLoadFragment {
    /**
     * Host activity. Every data path casts it to MyReleaseActivity to read getType() and
     * lifecycleSubject, so the fragment only works inside that activity.
     */
    private Context context;
    /**
     * Cleared after the first lazyLoad fetch, so that automatic fetch runs once per instance.
     */
    private boolean isFirst=true;
    /**
     * Mirrors the adapter's items in the same order. Item clicks look up the clicked row here by
     * position, so every change to the adapter is repeated on this list.
     */
    private List<PurchaseModel> ls_buy=new ArrayList<>();
    private RecyclerArrayAdapter<PurchaseModel> adapter;
    /**
     * Sent as pageIndex. It is 1 after a refresh, goes up by one on each load-more, and goes back
     * down when a load-more fails.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    public MyBuyFragment() {
    }

    /**
     * Stores the given context as is. With the no-argument constructor it stays null until
     * initFragmentData falls back to getActivity().
     */
    public MyBuyFragment(Context context) {
        this.context=context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mybuy;
    }

    @Override
    protected void initFragmentData() {
        // The constructor may not have supplied a context, so the activity is taken before
        // anything below needs resources or casts it.
        if (context == null) {
            context = getActivity();
        }
        setEventBus(true);
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));// 设置手指在屏幕下拉多少距离回弹
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration itemDecoration = new DividerDecoration(context.getResources().getColor(R.color.color_line_light), 1, 0, 0);//color and height
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PurchaseModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindBuyHolder(parent);
            }
        });
        // A tap on the no-more footer re-enables load-more.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Same on error: a tap on the footer re-enables load-more, giving a retry on the next
        // scroll.
        adapter.setError(R.layout.view_error,new RecyclerArrayAdapter.OnErrorListener() {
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
                // The refresh waits 800 ms on the view's handler. The getView() check drops it if
                // the fragment's view was destroyed during the wait.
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
                // Same deferral, 500 ms, for the next page. getData(false) advances page before
                // the request goes out.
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
            public void onItemClick(int position,View view) {
                // The position indexes ls_buy, which lines up with the adapter because every data
                // path clears and appends both together. The host's type is forwarded with the id.
                Intent intent=new Intent(context,FindBuyDetailActivity.class);
                intent.putExtra("id",ls_buy.get(position).getQiugou_id());
                intent.putExtra("type",((MyReleaseActivity)context).getType());
                startActivity(intent);
            }
        });
        // For type 2 the list is filled straight from the local purchase_desc query. A sticky
        // header decoration is added and handed ls_buy itself; getData2 later clears and refills
        // that same list object instead of replacing it.
        if (((MyReleaseActivity)context).getType()==2){
            ls_buy.clear();
            ls_buy.addAll(QueryUtils.purchase_desc.list());
            StickyHeaderDecoration decoration = new StickyHeaderDecoration(new StickyHeaderAdapter(context,ls_buy));
            decoration.setIncludeHeader(false);
            recyclerView.addItemDecoration(decoration);
            adapter.clear();
            adapter.addAll(ls_buy);
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyLoadFragment. Together with isFirst it limits the
        // automatic fetch to the first time the page is shown.
        if (isVisible && isFirst) {
            getData(true);
            isFirst =false;
        }
    }

    /**
     * Adjusts page, builds the shared query parameters and dispatches on getType(). Example: with
     * page at 2, a load-more sends pageIndex 3 and pageSize 10, while a refresh always sends
     * pageIndex 1.
     */
    public void getData(boolean isrefresh) {
        if(isrefresh){
            page=1;
        }else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // When no user id is stored, user_id is left out of the request entirely.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        if (((MyReleaseActivity)context).getType()==1) {
            getData1(params,isrefresh);
        } else if (((MyReleaseActivity)context).getType()==2) {
            getData2(isrefresh);
        }else if (((MyReleaseActivity)context).getType()==3) {
            getData3(params,isrefresh);
        }else {
            getData1(params,isrefresh);
        }
    }

    /**
     * Requests only the user's own purchase posts by adding is_mine=1 to the shared parameters.
     */
    private void getData1(Map<String, String> params,boolean isrefresh){
        params.put("is_mine", "1");
        Observable<HttpResult<List<PurchaseModel>>> ob = Api.getDefault().purchase(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseModel>>(context) {
            @Override
            protected void _onNext(List<PurchaseModel> ls) {
                // A refresh replaces the rows; a later page is appended after the existing ones.
                if(isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                }
                adapter.addAll(ls);
                ls_buy.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                    e.printStackTrace();
                } else {
                    page--;
                    adapter.stopMore();
                }
            }

        }, "purchase2", ActivityLifeCycleEvent.DESTROY,
                ((MyReleaseActivity)context).lifecycleSubject, false, false, false);
    }

    /**
     * Type 2 data is local and unpaged. A refresh re-reads the whole purchase_desc query, and a
     * load-more only stops the footer because there is no further page. Nothing happens while the
     * adapter has not been built yet.
     */
    private void getData2(boolean isrefresh){
        if(adapter!=null) {
            if (isrefresh) {
                adapter.clear();
                ls_buy.clear();
                ls_buy.addAll(QueryUtils.purchase_desc.list());
                adapter.addAll(ls_buy);
            } else {
                adapter.stopMore();
            }
        }
    }

    /**
     * Same flow as getData1, but against the collect2 endpoint with object_type=2 and without
     * is_mine.
     */
    private void getData3(Map<String, String> params,boolean isrefresh){
        params.put("object_type", "2");
        Observable<HttpResult<List<PurchaseModel>>> ob = Api.getDefault().collect2(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseModel>>(context) {
            @Override
            protected void _onNext(List<PurchaseModel> ls) {
                if(isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                }
                adapter.addAll(ls);
                ls_buy.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    ls_buy.clear();
                    e.printStackTrace();
                } else {
                    page--;
                    adapter.stopMore();
                }
            }

        }, "collect2", ActivityLifeCycleEvent.DESTROY,
                ((MyReleaseActivity)context).lifecycleSubject, false, false, false);
    }

    /**
     * Delivered on the main thread because it changes the adapter. Each posted MyBuyEvent reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(MyBuyEvent event) {
        getData(true);
    }
}
