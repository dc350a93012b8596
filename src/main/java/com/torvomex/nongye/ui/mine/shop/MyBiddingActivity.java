/*
 * Shows a paged list of bidding orders in two tabs, with an optional keyword filter: tab 0 is the
 * user's own entries and tab 1 is replies. getData is the single entry point for loading. A
 * refresh resets the page to 1 and bumps a generation counter, and a load-more advances the page.
 * Each request captures its tab, page and generation, so its response handler can drop stale
 * answers and, on page 1, rebuild the adapter for the tab. Rows are kept both in modelList and in
 * the adapter, and click handlers look up order ids in modelList by position.
 * OperatorPurchaseEvent events open a confirm dialog that calls requestCancel, whose success
 * reloads page 1, as does an OperateBidSuccessEventbus event.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.OperateBidSuccessEventbus;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.MyBiddingListModel;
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
import com.torvomex.nongye.viewholders.mine.MyBiddingOrderViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的竞标
 */

public class MyBiddingActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_topline)
    View viewTopline;

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;

    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;

    @BindView(R.id.rl_my_pub)
    RelativeLayout rlMyPub;

    @BindView(R.id.tv_mypub)
    TextView tvMypub;

    @BindView(R.id.view_corn)
    View viewCorn;

    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;

    @BindView(R.id.tv_reply)
    TextView tvReply;

    @BindView(R.id.view_noConfirm)
    View viewNoConfirm;

    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    @BindView(R.id.rl_search_click)
    RelativeLayout rlSearchClick;

    /**
     * Page index sent with the next request. It returns to 1 on each refresh and is stepped back
     * when a later page fails.
     */
    private int page;
    /**
     * Incremented by every refresh; a response whose captured value differs from it belongs to an
     * older refresh and is ignored. Example: a load-more for page 2 starts under generation 3, the
     * user switches tab, which makes it 4, and the page-2 answer is dropped.
     */
    private int requestGeneration;
    /**
     * Mirror of the adapter's items. The item and dialog handlers index into it by adapter
     * position, so it must be cleared and filled in step with the adapter.
     */
    private List<MyBiddingListModel> modelList = new ArrayList<>();
    /**
     * Reassigned on each successful first-page response; the listeners read this field, so they
     * act on whichever adapter is current.
     */
    RecyclerArrayAdapter<MyBiddingListModel> adapter;

    private int click_position;// 点击的是我的发布 还是 回复我的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bidding);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("竞标单");
        // Paired with the unregister in onDestroy; the two @Subscribe handlers below receive
        // events while registered.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance and the spinner's end offset are converted from dp so they scale with
        // screen density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // This first adapter always uses view holder style 0; getData replaces it once a first
        // page arrives.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyBiddingListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyBiddingOrderViewHolder(parent,0);
            }
        });
        // Tapping the no-more footer resumes loading, so a failed page can be tried again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore, so load-more can fire again.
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
        // Pull-to-refresh and load-more post getData through the view's handler with delays of 800
        // ms and 500 ms rather than calling it inside the callback.
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // This first listener passes only the id; the one attached in getData also passes
                // the tab as type.
                Intent intent = new Intent(MyBiddingActivity.this,MyBiddingDetailActivity.class);
                intent.putExtra("id",modelList.get(position).getCompetition_id());
                startActivity(intent);
            }
        });
        // One dialog is reused for both the cancel and confirm prompts; each event resets its
        // content and buttons.
        normalDialog = new NormalDialog(this);
        normalDialog.widthScale((float) 0.8);
        normalDialog.heightScale((float) 0.3);
        getData(true);
    }

    /**
     * isRefresh true restarts at page 1 and starts a new generation, while false asks for the next
     * page. Example: after pages 1 and 2 have loaded, a load-more sends pageIndex 3 with pageSize
     * 10.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            requestGeneration++;
        } else page++;
        // The generation, page and tab are copied into finals so the callbacks see this request's
        // values even after a later call has changed the fields.
        final int generation = requestGeneration;
        final int requestPage = page;
        final int requestTab = click_position;
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // Tab 0 sends type 1 and tab 1 sends type 2.
        if (click_position==0){//我的发布
            map.put("type","1");
        }else {
            map.put("type","2");
        }
        // The keyword is added only when the search box has text; with an empty box the request
        // carries no keyword filter.
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        Observable<HttpResult<List<MyBiddingListModel>>> ob = Api.getDefault().competition_list(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyBiddingListModel>>(this) {
            @Override
            protected void _onNext(List<MyBiddingListModel> ls) {
                // Posted before the generation check, so even a stale response sends a
                // UserInfoEvent.
                EventBus.getDefault().post(new UserInfoEvent());
                // Responses to requests made before a later refresh are ignored.
                if (generation != requestGeneration) {
                    return;
                }
                // On the first page the adapter is rebuilt so its view holder style matches the
                // requested tab; every listener must be attached again because they belong to the
                // old adapter.
                if (requestPage == 1) {
                    if (requestTab==0){//我的发布
                        easyrecycleview.clear();
                        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyBiddingListModel>(MyBiddingActivity.this) {
                            @Override
                            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                                return new MyBiddingOrderViewHolder(parent,0);
                            }
                        });
                    }else {//回复我的
                        easyrecycleview.clear();
                        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyBiddingListModel>(MyBiddingActivity.this) {
                            @Override
                            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                                return new MyBiddingOrderViewHolder(parent,1);
                            }
                        });
                    }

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
                            easyrecycleview.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData(true);
                                }
                            }, 800);
                        }
                    });
                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(MyBiddingActivity.this,MyBiddingDetailActivity.class);
                            intent.putExtra("id",modelList.get(position).getCompetition_id());
                            // Unlike the listener set in initData, this one also passes the tab as
                            // the string "0" or "1", read from click_position at click time.
                            intent.putExtra("type",click_position+"");
                            startActivity(intent);
                        }
                    });
                    adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            easyrecycleview.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData(false);
                                }
                            }, 500);
                        }
                    });
                    // Both lists are emptied after the new adapter is in place and before the new
                    // rows are added, so page 1 replaces the rows rather than appending to them.
                    adapter.clear();
                    modelList.clear();
                }
                // For page 2 onward nothing is cleared, so the rows are appended after those
                // already shown.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed before the generation check, so this happens
                // for stale errors too.
                dismissProgressDialog();
                if (generation != requestGeneration) {
                    return;
                }
                // A failed first page empties the list; a failed later page steps page back and
                // stops load-more, keeping the rows already shown.
                if (requestPage == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // With no network a fixed prompt is shown. Otherwise the exception message is
                    // shown only when it is non-empty, and nothing is shown for a null or empty
                    // message.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    // Example: if page 3 fails, page goes back to 2, so the next load-more
                    // requests page 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "sale_business", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }


    private NormalDialog normalDialog;

    @Subscribe
    public void event(final OperatorPurchaseEvent event) {
        // Stored in a field and read when the confirm button is pressed, so the position used is
        // the one from the most recent event at that moment.
        eventPosition = event.getPosition();
        if (event.getType().equals("bid_cancel")){
            normalDialog.content("是否退回该订单 ?")
                    .style(1)
                    .titleTextSize(18);
            // The first button only closes the dialog; the second closes it and sends the status
            // request with the event's type.
            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialog.dismiss();
                            // 退回
                            requestCancel(modelList.get(eventPosition).getCompetition_id(),event.getType());
                        }
                    });
            normalDialog.show();
        }else if (event.getType().equals("bid_confirm")){
            normalDialog.content("是否确认中标 ?")
                    .style(1)
                    .titleTextSize(18);
            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialog.dismiss();
                            // 确认
                            requestCancel(modelList.get(eventPosition).getCompetition_id(),event.getType());
                        }
                    });
            normalDialog.show();
        }
    }

    @Subscribe
    public void event(OperateBidSuccessEventbus eventbus) {
        getData(true);
    }

    private int eventPosition;

    /**
     * Sends the new status for one order: bid_cancel maps to 2, and any other type maps to 1. On
     * success a message is shown and the list reloads from page 1. No onError is overridden here,
     * so failures are left to ProgressSubscriber.
     */
    private void requestCancel(String intent_id, final String type) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("competition_id", intent_id);
        if (type.equals("bid_cancel")) {
            map.put("competition_status", "2");//是个状态，1：中标，2：退回
        } else {
            map.put("competition_status", "1");//是个状态，1：中标，2：退回
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().competition_status(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(MyBiddingActivity.this, "操作成功");
                getData(true);
            }

        }, "intent_status", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Tab switches set click_position before calling getData, so the request and its response
     * handler use the new tab. The search button hides the keyboard and reloads page 1 with the
     * box's current text.
     */
    @OnClick({R.id.top_back, R.id.rl_my_pub, R.id.rl_reply, R.id.rl_search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_my_pub:
                // The red text colour and the visible indicator view mark the selected tab; the
                // other tab's text turns black and its indicator is hidden.
                click_position = 0;
                tvMypub.setTextColor(getResources().getColor(R.color.red_f24230));
                tvReply.setTextColor(getResources().getColor(R.color.text_black333));
                viewCorn.setVisibility(View.VISIBLE);
                viewNoConfirm.setVisibility(View.GONE);
                getData(true);
                break;
            case R.id.rl_reply:
                click_position = 1;
                tvMypub.setTextColor(getResources().getColor(R.color.text_black333));
                tvReply.setTextColor(getResources().getColor(R.color.red_f24230));
                viewCorn.setVisibility(View.GONE);
                viewNoConfirm.setVisibility(View.VISIBLE);
                getData(true);
                break;
            case R.id.rl_search_click:
                CommonUtils.hideSoft(this, etSearchContent);
                getData(true);
                break;
        }
    }
}
