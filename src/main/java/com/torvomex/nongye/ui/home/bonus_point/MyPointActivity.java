/*
 * Shows the user's point balance, a horizontal strip of ways to earn points, and a two-column grid
 * of goods to exchange, all filled from a single "myScore" request. initData builds the goods
 * adapter and its header, wires up refresh and footers, then calls getData. The header's
 * onCreateView sets tv_mypoint, adapter_get and ls_get's click handler, and getData writes into
 * them. So the header must be created before a reply is handled. ls_get mirrors adapter_get so
 * that a tapped position can be mapped to a rule's ir_mark code, which picks the screen to open.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.MyScoreModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.person.BuyVipActivity;
import com.torvomex.nongye.ui.person.ShareActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultCarActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultLogisticsActivity;
import com.torvomex.nongye.ui.person.auth.CarActivity;
import com.torvomex.nongye.ui.person.auth.LogisticsActivity;
import com.torvomex.nongye.ui.person.auth.RealnameActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseBuyActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseCarActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseGoodsActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseSupplyActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.GetPointHolder;
import com.torvomex.nongye.viewholder.MyPointHolder;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 我的积分
 */
public class MyPointActivity extends BaseActivity {

    /**
     * Balance label inside the header layout; it stays null until the header's onCreateView runs,
     * and getData sets its text from the reply's available value.
     */
    private TextView tv_mypoint;
    @BindView(R.id.r1)
    RelativeLayout r1;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Main grid of exchangeable goods; everything else on the screen lives in the single header
     * item added to it.
     */
    private RecyclerArrayAdapter<MyScoreModel.JfgoodsBean> adapter;

    private RecyclerArrayAdapter.ItemView itemView;
    private RecyclerArrayAdapter.ItemView itemView2;

    private LayoutInflater inflater;
    private LinearLayout ln;
    private LinearLayout ln2;

    private EasyRecyclerView recyclerView_get;
    private RecyclerArrayAdapter<MyScoreModel.IntegralRegulationBean> adapter_get;
    /**
     * Copy of the rules shown in adapter_get, filled from the same list in the same order, so a
     * click position in adapter_get indexes the matching rule here.
     */
    private List<MyScoreModel.IntegralRegulationBean> ls_get = new ArrayList<>();
    private FancyButton bt2;
    private FancyButton bt1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypoint2);
        ButterKnife.bind(this);
        // An alpha of 0 makes the status bar fully see-through; r1 is the view the library shifts
        // down so it does not sit under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, r1);
        // initData must run after ButterKnife.bind, because it uses the bound recyclerView and r1
        // fields.
        initData();
    }

    @Override
    protected void initData() {
        inflater = LayoutInflater.from(this);
        //主内容
        adapter = new RecyclerArrayAdapter<MyScoreModel.JfgoodsBean>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new MyPointHolder(parent);
            }
        };
        // setAdapterWithProgress shows the list's progress view until the adapter gets data.
        recyclerView.setAdapterWithProgress(adapter);

        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);
        // Pull distances are given in dp and converted to pixels, so the gesture feels the same on
        // screens of any density.
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // Two columns, scrolling vertically; the header is item 0 of this same adapter.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        itemView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {

                // Inflating with a null parent means the layout params on the XML root are not
                // applied to the header.
                ln = (LinearLayout) inflater.inflate(R.layout.header_point1, null);
                tv_mypoint = ln.findViewById(R.id.mypoitn);

                bt1 = ln.findViewById(R.id.bt1);
                bt2 = ln.findViewById(R.id.bt2);

                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //积分明细
                        Intent intent_mx = new Intent(MyPointActivity.this, PointDetailActivity.class);
                        startActivity(intent_mx);
                    }
                });

                bt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已兑换专区
                        Intent intent_mx = new Intent(MyPointActivity.this, AlreadyPointActivity.class);
                        startActivity(intent_mx);
                    }
                });


                // This is a second list found inside the header layout. It is separate from the
                // activity's own recyclerView field even though the id is the same.
                recyclerView_get = ln.findViewById(R.id.recyclerView);
                // A single row that scrolls horizontally, holding the earn-points rules.
                recyclerView_get.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                // adapter_get is assigned here, inside header creation, which is why getData
                // relies on the header already existing.
                recyclerView_get.setAdapter(adapter_get = new RecyclerArrayAdapter<MyScoreModel.IntegralRegulationBean>(DeviceConfig.context) {

                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                        return new GetPointHolder(parent);
                    }
                });

                // Routes a tapped rule by its ir_mark string. Codes not listed fall through and do
                // nothing, and a null ir_mark would throw, because Java switch on a null String
                // throws NullPointerException.
                adapter_get.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // If no rules have been loaded yet, taps are ignored instead of indexing
                        // an empty list.
                        if(ls_get.size()>0)
                        {
                            switch (ls_get.get(position).getIr_mark())
                            {
                                // Codes 1 to 3 follow the same gate: logged in, then status above
                                // 0, else a toast asking for real-name verification. If isLogin is
                                // false, this method does nothing more.
                                case "1":
                                    //求购信息
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            Intent intent_buy = new Intent(MyPointActivity.this, ReleaseBuyActivity.class);
                                            startActivity(intent_buy);
                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }

                                    }
                                    break;
                                case "2":
                                    //供应信息
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            Intent intent_supply = new Intent(MyPointActivity.this, ReleaseSupplyActivity.class);
                                            startActivity(intent_supply);
                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }

                                    }
                                    break;
                                case "3":
                                    //货源信息
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            Intent intent_car = new Intent(MyPointActivity.this,ReleaseGoodsActivity.class);
                                            startActivity(intent_car);
                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }
                                    }
                                    break;
                                case "4":
                                    //车辆信息
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            // Code 4 also needs getAuthLogis to differ from "0";
                                            // equals is called on the returned value, so a null
                                            // there would throw.
                                            if(!UserInfoUtils.getInstance().getAuthLogis().equals("0"))
                                            {
                                                Intent intent_goods = new Intent(MyPointActivity.this, ReleaseCarActivity.class);
                                                startActivity(intent_goods);
                                            }else {
                                                ToastUtils.getInstance().toastShow("请先认证车辆或物流信息部");
                                            }

                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }
                                    }
                                    break;
                                // Codes 5 and 6 both open the real-name screen and check only
                                // login, not status.
                                case "5":
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        Intent intent = new Intent(MyPointActivity.this, RealnameActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                case "6":
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        Intent intent = new Intent(MyPointActivity.this, RealnameActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                case "7":
                                    //车辆认证
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            // An authCar value above 0 opens the existing result
                                            // page; 0 or less opens the vehicle verification form.
                                            if(UserInfoUtils.getInstance().getAuthCar()>0)
                                            {
                                                Intent intent_car = new Intent(MyPointActivity.this, AuthResultCarActivity.class);
                                                startActivity(intent_car);
                                            }
                                            else {
                                                Intent intent_carauth = new Intent(MyPointActivity.this, CarActivity.class);
                                                startActivity(intent_carauth);
                                            }
                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }
                                    }
                                    break;
                                case "8":
                                    //物流认证
                                    if(UserInfoUtils.getInstance().isLogin(MyPointActivity.this))
                                    {
                                        if(UserInfoUtils.getInstance().getStatus()>0)
                                        {
                                            // The same split as code 7, based on getAuthInfo:
                                            // above 0 shows the logistics result, otherwise the
                                            // logistics form.
                                            if(UserInfoUtils.getInstance().getAuthInfo()>0)
                                            {
                                                Intent intent_logis = new Intent(MyPointActivity.this, AuthResultLogisticsActivity.class);
                                                startActivity(intent_logis);
                                            }
                                            else {
                                                Intent intent_logistics = new Intent(MyPointActivity.this, LogisticsActivity.class);
                                                startActivity(intent_logistics);
                                            }

                                        }else {
                                            ToastUtils.getInstance().toastShow("请先进行实名认证");
                                        }
                                    }
                                    break;
                                // Codes 9 and 10 open their screens with no login or status check.
                                case "9":
                                    //分享
                                    Intent intent_share = new Intent(MyPointActivity.this, ShareActivity.class);
                                    startActivity(intent_share);
                                    break;
                                case "10":
                                    //购买会员
                                    Intent intent_vip = new Intent(MyPointActivity.this, BuyVipActivity.class);
                                    startActivity(intent_vip);
                                    break;
                                // Code 11 deliberately does nothing, while code 12 only shows a
                                // "not open yet" toast.
                                case "11":
                                    break;
                                case "12":
                                    ToastUtils.getInstance().toastShow("暂未开放，敬请期待");
                                    break;
                            }
                        }

                    }
                });

                // The returned layout becomes the header. onBindView is empty because getData
                // writes into the header views directly.
                return ln;
            }

            @Override
            public void onBindView(View headerView) {
            }
        };

        //添加头部
        adapter.addHeader(itemView);


        // Clicking the no-more footer calls resumeMore().
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });

        // The error footer calls resumeMore both when it appears and when tapped, so an error
        // footer immediately hands back to the load-more state.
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

        // A pull waits 800 ms and then reloads everything; the spinner is switched off in _onNext
        // or onError.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });


        // Load-more makes no request, because getData fetches the whole list in one reply. After
        // 500 ms, stopMore just ends the footer's loading state.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        adapter.stopMore();
                    }
                }, 500);
            }
        });
        // Initial load, made once all adapters and listeners exist so the reply has somewhere to
        // go.
        getData();
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        // Only the back button is bound; any other id reaches default and is ignored.
        switch (view.getId()) {
            case R.id.title_back:
                finish();

                break;
            default:
                break;
        }
    }

    public void getData() {

        // user_id is added only when known; otherwise the request is sent with an empty parameter
        // map.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());

        Observable<HttpResult<List<MyScoreModel>>> ob = Api.getDefault().myScore(params);

        // The subscription is tagged "myScore" and tied to lifecycleSubject so it ends at the
        // DESTROY event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyScoreModel>>(this) {

            @Override
            protected void _onNext(List<MyScoreModel> ls) {
                // The refresh spinner is stopped on every success, even when the reply is empty.
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                // Only the first element of the reply is used. An empty reply, like empty rule or
                // goods lists inside it, leaves what is on screen unchanged.
                if (ls.size() > 0) {
                    tv_mypoint.setText(ls.get(0).getAvailable());
                    if (ls.get(0).getIntegral_regulation().size() > 0) {
                        ls_get.clear();
                        // ls_get is refilled before adapter_get so both stay in the same order for
                        // the click handler.
                        ls_get.addAll(ls.get(0).getIntegral_regulation());

                        adapter_get.clear();
                        adapter_get.addAll(ls_get);

                    }

                    if (ls.get(0).getJfgoods().size() > 0) {
                        adapter.clear();
                        adapter.addAll(ls.get(0).getJfgoods());
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                // Toast choice: with no network it shows "check network"; with network and an
                // ApiException it shows the server's message; otherwise it shows a generic "try
                // again later" text.
                dismissProgressDialog();
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext()))
                    ToastUtils.getInstance().toastShow("请检查网络");
                else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "myScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                false, false, false);

    }


}
