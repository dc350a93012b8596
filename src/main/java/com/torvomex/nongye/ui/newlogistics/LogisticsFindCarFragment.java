/*
 * Shows a paged list of transport entries from myTransport, filtered by a status value that events
 * can change. onCreateView binds the views, registers with EventBus, and sets up the list. Setup
 * wires pull-to-refresh and load-more to getData and loads page 1 straight away. A SwitchEvent
 * opens a confirm dialog; confirming calls switchGoods with the event's id and then reloads. A
 * FindCarStateEvent replaces the status filter and reloads. The host is cast to
 * NewLogisticsActivity in getData and to BaseActivity in applyswitch to reach lifecycleSubject.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.FindCarStateEvent;
import com.torvomex.nongye.eventbus.SwitchEvent;
import com.torvomex.nongye.models.lnhy.SwitchModel;
import com.torvomex.nongye.models.lnhy.TransportModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.lnhy.FindCarActivity;
import com.torvomex.nongye.ui.lnhy.HyDetailActivity;
import com.torvomex.nongye.ui.lnhy.TransportFragment;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.lnhy.TransportHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LogisticsFindCarFragment extends Fragment {
    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    @BindView(R.id.t_1)
    TextView t1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.t_2)
    TextView t2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.t_3)
    TextView t3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.sort3)
    LinearLayout sort3;
    @BindView(R.id.t_4)
    TextView t4;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.sort4)
    LinearLayout sort4;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Mirrors the adapter's rows so an item click position can be mapped back to its model. It is
     * cleared and appended in step with the adapter.
     */
    private List<TransportModel> goodsModelList = new ArrayList<>();
    /**
     * One-based page index. getData moves it before each request, and a failed later page steps it
     * back.
     */
    private int page = 1;
    RecyclerArrayAdapter<TransportModel> adapter;
    private NormalDialog dialog;
    /**
     * Id from the last SwitchEvent, read by applyswitch once the user confirms.
     */
    private String eventId;
    /**
     * Status filter sent as "status" with every page request. It starts at "1" and is replaced by
     * FindCarStateEvent.
     */
    private String param_type = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_find_car, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Unregistered in onDestroyView, since the handlers call getData, which uses the bound
        // list views.
        EventBus.getDefault().register(this);
        initView();
        initDialog();
        return view;
    }

    private void initDialog() {
        // The dialog is built once and reused; requestSwitch resets its text and buttons on each
        // call.
        dialog = new NormalDialog(getContext());
        // Width and height are set as fractions, 0.8 and 0.3.
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
    }

    private void initView() {
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60f));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // Moves the refresh spinner's resting position down by 40 dp.
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0,
                PxDp.dip2px(getActivity(), 40f));

        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TransportModel>(getActivity()) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TransportHolder(parent, 0);
            }
        });
        // Tapping the no-more or error footer calls resumeMore(), so scrolling to the end can
        // trigger another load attempt.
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
                        // The reload waits 800 ms. The getView check skips it if the view was
                        // destroyed in the meantime.
                        easyrecycleview.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) return;
                                getData(true);
                            }
                        }, 800);
                    }
                }
        );
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms, then getData(false) fetches the next page; the same view check
                // applies.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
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
                Intent intent = new Intent(getContext(), HyDetailActivity.class);
                // Looks up the row in goodsModelList, not in the adapter, so that list must stay
                // aligned with the adapter's positions.
                intent.putExtra("id", goodsModelList.get(position).getId());
                // The "车" character is stripped from the car number before it is passed on.
                intent.putExtra("num", goodsModelList.get(position).getCar_number().replace("车", ""));
                startActivity(intent);
            }
        });

        // First load, run as a refresh so page starts at 1.
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3, R.id.sort4, R.id.iv_findCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                break;
            case R.id.sort2:
                break;
            case R.id.sort3:
                break;
            case R.id.sort4:
                break;
            case R.id.iv_findCar:
                // FindCarActivity opens only when isContainer returns false for "goods/pub".
                if (!CommonUtils.getInstance().isContainer(getContext(), "goods/pub")) {
                    Intent intent = new Intent(getContext(), FindCarActivity.class);
                    intent.putExtra("type", "lnhy");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * flag true resets to page 1; false advances one page. For example, after pages 1 and 2 load,
     * load-more sets page to 3; if that request fails, onError sets it back to 2.
     */
    private void getData(final boolean flag) {
        if (flag) {
            page = 1;
        } else {
            page++;
        }
        // Page 1 clears both lists, so a refresh replaces the rows instead of adding to them.
        if (page == 1) {
            adapter.clear();
            goodsModelList.clear();
        }

        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("status", param_type);
        // The page index and size go as strings; each request asks for 20 entries.
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");

        Observable<HttpResult<List<TransportModel>>> ob = Api.getDefault().myTransport(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportModel>>(getContext()) {

            @Override
            protected void _onNext(List<TransportModel> ls) {
                // Both lists take the same rows, in the same order, to keep click positions valid.
                goodsModelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // onError is overridden here, so the progress dialog is dismissed explicitly.
                dismissProgressDialog();
                // A failed first page empties the list and shows a toast only when the network is
                // down; a failed later page steps page back and stops load-more.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    // Stepping back means the next load-more asks for the same page again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "myTransport", ActivityLifeCycleEvent.DESTROY, ((NewLogisticsActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(SwitchEvent event) {
        eventId = event.getId();
        // An "open" type asks the open question; any other type asks the close question.
        if (event.getType().equals("open")) {
            requestSwitch("是否开启货源？");
        } else {
            requestSwitch("是否关闭货源？");
        }
    }

    /**
     * Returns a TransportFragment, not this class, with index stored under the argument "key".
     */
    public static TransportFragment newInstance(Context context, int index) {
        TransportFragment fragment = new TransportFragment(context);

        Bundle bundle = new Bundle();
        bundle.putInt("key", index);                   //传递参数

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The left button only closes the dialog; the right one closes it and calls applyswitch. If
     * the dialog is already showing, a new event updates its text and listeners without showing it
     * again.
     */
    private void requestSwitch(String content) {
        dialog.content(content).contentTextSize(16f).style(1)
                .titleTextSize(18f);
        dialog.btnText("取消", "确认");

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyswitch();
                    }
                });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Sends the id from the last SwitchEvent; on success it reloads from page 1 so the changed
     * entry appears.
     */
    private void applyswitch() {

        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", eventId);

        Observable<HttpResult<List<SwitchModel>>> ob = Api.getDefault().switchGoods(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SwitchModel>>(getContext()) {

            @Override
            protected void _onNext(List<SwitchModel> switchModels) {
                getData(true);
            }

        }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);

    }

    @Subscribe
    public void event(FindCarStateEvent event) {
        // The new status applies to this reload and every later page request.
        param_type = event.getType();
        getData(true);
    }
}
