/*
 * Shows a VIP page that loads once, when it first becomes visible: the first page of news for type
 * ids 12 and 13 plus the latest morning report, and swiping refreshes the news. The news list does
 * not scroll by itself, so the enclosing NestedScrollView scrolls the report header and the list
 * together. ls_news holds the same items as the adapter so taps can map a position to an id, and
 * id_morning carries the report id from getMorning to the click handler. The context must be an
 * InformationActivity, because both requests cast it to reach its lifecycleSubject.
 */
package com.torvomex.nongye.ui.home.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.retrofit.enity.BlogTypeModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.MorningModel;
import com.torvomex.nongye.retrofit.enity.NewsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.NewsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * VIP服务
 */
@SuppressLint("ValidFragment")
public class VIPFragment extends LazyLoadFragment {


    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    /**
     * Backs the news list; items are added here and mirrored in ls_news.
     */
    private RecyclerArrayAdapter<NewsModel> adapter;
    private RecyclerArrayAdapter<BlogTypeModel> adapter_title;
    private String type;

    @BindView(R.id.morning)
    ImageView img_morning;
    @BindView(R.id.morning_t)
    TextView tv_morning;


    /**
     * Page sent as pageIndex; getData resets it to 1 on refresh and adds 1 otherwise.
     */
    private int page = 1;
    /**
     * Makes lazyLoad run its requests only the first time the fragment is visible.
     */
    private boolean isFirst = true;
    private List<NewsModel> ls_news = new ArrayList<>();

    /**
     * Set by the constructor or by onAttach, which overwrites it with the attaching context.
     */
    private Context context;

    public VIPFragment() {
    }

    public VIPFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initFragmentData() {
        swipe.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The trigger distance of 44 and the 0 to 100 offset are raw pixel values, not converted
        // from dp.
        swipe.setDistanceToTriggerSync(44);
        swipe.setProgressViewOffset(false, 0, 100);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second before reloading, and skips it if the bound swipe view has been
                // cleared by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe == null) {
                            return;
                        }
                        getData(true);
                        // Stops the spinner right after the request is issued, not when its
                        // response arrives.
                        swipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });


        // Disables the list's own scrolling so it lays out all rows and the NestedScrollView does
        // the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NewsModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context, InformationDetailActivity.class);
                // Reads the id from ls_news, which relies on it holding the same order as the
                // adapter.
                intent.putExtra("id", ls_news.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; clearing isFirst keeps later visibility changes
        // from reloading.
        if (isVisible && isFirst) {
            getData(true);
            getMorning();
            isFirst = false;
        }
    }

    /**
     * With isrefresh true, the request sends type_id "12,13", pageIndex "1" and pageSize "10",
     * plus user_id only when a user id is stored.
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
        params.put("type_id","12,13");
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");
        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().news(params);
        // The subscription is tagged "news" and bound to the DESTROY event of the activity's
        // lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(context) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                // A refresh empties both lists; for example a 10-item response then leaves 10
                // items in ls_news and 10 rows in the adapter.
                if (isrefresh) {
                    adapter.clear();
                    ls_news.clear();

                }
                ls_news.addAll(ls);
                adapter.addAll(ls_news);
                // Keeps the list from taking focus and scrolls back to the top so the report
                // header stays in view.
                recyclerView.setFocusable(false);
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh empties the list; any other failure only stops the load-more
                // footer.
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                } else {
                    adapter.stopMore();
                }
            }
        }, "news", ActivityLifeCycleEvent.DESTROY, ((InformationActivity) context).lifecycleSubject, false, false, false);
    }


    //获取晨报
    private void getMorning() {
        // Only the first entry of the response is used; an empty list leaves the image, title and
        // id_morning unchanged.
        Observable<HttpResult<List<MorningModel>>> ob = Api.getDefault().morning();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MorningModel>>(context) {
            @Override
            protected void _onNext(List<MorningModel> ls) {
                if (ls.size() > 0) {
                    // Glide caches the decoded image on disk and falls back to the default picture
                    // when loading fails.
                    Glide.with(context)
                            .load(ls.get(0).getLitpic())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.ic_default_sq)
                            .into(img_morning);
                    tv_morning.setText(ls.get(0).getTitle());
                    id_morning = ls.get(0).getId();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed report request also empties the news list, and a toast asks the user to
                // check the network when none is available.
                adapter.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {


                    }
                }
            }
        }, "morning", ActivityLifeCycleEvent.DESTROY, ((InformationActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Stays "0" until getMorning stores the id of a loaded report.
     */
    private String id_morning="0";
    /**
     * Dispatches by view id: the report row opens its detail, and the weekly and monthly entries
     * open VipMonthActivity with type "12" or "13", the two ids this page requests together.
     */
    @OnClick({2131624388, 2131624391, 2131624392, 2131624393})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.morning_re://晨报
                Intent intent = new Intent(context, InformationDetailActivity.class);
                intent.putExtra("id", id_morning);
                startActivity(intent);
                break;
            case R.id.vip_week://周刊
                Intent intent_week = new Intent(context, VipMonthActivity.class);
                intent_week.putExtra("type", "12");
                startActivity(intent_week);
                break;
            case R.id.vip_month://月刊
                Intent intent_week2 = new Intent(context, VipMonthActivity.class);
                intent_week2.putExtra("type", "13");
                startActivity(intent_week2);
                break;
            default:
                break;

        }
    }
}
