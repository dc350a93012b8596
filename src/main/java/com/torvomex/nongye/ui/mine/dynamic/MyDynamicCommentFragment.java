/*
 * Shows the signed-in user's own comments as a paged list with pull-to-refresh and
 * scroll-to-load-more, and deletes comments one at a time or in a batch. getData fetches pages of
 * 10 into both modelLsit and the adapter, so that a list position can be mapped back to a comment
 * id. One EventBus event toggles a selection mode; another asks for a single delete, which goes
 * through a confirm dialog. The static puselectid map holds the ids for batch delete. Either kind
 * of delete reloads the first page when it succeeds.
 */
package com.torvomex.nongye.ui.mine.dynamic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.video.common.utils.ThreadUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.CommentAdapter;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.CommentEvent;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.user.MyCommentMdoel;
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
import com.torvomex.nongye.widget.EndlessRecyclerOnScrollListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;

public class MyDynamicCommentFragment extends Fragment {

    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.cardview)
    CardView cardview;


    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;


    CommentAdapter adapter;

    /**
     * Selection-mode flag, flipped by every CommentEvent; while true the bottom cardview with the
     * delete action is visible.
     */
    boolean isEdit = false;
    boolean isMyDynamic=true;
    /**
     * This constructor leaves isMyDynamic at true; the flag is not put in the arguments, so only
     * the other constructor changes it.
     */
    public MyDynamicCommentFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyDynamicCommentFragment(boolean isMine) {
        isMyDynamic =isMine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_my_dynamic_comment, container, false);
        unbinder=ButterKnife.bind(this,view);

        initData();
        initDialog();
        return  view;
    }

    private void initData() {
        // puselectid is static and outlives this view, so it is emptied here to keep ids from an
        // earlier screen out of the next batch delete.
        puselectid.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered once per view; onDestroyView unregisters, so registration follows the view's
        // lifetime rather than the fragment's.
        EventBus.getDefault().register(this);

        swipeContainer.setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // 主动触发刷新的滚动距离
        swipeContainer.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        swipeContainer.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));

        adapter = new CommentAdapter(getContext(),isMyDynamic);

        recyclerView.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reload runs 800 ms after the pull, on the container's handler.
                swipeContainer.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind sets swipeContainer to null, so a delayed refresh that fires
                        // after the view is gone stops here.
                        if (swipeContainer == null) {
                            return;
                        }
                        getData(true);
                        // Clearing isend lets scroll-to-load-more run again after an earlier short
                        // page marked the list as ended.
                        isend = false;
                        swipeContainer.setRefreshing(false);
                    }
                }, 800);
            }
        });

        // modelLsit is a fragment field that outlives the view, so when the view is rebuilt the
        // comments loaded before show at once until the refresh below replaces them.
        adapter.addAll(modelLsit);


        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {


            @Override
            public void onLoadMoreData() {
                // Once a page has come back with fewer than 10 items, isend stays true and
                // scrolling to the bottom loads nothing more.
                if (!isend) {
                    adapter.setLoadState(1);

                    // The Timer task runs on a background thread after 800 ms, so the request is
                    // handed back to the UI thread before it touches the adapter.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the view was destroyed during the delay, no request is
                                    // made.
                                    if (getView() == null) return;
                                    getData(false);

                                }
                            });
                        }
                    }, 800);

                }
            }
        });
        getData(true);
    }

    /**
     * One dialog is built per view and reused for every single-comment delete.
     */
    private NormalDialog dialogDel;
    private void initDialog() {
        dialogDel = new NormalDialog(getContext());
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
        dialogDel.content("是否删除该评论?").style(1)
                .titleTextSize(18).btnText("取消", "删除");


    }
    public void del( int position) {
        // Both button listeners are replaced on each call, so the confirm button deletes the
        // position from the latest request, not from an earlier one.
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
                        delete(position);
                    }
                });
        if (!dialogDel.isShowing()) {
            dialogDel.show();
        }
    }



    private boolean isend = false;
    private int page;
    /**
     * Static and public, so all instances share it; its keys are the comment ids that delete()
     * joins into the batch request, and its values are not read here.
     */
    public static Map<String,String> puselectid=new HashMap<>();
    /**
     * Kept in the same order as the adapter, so that delete(int) can turn a list position into a
     * comment id.
     */
    private List<MyCommentMdoel> modelLsit =new ArrayList<>();
    /**
     * With refresh true, this requests page 1 and replaces the list; otherwise it requests the
     * next page and appends it.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            // page is increased before the request is sent; a failed load-more steps it back.
            page = 1;
        } else {
            page++;
        }
        Map<String,String> map= MapUtils.createMapWithToken();
        map.put("pageIndex",page+"");
        map.put("pageSize","10");
        Observable<HttpResult<List<MyCommentMdoel>>> ob=Api.getDefault().getMyComment(map);
        // The subscription is tied to the host activity's lifecycleSubject and ends at DESTROY;
        // getContext() has to be a BaseActivity, or the cast fails.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyCommentMdoel>>(getContext()) {
            @Override
            protected void _onNext(List<MyCommentMdoel> model) {
                if (refresh){

                    modelLsit.clear();
                    modelLsit.addAll(model);
                    // A refresh replaces both the mirror list and the adapter contents, so
                    // positions start again from 0.
                    adapter.setList(model);
                }else{
                    modelLsit.addAll(model);
                    adapter.addAll(model);
                }
                // Any page shorter than pageSize ends paging: 10 items leave more to load, while 7
                // set state 3 and isend.
                if (model.size()<10){
                    adapter.setLoadState(3);
                    isend = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed before either error branch runs.
                dismissProgressDialog();
                // On the first page the error is reported (a toast when offline); on later pages
                // page steps back and the load footer changes.
                if (page == 1) {
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {
                        }
                    }
                } else {
                    // For example, if loading page 3 fails, page goes back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    adapter.setLoadState(3);
                }
            }
        },"getMyComment", ActivityLifeCycleEvent.DESTROY,((BaseActivity)getContext()).lifecycleSubject,false,false,false);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void event(CommentEvent event){
        // Leaving selection mode drops every selected id and hides the action card; entering it
        // only shows the card.
        if (isEdit){
            adapter.setEdit(false);
            puselectid.clear();
            cardview.setVisibility(View.GONE);
        }else{
            adapter.setEdit(true);
            cardview.setVisibility(View.VISIBLE);

        }
        isEdit = !isEdit;

    }

    @Subscribe
    public void event(RequestDeleteMyDynamiceEvent.Comment event){
        // Requests for a single delete come through EventBus with the row position; the dialog
        // asks for confirmation before any request is sent.
        del(event.getPosition());
    }

    /**
     * Joins the selected ids with a trailing comma, in HashMap key order; for example, keys "3"
     * and "7" give "3,7," or "7,3,".
     */
    private void delete() {
        String ids="";
        if (puselectid.size()>0){
        for (String sid:puselectid.keySet()){
            ids=ids+sid+",";
        }
        Log.d("flag", "delete: "+ids);
        Map<String,String> map=MapUtils.createMapWithToken();
            map.put("ids",ids);
            Observable<HttpResult<List<Object>>> ob=Api.getDefault().deleteComment(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
                @Override
                protected void _onNext(List<Object> model) {
                    CommonUtils.setSuccessNoFinish(getContext(),"删除成功");
                    // Reloading from page 1 brings the list and modelLsit back into line with the
                    // server after the delete.
                    getData(true);
                }
            },"deleteComment", ActivityLifeCycleEvent.DESTROY,((BaseActivity)getContext()).lifecycleSubject,false,false,false);
        }else{
            CommonUtils.setWorning(getContext(),"请先选择评论");
        }
    }

    /**
     * Sends the id of the comment at positon in modelLsit; the position has to index the current
     * list.
     */
    private void delete( int positon) {
        Map<String,String> map=MapUtils.createMapWithToken();
        map.put("ids",modelLsit.get(positon).getId());
        Observable<HttpResult<List<Object>>> ob=Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> model) {
                CommonUtils.setSuccessNoFinish(getContext(),"删除成功");
                getData(true);
            }
        },"deleteComment", ActivityLifeCycleEvent.DESTROY,((BaseActivity)getContext()).lifecycleSubject,false,false,false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which the delayed callbacks above check for.
        unbinder.unbind();
        // Selections are cleared with the view, because the static map would otherwise carry them
        // into the next instance.
        puselectid.clear();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_clear_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // The clear-all button only shows a warning message and sends no request.
                CommonUtils.setWorning(getContext(),"抱歉，暂未开放该功能");
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }
}
