/*
 * Shows a paged, pull-to-refresh list of news items in an EasyRecyclerView and opens
 * InformationDetailActivity for a tapped item. Loading is lazy: lazyLoad starts the first refresh
 * only once, and swipe-refresh and load-more post delayed calls to getData. getData builds the
 * request parameters and subscribes through HttpUtil. Each result goes into both the adapter and
 * ls_news, so the two stay in the same order. The request is tied to the lifecycleSubject of the
 * context cast to InformationActivity, so the fragment must live inside that activity.
 */
package com.torvomex.nongye.ui.home.information;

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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.NewsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.NewsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Silences the lint check on non-default fragment constructors. When the system re-creates the
 * fragment, only the no-arg constructor runs, leaving context null until initFragmentData falls
 * back to getActivity.
 */
@SuppressLint("ValidFragment")
public class BookStoreFragment extends LazyLoadFragment {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<NewsModel> adapter;
    private Context context;
    /**
     * Mirrors the adapter's items in the same order, because the item click handler reads ids from
     * here by adapter position.
     */
    private List<NewsModel> ls_news=new ArrayList<>();
    /**
     * Cleared after the first load so that later calls to lazyLoad do not reload the list.
     */
    private boolean isFirst=true;
    /**
     * One-based index of the page most recently requested.
     */
    private int page=1;
    public BookStoreFragment() {
    }
    public BookStoreFragment(Context context) {
        this.context=context;

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_bookstore;
    }

    @Override
    protected void initFragmentData() {
        if (context == null) {
            context = getActivity();
        }
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance (60dp) and the indicator offset (40dp) are converted to pixels for the
        // current screen density.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));

        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setAdapterWithProgress shows a progress view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NewsModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(parent);
            }

        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // The no-more footer stays until it is clicked; clicking it tries loading again.
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer calls resumeMore, which lets load-more fire again.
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
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs after 800 ms. The getView check stops it if the fragment's view
                // was destroyed during the delay.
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
                // Load-more runs after 500 ms with the same destroyed-view check, then requests
                // the next page.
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
                Intent intent=new Intent(context, InformationDetailActivity.class);
                // The position indexes ls_news directly. This stays correct only while the adapter
                // and ls_news receive identical clear and addAll calls.
                intent.putExtra("id",ls_news.get(position).getId());
                startActivity(intent);
            }
        });



    }

    @Override
    protected void lazyLoad() {
      // isVisible comes from LazyLoadFragment. With isFirst, the initial refresh happens at most
      // once per fragment instance.
      if(isVisible&&isFirst){
          getData(true);
          isFirst=false;
      }
    }

    /**
     * A refresh resets page to 1. Load-more increments page before sending; a failed load-more
     * steps it back, so the next attempt asks for the same page.
     */
    private void getData(boolean isrefresh) {
        // Example: a refresh sets page to 1 and two load-mores then request pages 2 and 3; if the
        // page-3 request fails, page goes back to 2.
        if (isrefresh){
            page=1;
        }else{
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // user_id is sent only when one is stored; otherwise the request goes without it.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        // The category is fixed at type_id 14, and each page holds 10 items.
        params.put("type_id","14");
        params.put("pageIndex", page+"");
        params.put("pageSize", 10+"");

        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().news(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(context) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                // A refresh replaces both lists, while a load-more appends to them. Both lists are
                // always changed together.
                if (isrefresh){
                    adapter.clear();
                    ls_news.clear();
                }
                adapter.addAll(ls);
                ls_news.addAll(ls);
            }
            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog on failure. A successful load is left to
                // ProgressSubscriber, which is not overridden here.
                dismissProgressDialog();
                // A failed refresh empties the adapter and ls_news. A failed load-more stops the
                // footer and steps page back so the same page is requested again.
                if (isrefresh){
                    adapter.clear();
                    ls_news.clear();
                    e.printStackTrace();
                }
                else{
                    page--;
                    adapter.stopMore();
                }
            }
        }, "news_library", ActivityLifeCycleEvent.DESTROY,((InformationActivity)context).lifecycleSubject,false,false,false);

    }
}
