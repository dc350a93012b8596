/*
 * Displays a paged list of BusinessItemModel entries for the mark in type_id, requested ten per
 * page. Pull-to-refresh reloads page one, and reaching the end asks for the next page. modelList
 * is kept in step with the adapter's rows, so positions from clicks and events index both.
 * EventBus handlers are registered in initFragmentData and removed in onDestroyView. They reload
 * page one, raise the opened item's comment count, or toggle follow and praise flags, and the
 * per-item handlers act only on events tagged 3, the same tag given to the item holders and the
 * detail screen.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.CancelFollowPersonEvent;
import com.torvomex.nongye.eventbus.ChnageCommentNumberEvent;
import com.torvomex.nongye.eventbus.DeleteMyDynamicEvent;
import com.torvomex.nongye.eventbus.DynamicItemClickEvent;
import com.torvomex.nongye.eventbus.PublishDynamicEvent;
import com.torvomex.nongye.models.home.BusinessItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.information.NewBusinessDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.home.BusinessItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * desc  动态
 */
public class Dynamic3Fragment extends MyBaseFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<BusinessItemModel> adapter;
    Unbinder unbinder;
    Context context;
    private View view;
    /**
     * Number of the last page requested: reset to 1 by a refresh, raised by load-more, and stepped
     * back when a later page fails.
     */
    private int page;
    private boolean hasLoadData;
    private boolean isViewPrepare;
    /**
     * Parallel copy of the adapter's rows; every clear, add and remove is done on both so
     * positions agree.
     */
    private List<BusinessItemModel> modelList = new ArrayList<>();
    private BusinessItemHolder businessItemHolder;
    private BusinessItemModel businessItemModel;
    /**
     * Position from the last DynamicItemClickEvent tagged 3.
     */
    private int clickPosition;
    String type_id;
    /**
     * Item last opened from the list; changeCommentNumber updates it.
     */
    BusinessItemModel intentModel;

    public Dynamic3Fragment() {

    }

    /**
     * The context must be a BaseActivity, because getData casts it to reach lifecycleSubject.
     * type_id is also kept in the arguments; after the no-argument constructor, onCreateView takes
     * context from the activity and type_id from the arguments.
     */
    @SuppressLint({"ValidFragment", "ValidFragment", "ValidFragment", "ValidFragment", "ValidFragment"})
    public Dynamic3Fragment(Context context, String type_id) {
        this.context = context;
        this.type_id = type_id;
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // The list setup and getData read these fields, so they are taken from the activity and
        // the arguments when the two-argument constructor did not set them.
        if (context == null) {
            context = getActivity();
            type_id = getArguments().getString("type_id");
        }
        // Fills easyrecycleview; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void lazyLoad() {
        // Loads page one.
        getData(true);
    }

    @Override
    protected void initFragmentData() {
        // Paired with the unregister in onDestroyView; the @Subscribe methods only run while
        // registered.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // 60 dp of pull triggers a refresh, and the spinner sits 40 dp down; both are converted to
        // pixels.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));

        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BusinessItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row gets tag 3 so its events can be told apart by page.
                businessItemHolder = new BusinessItemHolder(parent, getContext(), 3);
                businessItemHolder.init();
                return businessItemHolder;
            }
        });

        // resumeMore in the click callbacks switches load-more back on when the footer is tapped.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // Tapping the error footer also switches load-more back on.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        //刷新监听
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 800 ms and is skipped if the view has been destroyed by then.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                }, 800);
            }
        });

        //加载更多
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is asked for after 500 ms, again only while the view exists.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                intentModel = modelList.get(position);
                Intent intent = new Intent(context, NewBusinessDetailActivity.class);
                // The detail screen receives the item's id, page tag 3 and its mark status, title
                // and color.
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", 3);
                intent.putExtra("mark_status", modelList.get(position).getMark_status());
                intent.putExtra("mark_title", modelList.get(position).getMark_title());
                intent.putExtra("mark_color", modelList.get(position).getMark_color());
                startActivity(intent);
            }
        });
    }

    /**
     * 分页获取动态列表
     *
     * @param is_shua true 时刷新第一页，否则加载下一页
     */
    private void getData(final boolean is_shua) {
        // Example: with pages 1 to 3 loaded, page is 3. Load-more makes it 4, and a failure of
        // page 4 returns it to 3 so the next attempt asks for 4 again.
        if (is_shua) {
            page = 1;
        } else {
            page++;
        }
        // The request map starts from the token map and adds the mark filter, the page number and
        // a fixed page size of 10.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("mark", type_id);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<BusinessItemModel>>> observable = Api.getDefault().businessDynamic(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BusinessItemModel>>((Context) context) {
            @Override
            protected void _onNext(List<BusinessItemModel> list) {
                // A page-one response replaces both lists; any later page is appended.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(list);
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // Only a first-page failure empties the list and may show a toast; later failures
                // step page back and stop load-more.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();

                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {

                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);

    }

    /**
     * 关注人变化刷新动态页面
     *
     * @param cancelFollowPersonEvent
     */
    @Subscribe
    public void cancelFollow(CancelFollowPersonEvent cancelFollowPersonEvent) {
        // A follow change reported on the bus reloads page one.
        getData(true);
    }

    /**
     * 删除动态
     *
     * @param deleteMyDynamicEvent
     */
    @Subscribe
    public void deleteDynamic(DeleteMyDynamicEvent deleteMyDynamicEvent) {
        // A deleted dynamic reloads page one.
        getData(true);
    }

    /**
     * 发布动态后刷新
     */
    @Subscribe
    public void eventFresh(PublishDynamicEvent event) {
        // Only publish events of type "dynamic" trigger a reload.
        if (event.getType().equals("dynamic")) {
            getData(true);
        }
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Only events tagged 3 apply. The comment count is a numeric string: "12" becomes "13" on
        // the opened item, and then the list is redrawn.
        if (event.getPosition() == 3) {
            BusinessItemModel businessItemModel = intentModel;
            int lastNumber = Integer.parseInt(businessItemModel.getComments());
            lastNumber++;
            businessItemModel.setComments("" + lastNumber);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void event(DynamicItemClickEvent event) {
        // Handles only events tagged 3; type 1 and unlisted types change nothing.
        if (event.getPage() == 3) {
            clickPosition = event.getPosition();
            switch (event.getType()) {
                case 1:

                    break;
                case 2:
                    // Type 2 flips follow on every item by the clicked item's user and skips items
                    // with no user_id. Each matching item flips from its own value, "1" to "0" and
                    // anything else to "1".
                    String user_id = modelList.get(clickPosition).getUser_id();
                    for (int i = 0; i < modelList.size(); i++) {
                        businessItemModel = modelList.get(i);
                        if (businessItemModel.getUser_id() == null) {
                        } else if (businessItemModel.getUser_id().equals(user_id)) {
                            if (businessItemModel.getIs_follow().equals("1")) {
                                businessItemModel.setIs_follow("0");
                                // When type_id is "1", an unfollowed item is removed from both
                                // the adapter and modelList, so the two lists stay in step.
                                if (type_id.equals("1")) {
                                    adapter.remove(businessItemModel);
                                    modelList.remove(i);
                                    // Stepping i back makes the loop revisit slot i, which now
                                    // holds the next element. Example: removing the item at i=2
                                    // sets i to 1, and i++ checks index 2 again.
                                    i--;
                                }
                            } else {
                                businessItemModel.setIs_follow("1");
                            }
                        }
                    }
                    // A single redraw after the loop shows all flipped rows.
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    // Type 5 flips the praise flag on the clicked item only: "1" becomes "0",
                    // anything else becomes "1".
                    businessItemModel = modelList.get(clickPosition);
                    if (businessItemModel.getIs_praise().equals("1")) {
                        businessItemModel.setIs_praise("0");
                    } else {
                        businessItemModel.setIs_praise("1");
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears easyrecycleview, and unregistering stops event handling for a destroyed
        // view; GlideCacheUtils' memory and disk cleanup calls follow.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }


}
