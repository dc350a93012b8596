/*
 * Shows the user's tenders (request type "4") as a paged list with pull-to-refresh and keyword
 * search, and lets each entry be opened, shared or edited. initData sets up the list footers,
 * refresh and load-more listeners and the search triggers, and every one of these paths ends in
 * getData. getData builds the request map and either replaces or appends the results. The adapter
 * and modelList are filled in step, so a row position read from the list or carried by an
 * OperatorPurchaseEvent indexes both. The activity registers with EventBus in initData and
 * unregisters in onDestroy, and a PubPurchaseEvent reloads from page 1.
 */
package com.torvomex.nongye.ui.tenderer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.eventbus.PubPurchaseEvent;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.shop.MyShopGoodsDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.tenderer.BidMyShopPcrchaseHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 备注:  我的招标单
 */

public class MineTenderActivity extends BaseActivity {
    /**
     * 分类参数
     */
    private String params_category_id, params_sub_category_id;


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    /**
     * 搜索内容
     */
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * Created in initData; holds the same items in the same order as modelList.
     */
    RecyclerArrayAdapter<InviteModel> adapter;
    /**
     * 1-based index of the last page requested: reset to 1 on refresh, advanced on load-more,
     * stepped back when a load-more fails.
     */
    private int page;
    /**
     * Copy of the adapter's rows used to look up a model by position; it must be cleared and
     * appended together with the adapter, or positions point at the wrong tender.
     */
    private List<InviteModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_tender);
        // Binding must come before initData, which reads the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("招标单");
        // Registration covers both @Subscribe methods below and is undone in onDestroy.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color
                .color_blue_bright, R.color.color_red_light);
        // The 60dp pull distance and 40dp spinner offset are converted to pixels so they scale
        // with screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InviteModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same holder whatever the view type.
                return new BidMyShopPcrchaseHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // The footer stays until the user taps it; a tap lets the adapter request another
                // page again after it reported no more data.
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // stopMore after a failed load-more shows this error footer; tapping it calls resumeMore,
        // which runs onLoadMore again. Because the failure stepped page back, the retry asks for
        // the same page: page 3 fails, page goes back to 2, and the retry advances it to 3.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After an 800 ms delay, reload from page 1; the old rows stay until the new page
                // arrives.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After a 500 ms delay, getData(false) asks for the page after the last one
                // loaded.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes modelList, which mirrors the adapter's order.
                Intent intent = new Intent(MineTenderActivity.this, MyShopGoodsDetailActivity.class);
                intent.putExtra("invite_tenders_id", modelList.get(position).getInvite_tenders_id());
                startActivity(intent);
            }
        });
        //设置监听事件为键盘搜索事件
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; any other action returns false so
                // the field handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(MineTenderActivity.this, etSearchContent);
                    getData(true);
                    flag = true;
                }
                return flag;
            }
        });
        // First load when the screen opens.
        getData(true);
    }

    @OnClick({R.id.top_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Hides the keyboard and restarts from page 1 with the current keyword.
            case R.id.tv_search:
                CommonUtils.hideSoft(this, etSearchContent);
                getData(true);
                break;
        }
    }

    /**
     * A refresh requests page 1 and replaces the list; otherwise the next page is requested and
     * appended. The page counter is advanced before the request and stepped back when a
     * load-more fails.
     */
    private void getData(boolean refreash) {
        if (refreash) {
            page = 1;
        } else {
            page++;
        }
        // Page size is fixed at 10 and type at "4", together with the application's user id.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("type", "4");
        map.put("user_id", MyApplication.getInstances().getUserId_2());
        // A sub-category takes precedence over the category; if both are empty, no category_id is
        // sent.
        if (!TextUtils.isEmpty(params_sub_category_id)) {
            map.put("category_id", params_sub_category_id);
        } else if (!TextUtils.isEmpty(params_category_id)) {
            map.put("category_id", params_category_id);
        }
        // The keyword is sent only when the box is non-empty, so clearing it and searching lists
        // all tenders again.
        if (!TextUtils.isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        Observable<HttpResult<List<InviteModel>>> ob = Api.getDefault().invite_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteModel>>(this) {
            @Override
            protected void _onNext(List<InviteModel> ls) {
                // Page 1 means a refresh, so both lists are cleared before the new rows go in,
                // keeping them aligned.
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
                // When the first page fails, the list is emptied. With no network the toast asks
                // the user to check the network; otherwise the exception message is shown, and
                // nothing is shown if that message is empty.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!TextUtils.isEmpty(e.getMessage())) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    // Undo the increment made before the request so the next load-more asks for
                    // the same page; stopMore shows the error footer.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(PubPurchaseEvent event) {
        // A tender was published elsewhere, so reload from page 1.
        getData(true);
    }

    @Subscribe
    public void event(OperatorPurchaseEvent event) {
        // The event's position indexes modelList. "share" shares the tender's link, title and
        // description, "edit" opens the edit screen, and any other type does nothing.
        int position = event.getPosition();
        InviteModel inviteModel = modelList.get(position);
        if (event.getType().equals("share")) {
            ShareManager.getInstance().init(MineTenderActivity.this, inviteModel
                    .getShare_url(), inviteModel.getShare_title(), inviteModel
                    .getShare_desc());
            ShareManager.getInstance().share();
        } else if (event.getType().equals("edit")) {
            // The same extra key as an item click passes the tender id.
            Intent intent = new Intent(this, BidPubPurchaseActivity.class);
            intent.putExtra("invite_tenders_id", inviteModel.getInvite_tenders_id());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
