/*
 * Shows a searchable, paged list of companies from the "brand" endpoint and opens a detail screen
 * for a tapped row. initData wires pull-to-refresh, load-more and the error and no-more footers
 * onto the adapter, and every one of these paths ends in getData, which sets the page counter and
 * sends the search text with a fixed page size. A refresh resets the page to 1 and replaces the
 * rows in both the adapter and ls_brand, while a load-more advances the page and appends. ls_brand
 * mirrors the adapter rows so that a click position can be turned back into a company id.
 */
package com.torvomex.nongye.ui.home.famous_company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.enity.BrandModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholder.BrandHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FamousCompanyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.search)
    EditText et_search;

    /**
     * Rows shown in the list; getData clears and fills it together with ls_brand so the two keep
     * the same order.
     */
    private RecyclerArrayAdapter<BrandModel> adapter;
    /**
     * Copy of the adapter rows, indexed by click position to look up the company id to open.
     */
    private List<BrandModel> ls_brand = new ArrayList<>();
    private InputMethodManager imm;
    /**
     * One-based index of the page last requested; getData changes it before each request is built.
     */
    private int page = 1;
    /**
     * Search text sent as global_search; while it is null the key is left out of the request
     * entirely.
     */
    private String params_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One-pixel divider in the light line colour, not drawn below the last row.
        DividerDecoration itemDecoration =
                new DividerDecoration(getResources().getColor(R.color.color_line_light), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new RecyclerArrayAdapter<BrandModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BrandHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // Tapping the no-more footer calls resumeMore, so load-more can fire again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, so load-more is re-enabled
        // either way.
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

        // A pull waits 800 ms on the list's handler, then reloads from page 1.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });

        // Reaching the load-more footer waits 500 ms, then requests the next page and appends it.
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
                Intent intent = new Intent(FamousCompanyActivity.this, FamousCompanyDetailActivity.class);
                // The position indexes ls_brand, which holds the same rows in the same order as
                // the adapter because both are filled together.
                intent.putExtra("id", ls_brand.get(position).getCompany_id());
                startActivity(intent);
            }
        });
        // First load of page 1, with no search filter yet.
        getData(true);
    }

    /**
     * A refresh restarts at page 1 and a load-more asks for page + 1; for example, after two
     * load-mores page is 3, and the next refresh sets it back to 1.
     */
    private void getData(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        // An empty string is still sent here, since afterTextChange stores the field text without
        // checking for empty.
        if (params_search != null) {
            params.put("global_search", params_search);
        }
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        // The request is tagged "brand" and tied to the DESTROY lifecycle event through
        // lifecycleSubject.
        Observable<HttpResult<List<BrandModel>>> ob = Api.getDefault().brand(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BrandModel>>(this) {
            @Override
            protected void _onNext(List<BrandModel> ls) {
                // Old rows are cleared only when the refresh response arrives, so the previous
                // list stays visible until then.
                if (isrefresh) {
                    adapter.clear();
                    ls_brand.clear();
                }
                adapter.addAll(ls);
                ls_brand.addAll(ls);
            }

            @Override
            public void onError(final Throwable e) {

                dismissProgressDialog();
                // A failed refresh empties the list and shows one toast: a network hint when
                // offline, the server message for an ApiException, otherwise a generic retry
                // message.
                if (isrefresh) {
                    adapter.clear();
                    ls_brand.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e instanceof ApiException) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        } else {
                            ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                        }
                    }
                } else {
                    // A failed load-more steps page back and shows the no-more footer; tapping it
                    // asks for the same page again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "brand", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Every edit triggers a refresh with the current text, so typing a word sends one request per
     * character change.
     */
    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange() {
        params_search = et_search.getText().toString();
        getData(true);
    }

    /**
     * 软键盘的搜索按钮点击事件处理
     */
    @SuppressWarnings("unused")
    @OnEditorAction(R.id.search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; empty text sets the filter back to null so
        // global_search is omitted.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    params_search = et_search.getText().toString();
                } else {
                    params_search = null;
                }
                getData(true);
                break;
            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

}
