package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.MessageDotEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.user.NowMessageModel;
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
import com.torvomex.nongye.viewholders.mine.NowMessageItemHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Message list page that loads only when the page is visible to the user and its view exists. It
 * loads 20 items per page from the article-message endpoint.
 */
public class NowMessageFragment extends Fragment {

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    private int page;
    private View view;
    /**
     * Set once the view is inflated and bound. It guards against loading before easyrecycleview
     * exists.
     */
    private boolean isViewPrepare;   //第一步
    /**
     * True after a load for the current visible period. It is reset when the page is hidden, so
     * each return to the page reloads from page 1.
     */
    private boolean hasLoadData;        //第一步
    RecyclerArrayAdapter<NowMessageModel.MessageListBean> adapter;
    private List<NowMessageModel.MessageListBean> modelList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_now_message, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must be set before lazyLoadDataIfPrepared runs below. Otherwise a page that is
        // already visible would skip its first load.
        isViewPrepare = true;   //第一步
        unbinder = ButterKnife.bind(this, view);
        // initData creates the adapter, so it must run before any load. The callbacks of getData
        // call adapter.clear and adapter.addAll.
        initData();
        // This covers a page that was made visible before its view was created. In that case
        // setUserVisibleHint already ran while isViewPrepare was false and loaded nothing.
        lazyLoadDataIfPrepared();   //第二步
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {      //第二步
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        } else {
            // Clearing the flag makes the next visible period refresh again.
            hasLoadData = false;
        }
    }

    private void lazyLoadDataIfPrepared() {        //第三步
        // All three conditions are needed. The page must be visible, the view must be bound, and
        // this visible period must not have loaded yet. This stops a double load when both
        // onViewCreated and setUserVisibleHint fire.
        if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
            lazyLoad();
            hasLoadData = true;
        }
    }

    private void lazyLoad() {                //第四步
        getData(true);
    }

    private void initData() {
        // These are pull-to-refresh colours, a 60dp pull distance to trigger, and a 40dp spinner
        // end offset, converted to px for the device density.
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));// 设置手指在屏幕上下拉多少距离开始刷新

        // 设置下拉小圆标的起始位置和结束位置
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and modelList are filled together in _onNext. Item clicks index modelList by
        // adapter position, so the two lists must stay in the same order and length.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<NowMessageModel.MessageListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NowMessageItemHolder(parent);
            }
        });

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

        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Delays of 800ms here and 500ms below postpone the request after the gesture. The
                // refresh path resets page to 1, and the load-more path increments it.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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

                easyrecycleview.getHandler().postDelayed(loadMore, 500);

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the details page only when isContainer returns false for this route key.
                if (!CommonUtils.getInstance().isContainer(getContext(), "article/article_details")) {
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("type", "message");
                    // The id and url come from modelList at the clicked position. This depends on
                    // modelList mirroring the adapter's data.
                    intent.putExtra("url", modelList.get(position).getWeb_url());
                    intent.putExtra("id", modelList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData(boolean isRefresh) {
        // A refresh restarts at page 1. Load-more increments page before the request, and page is
        // rolled back when the request fails.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        Observable<HttpResult<List<NowMessageModel>>> ob = Api.getDefault().articleMessage(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NowMessageModel>>(getContext()) {
            @Override
            protected void _onNext(List<NowMessageModel> ls) {
                EventBus.getDefault().post(new UserInfoEvent());
                // Page 1 replaces the contents, and later pages append. Both lists are cleared so
                // they stay aligned.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // Only the first element of the response is read. An empty response list would
                // throw here.
                modelList.addAll(ls.get(0).getMessage_list());
                adapter.addAll(ls.get(0).getMessage_list());

                String unreadArticleMessage = ls.get(0).getUnread_article_message();        //文章
                String unreadForthMessage = ls.get(0).getUnread_forthwith_message();        //即时提醒
                String unreadSystemMessage = ls.get(0).getUnread_system_message();          // 系统

                // The unread counters are published only for user types "2" and "3". The single |
                // means both equals calls always run.
                if (MyApplication.getInstances().getUserType().equals("2")|MyApplication.getInstances().getUserType().equals("3")){
                    if (!TextUtils.isEmpty(unreadArticleMessage)) {
                        // Event index 0 is articles, 1 is instant reminders and 2 is system
                        // messages. A non-numeric count makes parseInt throw.
                        EventBus.getDefault().post(new MessageDotEvent(0,Integer.parseInt(unreadArticleMessage)));
                    }
                    if (!TextUtils.isEmpty(unreadForthMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(1,Integer.parseInt(unreadForthMessage)));
                    }
                    if (!TextUtils.isEmpty(unreadSystemMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(2,Integer.parseInt(unreadSystemMessage)));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.d("flag", "onError: ");
                // On a page-1 failure, the list is cleared and a toast is shown. On a load-more
                // failure, the existing items are kept, page steps back and the footer is stopped.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }

                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "articleMessage", ActivityLifeCycleEvent.DESTROY, ((MessageActivity) getContext()).lifecycleSubject, false, false, false);

    }

    private final Runnable loadMore = new Runnable() {
        @Override
        public void run() {
            getData(false);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        easyrecycleview.removeCallbacks(loadMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
