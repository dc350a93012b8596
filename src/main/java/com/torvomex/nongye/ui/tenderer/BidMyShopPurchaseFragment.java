/*
 * Lists the current user's purchase tenders in a paged, pull-to-refresh list filled by the
 * invite_index request with type 4. initFragmentData registers with EventBus, builds the adapter
 * and a header with two status buttons, a category picker and a keyword search. Each of these, a
 * pull-to-refresh, a load-more, a returned category choice or a PubPurchaseEvent ends in getData.
 * getData sends the page, the filters and the keyword, and on success either replaces or extends
 * both the adapter and modelList. These two lists must stay in step, because item clicks and
 * OperatorPurchaseEvent look up models in modelList by position.
 */
package com.torvomex.nongye.ui.tenderer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.eventbus.PubPurchaseEvent;
import com.torvomex.nongye.eventbus.RequestLocationModel;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.shop.ChooseCatePopActivity;
import com.torvomex.nongye.ui.mine.shop.MyShopGoodsDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.tenderer.BidMyShopPcrchaseHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BidMyShopPurchaseFragment extends MyBaseFragment {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private EditText et_search_content;
    Unbinder unbinder;
    private TextView tv_cate;
    /**
     * Category ids returned by ChooseCatePopActivity; when the sub-category id is non-empty it is
     * sent as category_id instead of the parent id.
     */
    private String params_category_id, params_sub_category_id;
    /**
     * Set to "1" or "2" by the two status buttons in the header.
     */
    private String sale_status = "1";
    private TextView tv_search;
    View view_place;
    /**
     * Page of the latest request: 1 after a reset, raised by one for each load-more.
     */
    private int page;
    RelativeLayout rl_state;
    RecyclerArrayAdapter<InviteModel> adapter;
    /**
     * Holds the same items in the same order as the adapter, so clicks and events can look up a
     * model by position; getData clears and fills both lists together.
     */
    private List<InviteModel> modelList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bid_my_shop_purchase, container, false);
        // easyrecycleview is only set once this bind has run, and the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        // Returns the same layout that onCreateView inflates itself.
        return R.layout.fragment_bid_my_shop_purchase;
    }

    @Override
    protected void initFragmentData() {
        // Registration lets the two @Subscribe methods receive PubPurchaseEvent and
        // OperatorPurchaseEvent.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new RequestLocationModel());
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A 60dp pull distance and a 40dp spinner offset, converted to pixels for the current
        // screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is a BidMyShopPcrchaseHolder; the adapter is kept in a field because getData,
        // the footers and the click listener all use it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InviteModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BidMyShopPcrchaseHolder(parent);
            }
        });
        // Clicking the no-more footer or the error footer calls resumeMore to reopen loading, so
        // the next page is tried again.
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
        // The header takes the first adapter position, above the items loaded by getData.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // The header's views are stored in fields because getData reads et_search_content
                // and onActivityResult writes tv_cate; getData needs the header to exist before it
                // runs.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.head_my_shop, null);
                final TextView tv_is_sale = (TextView) view.findViewById(R.id.tv_is_sale);
                final TextView tv_down = (TextView) view.findViewById(R.id.tv_down);
                tv_cate = (TextView) view.findViewById(R.id.tv_cate);
                tv_search = (TextView) view.findViewById(R.id.tv_search);
                rl_state = (RelativeLayout) view.findViewById(R.id.rl_state);
                et_search_content = (EditText) view.findViewById(R.id.et_search_content);
                rl_state.setVisibility(View.GONE);
                tv_is_sale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sale_status = "1";
                        tv_is_sale.setBackgroundResource(R.mipmap.btn_issale);
                        tv_down.setBackgroundResource(R.mipmap.btn_down);
                        tv_is_sale.setTextColor(getResources().getColor(R.color.red_f24230));
                        tv_down.setTextColor(getResources().getColor(R.color.gray_777));
                        // Changing the status restarts the list from page 1.
                        getData(true);

                    }
                });
                tv_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_is_sale.setBackgroundResource(R.mipmap.btn_down);
                        tv_down.setBackgroundResource(R.mipmap.btn_issale);
                        tv_is_sale.setTextColor(getResources().getColor(R.color.gray_777));
                        tv_down.setTextColor(getResources().getColor(R.color.red_f24230));
                        sale_status = "2";
                        getData(true);
                    }
                });
                tv_cate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ChooseCatePopActivity.class);
                        // Request code 1000 is what onActivityResult matches to take the chosen
                        // category.
                        startActivityForResult(intent, 1000);
                    }
                });
                tv_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before page 1 is reloaded with the keyword that
                        // getData reads from et_search_content.
                        CommonUtils.hideSoft(getContext(), et_search_content);
                        getData(true);

                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The reload is skipped if the fragment's view was destroyed during the
                        // 800 ms wait, since getData would then touch released views.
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
                        // Load-more waits 500 ms and then asks for the next page without clearing
                        // the list.
                        getData(false);
                    }
                }, 500);

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), MyShopGoodsDetailActivity.class);
                // The position indexes modelList, which holds the same items as the adapter.
                intent.putExtra("invite_tenders_id", modelList.get(position).getInvite_tenders_id());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }


    private void getData(boolean b) {
        // true resets to page 1, which makes the success handler replace the list; false asks for
        // the next page to append.
        if (b) {
            page = 1;
        } else {
            // page is raised before the request and is lowered again if the request fails, so a
            // failed page is requested again on the next load.
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("type", "4");
        map.put("user_id", MyApplication.getInstances().getCurrentUserId());
        // If both a category and a sub-category were chosen, only the sub-category id is sent; if
        // neither was chosen, category_id is left out.
        if (!TextUtils.isEmpty(params_sub_category_id)) {
            map.put("category_id", params_sub_category_id);
        } else if (!TextUtils.isEmpty(params_category_id)) {
            map.put("category_id", params_category_id);
        }
        // An empty search box sends no keyword.
        if (!TextUtils.isEmpty(et_search_content.getText().toString())) {
            map.put("keyword", et_search_content.getText().toString());
        }
        Observable<HttpResult<List<InviteModel>>> ob = Api.getDefault().invite_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteModel>>(getContext()) {
            @Override
            protected void _onNext(List<InviteModel> ls) {
                // Page 1 replaces both lists and later pages append; for example, a refresh
                // followed by two successful load-mores ends on page 3 with up to 30 items at 10
                // per page.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);

            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog before the failure is handled.
                dismissProgressDialog();
                // A failed first page empties the list and shows a network toast when there is no
                // connection; a failed later page undoes the increment and stops the load-more
                // footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                    }
                } else {
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }

    @Subscribe
    public void event(PubPurchaseEvent event) {
        // Any new PubPurchaseEvent reloads the list from page 1.
        getData(true);
    }

    @Subscribe
    public void event(OperatorPurchaseEvent event) {
        // The event's position is treated as one above the modelList index, so position 3 selects
        // the model at index 2.
        int position = event.getPosition() - 1;
        InviteModel inviteModel = modelList.get(position);
        // A "share" event shares the model's URL, title and description, an "edit" event opens
        // BidPubPurchaseActivity for that tender id, and any other type does nothing.
        if (event.getType().equals("share")) {
            ShareManager.getInstance().init(getActivity(), inviteModel.getShare_url(), inviteModel.getShare_title(),
                    inviteModel.getShare_desc());
            ShareManager.getInstance().share();

        } else if (event.getType().equals("edit")) {
            Intent intent = new Intent(getContext(), BidPubPurchaseActivity.class);
            intent.putExtra("invite_tenders_id", inviteModel.getInvite_tenders_id());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, which nulls easyrecycleview.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled: the returned id, sub_id and name update the
        // filter and the header label, and then page 1 is reloaded.
        if (requestCode == 1000 & resultCode == getActivity().RESULT_OK) {
            this.params_category_id = data.getStringExtra("id");
            this.params_sub_category_id = data.getStringExtra("sub_id");
            tv_cate.setText(data.getStringExtra("name"));
            getData(true);
        }
    }

}
