/*
 * Shows a paged list of content for one category id in a pull-to-refresh recycler view.
 * initFragmentData configures the refresh spinner, adapter and error view, then makes the first
 * request. getData builds the query from id and page and subscribes through HttpUtil, tied to the
 * host activity's lifecycle subject. The shared page counter tells the response callbacks whether
 * to replace the rows or add to them. A refresh waits 800 ms, then reloads page 1.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.info.StraggerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class InfoOneFragment extends LazyLoadFragment {

    /**
     * Set in onCreateView and used in onDestroyView to release the bound view.
     */
    Unbinder unbinder;
    /**
     * Cast to InformationActivity in getData, so the host activity must be of that type or the
     * cast throws.
     */
    Context context;
    /**
     * Category id sent to the server as category_id.
     */
    String id;

    @BindView(R.id.easyrecyclerview)
      EasyRecyclerView easyRecyclerView;

    /**
     * 1-based page index. getData sets it to 1 on refresh and adds 1 otherwise, and the callbacks
     * read it afterwards.
     */
    private int page;
    private RecyclerArrayAdapter<InfoContentTypeModel> adapter;
    private List<InfoContentTypeModel> dataList=new ArrayList<>();
    /**
     * Rows received since the last refresh. It is cleared whenever page 1 returns.
     */
    private List<InfoContentTypeModel> parentDataList = new ArrayList<>();
    private List<InfoContentTypeModel> childDataList = new ArrayList<>();


    /**
     * No-arg constructor for the framework to re-create the fragment; context is then taken from
     * the activity, and id from the arguments, in initFragmentData.
     */
    public InfoOneFragment() {
    }

    /**
     * Holds the host context and category id in fields; the id is also kept in the arguments for a
     * fragment restored by the system.
     */
    @SuppressLint("ValidFragment")
    public InfoOneFragment(Context context, String id) {
        this.context = context;
        this.id =id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    protected int setLayout() {
        // Layout resource handed to LazyLoadFragment for this fragment's view.
        return R.layout.fragment_info_one;
    }


    @Override
    protected void initFragmentData() {
        if (context == null) context = getActivity();
        // The arguments must hold "id". Reading it here gives both construction paths the same id.
        id = getArguments().getString("id");
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,R.color.color_red_light);
        // 60 dp of pull starts a refresh, and the spinner sits 40 dp from the top, both converted
        // to pixels.
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InfoContentTypeModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses StraggerViewHolder, whatever viewType is.
                return new StraggerViewHolder(parent);
            }
        });
        // Tapping the error view resumes load-more, so the adapter tries to load again.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The field is checked for null because the delayed run can fire after
                // onDestroyView, when unbind has set it to null.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (easyRecyclerView == null) {
                            return;
                        }
                        easyRecyclerView.setRefreshing(false);
                        getData(true);
                    }
                }, 800);

            }
        });
        getData(true);
    }


    /**
     * Sets page before the request so the callbacks see it. Refresh gives 1, otherwise page 1
     * becomes 2.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page=1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("category_id",id);
        map.put("pageIndex",""+page);
        // The page is sent as a decimal string ("1", "2", ...) with a fixed size of 15 rows.
        map.put("pageSize"  , "15");

        Observable<HttpResult<List<InfoContentTypeModel>>> observable = Api.getDefault().infoContentType(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<InfoContentTypeModel>>(context) {

            @Override
            protected void _onNext(List<InfoContentTypeModel> newlist) {
                // A first page replaces everything, so the adapter and the accumulated list are
                // emptied first.
                if (page == 1) {
                    adapter.clear();
                    parentDataList.clear();
                }
                parentDataList.addAll(newlist);

                adapter.addAll(parentDataList);

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // Page 1 failing leaves an empty list and warns only when the network is down. A
                // later page stops the load-more footer instead.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    adapter.stopMore();
                }
            }

        }, "infoContentType", ActivityLifeCycleEvent.DESTROY, ((InformationActivity)context).lifecycleSubject, false, false,false);
    }
    /**
     * No deferred loading: the first request runs in initFragmentData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes to the view returned by the base class, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears easyRecyclerView, which is the null the delayed refresh runnable guards against.
        unbinder.unbind();
    }

}
