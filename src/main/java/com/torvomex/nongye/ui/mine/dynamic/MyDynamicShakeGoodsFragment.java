/*
 * Shows a paged list of short-video goods items, fetched ten at a time from businessDynamic4 with
 * type 3 and an optional uid, with pull-to-refresh, load-more, and error and no-more footers.
 * Tapping a row opens PlayVideoActivity with the row position, the uid and the same type. A
 * RequestDeleteMyDynamiceEvent.ShakeGoods from EventBus opens a confirm dialog, and confirming
 * sends deleteDynamic for the item at that position. After a delete, the fragment reloads from
 * page 1 and posts DeleteMyShakeGoodsEvent. The page counter and modelList are shared between the
 * request callbacks, and modelList is kept in the same order as the adapter rows, so a row
 * position maps to an item id.
 */
package com.torvomex.nongye.ui.mine.dynamic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.DeleteMyShakeGoodsEvent;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.PlayVideoActivity;
import com.torvomex.nongye.ui.video.AlivcLittleUserManager;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.MyDynamicShakeGoodsHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyDynamicShakeGoodsFragment extends Fragment {
    List<ShakeGoodsModel> ls = new ArrayList<>();
    Unbinder unbinder;

    RecyclerArrayAdapter<ShakeGoodsModel> adapter;

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * One-based index of the page last requested. The callbacks read it when the response arrives
     * to decide whether to replace the rows or append to them.
     */
    private int page;
    /**
     * Passed to every MyDynamicShakeGoodsHolder the adapter creates.
     */
    boolean isMyDynamic = true;
    /**
     * Built once in initDialog and reused for every delete. Its button listeners are replaced on
     * each del call.
     */
    private NormalDialog dialogDel;
    /**
     * Cleared and filled together with the adapter, so requestDelete can turn a row position into
     * an item id.
     */
    private List<ShakeGoodsModel> modelList = new ArrayList<>();
    /**
     * When null or empty, no uid is added to the list request or to the player intent.
     */
    String uid;

    public MyDynamicShakeGoodsFragment() {
    }

    /**
     * uid and isMyDynamic are also kept in the arguments, so a fragment recreated by the system
     * via the no-arg constructor takes them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MyDynamicShakeGoodsFragment(String uid, boolean myDynamic) {
        isMyDynamic = myDynamic;
        this.uid = uid;
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("isMyDynamic", myDynamic);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_dynamic_shake_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both values are read back from the arguments on every view creation, so this needs the
        // arguments Bundle that the two-argument constructor sets.
        uid = getArguments().getString("uid");
        isMyDynamic = getArguments().getBoolean("isMyDynamic");
        // ininView runs before initDialog, so dialogDel is still null while the first request is
        // set up.
        ininView();
        initDialog();
        return view;
    }

    private void initDialog() {
        dialogDel = new NormalDialog(getContext());
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
        // The first button cancels and the second deletes, matching the order of listeners set in
        // del.
        dialogDel.content("是否删除该视频?")//
                .style(1)//
                .titleTextSize(18)//
                .btnText("取消", "删除")//
        ;
    }


    private void ininView() {
        // Registered once per view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // The video user manager and its token are set up only for a logged-in user.
        if (CommonUtils.getInstance().isLogin(getContext())) {
            AlivcLittleUserManager.getInstance().init(getContext());
            AliyunSvideoActionConfig.getInstance().setUserToken(MyApplication.getInstances().getToken());
        }

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // A 60 dp pull starts a refresh, and the spinner is placed 40 dp down. Both values are
        // converted to pixels for the current screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress((adapter = new RecyclerArrayAdapter<ShakeGoodsModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row holder is told whether this is the user's own list.
                return new MyDynamicShakeGoodsHolder(parent, isMyDynamic);
            }
        }));
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more or error footer resumes load-more, so onLoadMore fires
                // again.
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
                // The refresh runs after 800 ms and load-more after 500 ms. The getView check
                // skips the request if the view was destroyed while waiting.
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                // The player gets the tapped position plus the same type and uid that were used to
                // request this list.
                intent.putExtra("position", position);
                if (!TextUtils.isEmpty(uid)) {
                    intent.putExtra("uid", uid);
                }
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        // The first load asks for page 1.
        getData(true);
    }

    private void getData(boolean refresh) {
        if (refresh) {
            // Example: a refresh sets page to 1, and the next load-more raises it to 2. If that
            // load fails, onError puts it back to 1.
            page = 1;
        } else {
            // The page is rolled back on failure, so a failed load asks for that page again on the
            // next try.
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "3");
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        Observable<HttpResult<List<ShakeGoodsModel>>> ob = Api.getDefault().businessDynamic4(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ShakeGoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<ShakeGoodsModel> ls) {
                // A response for page 1 clears both the adapter and modelList before adding, so
                // they stay in step. Later pages append to both.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(ls);
                modelList.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // Because onError is overridden here, the progress dialog is dismissed by hand.
                dismissProgressDialog();
                // A failed first page empties the list and shows a toast only when there is no
                // network; later pages step page back and stop the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {
                        }
                    }
                } else {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    adapter.stopMore();
                }

            }
        }, "myDynamicShakeGoods", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }



    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending load-more footer while the fragment is paused.
        adapter.stopMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets easyrecycleview to null, and after that the delayed runnables return
        // early through their getView check.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //删除事件
    @Subscribe
    public void event(RequestDeleteMyDynamiceEvent.ShakeGoods shakeGoods) {
        // The event's position is a row index into modelList.
        del(shakeGoods.getPosition());
    }

    public void del(int position) {
        // The listeners are replaced on every call. If the dialog is already showing, confirming
        // deletes the position from the most recent call.
        dialogDel.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogDel.dismiss();
            }
        }, new OnBtnClickL() {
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

    private void requestDelete(int position) {
        Map<String, String> map = MapUtils.createMapWithToken();
        // The item id is taken from modelList at the given position, so this needs the list to be
        // in the same order as the rows shown.
        map.put("ids", modelList.get(position).getId());
        map.put("type", "2");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().deleteDynamic(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> model) {
                // Reloading page 1 rebuilds the adapter and modelList, so positions line up again
                // after the delete. The posted event tells other subscribers that an item was
                // removed.
                getData(true);
                CommonUtils.setSuccessNoFinish(getContext(), "删除成功");
                EventBus.getDefault().post(new DeleteMyShakeGoodsEvent());
            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }


}
