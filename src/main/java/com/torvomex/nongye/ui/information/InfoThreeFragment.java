/*
 * Shows a paged list of quick news items in a grouped recycler view with sticky headers,
 * pull-to-refresh and load-more on scroll. getData requests a page, and the callbacks either
 * rebuild the adapter over dataList or add to it. page is shared by the request and its callbacks,
 * and a failed later page steps it back. The fragment also registers with EventBus so that a
 * posted ShareEvent opens third-party sharing. It unregisters in onDestroyView.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.GroupedListAdapter;
import com.torvomex.nongye.adapter.NoFooterAdapter;
import com.torvomex.nongye.adapter.RecyclerViewAdapter;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ShareEvent;
import com.torvomex.nongye.models.infomation.FastInfoListModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ThirdPlatformShareUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.widget.EndlessRecyclerOnScrollListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class InfoThreeFragment extends LazyLoadFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Cast to InformationActivity in getData, so the host must be that activity type.
     */
    Context context;


    ArrayList<FastInfoListModel> fastInfoListModelList = new ArrayList<>();

    private RecyclerViewAdapter mAdapter;
    /**
     * Built again on each first-page response, and given more groups on later pages.
     */
    private GroupedListAdapter adapter;

    /**
     * 1-based index of the last page requested.
     */
    int page=1;
    /**
     * Backing list handed to the adapter. Later pages are appended in place, so the adapter sees
     * the new entries.
     */
    private ArrayList<FastInfoListModel> dataList= new ArrayList<>();


    /**
     * No-arg constructor for system re-creation; context is taken from the host activity on that path.
     */
    public InfoThreeFragment() {

    }

    @SuppressLint("ValidFragment")
    public InfoThreeFragment(Context context) {
        // Unlike InfoOneFragment, no arguments are set, so a system-restored instance falls back
        // to getActivity().
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_info_three;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initFragmentData() {
        // Registration lets shareEvent receive ShareEvent posts. It is matched by the unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        if (context == null) {
            context = getActivity();
        }
        swipeContainer.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,R.color.color_red_light);
        swipeContainer.setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        swipeContainer.setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));

        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Group headers stay pinned at the top while their group scrolls.
        stickyLayout.setSticky(true);

        //下拉刷新监听事件
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After 800 ms the field is checked for null because unbind clears it. Page 1 is
                // requested before the spinner is hidden.
                swipeContainer.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeContainer == null) {
                            return;
                        }
                        getData(true);
                        swipeContainer.setRefreshing(false);

                    }
                }, 800);

            }
        });

        //recyclerView 滑动监听监听事件
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMoreData() {
                // Each load-more trigger asks for the next page.
                getData(false);
            }
        });

        getData(true);


    }


    /**
     * Example: on page 3, a load-more makes page 4. If that request fails, onError returns page to
     * 3 so the next trigger asks for 4 again.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page=1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();

        map.put("pageIndex",""+page);
        // No category filter here, and 10 rows per page.
        map.put("pageSize"  , "10");
        Observable<HttpResult<ArrayList<FastInfoListModel>>> observable = Api.getDefault().fastInfoList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ArrayList<FastInfoListModel>>(context) {

            @Override
            protected void _onNext(ArrayList<FastInfoListModel> newlist) {
                // Each list entry is one group, so the range starts at the old size. For example,
                // 10 old and 10 new entries insert groups 10 to 19.
                if (page > 1) {
                    int oldSize = dataList.size();
                    dataList.addAll(newlist);
                    //仅刷新内容，整体刷新使用notifyDataSetChanged()
                    adapter.notifyGroupRangeInserted(oldSize, newlist.size());
                } else {
                    dataList.clear();
                    dataList.addAll(newlist);
                    // A first page builds a new adapter over the refilled list, replacing the
                    // previous one.
                    adapter = new NoFooterAdapter(context, dataList);
                    rvList.setAdapter(adapter);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed before the error is reported.
                dismissProgressDialog();
                // A failed load-more steps page back so the same page is requested again.
                if (page > 1) {
                    page--;
                }
                e.printStackTrace();
                // With no network, a fixed warning is shown. Otherwise the exception message is
                // shown, and a null or empty message shows nothing.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                       ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }

        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, ((InformationActivity)context).lifecycleSubject, false, false,false);
    }


    @Subscribe
    public void shareEvent(ShareEvent event) {
        // Builds the share from the event's url, title and description with the activity, then
        // starts it with context.
        ThirdPlatformShareUtils instances = ThirdPlatformShareUtils.getInstance();
        instances.initShare(getActivity(), event.getUrl(), event.getTitle(), event.getDes());
        instances.share(context);
    }


    /**
     * No deferred loading: initFragmentData makes the first request.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three view fields to the view returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the EventBus registration made in initFragmentData.
        EventBus.getDefault().unregister(this);
    }
}
