/*
 * Shows the user's transport listings for one status as a paged list with pull-to-refresh, and
 * lets the user open or close a listing after a confirm dialog. newInstance puts the status key in
 * the arguments. initFragmentData reads the key, then calls initRv, which wires the list,
 * registers for EventBus and loads page 1, and then builds the dialog. getData keeps the page
 * counter and fills modelList and the adapter in step, so a tapped position maps to the right
 * model. A SwitchEvent with a matching key opens the dialog, and a confirm calls applyswitch; a
 * successful switch or a PubFindCarSuccessEvent reloads from page 1.
 */
package com.torvomex.nongye.ui.lnhy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PubFindCarSuccessEvent;
import com.torvomex.nongye.eventbus.SwitchEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.lnhy.SwitchModel;
import com.torvomex.nongye.models.lnhy.TransportModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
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

public class TransportFragment extends LazyLoadFragment {
    @BindView(R.id.easyrecycleview_transport)
    EasyRecyclerView easyrecycleview;
    /**
     * Status code sent as "status" with every request and compared with SwitchEvent.getKey(). Each
     * instance shows one status.
     */
    private int key;
    /**
     * Holds the same items in the same order as the adapter. Item clicks read from it by adapter
     * position, so both lists must be cleared and appended together.
     */
    private List<TransportModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<TransportModel> adapter;
    /**
     * Index of the last requested page, starting at 1. getData moves it before each request, and
     * onError steps it back when a later page fails.
     */
    private int page;
    Context context;
    Unbinder unbinder;
    private NormalDialog dialog;
    /**
     * Id from the latest SwitchEvent. It is stored before the key check and is sent by applyswitch
     * when the user confirms.
     */
    private String eventId;


    public TransportFragment() {

    }

    /**
     * When the fragment is built through the no-argument constructor instead, context stays null
     * until initFragmentData falls back to the host activity.
     */
    @SuppressLint("ValidFragment")
    public TransportFragment(Context context) {
        this.context = context;
    }


    /**
     * The key goes in the arguments Bundle and is read back in initFragmentData; the context is
     * kept only in the field.
     */
    public static TransportFragment newInstance(Context context, int key) {

        TransportFragment fragment = new TransportFragment(context);
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds easyrecycleview on the view from the base class. The binding is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_transport;
    }

    @Override
    protected void initFragmentData() {
        key = getArguments().getInt("key");
        // The context must be a BaseActivity by the time getData runs, because getData reads
        // lifecycleSubject through a cast.
        if (context == null) {
            context = getActivity();
        }
        // initRv already sends the first request before the dialog exists. The dialog is needed
        // only later, when a SwitchEvent arrives.
        initRv();
        initDialog();

    }

    private void initDialog() {
        // Built once and reused. requestSwitch only replaces its text and button listeners each
        // time.
        dialog = new NormalDialog(context);
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
    }


    private void initRv() {
        // Paired with the unregister in onDestroyView. The @Subscribe methods below receive
        // nothing without it.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance (60 dp) and the indicator offset (40 dp) are given in dp and converted
        // to pixels for this device.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TransportModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TransportHolder(parent, key);
            }
        });
        // Calling resumeMore when the no-more footer is clicked lets the list try another page.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, so the footer gives way to
        // another load-more attempt at once.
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
                // Waits 800 ms before asking for page 1. The getView check drops the request if
                // the view was destroyed during the delay.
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
                // The same guard applies to load-more, with a 500 ms delay. getData(false) asks
                // for the page after the current one.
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

                Intent intent = new Intent(context, HyDetailActivity.class);
                intent.putExtra("id", modelList.get(position).getId());
                String car_number = modelList.get(position).getCar_number();
                // Removes every occurrence of that character from the car number before it is
                // passed as "num".
                car_number = car_number.replace("车", "");
                intent.putExtra("num", car_number);
                startActivity(intent);
            }
        });

        getData(true);

    }

    /**
     * A refresh resets page to 1; otherwise page advances. For example, after pages 1 and 2 have
     * loaded, a load-more sends pageIndex 3 with pageSize 20 and status set to key.
     */
    private void getData(final boolean refresh) {
        if (refresh)
            page = 1;
        else {
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("status", key + "");
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        Observable<HttpResult<List<TransportModel>>> ob = Api.getDefault().myTransport(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TransportModel>>(context) {
            @Override
            protected void _onNext(List<TransportModel> models) {
                // Every successful page posts a UserInfoEvent before the list changes.
                EventBus.getDefault().post(new UserInfoEvent());
                // Page 1 replaces the list here, on success, so the old rows stay visible while a
                // refresh is in flight.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // Appending to both in the same order keeps modelList positions equal to adapter
                // positions.
                modelList.addAll(models);
                adapter.addAll(models);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the list. A failed later page only stops load-more,
                // and page is rolled back, so the next load-more retries that page.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e.getMessage() != null && !e.getMessage().equals("")) {

                        }
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Loading starts from initRv, so this lazy hook has nothing to do.
     */
    @Override
    protected void lazyLoad() {

    }

    @Subscribe
    public void event(PubFindCarSuccessEvent event) {
        // A PubFindCarSuccessEvent reloads the list from page 1.
        getData(true);
    }

    /**
     * Every registered TransportFragment receives the event and stores its id, but only the one
     * whose key matches shows the prompt. Type "open" picks the opening prompt; any other type
     * picks the closing one.
     */
    @Subscribe
    public void event(SwitchEvent event) {
        Log.d("flag", "event: ");
        eventId = event.getId();
        if (event.getKey() == key) {
            if (event.getType().equals("open")) {
                requestSwitch("是否开启货源？");
            } else {
                requestSwitch("是否关闭货源？");
            }

        }

    }

    /**
     * The left button only dismisses the dialog; the right one dismisses it and then sends the
     * switch. The text and listeners are updated on every call, but show runs only when the dialog
     * is not already on screen.
     */
    private void requestSwitch(String content) {
        dialog.content(content).contentTextSize(16f).style(1).titleTextSize(18f);
        dialog.btnText("取消", "确认");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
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
     * Sends the stored eventId. On success the list reloads from page 1 to pick up the changed
     * listing.
     */
    private void applyswitch() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", eventId);
        Observable<HttpResult<List<SwitchModel>>> ob = Api.getDefault().switchGoods(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SwitchModel>>(context) {
            @Override
            protected void _onNext(List<SwitchModel> switchModels) {
                getData(true);
            }
        }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, true);
    }

    /**
     * Unbinds the views and unregisters from EventBus. Pending refresh and load-more runnables
     * check getView(), so they do nothing after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
