/*
 * Shows the posts of one user in a paged EasyRecyclerView, with pull-to-refresh, load-more, and
 * retry footers. uid and isMine come from the arguments; isMine decides how each row holder is
 * built. getData fetches pages of 20 into both the adapter and modelList. An EventBus delete
 * request opens a confirm dialog and removes the post locally when the server succeeds. A
 * DeleteMyDynamicEvent then tells other subscribers about the removal.
 */
package com.torvomex.nongye.ui.mine.dynamic;

import android.annotation.SuppressLint;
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

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.DeleteMyDynamicEvent;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.MyDynamicDynamicModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.mine.MyDynamicDynamicHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyDynamicDynamicFragment extends Fragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;


    Unbinder unbinder;
    /**
     * Filled and cleared in step with modelList, so one index points at the same post in both
     * lists.
     */
    RecyclerArrayAdapter<MyDynamicDynamicModel> adapter;
    private NormalDialog dialogDel;
    /**
     * The page most recently requested; it is set before the request is sent and stepped back when
     * a later page fails.
     */
    private int page;
    private List<MyDynamicDynamicModel> modelList =new ArrayList<>();

    boolean isMyDynamic=true;
    String uid;
    public MyDynamicDynamicFragment() {
    }

    /**
     * uid and isMine are also kept in the arguments, so a fragment recreated by the system via the
     * no-arg constructor takes them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MyDynamicDynamicFragment(String uid, boolean isMine) {
        isMyDynamic=isMine;
        this.uid = uid;
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("isMine", isMine);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_my_dynamic_dynamic, container, false);

        unbinder=ButterKnife.bind(this,view);
        // The values are read back from the arguments each time the view is created, overwriting
        // the fields the constructor set.
        uid = getArguments().getString("uid");
        isMyDynamic = getArguments().getBoolean("isMine");
         ininView();
        initDialog();
        return view;
    }

    private void initDialog() {
        dialogDel = new NormalDialog(getContext());
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
        dialogDel.content("是否删除该动态?").style(1)
                .titleTextSize(18).btnText("取消", "删除");


    }

    private void ininView() {
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // 主动触发刷新的滚动距离
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row holder is told whether the list is the user's own, using the value read from
        // the arguments just above.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyDynamicDynamicModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyDynamicDynamicHolder(parent,isMyDynamic);
            }
        });
        // Tapping the no-more or error footer calls resumeMore, which lets another
        // load-more be attempted.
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
                // The refresh runs 800 ms after the pull, and only if the view still exists by
                // then.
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
                // The next page is requested 500 ms after the footer appears, through the loadMore
                // field, so that onPause can cancel it.
                easyrecycleview.getHandler().postDelayed(loadMore, 500);
            }
        });



        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });


        getData(true);
    }


    /**
     * Held in a field so that the same instance can be posted and later removed with
     * removeCallbacks.
     */
    private final Runnable loadMore = new Runnable() {
        @Override
        public void run() {
            getData(false);
        }
    };

    /**
     * With refresh true this requests page 1; otherwise it requests the next page. Each request
     * asks for 20 items, and uid is sent only when it is not empty.
     */
    private void getData(boolean refresh) {

        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String,String> map= MapUtils.createMapWithToken();
        map.put("pageIndex",page+"");
        map.put("pageSize","20");
        if (!TextUtils.isEmpty(uid)){
            map.put("uid",uid);
        }
        Observable<HttpResult<List<MyDynamicDynamicModel>>> ob=Api.getDefault().myDynamic(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyDynamicDynamicModel>>(getContext()) {
            @Override
            protected void _onNext(List<MyDynamicDynamicModel> ls) {
                // The check reads the page field rather than the refresh flag, so any first-page
                // response replaces both lists before appending.
                if (page==1){
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(ls);
                modelList.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (page == 1) {
                    // On a first-page failure the list is emptied; the toast appears only when the
                    // device has no network.
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {

                        }
                    }
                } else {
                    // When a later page fails, page steps back and stopMore replaces the more
                    // footer.
                    page--;
                    adapter.stopMore();
                }
            }
        },"myDynamic", ActivityLifeCycleEvent.DESTROY,((BaseActivity)getContext()).lifecycleSubject,false,false,false);




    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing hides the load-more footer and drops any pending load, so no page is fetched
        // while the fragment is paused.
        adapter.stopMore();
        easyrecycleview.removeCallbacks(loadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Glide's memory and disk caches are both cleared each time this view is destroyed.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(RequestDeleteMyDynamiceEvent.Dynamic event ){
        del(event.getPosition());

    }
    public void del(final int position) {
        // Both button listeners are rebound on each call, so confirming deletes the position from
        // the latest request.
        dialogDel.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();

                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                        requestDelete(position);
                    }
                });
        if (!dialogDel.isShowing()) {
            dialogDel.show();
        }
    }
    /**
     * Sends the id of the post at position together with type "1"; position has to index the
     * current modelList.
     */
    private void requestDelete(final int position) {
        Map<String,String> map=MapUtils.createMapWithToken();
        map.put("ids", modelList.get(position).getId());
        map.put("type", "1");
        final Observable<HttpResult<List<Object>>> ob=Api.getDefault().deleteDynamic(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> model) {

                // On success the same index is removed from both lists; for example, position 2
                // drops the third post, and the posts after it move up one place.
                modelList.remove(position);
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                CommonUtils.setSuccessNoFinish(getContext(),"删除成功");
                // Other EventBus subscribers are told that a post was deleted.
                EventBus.getDefault().post(new DeleteMyDynamicEvent());
            }
        },"deleteComment", ActivityLifeCycleEvent.DESTROY,((BaseActivity)getContext()).lifecycleSubject,false,false,false);
    }
}
