/*
 * Shows paged search results for the keyword passed in the "key" extra, in a pull-to-refresh list
 * with load-more. getData posts a request for a page and appends the result both to modelList and
 * to the adapter. Item clicks open ProtocolActivity with that item's article and share fields.
 * When a ChnageCommentNumberEvent arrives on EventBus, the comment count of the last clicked item
 * goes up by one.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyRecyclerView;

    /**
     * Holds the same items in the same order as modelList. Click handling reads modelList by
     * adapter position, so both must change together.
     */
    private RecyclerArrayAdapter<FastInfoModel> adapter;
    private List<FastInfoModel> modelList = new ArrayList<>();
    /**
     * Index of the last clicked item. changeCommentNumber uses it to find which row to update.
     */
    private int intentPosition;
    /**
     * 1-based index of the last page requested. getData sets it before the request and the
     * callbacks read it.
     */
    private int page;
    private String key="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        key=getIntent().getStringExtra("key");
        // Paired with unregister in onDestroy. Without that call, EventBus would keep delivering
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        tvTitle.setText(key);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance and the spinner offset are given in dp and converted to pixels, so
        // they look the same across screen densities.
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        adapter = new RecyclerArrayAdapter<FastInfoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        };
        easyRecyclerView.setAdapterWithProgress(adapter);
        // Both error callbacks call resumeMore, so either showing the error view or tapping it
        // re-arms load-more.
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
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after 800 ms, and only then is page 1 fetched again. The
                // reload itself shows no refresh indicator.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After a 100 ms delay, the next page is fetched.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);

                    }
                }, 100);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                intentPosition = position;
                Intent intent = new Intent(SearchResultActivity.this, ProtocolActivity.class);
                intent.putExtra("title", "文章详情");
                intent.putExtra("url", modelList.get(position).getWeb_url());
                intent.putExtra("share_title", modelList.get(position).getShare_title());
                intent.putExtra("share_desc", modelList.get(position).getShare_desc());
                intent.putExtra("share_url", modelList.get(position).getShare_url());
                intent.putExtra("id", modelList.get(position).getId());
                startActivity(intent);
            }
        });

        // First load on entry. Its result replaces whatever the adapter holds.
        getData(true);


    }


    /**
     * A refresh resets page to 1, and a load-more increments it before the request. Example: after
     * pages 1 and 2 load, load-more asks for page 3 with pageSize 20 and the search keyword.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", "" + page);
        map.put("keyword", key);
        map.put("pageSize", "20");
        Observable<HttpResult<List<FastInfoModel>>> ob = Api.getDefault().fastInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<FastInfoModel>>(this) {
            @Override
            protected void _onNext(List<FastInfoModel> ls) {
                // Page 1 replaces the list rather than appending, so a refresh does not duplicate
                // items.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

                // A failed first page empties the list; a failed later page steps page back and
                // stops load more, leaving loaded items in place.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    // Undoes the increment from getData. Example: a failed request for page 3 sets
                    // page back to 2, so the next load-more asks for page 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Uses the position saved by the last item click. getComments must hold a decimal integer
        // string, or parseInt throws NumberFormatException. Example: "7" becomes "8", and the list
        // is redrawn.
        FastInfoModel model = modelList.get(intentPosition);
        int lastNumber = Integer.parseInt(model.getComments());
        lastNumber += 1;
        model.setComments(lastNumber + "");
        modelList.set(intentPosition, model);
        adapter.notifyDataSetChanged();

    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
