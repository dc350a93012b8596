/*
 * Shows a pull-to-refresh, load-more list of product recommendations for one type id, fetched ten
 * at a time from the sale index request. The first load comes from lazyLoad, pull-to-refresh and
 * the two EventBus events restart at page 1, and scrolling to the end asks for the next page. The
 * adapter and modelList are filled and cleared together, so item clicks can look up a sale id by
 * position. A search event stores a keyword that is sent with every later request.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.eventbus.PubSaleSuccessEvent;
import com.torvomex.nongye.eventbus.SearchEventModel;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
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
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProductRecommentFragment extends MyBaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound list view.
     */
    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    RecyclerArrayAdapter<ProductRecommendModel> adapter;
    /**
     * One-based index of the last page asked for; 1 also means the result should replace the list.
     */
    private int page;
    /**
     * Mirrors the adapter's items in the same order, so a click position indexes it directly.
     */
    private List<ProductRecommendModel> modelList = new ArrayList<>();
    String type_id;
    /**
     * Empty means no keyword filter is sent.
     */
    String search_content = "";

    /**
     * The empty constructor lets the system recreate the fragment; type_id is then taken back from
     * the arguments in onCreateView.
     */
    public ProductRecommentFragment() {
    }

    /**
     * type_id is also kept in the arguments, as a field alone is lost when the system recreates
     * the fragment.
     */
    @SuppressLint("ValidFragment")
    public ProductRecommentFragment(String type_id) {
        this.type_id = type_id;
        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_recomment, container, false);
        unbinder = ButterKnife.bind(this, view);
        type_id = getArguments().getString("type_id");
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_product_recomment;
    }

    @Override
    protected void initFragmentData() {
        // Paired with the unregister in onDestroyView so events stop once the view is gone.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        // The pull must go 60dp to trigger a refresh, and the spinner is drawn up to 40dp down.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<ProductRecommendModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProductRecommendViewHolder(parent);
            }
        };

        // Shows the progress view until the first data reaches the adapter.
        easyrecycleview.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more or error footer asks the adapter to try loading more again,
                // which runs the load-more listener below.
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
                // After the 800ms delay the fragment's view may be destroyed, so the null check
                // stops a request that would touch views no longer shown.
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
                // Same guard as refresh, with a 500ms delay before the next page is fetched.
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
                // Nothing happens on click when the user is not logged in.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    // Relies on modelList and the adapter holding the same items in the same
                    // order.
                    intent.putExtra("sale_id", modelList.get(position).getSale_id());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    /**
     * For example, with pages 1 and 2 shown, a load-more sets page to 3; a refresh sets it back to
     * 1 whatever it was.
     */
    private void getData(boolean clear) {
        if (clear) {
            page = 1;
        } else {
            // The page goes up before the request, and a failed load-more undoes it, so the next
            // try asks for the same page.
            page++;
        }
        // Paging fields go as strings; the type is taken from type_id, and the keyword is added
        // only when a search has set one.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("type", type_id);
        if (!TextUtils.isEmpty(search_content))
            map.put("keyword", search_content);

        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(getContext()) {
            @Override
            protected void _onNext(List<ProductRecommendModel> productRecommendModels) {
                // On page 1 both lists are emptied just before the new items are added, so the old
                // rows stay visible while the request runs.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(productRecommendModels);
                adapter.addAll(productRecommendModels);
            }

            @Override
            public void onError(Throwable e) {
                // Overriding onError means the progress dialog must be dismissed here.
                dismissProgressDialog();
                // On the first page the list is cleared, and a toast shows when there is no
                // network; later pages step page back and stop the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {

                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                        }
                    }
                } else {
                    // Step back so the next load-more asks again for the page that failed, e.g. 3
                    // becomes 2 and is raised back to 3.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void search(SearchEventModel eventModel) {
        // The keyword stays for all later pages and refreshes until another search event replaces
        // it.
        search_content = eventModel.getContent();
        getData(true);
    }

    /**
     * Any successful publish reloads from page 1 so the new item can appear.
     */
    @Subscribe
    public void event(PubSaleSuccessEvent eventModel) {
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls easyrecycleview, so any code run after this must not touch it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
