/*
 * Shows one category of goods as a paged, pull-to-refresh list and opens LnhyDetailActivity for a
 * tapped item. The category comes from the "key" argument that newInstance stores. A load starts
 * once the view exists and the fragment is visible, because both onCreateView and
 * setUserVisibleHint call isCanLoadData. getData keeps a page counter: a refresh resets it to 1
 * and load-more increments it. Each response either replaces or extends both the adapter and
 * goodsModelList, which stay index-aligned for item clicks.
 */
package com.torvomex.nongye.ui.lnhy;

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
import com.torvomex.nongye.models.lnhy.GoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.lnhy.NewGoodsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LnhyFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.easyrecycleview_lnhy)
    EasyRecyclerView easyrecycleview;

    /**
     * Read from the arguments in onCreateView and sent as type key + 1.
     */
    private int key;
    /**
     * isInit becomes true in onCreateView and isLoad becomes true after a visible load. onDestroy
     * resets both.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    private int page = 1;
    /**
     * Mirrors the adapter's items in the same order, so a clicked position can be mapped to a
     * model id.
     */
    private List<GoodsModel> goodsModelList = new ArrayList<>();
    RecyclerArrayAdapter<GoodsModel> adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, and in that case isCanLoadData returns early because
        // isInit is still false.
        isCanLoadData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        isLoad = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lnhy, container, false);
        unbinder = ButterKnife.bind(this, view);
        isInit = true;
        // getArguments() is null unless arguments were set, as newInstance does, and then this
        // line throws.
        key = getArguments().getInt("key");
        /**初始化的时候去加载数据**/
        isCanLoadData();
        initRv();


        return view;
    }
    /**
     * Once the view is created, every call made while the fragment is visible reloads page 1. An
     * invisible call does nothing.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            getData(true);

            isLoad = true;
        } else {
            if (isLoad) {
            }
        }
    }

    private void initRv() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // The refresh spinner triggers after a 60dp pull and sits 40dp from the top, with both
        // values converted to pixels for the device.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecyclerArrayAdapter<GoodsModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every view type gets a NewGoodsHolder.
                return new NewGoodsHolder(parent);
            }
        };
        // The progress view is shown until the adapter receives data.
        easyrecycleview.setAdapterWithProgress(adapter);
        // The click callbacks call resumeMore, so tapping the footer starts another
        // load-more request.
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
                // The refresh runs after 800ms. The getView() check drops it if the view was
                // destroyed during the delay.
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
                // Load-more runs after 500ms and fetches the next page, because getData(false)
                // increments page.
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
                Intent intent = new Intent(getContext(), LnhyDetailActivity.class);
                // The position indexes goodsModelList, which is cleared and filled together with
                // the adapter, so it matches the displayed row.
                intent.putExtra("id", goodsModelList.get(position).getId());

                startActivity(intent);

            }
        });

    }

    /**
     * Example: two load-mores move page from 1 to 3, and a pull-to-refresh sets it back to 1
     * before the request.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        // Example: key 0 sends type "1" and key 2 sends type "3".
        map.put("type", key + 1 + "");
        map.put("pageIndex", page + "");
        // Pages are requested ten items at a time.
        map.put("pageSize", "10");
        Observable<HttpResult<List<GoodsModel>>> ob = Api.getDefault().lnhyList(
                map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsModel> ls) {
                // A page-1 response replaces the list. Any later page is appended to it.
                if (page == 1) {
                    adapter.clear();
                    goodsModelList.clear();
                }
                goodsModelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the list. A failed later page steps page back and
                // stops the load-more footer.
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
                    // Example: if page 3 fails, page returns to 2, so the next load-more asks for
                    // page 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "lnhylist", ActivityLifeCycleEvent.DESTROY, ((LnhyActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls easyrecycleview, so callbacks that run after this point must not touch
        // the view. The delayed runnables check getView() for that reason.
        unbinder.unbind();
    }

    private void onInvisible() {
    }

    private void onVisible() {
    }

    /**
     * This is the intended way to create the fragment, since onCreateView reads "key" from the
     * arguments set here.
     */
    public static LnhyFragment newInstance(int key) {
        LnhyFragment fragment = new LnhyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }
}
