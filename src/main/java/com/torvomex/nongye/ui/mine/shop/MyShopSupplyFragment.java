/*
 * Shows the signed-in user's own supply listings in a paged, pull-to-refresh list, filtered by
 * sale status, category and keyword. All of these filters feed into getData, which sends one page
 * request and either replaces or extends the list. A header row holds the status tabs, a category
 * picker opened for a result, and a search box; each of them reloads from page 1, as do several
 * EventBus events. Row actions arrive as OperatorSaleEvent and either confirm a status change
 * through downDale or share the item. initFragmentData must build the adapter before any getData
 * call, and onDestroyView undoes its EventBus registration.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.eventbus.OperatorSaleEvent;
import com.torvomex.nongye.eventbus.PubSaleSuccessEvent;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.eventbus.SaleStatuesEvent;
import com.torvomex.nongye.eventbus.SearchEventModel;
import com.torvomex.nongye.models.cates.CategoryModel;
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
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.factorysale.MyShopSupplyViewHolder;
import com.torvomex.nongye.widget.MyPopupWindow;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyShopSupplyFragment extends MyBaseFragment {
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound easyrecycleview
     * field.
     */
    Unbinder unbinder;
    private View view;

    private View contentView;
    private MyPopupWindow mPopupWindow;
    EasyRecyclerView recyclerView_c1;
    EasyRecyclerView recyclerView_c2;
    RecyclerArrayAdapter<CategoryModel> adapter_p_c1;
    RecyclerArrayAdapter<CategoryModel.NodeBean> adapter_p_c2;

    /**
     * 分页
     */
    private int page;
    /**
     * 一级级分类id，二级分类id
     */
    private String params_category_id;
    /**
     * Takes precedence over params_category_id when getData builds category_id; both come from the
     * picker result in onActivityResult, and an empty value means no category filter.
     */
    private String params_sub_category_id = "";
    RecyclerArrayAdapter<ProductRecommendModel> adapter;
    /**
     * Kept in step with the adapter's rows so that a row position can be mapped back to its
     * sale_id and share fields.
     */
    private List<ProductRecommendModel> modelList = new ArrayList<>();

    private List<CategoryModel> ls_cate = new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    private TextView tv_cate;
    private TextView tv_search;
    private EditText et_search_content;
    private String cateid = null, catename = null;

    public MyShopSupplyFragment() {
    }

    String type_id;
    private NormalDialog downDialog;

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument; the
     * framework only uses the no-argument constructor above when it recreates a fragment.
     */
    @SuppressLint("ValidFragment")
    public MyShopSupplyFragment(String type_id) {
        this.type_id = type_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_shop_supply, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_my_shop_supply;
    }


    /**
     * Sent as sale_status on every list request; the on-sale tab sets "1" and the down tab sets
     * "2", and both then reload page 1.
     */
    String sale_status = "1";

    @Override
    protected void initFragmentData() {
        // Registered here and unregistered in onDestroyView, so the event handlers below only run
        // while the view exists.
        EventBus.getDefault().register(this);

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A pull of 60dp triggers a refresh, and the spinner rests 40dp from the top.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));


        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned inline so the footer, header and event callbacks can reach it
        // through the field.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductRecommendModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyShopSupplyViewHolder(parent);
            }

        });
        // Tapping the no-more or error footer calls resumeMore, which re-arms load-more; showing
        // them leaves paging stopped.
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

        // The header adds one row ahead of the data at adapter position 0, which is why
        // OperatorSaleEvent positions are reduced by 1 before indexing modelList.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.head_my_shop, null);
                TextView tv_is_sale = (TextView) view.findViewById(R.id.tv_is_sale);
                TextView tv_down = (TextView) view.findViewById(R.id.tv_down);
                // These views are kept in fields because onActivityResult writes tv_cate and
                // getData reads et_search_content after this header has been created.
                tv_cate = (TextView) view.findViewById(R.id.tv_cate);
                tv_search = (TextView) view.findViewById(R.id.tv_search);
                et_search_content = (EditText) view.findViewById(R.id.et_search_content);
                tv_is_sale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching tabs swaps the highlighted background and text colour between
                        // the two tabs, then reloads from page 1 with the new status.
                        sale_status = "1";
                        tv_is_sale.setBackgroundResource(R.mipmap.btn_issale);
                        tv_down.setBackgroundResource(R.mipmap.btn_down);
                        tv_is_sale.setTextColor(getResources().getColor(R.color.red_f24230));
                        tv_down.setTextColor(getResources().getColor(R.color.gray_777));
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
                        // Request code 1000 is the one that onActivityResult checks before it
                        // applies the chosen category.
                        Intent intent = new Intent(getContext(), ChooseCatePopActivity.class);
                        startActivityForResult(intent, 1000);
                    }
                });
                tv_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden first; the keyword itself is read from
                        // et_search_content inside getData.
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
                // The request runs 800 ms after the pull. If the view has been destroyed during
                // that delay, getView() returns null and no request is made.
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
                // Load-more waits 500 ms and then calls getData(false), which advances page before
                // it sends the request.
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
                Intent intent = new Intent(getContext(), MyShopGoodsDetailActivity.class);
                // The detail screen is keyed only by the row's sale_id.
                intent.putExtra("sale_id", modelList.get(position).getSale_id());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void lazyLoad() {
        // Loads page 1 with the default status "1" and no category or keyword.
        getData(true);
    }


    /**
     * refresh resets page to 1; otherwise page is advanced before the request, and a failed
     * load-more steps it back so a retry requests the same page.
     */
    private void getData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }


        // The map starts from MapUtils' token map; every page asks for 10 rows and sends type "4"
        // together with the user id.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("type", "4");
        map.put("user_id", MyApplication.getInstances().getUserId_2());
        map.put("sale_status", sale_status);
        // For example, id "3" with sub_id "" sends category_id=3, while sub_id "7" sends
        // category_id=7 whatever the first-level id is.
        if (!TextUtils.isEmpty(params_sub_category_id)) {
            map.put("category_id", params_sub_category_id);
        } else {
            if (!TextUtils.isEmpty(params_category_id))
                map.put("category_id", params_category_id);
        }

        // et_search_content stays null until the header view has been created, so a request made
        // before that sends no keyword.
        if (et_search_content != null&&!TextUtils.isEmpty(et_search_content.getText().toString())) {
            map.put("keyword", et_search_content.getText().toString());
        }
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>(getContext()) {
            @Override
            protected void _onNext(List<ProductRecommendModel> ls) {
                // Page 1 replaces the rows in both the adapter and modelList; any later page
                // appends to both, which keeps their indexes aligned.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);

                adapter.addAll(ls);

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A first-page failure empties the list; a later-page failure steps page back and
                // stops the load-more footer so rows already shown remain.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // The only message shown is a network warning, and it appears only when no
                    // network is available.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);

    }

    /**
     * A newly published shop item, a published sale or a finished status change each reloads page
     * 1 with the current filters.
     */
    @Subscribe
    public void event(PubShopSuccessEvent event) {
        getData(true);
    }

    @Subscribe
    public void event(SearchEventModel eventModel) {
    }

    @Subscribe
    public void event(PubSaleSuccessEvent eventModel) {
        getData(true);

    }
    @Subscribe
    public void event(SaleStatuesEvent eventModel) {
        getData(true);

    }

    /**
     * This runs on the main thread because it builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(OperatorSaleEvent event) {
        // The header row is subtracted from the position; saleid is final so the confirm button's
        // callback can capture it.
        final String saleid = modelList.get(event.getPosition() - 1).getSale_id();
        if (event.getType().equals("down") || event.getType().equals("up")) {
            downDialog = new NormalDialog(getContext());
            downDialog.widthScale(0.8f);
            downDialog.heightScale(0.3f);
            if (event.getType().equals("down")) {
                downDialog.content("是否下架该产品").contentTextSize(16).style(1).titleTextSize(18);
            } else {
                downDialog.content("是否上架该产品").contentTextSize(16).style(1).titleTextSize(18);
            }
            // The left button only closes the dialog; the right button closes it and then sends
            // the status request.
            downDialog.btnText("取消", "确认");
            downDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    downDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    downDialog.dismiss();
                    downDale(saleid);
                }
            });
            downDialog.show();
        } else if (event.getType().equals("share")) {
            // The share target and text come from the tapped row's share_url, share_title and
            // share_desc.
            final ProductRecommendModel model = modelList.get(event.getPosition() - 1);
            ShareManager.getInstance().init(getActivity(), model.getShare_url(), model.getShare_title(), model.getShare_desc());
            ShareManager.getInstance().share();
        }
    }

    /**
     * Sends only sale_id to sale_status, and the same request is used for both "up" and "down". On
     * success it posts SaleStatuesEvent, which this fragment's own handler receives to reload page
     * 1.
     */
    private void downDale(String saleid) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", saleid);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().sale_status(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(getActivity(), "操作成功!");
                EventBus.getDefault().post(new SaleStatuesEvent());
            }


        }, "sale_status", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops events from reaching the fragment once its header views and
        // list have gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns id, sub_id and name extras; the name becomes the category label and
        // the list reloads from page 1 with the new filter.
        if (requestCode == 1000 & resultCode == getActivity().RESULT_OK) {
            params_category_id = data.getStringExtra("id");
            params_sub_category_id = data.getStringExtra("sub_id");
            tv_cate.setText(data.getStringExtra("name"));
            getData(true);
        }
    }
}
