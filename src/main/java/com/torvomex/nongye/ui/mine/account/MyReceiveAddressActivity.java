/*
 * Lists the user's saved delivery addresses page by page from receive_address_list, and lets the
 * user add, edit, delete or set a default address. A pull refresh resets the page counter to 1 and
 * load-more advances it. Each page is also copied into modelList, so row positions carried by
 * EventBus events can be turned into address ids. initData registers this activity on the default
 * EventBus and onDestroy unregisters it. The event handler picks setDefault, delete or the edit
 * screen by the event's type, and both server calls reload page 1 once they succeed.
 */
package com.torvomex.nongye.ui.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AddOrEditReceiveSuccessEvent;
import com.torvomex.nongye.models.MyReceiveAddressModel;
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
import com.torvomex.nongye.viewholders.mine.MyReceiveAddressHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 收货地址
 */
public class MyReceiveAddressActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * 1-based index of the page last requested. getData sets or advances it before sending, and
     * the callbacks read it to choose between replacing and appending rows.
     */
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_receive_address);
        ButterKnife.bind(this);
        setStatusBarWhite();

        // initData relies on the fields that ButterKnife.bind has just filled.
        initData();
    }

    RecyclerArrayAdapter<MyReceiveAddressModel> adapter;
    /**
     * Mirrors the adapter's rows in the same order, because _onNext clears and fills both
     * together. Event positions index into this list.
     */
    private List<MyReceiveAddressModel> modelList = new ArrayList<>();

    @Override
    protected void initData() {
        tvTitle.setText("收货地址");

        // Registered here and unregistered in onDestroy, so events reach this activity for its
        // whole life, including while another screen is on top.
        EventBus.getDefault().register(this);

        // 设置下拉刷新颜色
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(
                R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));

        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyReceiveAddressModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyReceiveAddressHolder(parent);
            }
        });

        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // This error footer resumes load-more only when tapped.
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
                // The reload starts 800 ms after the pull and always restarts from page 1.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page 500 ms after load-more triggers.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);

                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        // The first load follows the refresh path with no delay.
        getData(true);
    }


    private void getData(boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Sends the token fields plus pageIndex and a fixed pageSize of "10". For example, the
        // second load-more after a refresh sends pageIndex "3".
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyReceiveAddressModel>>> ob = Api.getDefault().receive_address_list(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {

            @Override
            protected void _onNext(List<MyReceiveAddressModel> model) {
                // On page 1 both the adapter and modelList are emptied before the rows are added,
                // which keeps their indexes aligned.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(model);
                adapter.addAll(model);
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call the superclass onError, so it dismisses the progress
                // dialog itself. Failing on page 1 clears the rows, and the network check only
                // decides whether a toast appears.
                dismissProgressDialog();
                if (page == 1) {
                    adapter.clear();

                    e.printStackTrace();

                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!"".equals(e.getMessage())) {
                    }
                } else {
                    // Stepping back makes the next load-more ask for the same page again. If page
                    // 3 fails, page returns to 2 and the retry sends 3.
                    page--;
                    adapter.stopMore();
                }
            }

        }, "receive_address_list", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * A single handler serves both bound views. The binding passes in the tapped view, and its id
     * picks the action.
     */
    @OnClick({R.id.top_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_add:
                // Opened without an "id" extra, unlike the edit path in event.
                openActivity(AddReceiveAddressActivity.class);
                break;
        }
    }

    /**
     * Sends the address id to default_address. On success the list is fetched again from page 1
     * and a success message is shown.
     */
    private void setDefault(String id) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().default_address(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<String>>(this) {

            @Override
            protected void _onNext(List<String> model) {
                getData(true);
                CommonUtils.setSuccessNoFinish(MyReceiveAddressActivity.this, "设置成功");
            }

        }, "default_address", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * Sends the address id to del_receive_address. On success the list reloads from page 1, so the
     * removed row and its modelList entry both disappear.
     */
    private void delete(String id) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().del_receive_address(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {

            @Override
            protected void _onNext(List<Object> model) {
                getData(true);
                CommonUtils.setSuccessNoFinish(MyReceiveAddressActivity.this, "删除成功");
            }

        }, "del_receive_address", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(AddOrEditReceiveSuccessEvent receiveSuccessEvent) {
        // A null or empty type stands for no row action, and the list is simply reloaded from page
        // 1.
        String type = receiveSuccessEvent.getType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("default")) {
                // The event's position indexes modelList, so it must refer to a row currently
                // loaded. Only the id found at that position goes to the server.
                setDefault(modelList.get(receiveSuccessEvent.getPosition()).getId());
            } else if (type.equals("edit")) {
                Intent i = new Intent(MyReceiveAddressActivity.this, AddReceiveAddressActivity.class);
                // The edit screen gets the address id as the "id" extra.
                i.putExtra("id", modelList.get(receiveSuccessEvent.getPosition()).getId());
                startActivity(i);
            } else if (type.equals("delete")) {
                delete(modelList.get(receiveSuccessEvent.getPosition()).getId());
            }
        } else {
            getData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it the bus would keep this destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
