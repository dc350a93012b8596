/*
 * Shows a pull-to-refresh, paged list of car listings whose source depends on the host's
 * getType(). Type 1 and any unknown type query carList with is_mine, type 3 queries collect4, and
 * type 2 reads the local QueryUtils.car_desc list without paging. The adapter and ls_car are
 * changed together so that a tapped position can index ls_car for the car id. Loading starts once
 * in lazyLoad. It then repeats on swipe refresh, on scroll-to-end load-more and on a
 * MyFindGoodsEvent. The host context is cast to MyReleaseActivity throughout.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.StickyHeaderAdapter;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.MyFindGoodsEvent;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.retrofit.enity.CarListModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.source.CarDetailActivity;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.CarHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The lint check is silenced because of the Context constructor; a fragment the system recreates
 * gets the no-arg one, so initFragmentData falls back to getActivity().
 */
@SuppressLint("ValidFragment")
public class MyFindGoodsFragment extends LazyLoadFragment {
    /**
     * Makes lazyLoad fetch only on the first visible call; later reloads come from swipe,
     * load-more or events.
     */
    private boolean isFirst = true;
    @BindView(R.id.recyclerView)
    EasyRecyclerView   recyclerView;
    private RecyclerArrayAdapter<CarListModel> adapter;
    /**
     * Mirrors the adapter's rows in the same order, because item clicks read ls_car.get(position);
     * any change to one must be made to the other.
     */
    private List<CarListModel> ls_car=new ArrayList<>();
    /**
     * Every use casts this to MyReleaseActivity, so hosting the fragment in any other context
     * throws ClassCastException.
     */
    private Context context;
    /**
     * One-based page index sent as pageIndex; getData sets or moves it before each request.
     */
    private int page=1;

    public MyFindGoodsFragment(Context context) {
        this.context = context;
    }

    public MyFindGoodsFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_myfindgoods;
    }

    @Override
    protected void initFragmentData() {
        if (context == null) {
            context = getActivity();
        }
        setEventBus(true);
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // Converts 60dp and 40dp to pixels: the pull distance needed to start a refresh and where
        // the spinner stops.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context,60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false,0,PxDp.dip2px(context,40));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setAdapterWithProgress shows the progress view until the first rows are added; each row
        // is built by CarHolder.
        recyclerView.setAdapterWithProgress(adapter=new RecyclerArrayAdapter<CarListModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarHolder(parent);
            }
        });
        // Calling resumeMore on click puts the footer back to loading state, so scrolling
        // can ask for another page again.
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
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 800 ms; the getView() check skips the fetch if the fragment's view
                // was destroyed during the wait.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
                // Same guard for load-more, after 500 ms.
                recyclerView.getHandler().postDelayed(new Runnable() {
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
            public void onItemClick(int position, View view) {
                Intent intent=new Intent(context, CarDetailActivity.class);
                intent.putExtra("id",ls_car.get(position).getCar_id());
                // Forwards the host's current type along with the car id to CarDetailActivity.
                intent.putExtra("type",((MyReleaseActivity)context).getType());
                startActivity(intent);
            }
        });
        // Browsing history is filled at once from the database, and sticky headers are drawn from
        // the same ls_car list that getData2 later refills in place, so the headers follow it.
        if(((MyReleaseActivity)context).getType()==2){
            ls_car.clear();
            ls_car.addAll(QueryUtils.car_desc.list());
            StickyHeaderDecoration decoration=new StickyHeaderDecoration(new StickyHeaderAdapter(context,ls_car));
            decoration.setIncludeHeader(false);
            recyclerView.addItemDecoration(decoration);
            adapter.clear();
            adapter.addAll(ls_car);
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; both conditions must hold, so an early call while
        // hidden does not use up the first load.
        if (isVisible&&isFirst) {
            getData(true);
            isFirst=false;
        }
    }


    /**
     * A refresh resets to page 1, and load-more moves to the next page before the request. If a
     * load-more request fails, the counter steps back so the next load-more asks for the same
     * page again.
     */
    public void getData(final boolean isrefresh){
        if(isrefresh){
            page=1;
        }else {
            page++;
        }
        // Example: the third load-more after a refresh sends pageIndex "4" and pageSize "10", plus
        // user_id only when a user id is stored.
        Map<String,String> params=new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id",UserInfoUtils.getInstance().getUserId());
        }
        params.put("pageIndex",page+"");
        params.put("pageSize",10+"");
        // Type 2 ignores params, because its data is local.
        if(((MyReleaseActivity)context).getType()==1){
            getData1(params,isrefresh);
        }else if(((MyReleaseActivity)context).getType()==2){
            getData2(isrefresh);
        }else if(((MyReleaseActivity)context).getType()==3){
            getData3(params,isrefresh);
        }else {
            getData1(params,isrefresh);
        }
    }

    private void getData1(Map<String,String> params,final boolean isrefresh){
        // Adds is_mine to the shared map, on top of the paging and user keys built by getData.
        params.put("is_mine","1");
        Observable<HttpResult<List<CarListModel>>> ob = Api.getDefault().carList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarListModel>>(context) {
            @Override
            protected void _onNext(List<CarListModel> ls) {
                // A refresh clears the old rows only after a response arrives, so a failed refresh
                // leaves the rows in place until onError clears the adapter and ls_car together.
                if(isrefresh){
                    adapter.clear();
                    ls_car.clear();
                }
                adapter.addAll(ls);
                ls_car.addAll(ls);
            }
            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog before the failure is handled.
                dismissProgressDialog();
                // A failed refresh empties both lists; a failed load-more undoes the page step,
                // and stopMore ends the footer's loading state.
                if(isrefresh){
                    adapter.clear();
                    ls_car.clear();
                    e.printStackTrace();
                }else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "carList2", ActivityLifeCycleEvent.DESTROY,((MyReleaseActivity)context).lifecycleSubject,false,false,false);
    }
    // Browsing history comes from the local database, so there is no paging
    private void getData2(boolean isrefresh){
        // adapter is null until initFragmentData runs, so an early event does nothing here.
        if(adapter!=null){
            if(isrefresh){
                adapter.clear();
                ls_car.clear();
                ls_car.addAll(QueryUtils.car_desc.list());
                adapter.addAll(ls_car);
            }else {
                // The whole history is loaded by a refresh, so load-more only stops the footer.
                adapter.stopMore();
            }
        }
    }
    private void getData3(Map<String,String> params,final boolean isrefresh){
        // Tags the shared params with object_type before calling collect4; paging and user id are
        // kept.
        params.put("object_type","4");
        Observable<HttpResult<List<CarListModel>>> ob = Api.getDefault().collect4(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarListModel>>(context) {
            @Override
            protected void _onNext(List<CarListModel> ls) {
                if(isrefresh){
                    adapter.clear();
                    ls_car.clear();
                }
                adapter.addAll(ls);
                ls_car.addAll(ls);
            }
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                // Unlike getData1, the stack trace is printed for both refresh and load-more
                // failures.
                if(isrefresh){
                    adapter.clear();
                    ls_car.clear();
                }else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "collect4", ActivityLifeCycleEvent.DESTROY,((MyReleaseActivity)context).lifecycleSubject,false,false,false);
    }


    /**
     * Runs on the main thread, where the adapter is touched; any MyFindGoodsEvent reloads page 1
     * for the current type.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(MyFindGoodsEvent event) {
        getData(true);
    }
}
