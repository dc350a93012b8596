/*
 * Runs the news search screen: a panel of past and popular keywords, and a paged news list for the
 * chosen keyword. initFragmentData wires the list's footers, pull-to-refresh and item taps, builds
 * both tag panels, loads history from shared preferences and asks the server for popular keywords.
 * A keyword from a tag tap or from search() is stored in params_search, and getData sends it with
 * page to the news API; results go into both adapter and ls_news, which are kept in the same
 * order. The hosting context must be a SearchActivity, since tag taps and getData cast it, and
 * showLn switches between the keyword panel and the list.
 */
package com.torvomex.nongye.ui.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.retrofit.enity.HotKeywordModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.NewsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.information.InformationDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.NewsHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * The lint check is silenced because the fragment has a constructor that takes an argument.
 */
@SuppressLint("ValidFragment")
public class SearchInformationFragment extends LazyLoadFragment {
    /**
     * Shows the saved search history as tags.
     */
    @BindView(R.id.flowlayout1)
    TagFlowLayout tagFlowLayout1;
    /**
     * Shows the popular keywords fetched by getHotKey.
     */
    @BindView(R.id.flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Panel shown by showLn(1) and hidden for any other type.
     */
    @BindView(R.id.search_ln)
    LinearLayout ln_his;
    private TagAdapter<HotKeywordModel> adapter_hot;
    private TagAdapter<String> adapter_his;
    /**
     * Backs adapter_his; refreshHis keeps at most the newest 10 entries.
     */
    private List<String> ls_history = new ArrayList<>();
    private List<HotKeywordModel> ls_hot = new ArrayList<>();
    /**
     * One-based page number, sent as pageIndex.
     */
    private int page = 1;
    private RecyclerArrayAdapter<NewsModel> adapter;
    /**
     * Current keyword; when null or empty, no global_search filter is sent.
     */
    private String params_search;
    /**
     * Holds the same items in the same order as adapter, so a tapped position can be looked up
     * here to get the item's id.
     */
    private List<NewsModel> ls_news = new ArrayList<>();
    /**
     * Scratch flag for addHis; it is false only while a duplicate is being handled and is reset to
     * true at the end of each call.
     */
    boolean tag_his = true;
    /**
     * Set by the one-argument constructor, or filled from getActivity() in initFragmentData when
     * it is null.
     */
    private Context context;

    public SearchInformationFragment(Context context) {
        this.context = context;
    }

    /**
     * Used when the system recreates the fragment; context then stays null until initFragmentData
     * runs.
     */
    public SearchInformationFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initFragmentData() {
        // Covers the no-argument constructor, so the later casts to SearchActivity and
        // BaseActivity use the host activity.
        if (context == null)
            context = getActivity();
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
        // Pull distance of 60 dp and a 40 dp spinner offset, converted to pixels for this screen.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row is drawn by NewsHolder; the list shows a progress view until data arrives.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NewsModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(parent);
            }
        });
        // Tapping the no-more or error footer resumes paging, so the list asks for more pages.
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
        // A pull waits 800 ms and then reloads from page 1; the getView check skips the reload if
        // the fragment's view is gone by then.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        // Reaching the footer waits 500 ms and then fetches the next page.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
                // The position indexes ls_news, which matches adapter order, and only the item's
                // id is passed to the detail screen.
                Intent intent = new Intent(context, InformationDetailActivity.class);
                intent.putExtra("id", ls_news.get(position).getId());
                startActivity(intent);

            }
        });
        // Each history string is inflated into a flow_item3 text view; setSelected returns false,
        // so no tag starts selected.
        adapter_his = new TagAdapter<String>(ls_history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3, tagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        tagFlowLayout1.setAdapter(adapter_his);
        // Tapping a history tag puts its text in the activity's search field and reloads page 1;
        // it is not re-added to history, and returning true consumes the tap.
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                params_search = ls_history.get(position);
                ((SearchActivity) context).setEt(params_search);
                getData(true);
                return true;
            }
        });
        tagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Must run after adapter_his is created, because refreshHis notifies it.
        refreshHis();

        adapter_hot = new TagAdapter<HotKeywordModel>(ls_hot) {
            @Override
            public View getView(FlowLayout parent, int position, HotKeywordModel s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3, tagFlowLayout2, false);
                tv.setText(s.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, HotKeywordModel s) {
                return false;
            }
        };
        tagFlowLayout2.setAdapter(adapter_hot);
        // Like a history tap, but the keyword is also recorded in history.
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                params_search = ls_hot.get(position).getKeyword();
                ((SearchActivity) context).setEt(params_search);
                getData(true);
                addHis(params_search);
                return true;
            }
        });
        tagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        getHotKey();

    }

    /**
     * Nothing is loaded lazily; all loading starts in initFragmentData.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Sends user_id when a user id exists, the keyword, pageIndex and pageSize 10. Example: a
     * refresh sets page to 1, and two load-mores then request pages 2 and 3.
     */
    private void getData(final boolean isrefresh) {
        // Load-more raises page before the request is made, and a failed load-more steps it
        // back.
        if (isrefresh)
            page = 1;
        else
            page++;

        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        if (params_search != null && !params_search.equals(""))
            params.put("global_search", params_search);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().news(params);
        // The request is tied to the DESTROY event of the SearchActivity's lifecycle subject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(context) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                // A refresh clears old rows first, so page 1 replaces the list instead of being
                // appended.
                if (isrefresh){
                    adapter.clear();
                    ls_news.clear();
                }
                adapter.addAll(ls);
                ls_news.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so the progress dialog must be closed by hand.
                dismissProgressDialog();
                // On a refresh the list is emptied and a toast is shown. On load-more, page steps
                // back and the footer switches to its stopped state.
                if (isrefresh) {
                    adapter.clear();
                    ls_news.clear();
                    e.printStackTrace();
                    // Toast choice: no network gives a network message, an ApiException shows its
                    // own message, and any other error shows a generic retry message.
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
                    page--;
                    adapter.stopMore();
                }
            }
        }, "news", ActivityLifeCycleEvent.DESTROY, ((SearchActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Rebuilds ls_history from the "his_inform_search" preference; when nothing is saved, the
     * history is empty.
     */
    private void refreshHis() {
        ls_history.clear();
        if (SharedPreferenceUtils.getInstance().get("his_inform_search") != null)
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_inform_search")).getLs());
        if (ls_history.size() > 10) {
            // i is raised and lowered in the same step, so it stays 0 and the oldest entry is
            // removed each time. Example: with 13 entries, three removals leave the newest 10.
            for (int i = 0, len = ls_history.size(); len - 10 > 0; i++, len--, i--) {
                ls_history.remove(i);
            }
        }
        adapter_his.notifyDataChanged();
    }

    private void getHotKey() {
        Map<String, String> params = new HashMap<>();
        params.put("key_type", "6");

        Observable<HttpResult<List<HotKeywordModel>>> ob = Api.getDefault().hot_keyword(params);
        // Uses the BaseActivity lifecycle subject, so any BaseActivity host works for this
        // request.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HotKeywordModel>>(context) {
            @Override
            protected void _onNext(List<HotKeywordModel> ls) {
                // An empty reply keeps the keywords already shown.
                if (ls.size() > 0) {
                    ls_hot.clear();
                    ls_hot.addAll(ls);
                    adapter_hot.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure empties both the popular keywords and the news list; the message is
                // logged, and a toast appears only when the network is down.
                dismissProgressDialog();
                Log.e("findsupply", String.valueOf(e.getMessage()));
                ls_hot.clear();
                adapter_hot.notifyDataChanged();
                adapter.clear();
                ls_news.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {

                    } else {
                    }
                }
            }
        }, "hot_keyword", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Entry point for the host's search box: it reloads page 1 for the keyword but does not add it
     * to history.
     */
    public void search(String params) {
        params_search = params;
        getData(true);
    }

    /**
     * An exact, case-sensitive scan finds duplicates. Example: with history [a, b], adding "b"
     * changes nothing, while adding "c" saves [a, b, c].
     */
    public void addHis(String keyword) {
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(keyword)) {
                tag_his = false;
                break;
            }
        }
        if (tag_his) {
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            // The whole list is saved, and refreshHis then reloads it from the preference and
            // trims it.
            SharedPreferenceUtils.getInstance().save("his_inform_search", historyKeywordModel);
        }
        tag_his = true;
        refreshHis();
    }

    /**
     * Type 1 shows the keyword panel and empties the results, so the next search starts blank; any
     * other value shows the list.
     */
    public void showLn(int type) {
        if (type == 1) {
            ln_his.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ls_news.clear();
            adapter.clear();
        } else {
            ln_his.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
