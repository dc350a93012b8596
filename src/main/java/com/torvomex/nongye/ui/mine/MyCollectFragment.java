/*
 * Loads the user's collected items of object_type 2 into a pull-to-refresh list, 20 per page, and
 * opens DemandDetailActivity for a tapped row. getData is the single loader: a refresh sets page
 * to 1 and replaces the rows, while load-more advances page and appends; a failed later page steps
 * page back. modelList mirrors the adapter's rows so a click position can find its item. The
 * context given to the constructor must be a BaseActivity, because its lifecycle subject ends each
 * request when that activity is destroyed.
 */
package com.torvomex.nongye.ui.mine;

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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.MyCollectModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.supply.DemandDetailActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.CollectBuyHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressLint("ValidFragment")
public class MyCollectFragment extends LazyLoadFragment {
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    Unbinder unbinder;

    private List<MyCollectModel> modelList = new ArrayList<>();
    /**
     * A 1-based index of the last page requested. getData sets it before sending, and the
     * callbacks read it to tell a first page from a later one.
     */
    private int page;
    RecyclerArrayAdapter<MyCollectModel> adapter;
    private Intent intent;
    /**
     * The context from the constructor, not the attached activity. It serves the adapter, the
     * detail intent and the progress subscriber, and is cast to BaseActivity in getData.
     */
    Context context;
    int index;

    /**
     * The ValidFragment lint check is suppressed because this constructor takes an argument.
     */
    @SuppressLint("ValidFragment")
    public MyCollectFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A pull of 60 dp triggers a refresh, and the spinner travels from 0 to 40 dp below the
        // top.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider uses R.color.line, is 2 px high and has no side padding; the last row gets
        // no line.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 2, 0, 0);
        itemDecoration.setDrawLastItem(false);
        easyrecycleview.addItemDecoration(itemDecoration);
        // A progress view shows until the adapter first receives data. Every row uses
        // CollectBuyHolder, whatever the viewType.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyCollectModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectBuyHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // resumeMore lets the footer try loading another page after the no-more footer is
                // tapped.
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, so the footer goes back to
        // trying another page.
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
                // The refresh runs 800 ms later. The getView check skips it if the fragment's view
                // was destroyed in the meantime, because onDestroyView has by then unbound
                // easyrecycleview.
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
                // Load-more runs 500 ms later, with the same destroyed-view check as refresh.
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
                intent = new Intent(context, DemandDetailActivity.class);
                // The position indexes modelList, which matches the adapter row for row because
                // _onNext adds the same list to both in the same order.
                intent.putExtra("id", modelList.get(position).getQiugou_id());
                intent.putExtra("page", "home");
                startActivity(intent);
            }
        });
        getData(true);
    }

    /**
     * When b is true, the first page is loaded again; when false, the next page is loaded.
     * Example: after a refresh, page is 1, and two load-mores send pageIndex 2 and then 3. If page
     * 3 fails, onError sets page back to 2, so the next load-more asks for 3 again.
     */
    private void getData(boolean b) {
        if (b) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("object_type", "2");
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        Observable<HttpResult<List<MyCollectModel>>> ob = Api.getDefault().myCollect(map);
        // The subscription is tied to the context activity's DESTROY event through its
        // lifecycleSubject. The cast throws ClassCastException if context is not a BaseActivity.
        HttpUtil.getInstance().toSubscribe(
                ob, new ProgressSubscriber<List<MyCollectModel>>(context) {
                    @Override
                    protected void _onNext(List<MyCollectModel> ls) {
                        // A first-page result clears both lists before adding, so a refresh or
                        // lazyLoad replaces rows instead of duplicating them. Later pages only
                        // append.
                        if (page == 1) {
                            adapter.clear();
                            modelList.clear();
                        }
                        modelList.addAll(ls);
                        adapter.addAll(ls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because this override replaces ProgressSubscriber's error handling, it
                        // closes the progress dialog itself.
                        dismissProgressDialog();
                        // A failed first page empties the list and shows a network hint or the
                        // error's non-empty message. A failed later page steps the page counter back
                        // and stops the load-more footer.
                        if (page == 1) {
                            adapter.clear();
                            e.printStackTrace();
                            if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                                ToastUtils.getInstance().toastShow("请检查网络");
                            } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                                ToastUtils.getInstance().toastShow(e.getMessage());
                            }
                        } else {
                            page--;
                            adapter.stopMore();
                        }
                    }
                }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }


    @Override
    protected void lazyLoad() {
        // The lazy-load hook also requests the first page, so rows already loaded are replaced
        // when the response arrives.
        getData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class inflated. The Unbinder is kept so onDestroyView
        // can null the bound field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
