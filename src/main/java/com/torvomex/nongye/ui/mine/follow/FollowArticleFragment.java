/*
 * Shows a paged, pull-to-refresh list of followed articles and opens a tapped one in
 * ProtocolActivity. initData sets up the list and asks for page 1. getData builds the request for
 * the current page, sends it through Api and HttpUtil, and on success adds the items to both the
 * adapter and modelList. The two lists must stay in step, because item clicks and comment updates
 * look up modelList by adapter position. page is shared state: getData sets it or moves it forward
 * before the request, and the callbacks read it to decide whether to replace the list or step
 * back. A ChnageCommentNumberEvent from the event bus raises the comment count of the last opened
 * article.
 */
package com.torvomex.nongye.ui.mine.follow;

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
import com.torvomex.nongye.eventbus.ChnageCommentNumberEvent;
import com.torvomex.nongye.models.home.FastInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.info.NewsViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FollowArticleFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<FastInfoModel> adapter;
    /**
     * 1-based index of the page most recently requested, or of the last page that loaded after a
     * failure steps it back.
     */
    private int page;
    /**
     * Adapter position of the article last opened; changeCommentNumber updates this row.
     */
    private int intentPosition;
    /**
     * Holds the same items as the adapter, in the same order, for position-based lookups.
     */
    private List<FastInfoModel> modelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_article, container, false);
        // Binding has to come before initData, which uses easyrecycleview right away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Registered here in onCreateView but unregistered only in onDestroy, so if the view is
        // rebuilt this call is skipped while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Pull distance and spinner offset are given in dp and converted through PxDp.dip2px.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is drawn by a NewsViewHolder; the adapter is kept in a field for the callbacks
        // below.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FastInfoModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        });
        // Reaching the footer asks for the next page; getData(false) moves page forward before
        // sending.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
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
        // Both showing and tapping the error footer call resumeMore, which hands control back to
        // load-more.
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
                // The reload waits 800 ms; the getView check skips it if the view was torn down in
                // the meantime.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved before leaving, so a comment event that arrives later changes the right
                // row.
                intentPosition = position;
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("title", "文章详情");
                // The URL and id are read from modelList at the adapter position, which only works
                // while both lists hold the same order.
                intent.putExtra("url", modelList.get(position).getWeb_url());
                intent.putExtra("id",modelList.get(position).getId());
                startActivity(intent);
            }
        });

        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // Example: a refresh sets page to 1, two load-mores make it 3, and if page 3 fails onError
        // sets it back to 2, so the next try asks for 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // The query adds type 2, the page number and a page size of 10 to the map that
        // MapUtils.createMapWithToken returns.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "2");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<FastInfoModel>>> ob = Api.getDefault().myFollowArticle(map);
        // The request is tagged "myFollow" and tied to the host's lifecycleSubject with DESTROY;
        // the cast means the host context must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<FastInfoModel>>(getContext()) {
            @Override
            protected void _onNext(List<FastInfoModel> ls) {
                // Page 1 replaces whatever was shown, and later pages append. An empty later page
                // adds nothing.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(ls);
                modelList.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is hidden before the error is handled.
                dismissProgressDialog();
                // A failed first page empties the list and shows a toast only when the network is
                // down; a failed later page steps page back and stops load-more instead.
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
        }, "myFollow", ActivityLifeCycleEvent.DESTROY,  ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Parses the stored count, adds one and writes it back as text, so "7" becomes "8"; a
        // non-numeric count makes parseInt throw.
        FastInfoModel model = modelList.get(intentPosition);
        int lastNumber = Integer.parseInt(model.getComments());
        lastNumber++;
        model.setComments(lastNumber + "");
        modelList.set(intentPosition, model);
        // Redraws the whole list so the new count shows.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding is released here; the bus subscription lasts until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
