/*
 * Lists news items inside InformationActivity and opens the detail screen for a tapped item. The
 * list is requested from the news endpoint once, the first time lazyLoad runs while the fragment
 * is visible, and later visits keep what was loaded. Each response replaces the adapter's rows and
 * ls_news together, so a tapped position indexes the same item in both. The host must be an
 * InformationActivity, since its lifecycleSubject is used for the request.
 */
package com.torvomex.nongye.ui.home.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.retrofit.enity.NewsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.viewholder.NewsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 资讯 - 资讯列表（InformationActivity 第一页）
 */
@SuppressLint("ValidFragment")
public class InformationFragment extends LazyLoadFragment {
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<NewsModel> adapter;
    /**
     * Set by the one-argument constructor and again in onAttach, so after attachment it holds the
     * attached host.
     */
    private Context context;
    private List<NewsModel> ls_news = new ArrayList<>();
    /**
     * Guards the one-time load; it is cleared just before the first request.
     */
    private boolean isFirst = true;

    public InformationFragment() {
    }

    /**
     * Keeps the given context only until onAttach overwrites it.
     */
    public InformationFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initFragmentData() {
        recyclerView = (EasyRecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Plain setAdapter, so no progress view is shown while loading.
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<NewsModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context, InformationDetailActivity.class);
                // Passes the tapped item's id as the "id" extra that InformationDetailActivity
                // reads.
                intent.putExtra("id", ls_news.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; both conditions must hold, so a hidden fragment or
        // a second call does nothing.
        if (isVisible && isFirst) {
            isFirst = false;
            getData();
        }
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // No parameters are sent; the whole list comes in one response with no paging.
        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().news(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(context) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                // Both lists are cleared before adding, which keeps positions aligned.
                adapter.clear();
                ls_news.clear();
                adapter.addAll(ls);
                ls_news.addAll(ls);
            }
        }, "news", ActivityLifeCycleEvent.DESTROY, ((InformationActivity) context).lifecycleSubject, false, false, false);
    }
}
