/*
 * Shows a paged, pull-to-refresh list of business posts from the businessDynamic request, filtered
 * by sending type_id as "mark", and keeps the loaded items in modelList next to the adapter.
 * initFragmentData sets up the list and its refresh, load-more, footer and click listeners, while
 * lazyLoad and refresh fetch page 1 and load-more fetches the next page. EventBus events either
 * refetch page 1 or edit loaded items in place (like, follow state, comment count) when they are
 * tagged with page 5. The registration made in initFragmentData is undone in onDestroyView.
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

public class Dynamic5Fragment extends MyBaseFragment {
    private View view;
    /**
     * Holds the same items in the same order as modelList; getData clears and fills both together,
     * so an adapter position can index modelList.
     */
    RecyclerArrayAdapter<BusinessItemModel> adapter;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    private List<BusinessItemModel> modelList = new ArrayList<BusinessItemModel>();
    private BusinessItemModel businessItemModel;
    /**
     * The post opened most recently from the list; changeCommentNumber edits this object.
     */
    private BusinessItemModel intentModel;
    private BusinessItemHolder businessItemHolder;
    Context context;
    /**
     * One-based index of the page last requested; getData sets or increments it before sending the
     * request, and onError reads it to tell a refresh from a load-more.
     */
    private int page;
    String type_id;//1 我关注的
    private boolean hasLoadData;
    private boolean isViewPrepare;
    /**
     * Index of the item named by the last DynamicItemClickEvent for this page.
     */
    private int position;

    Unbinder unbinder;
    public Dynamic5Fragment() {
    }

    /**
     * The context is cast to BaseActivity in getData, so it must be an activity that supplies
     * lifecycleSubject. type_id is also kept in the arguments; after the no-argument constructor,
     * onCreateView takes context from the activity and type_id from the arguments.
     */
    @SuppressLint("ValidFragment")
    public Dynamic5Fragment(Context context, String type_id) {
        this.context = context;
        this.type_id = type_id;
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // context is null when the fragment was built with the no-argument constructor, so both
        // values are restored from the activity and the arguments.
        if (context == null) {
            context = getActivity();
            type_id = getArguments().getString("type_id");
        }
        // Binds easyrecycleview; the Unbinder is released in onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void lazyLoad() {
            // The first load is always a refresh, so it requests page 1.
            getData(true);
    }

    @Override
    protected void initFragmentData() {
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance that triggers a refresh is 60dp converted to pixels for this context.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));

        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BusinessItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The field keeps only the most recently created holder.
                businessItemHolder = new BusinessItemHolder(parent, getContext(),5);
                businessItemHolder.init();
                return businessItemHolder;
            }
        });

        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the footer asks the adapter to try loading more again.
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
                // The refresh runs after an 800 ms delay; the getView check skips the request if
                // the view was destroyed in the meantime.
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
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 500);

            }
        });

        //item点击事件监听
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // modelList is indexed by the adapter position, which holds because both lists get
                // the same items in the same order.
                intentModel = modelList.get(position);
                //跳转到帖子详情
                Intent intent = new Intent(context, NewBusinessDetailActivity.class);
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", 5);
                intent.putExtra("mark_status", modelList.get(position).getMark_status());
                intent.putExtra("mark_title", modelList.get(position).getMark_title());
                intent.putExtra("mark_color", modelList.get(position).getMark_color());
                startActivity(intent);
            }
        });
    }

    /**
     * isRefresh true resets page to 1, false increments it. For example, with pages 1 and 2
     * loaded, a load-more requests pageIndex 3 with pageSize 10, and the token map from MapUtils
     * goes with every request.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("mark", type_id);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        Observable<HttpResult<List<BusinessItemModel>>> ob = Api.getDefault().businessDynamic(map);
        // The subscription is tied to the activity's lifecycleSubject and ends at DESTROY, which
        // is why context must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BusinessItemModel>>(context) {
            @Override
            protected void _onNext(List<BusinessItemModel> ls) {
                // A page-1 response replaces the whole list; any later page is appended to both
                // lists.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh leaves the list empty. A toast is shown only when the network
                // is unavailable.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                    }
                } else {
                    // A failed load-more steps page back, so the next load-more asks for the
                    // failed page again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void cancelFollow(CancelFollowPersonEvent event) {
        // Unfollowing someone elsewhere reloads the list from page 1.
        getData(true);
    }

    @Subscribe
    public void deleteDynamic(DeleteMyDynamicEvent event){
        // A deleted post is dropped by reloading from page 1.
        getData(true);
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        if(event.getPosition()==5){
            // The post opened last is updated; a refresh since then has replaced it in the list, and
            // no other post is touched. getComments must parse as an integer, or a
            // NumberFormatException is thrown.
            BusinessItemModel model = intentModel;
            int lastNumber = Integer.parseInt(model.getComments());
            lastNumber += 1;
            model.setComments(lastNumber + "");
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void event(DynamicItemClickEvent event) {
        // Only events whose page is 5 are handled here; other fragments get the same events.
        if (event.getPage() == 5){
            position = event.getPosition();
            //2切换关注、5点赞
            switch (event.getType()) {
                case 5://点赞
                    BusinessItemModel model = modelList.get(position);
                    // The like flag toggles between "1" and "0"; any value other than "1" becomes
                    // "1".
                    if (model.getIs_praise().equals("1")) {
                        model.setIs_praise("0");
                    } else {
                        model.setIs_praise("1");
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2://切换关注
                    String user_id = modelList.get(position).getUser_id();
                    // Every item by the same author flips its follow state, not only the tapped
                    // one. A removal takes the item out of both the adapter and modelList, so the
                    // two lists stay in step.
                    for (int i = 0; i < modelList.size(); i++) {
                        businessItemModel = modelList.get(i);
                        if (businessItemModel.getUser_id() != null && businessItemModel.getUser_id().equals(user_id)) {
                            if (businessItemModel.getIs_follow().equals("1")) {
                                businessItemModel.setIs_follow("0");
                                // In the list where type_id is "1", an unfollowed author's posts
                                // are removed. For example, with A(u1), B(u2), C(u1) all followed
                                // and A tapped: A goes at i=0, i drops to -1 and then rises to 0,
                                // B is skipped, C goes at i=1, leaving [B].
                                if (type_id.equals("1")) {
                                    adapter.remove(businessItemModel);
                                    modelList.remove(i);
                                    // Steps back so the item that moved into index i is checked
                                    // next and not skipped.
                                    i--;
                                }
                            } else {
                                businessItemModel.setIs_follow("1");
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    @Subscribe
    public void eventFresh(PublishDynamicEvent event) {
        // Only a published "ask" item triggers a reload.
        if (event.getType().equals("ask")) {
            getData(true);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and events unregistered here, the pair of the binding in onCreateView
        // and the registration in initFragmentData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Both Glide's memory cache and its disk cache are cleared whenever this view is
        // destroyed.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }

}
