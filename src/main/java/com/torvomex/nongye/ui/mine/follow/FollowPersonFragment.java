/*
 * Shows a paged, pull-to-refresh list of followed people, and a tap opens EnterPriseCardActivity
 * with that person's id and name. initFragentData sets up the list and loads page 1. getData sends
 * the request for the current page, and its callbacks replace the list on page 1, append on later
 * pages, or step page back when a later page fails. modelList mirrors the adapter so clicks can
 * look items up by position. Event bus registration follows the view: it starts in initFragentData
 * and ends in onDestroyView. A CancelFollowPersonEvent reloads the list from page 1.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.nongye.eventbus.CancelFollowPersonEvent;
import com.torvomex.nongye.models.user.MyFollowModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.MyFollowActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.MyFollowItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FollowPersonFragment extends Fragment {

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    RecyclerArrayAdapter<MyFollowModel> adapter;
    /**
     * 1-based index of the page most recently requested; the callbacks read it to choose between
     * replacing and appending.
     */
    private int page;
    /**
     * Holds the same items as the adapter, in the same order, for position lookups in the click
     * handler.
     */
    private List<MyFollowModel> modelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        initFragentData();
        return view;
    }

    private void initFragentData() {
        // Registered on every view creation and unregistered in onDestroyView, so each view has
        // one registration.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh()
                .setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                        R.color.color_red_light);
        // Pull distance and spinner offset are given in dp and converted through PxDp.dip2px.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh()
                .setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview
                .setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyFollowModel>(getContext()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent,
                            int viewType) {
                        return new MyFollowItemHolder(parent);
                    }
                });
        // Reaching the footer asks for the next page; getData(false) moves page forward first.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        // Tapping the no-more footer resumes loading, so a failed page can be tried again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, which hands control back to
        // load-more.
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
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 800 ms; the getView check skips it if the view is gone by then.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), EnterPriseCardActivity.class);
                // Id and name come from modelList at the tapped adapter position.
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("name", modelList.get(position).getName());
                startActivity(intent);
            }
        });

        getData(true);
    }

    /**
     * Example: a refresh sets page to 1 and a load-more makes it 2; if page 2 fails, onError sets
     * it back to 1, so the next try asks for 2 again.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // Sends only the page number and a page size of 10 with the map from
        // MapUtils.createMapWithToken; no type is added here.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyFollowModel>>> ob = Api.getDefault().myFollow(map);
        // The request is tied to the host's lifecycleSubject with DESTROY; the cast means the
        // fragment must be hosted by MyFollowActivity.
        HttpUtil.getInstance()
                .toSubscribe(ob, new ProgressSubscriber<List<MyFollowModel>>(getContext()) {
                    @Override
                    protected void _onNext(List<MyFollowModel> ls) {
                        // Page 1 clears both lists before the new items go in, so a refresh never
                        // duplicates rows.
                        if (page == 1) {
                            adapter.clear();
                            modelList.clear();
                        }
                        modelList.addAll(ls);
                        adapter.addAll(ls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is hidden before the error is handled.
                        dismissProgressDialog();
                        // A first-page error empties the list and warns about the network when it
                        // is down; later pages step page back and stop load-more.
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
                }, "myFollow", ActivityLifeCycleEvent.DESTROY,
                        ((MyFollowActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Any cancel event reloads from page 1, dropping pages already loaded, so the person removed
     * elsewhere disappears from the list.
     */
    @Subscribe
    public void event(CancelFollowPersonEvent event) {
        //单个人取消关注
        getData(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here means no event reaches the fragment after its list view has been
        // unbound.
        EventBus.getDefault().unregister(this);
    }


}
