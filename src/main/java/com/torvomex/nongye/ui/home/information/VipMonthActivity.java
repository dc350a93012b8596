/*
 * Shows one paged, pull-to-refresh news list whose type id comes from the "type" extra, titled
 * weekly for "12" and monthly for "13". initData sets up the list, wires refresh to reload page 1
 * after 800 ms and load-more to fetch the next page after 500 ms, then requests the first page.
 * getData shares the page counter with both paths; a failed page load steps it back so the next
 * attempt asks for the same page. ls_news holds the same items as the adapter so a tapped position
 * maps to the id opened in InformationDetailActivity.
 */
package com.torvomex.nongye.ui.home.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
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
 * VIP月刊 周报
 */
public class VipMonthActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    private RecyclerArrayAdapter<NewsModel> adapter;
    /**
     * Holds the same items, in the same order, as the adapter, for position-to-id lookup.
     */
    private List<NewsModel> ls_news = new ArrayList<>();
    private String type;
    private boolean isFirst = true;
    /**
     * Page sent as pageIndex; 1 after a refresh, one more for each load-more.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_month);
        ButterKnife.bind(this);
        // Tints the status bar with the primary colour at alpha 0, so it is fully opaque.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {

        // The caller must supply the extra, because switching on a null String throws
        // NullPointerException; values other than "12" and "13" leave the title unchanged.
        type = this.getIntent().getStringExtra("type");
        switch (type){
            case "12":
                titleText.setText("周刊");
                break;
            case "13":
                titleText.setText("月刊");
                break;
        }


        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Converts 60 dp and 40 dp to pixels so the refresh distances match on any screen density.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NewsModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(parent);
            }
        });
        // Calling resumeMore when the no-more or error footer is tapped re-arms
        // load-more, so scrolling to the end asks for the next page again.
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
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 after 800 ms; the handler belongs to the list view, which is
                // attached by then.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        // Each load-more waits 500 ms, then requests the next page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(VipMonthActivity.this, InformationDetailActivity.class);
                intent.putExtra("id", ls_news.get(position).getId());
                startActivity(intent);
            }
        });
        // Loads the first page right after the list and its listeners are set up.
        getData(true);
    }

    /**
     * Example: page 1 is shown, load-more asks for page 2; if that fails, page drops back to 1, so
     * tapping the error footer and loading again asks for page 2 once more.
     */
    private void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page += 1;
        }
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        // type is sent unchanged, so the server filters by whatever the extra held.
        params.put("type_id",type);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().news(params);
        // The subscription is tagged "news_month" and bound to the DESTROY event of this
        // activity's lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(this) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                if (isrefresh) {
                    adapter.clear();
                    ls_news.clear();

                }
                // Only the new page is appended to both lists, which keeps them the same length.
                adapter.addAll(ls);
                ls_news.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list, while a failed page load stops the load-more
                // footer, steps the page back and keeps what is already shown.
                if (isrefresh) {
                    adapter.clear();
                    ls_news.clear();
                    e.printStackTrace();
                } else {
                    page -= 1;
                    adapter.stopMore();
                }
            }
        }, "news_month", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
    @OnClick({R.id.title_back,R.id.title_share})
    public void onViewClicked(View view) {
        // Only title_back has a case here; it finishes the activity and returns to the screen that
        // started it.
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }
}
