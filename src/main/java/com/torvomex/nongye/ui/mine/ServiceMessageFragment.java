package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.models.user.ServiceMessageModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.SystemMessageItemHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 系统通知
 */

public class ServiceMessageFragment extends Fragment {

    RecyclerArrayAdapter<ServiceMessageModel.MessageListBean> adapter;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    private List<ServiceMessageModel.MessageListBean> modelList = new ArrayList<>();
    private int page;
    private boolean isVisible;
    private boolean isshow;

    /**
     * Every time the fragment becomes visible, page 1 is loaded again, replacing the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
            // 显示时标记为可见
            isshow=true;
            // 显示时加载数据
            getData(true);

        }else {
            isshow=false;
        }
    }

    /**
     * Views are bound here; the unbinder is kept for a later unbind.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ServiceMessageModel.MessageListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SystemMessageItemHolder(parent);
            }
        };
        easyrecycleview.setAdapterWithProgress(adapter);
        // Tapping the no more footer resumes loading, so paging can be requested again after
        // the end.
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
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull to refresh reloads page 1 after 800 ms; this screen does not hide
                        // the spinner itself.
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Requests 20 messages per page for platform "2"; refresh sets page to 1, otherwise page goes
     * up by one.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        map.put("platform", "2");
        Observable<HttpResult<List<ServiceMessageModel>>> ob = Api.getDefault().systemMessage(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ServiceMessageModel>>(getContext()) {
            @Override
            protected void _onNext(List<ServiceMessageModel> ls) {
                // Every successful load posts UserInfoEvent, including refreshes and later pages.
                EventBus.getDefault().post(new UserInfoEvent());
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // Only the first element of the response list is read; an empty response throws
                // here.
                modelList.addAll(ls.get(0).getMessage_list());
                adapter.addAll(ls.get(0).getMessage_list());


                String unreadArticleMessage = ls.get(0).getUnread_article_message();
                String unreadForthMessage = ls.get(0).getUnread_forthwith_message();
                String unreadSystemMessage = ls.get(0).getUnread_system_message();

                // For user type "2" or "3" the badges are article 0, forthwith 1 and system 2; for
                // other types forthwith moves to 0 and system to 1. The unread counts must be
                // numeric strings or parseInt throws.
                if (MyApplication.getInstances().getUserType().equals("2") | MyApplication.getInstances().getUserType().equals("3")) {

                    if (!TextUtils.isEmpty(unreadArticleMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(0, Integer.parseInt(unreadArticleMessage)));
                    }
                    if (!TextUtils.isEmpty(unreadForthMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(1, Integer.parseInt(unreadForthMessage)));
                    }
                    if (!TextUtils.isEmpty(unreadSystemMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(2, Integer.parseInt(unreadSystemMessage)));
                    }

                } else {
                    if (!TextUtils.isEmpty(unreadForthMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(0, Integer.parseInt(unreadForthMessage)));
                    }
                    if (!TextUtils.isEmpty(unreadSystemMessage)) {
                        EventBus.getDefault().post(new MessageDotEvent(1, Integer.parseInt(unreadSystemMessage)));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

                // On a failed first page the list is emptied; on a later page page steps back and
                // load more is stopped.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "systemMessage", ActivityLifeCycleEvent.DESTROY, ((MessageActivity) getContext()).lifecycleSubject, false, false, false);
    }


}
