/*
 * Lists business dynamics of one category in a paged, pull-to-refresh EasyRecyclerView, sending
 * type_id as the "mark" filter and asking for ten items per page. lazyLoad asks for the first
 * page. initFragmentData registers on EventBus and sets up the adapter; it must run after
 * onCreateView has bound the views. It routes refresh and load-more to getData and item clicks to
 * NewBusinessDetailActivity. modelList mirrors the adapter's items and is indexed by adapter
 * position. EventBus events reload page 1 or change follow, praise and comment state in place, and
 * onDestroyView unregisters and clears the Glide caches.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

public class Dynamic1Fragment extends MyBaseFragment {

    private View view;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;
    private boolean isViewPrepare;
    private boolean hasLoadData;
    private BusinessItemModel businessItemModel;
    private BusinessItemHolder businessItemHolder;
    /**
     * Holds the same items as the adapter, in the same order. Click and event handlers index into
     * it by adapter position, so every add, clear or remove must be applied to both lists.
     */
    private List<BusinessItemModel> modelList = new ArrayList<>();
    private int position;
    /**
     * The last item opened from the list; changeCommentNumber raises this item's comment count.
     */
    private BusinessItemModel intentModel;
    /**
     * Number of the most recently requested page, starting at 1. It is stepped back by one when a
     * later page fails.
     */
    private int page;
    /**
     * Sent as the "mark" filter. The value "1" also makes unfollowing remove items from the list.
     */
    String type_id = "";
    /**
     * Must be a BaseActivity, because getData casts it to reach the lifecycle subject.
     */
    Context context;
    RecyclerArrayAdapter<BusinessItemModel> adapter;

    public Dynamic1Fragment() {

    }

    /**
     * type_id is also kept in the arguments: after a restore the no-arg constructor runs, and
     * onCreateView takes context from the activity and type_id from the arguments.
     */
    @SuppressLint("ValidFragment")
    public Dynamic1Fragment(Context context, String type_id) {
        this.context = context;
        this.type_id = type_id;
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        setArguments(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // A null context marks a restored instance. getArguments must then return the bundle set
        // by the two-argument constructor; a null bundle makes this line throw
        // NullPointerException.
        if (context == null) {
            context = getActivity();
            type_id = getArguments().getString("type_id");
        }
        // easyrecycleview is usable only from this binding until onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void lazyLoad() {
        // Always starts again from page 1, which replaces any items already shown.
        getData(true);
    }

    @Override
    protected void initFragmentData() {
        // Paired with unregister in onDestroyView. Registering the same object twice without
        // unregistering in between makes EventBus throw.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh()
                .setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The trigger distance and spinner offset are given in dp and converted to pixels for the
        // screen density: 60dp and 40dp.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BusinessItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each call overwrites businessItemHolder, so the field only ever refers to the
                // holder created most recently.
                businessItemHolder = new BusinessItemHolder(parent, getContext(), 1);
                businessItemHolder.init();
                return businessItemHolder;
            }
        });
        // Loading resumes only when the footer is clicked, since getData has no last-page check.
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
                // The reload waits 800 ms on the list view's handler. The getView check drops it
                // if the fragment's view was destroyed in the meantime.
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
                // Uses the same guard as refresh, but waits 500 ms before requesting the next
                // page.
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
                // The adapter position is used to index modelList, which relies on the two lists
                // holding the same items.
                intentModel = modelList.get(position);
                Intent intent = new Intent(context, NewBusinessDetailActivity.class);

                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", 1);
                intent.putExtra("mark_status", modelList.get(position).getMark_status());
                intent.putExtra("mark_title", modelList.get(position).getMark_title());
                intent.putExtra("mark_color", modelList.get(position).getMark_color());
                startActivity(intent);
            }
        });

    }

    /**
     * Sets page before the request: 1 on refresh, or the next number on load more. _onNext and
     * onError then read that value, which is correct as long as no other request changes page
     * first. Example: a refresh followed by two load-mores requests pages 1, 2 and 3; if page 3
     * fails, page drops back to 2.
     */
    private void getData(final boolean isFresh) {
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("mark", type_id);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");

        Observable<HttpResult<List<BusinessItemModel>>> ob = Api.getDefault().businessDynamic(map);
        // The request is tied to the host activity's lifecycle subject and is cut off on its
        // DESTROY event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BusinessItemModel>>(context) {

            @Override
            protected void _onNext(List<BusinessItemModel> ls) {
                // Page 1 replaces the contents of both lists, while later pages append to both in
                // the same order.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed here explicitly, in this override of onError.
                dismissProgressDialog();
                // On the first page the list is emptied; on later pages page steps back and the
                // load-more footer is stopped.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // Only a missing network gets a toast, which asks the user to check the
                    // network. Other first-page errors show nothing beyond the printed stack
                    // trace.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }

            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void cancelFollow(CancelFollowPersonEvent event) {
        // Reloads from page 1 so that the list reflects a follow change made elsewhere.
        getData(true);
    }

    @Subscribe
    public void deleteDynamic(DeleteMyDynamicEvent event) {
        // A dynamic deleted elsewhere also triggers a reload from page 1.
        getData(true);
    }

    @Subscribe
    public void eventFresh(PublishDynamicEvent event) {
        // Only publish events of type "dynamic" reload the list. A null type makes the equals call
        // throw.
        if (event.getType().equals("dynamic")) {
            getData(true);
        }
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Position 1 marks events from this page. intentModel is the last item opened from the
        // list, and getComments must hold an integer string or parseInt throws.
        if (event.getPosition() == 1) {
            // intentModel is null until an item has been opened, and in that case the next line
            // throws.
            BusinessItemModel model = intentModel;
            int lastNumber = Integer.parseInt(model.getComments());
            lastNumber += 1;
            model.setComments("" + lastNumber);
            adapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void event(DynamicItemClickEvent event) {
        // Only events that carry page 1 are handled here, and their position indexes modelList.
        if (event.getPage() == 1) {
            position = event.getPosition();
            switch (event.getType()) {
                // Type 2 toggles the follow flag on every item by the tapped item's author. For
                // example, tapping an item by user 7 whose is_follow is "1" sets "0" on all of
                // user 7's items, and with type_id "1" it also removes those items.
                case 2: {
                    String user_id = modelList.get(position).getUser_id();
                    for (int i = 0; i < modelList.size(); i++) {
                        businessItemModel = modelList.get(i);
                        if (businessItemModel.getUser_id() != null && businessItemModel.getUser_id().equals(user_id)) {
                            if (businessItemModel.getIs_follow().equals("1")) {
                                businessItemModel.setIs_follow("0");
                                // With type_id "1", unfollowed items are removed from both the
                                // adapter and modelList, so the two lists stay in step.
                                if (type_id.equals("1")) {
                                    adapter.remove(businessItemModel);
                                    modelList.remove(i);
                                    // Stepping i back makes the loop check the item that shifted
                                    // into slot i after the removal, instead of skipping it.
                                    i--;
                                }
                            } else {
                                businessItemModel.setIs_follow("1");
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
                // Type 5 flips the tapped item's praise flag. "1" becomes "0", and any other value
                // becomes "1".
                case 5: {
                    BusinessItemModel model = modelList.get(position);
                    if (model.getIs_praise().equals("1")) {
                        model.setIs_praise("0");
                    } else {
                        model.setIs_praise("1");
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, easyrecycleview is null. Delayed refresh and load-more runnables are
        // skipped by their getView check once the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        Log.d("flag", "onDestroyView: ");
        // Glide's memory and disk caches are cleared each time this fragment's view is destroyed.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }

}
