/*
 * Runs the goods search screen: a keyword panel with saved history tags and server-supplied hot
 * keywords, and a paged, pull-to-refresh result list. Tapping a tag, or calling search(), stores
 * the keyword in params_search and calls getData(true), which rebuilds the request from the
 * non-null filter fields and loads page 1; scrolling to the end calls getData(false) for the next
 * page. Results go into the adapter and ls_goods together, so a click position can be looked up in
 * ls_goods. Tapping a result opens its detail screen and records the view in the local database.
 * showLn switches between the keyword panel and the result list, and context must be a
 * SearchActivity that is also a BaseActivity, because both casts are made on it.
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
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.model.HistoryKeywordModel;
import com.torvomex.nongye.retrofit.enity.GoodsModel;
import com.torvomex.nongye.retrofit.enity.HotKeywordModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.source.GoodsDetailActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.SharedPreferenceUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.GoodsHolder;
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
 * Silences the lint warning about the constructor that takes a Context; when the system rebuilds
 * the fragment through the no-argument constructor, context stays null until initFragmentData
 * falls back to getActivity().
 */
@SuppressLint("ValidFragment")
public class SearchGoodsFragment extends LazyLoadFragment {

    @BindView(R.id.search_ln)
    LinearLayout ln_his;
    @BindView(R.id.flowlayout1)
    TagFlowLayout tagFlowLayout1;
    @BindView(R.id.flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Used to inflate tag views, build the detail Intent and reach the host activity through the
     * SearchActivity and BaseActivity casts, so it must be set before any of those run.
     */
    private Context context;
    private RecyclerArrayAdapter<GoodsModel> adapter;
    /**
     * Holds the same items as adapter in the same order; item clicks index into this list by
     * adapter position, so every clear and addAll is done on both together.
     */
    private List<GoodsModel> ls_goods = new ArrayList<>();//货源数据
    /**
     * One-based page index sent as pageIndex; getData resets, advances or rolls it back.
     */
    private int page = 1;

    /**
     * Keywords in the order they were added, newest last; refreshHis keeps only the last 10 of
     * them.
     */
    private List<String> ls_history = new ArrayList<>();
    private TagAdapter<String> adapter_his;

    private List<HotKeywordModel> ls_hot = new ArrayList<>();
    private TagAdapter<HotKeywordModel> adapter_hot;

    /**
     * Scratch flag for addHis: it is set false when a duplicate is found and reset to true at the
     * end of every call.
     */
    boolean tag_his = true;

    public SearchGoodsFragment(Context context) {
        this.context = context;
    }

    public SearchGoodsFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_item;
    }

    //搜索条件
    public String params_depute;//委托客商
    /**
     * Each search field is sent only when non-null, so leaving a field null removes that filter
     * from the next request.
     */
    public String params_is_mine;//查询本人
    public String params_fahuodi;//发货地
    public String params_mudidi;//目的地
    /**
     * These two fields are static, so their values are shared by every instance of this fragment
     * and are kept when the fragment is recreated.
     */
    public static String params_car_length_id;//车长
    public static String params_car_type_id;//车类型
    public String params_search;//搜索

    @Override
    protected void initFragmentData() {
        // Covers the no-argument constructor path, where context was never set.
        if (context == null)
            context = getActivity();
        //进度圈的颜色变换
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        //设置progressView距离顶部的距离
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        // The result list is built here; each row is a GoodsHolder.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerArrayAdapter<GoodsModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // Only a click calls resumeMore, so the "no more" and error footers turn back into the
        // load-more footer when the user taps them.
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
                // Waits 800 ms before the request; the getView check skips the load if the
                // fragment's view was destroyed during the delay, which would otherwise touch
                // views that no longer exist.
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
                // Same guard as the refresh handler, with a 500 ms delay before the next page is
                // requested.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });
        //进入供求详情
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // Reads the id from ls_goods, which is only valid while ls_goods matches the
                // adapter row for row.
                intent.putExtra("id", ls_goods.get(position).getId());
                startActivity(intent);
                //浏览记录 数据库保存
                QueryUtils.goods_addcheck.setParameter(0, GetTime.getInstance().FormatTime(2));
                QueryUtils.goods_addcheck.setParameter(1, ls_goods.get(position).getId());
                if (QueryUtils.goods_addcheck.list().size() > 0) {
                    GoodsModel goods = QueryUtils.goods_addcheck.list().get(0);
                    goods.setCount(goods.getCount() + 1);
                    MyApplication.getInstances().getDaoSession().getGoodsModelDao().update(goods);
                } else {
                    // Copies every field of the clicked item, passing null as the first argument
                    // and adding the current time in milliseconds and the GetTime value as a long;
                    // Long.parseLong throws if that value is not numeric.
                    GoodsModel goods = new GoodsModel(null,
                            ls_goods.get(position).getId(),
                            ls_goods.get(position).getCategory_id(),
                            ls_goods.get(position).getSub_category_id(),
                            ls_goods.get(position).getCategory_name(),
                            ls_goods.get(position).getFahuodi(),
                            ls_goods.get(position).getMudidi(),
                            ls_goods.get(position).getNumber(),
                            ls_goods.get(position).getFreight(),
                            ls_goods.get(position).getDepute(),
                            ls_goods.get(position).getCar_length_id(),
                            ls_goods.get(position).getCar_length_value(),
                            ls_goods.get(position).getCar_type_id(),
                            ls_goods.get(position).getRealname(),
                            ls_goods.get(position).getPhone(),
                            ls_goods.get(position).getRemark(),
                            ls_goods.get(position).getCreated_time(),
                            ls_goods.get(position).getCar_type_name(),
                            ls_goods.get(position).getTypeid1(),
                            ls_goods.get(position).getTypeid2(),
                            System.currentTimeMillis(), Long.parseLong(GetTime.getInstance().FormatTime(2)),
                            1
                    );
                    MyApplication.getInstances().getDaoSession().getGoodsModelDao().insert(goods);
                }
            }
        });

        //历史记录
        adapter_his = new TagAdapter<String>(ls_history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }

            // Returning false leaves no tag preselected; the same applies to the hot-keyword
            // adapter.
            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };
        tagFlowLayout1.setAdapter(adapter_his);
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag is already in the history list, so unlike a hot-keyword tap this
                // does not call addHis.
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
        // Must run after adapter_his is assigned, because refreshHis calls notifyDataChanged on
        // it.
        refreshHis();
        //热门搜索
        adapter_hot = new TagAdapter<HotKeywordModel>(ls_hot) {
            @Override
            public View getView(FlowLayout parent, int position, HotKeywordModel s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_item3,
                        tagFlowLayout2, false);
                tv.setText(s.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, HotKeywordModel s) {
                return false;
            }
        };
        tagFlowLayout2.setAdapter(adapter_hot);
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot keyword also fills the search box and starts a fresh search, then is saved
                // to history through addHis.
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

    @Override
    protected void lazyLoad() {

    }

    //获取数据列表
    public void getData(boolean isrefresh) {
        // A refresh resets to page 1. Load-more increments the page before the request, and a
        // failed load-more rolls the page back.
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        // The map is rebuilt on every call, so a filter that has been reset to null is no longer
        // sent.
        Map<String, String> params = new HashMap<>();
        // The user id is added only when one is available, so a search without a logged-in user is
        // sent without it.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (params_is_mine != null) {
            params.put("is_mine", params_is_mine);
        }
        if (params_fahuodi != null) {
            params.put("fahuodi", params_fahuodi);
        }
        if (params_mudidi != null) {
            params.put("mudidi", params_mudidi);
        }
        if (params_car_length_id != null) {
            params.put("car_length_id", params_car_length_id);
        }
        if (params_car_type_id != null) {
            params.put("car_type_id", params_car_type_id);
        }
        if (params_depute != null) {
            params.put("depute", params_depute);
        }

        if (params_search != null) {
            params.put("global_search", params_search);
        }
        params.put("pageIndex", "" + page);
        // Pages hold 10 items, so page 3 asks for items 21 to 30.
        params.put("pageSize", "10");
        Observable<HttpResult<List<GoodsModel>>> ob = Api.getDefault().goods(params);
        // The subscription is tied to the activity's lifecycleSubject with DESTROY, which is why
        // context must be a BaseActivity.
        HttpUtil.getInstance()
                .toSubscribe(ob, new ProgressSubscriber<List<GoodsModel>>(context) {
                    @Override
                    protected void _onNext(List<GoodsModel> ls) {
                        // A refresh replaces the list, while a load-more appends to it.
                        if (isrefresh) {
                            adapter.clear();
                            ls_goods.clear();
                        }
                        adapter.addAll(ls);
                        ls_goods.addAll(ls);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Closes the progress dialog, because this override handles the error
                        // itself.
                        dismissProgressDialog();
                        // Only a failed refresh empties the list and shows a message. A failed
                        // page load steps page back and stops the load-more footer.
                        if (isrefresh) {
                            adapter.clear();
                            ls_goods.clear();
                            e.printStackTrace();
                            // Network trouble takes priority in the message; otherwise an
                            // ApiException shows its own message and any other error shows a
                            // generic one.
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
                }, "goods", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    //历史缓存
    private void refreshHis() {
        ls_history.clear();
        // The saved history is read from preferences on each refresh, so the list always starts
        // from what was last saved.
        if (SharedPreferenceUtils.getInstance().get("his_goods_search") != null) {
            ls_history.addAll(((HistoryKeywordModel) SharedPreferenceUtils.getInstance().get("his_goods_search")).getLs());
        }

        //    去除多余的历史记录
        if (ls_history.size() > 10) {
            // Drops entries from the front, oldest first: with 13 entries, i runs 3, 2, 1,
            // removing index 0 three times and leaving the last 10.
            for (int i = ls_history.size() - 10; i > 0; i--) {
                ls_history.remove(0);
            }
        }
        // Redraws the history tags after the list has been reloaded and trimmed.
        adapter_his.notifyDataChanged();
    }

    //热门关键字
    private void getHotKey() {
        Map<String, String> params = new HashMap<>();
        params.put("key_type", "3");
        Observable<HttpResult<List<HotKeywordModel>>> ob = Api.getDefault().hot_keyword(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HotKeywordModel>>(context) {
            @Override
            protected void _onNext(List<HotKeywordModel> ls) {

                // An empty response keeps the hot keywords already on screen.
                if (ls.size() > 0) {
                    ls_hot.clear();
                    ls_hot.addAll(ls);
                    adapter_hot.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("findsupply", String.valueOf(e.getMessage()));
                // Besides emptying the hot keywords, this error path also clears the goods list in
                // both places.
                ls_hot.clear();
                adapter_hot.notifyDataChanged();
                // A hot-keyword failure also clears the goods list.
                adapter.clear();
                ls_goods.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    // Unlike getData, an ApiException here shows no message; only other failures
                    // get the generic message.
                    if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                }
            }
        }, "hot_keyword", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    //搜索
    public void search(String params) {
        // Replaces the keyword and always reloads from page 1, keeping the other filters.
        params_search = params;
        getData(true);
    }

    public void addHis(String keyword) {
        // An exact-match duplicate is neither added again nor moved to the end, so its position in
        // the history does not change.
        for (int i = 0; i < ls_history.size(); i++) {
            if (ls_history.get(i).equals(keyword)) {
                tag_his = false;
                break;
            }
        }
        if (tag_his) {
            // The new keyword goes to the end and the list is saved before refreshHis trims it, so
            // the in-memory history drops its oldest entry once there are more than 10.
            ls_history.add(keyword);
            HistoryKeywordModel historyKeywordModel = new HistoryKeywordModel("his", ls_history);
            SharedPreferenceUtils.getInstance().save("his_goods_search", historyKeywordModel);
        }
        tag_his = true;
        refreshHis();
    }

    //显示隐藏
    public void showLn(int i) {
        // A value of 1 shows the keyword panel and empties the results; any other value shows the
        // result list and leaves its contents alone.
        if (i == 1) {
//            显示关键字搜索
            ln_his.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ls_goods.clear();
            adapter.clear();
        } else {
            ln_his.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

}
