/*
 * Shows a paged, pull-to-refresh list of articles for one tag or category, chosen by the id, title
 * and type extras of the intent that started it. onCreate binds the views and calls initData,
 * which reads those extras, sets up the adapter and its listeners, and loads page 1. getData adds
 * tags_id when type is "tag" or agc_id when it is "list", and fills the adapter and dataList
 * together. Tapping an article records its position so that a later comment event raises that
 * article's comment count.
 */
package com.torvomex.nongye.ui.information;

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
import com.torvomex.nongye.utils.CommonUtils;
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

public class InfoListActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyRecyclerView;
    RecyclerArrayAdapter<FastInfoModel> adapter;
    private List<FastInfoModel> dataList = new ArrayList<FastInfoModel>();
    private int page;
    /**
     * Read once from the starting intent in initData.
     */
    private String title,type,id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        type=getIntent().getStringExtra("type");
        tvTitle.setText(title);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);

        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this,60));
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false,0,PxDp.dip2px(this,40));
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FastInfoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        });
        // Both showing and tapping the error footer resume load-more.
        adapter.setError(com.torvomex.nongye.R.layout.view_error,new RecyclerArrayAdapter.OnErrorListener(){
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
                // After 800 ms the spinner is hidden and page 1 is reloaded.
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
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 100);
            }
        });
        // No listener is given here, so nothing attached to the no-more footer restarts loading
        // once it shows.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen opens only when CommonUtils.isContainer returns false for this
                // activity and the article_details path; otherwise the tap does nothing.
                if (!CommonUtils.getInstance().isContainer(InfoListActivity.this,"article/article_details")){
                    // Remembered so changeCommentNumber can update the article opened from this
                    // tap.
                    intentPosition=position;
                    Intent intent = new Intent(InfoListActivity.this, ProtocolActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("url", dataList.get(position).getWeb_url());
                    intent.putExtra("share_title", dataList.get(position).getShare_title());
                    intent.putExtra("share_desc", dataList.get(position).getShare_desc());
                    intent.putExtra("share_url", dataList.get(position).getShare_url());
                    intent.putExtra("id", dataList.get(position).getId());
                    startActivity(intent);
                }
            }
        });


        getData(true);

    }
    /**
     * A refresh resets page to 1; otherwise page goes up by one before the request, so after page
     * 1 two scrolls to the end ask for pages 2 and 3.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "2");
        // Any type other than "tag" or "list" sends neither id key.
        if (type.equals("tag")){
            map.put("tags_id", id);
        }else if (type.equals("list")){
            map.put("agc_id", id);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<FastInfoModel>>> ob =
                Api.getDefault().fastInfo(map);
        // The subscription ends on this activity's DESTROY lifecycle event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<FastInfoModel>>(this) {
            @Override
            protected void _onNext(final List<FastInfoModel> ls) {
                // Page 1 replaces the list and later pages append, keeping the adapter and
                // dataList in the same order.
                if (page == 1) {
                    adapter.clear();
                    dataList.clear();
                }
                adapter.addAll(ls);
                dataList.addAll(ls);
            }

            @Override
            public void onError(final Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the adapter and shows a toast when there is no
                // network; a failed later page only stops the load-more footer, and page keeps its
                // raised value.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    adapter.stopMore();
                }
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    private int intentPosition;

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Updates the article last opened from this list: for example, "7" comments becomes "8",
        // and then every row is redrawn.
        FastInfoModel model = dataList.get(intentPosition);
        int lastNumber = Integer.parseInt(model.getComments());
        lastNumber++;
        model.setComments(lastNumber+"");
        dataList.set(intentPosition,model);
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
