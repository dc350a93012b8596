/*
 * Shows a paged, pull-to-refresh list of intention orders loaded from the intent_list endpoint,
 * split into two tabs chosen by click_position and optionally filtered by the search text. Tab
 * clicks, the search button, swipe refresh and OperateAttentionSuccessEventbus all call
 * getData(true); reaching the list end calls getData(false). A successful first-page response
 * replaces the adapter with one whose view holder mode matches the tab and wires its listeners
 * again. modelList mirrors the adapter's items, so item clicks and the EventBus-driven
 * cancel/confirm dialog can look up an intent id by position; requestCancel then sends the new
 * status and refreshes. EventBus registration happens in initData and is undone in onDestroy.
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.OperateAttentionSuccessEventbus;
import com.torvomex.nongye.eventbus.OperatorPurchaseEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.MyIntentListModel;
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
import com.torvomex.nongye.viewholders.mine.MyIntentionOrderViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyIntentionOrderActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_mypub)
    TextView tvMypub;
    @BindView(R.id.view_corn)
    View viewCorn;
    @BindView(R.id.rl_my_pub)
    RelativeLayout rlMyPub;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.view_noConfirm)
    View viewNoConfirm;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rl_search_click)
    RelativeLayout rlSearchClick;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * Replaced each time a first page arrives. The anonymous listeners read this field when they
     * run, so resumeMore always acts on the current adapter, not the one that created the
     * listener.
     */
    RecyclerArrayAdapter<MyIntentListModel> adapter;
    /**
     * Page index of the latest request, starting at 1; refresh sets it to 1, load-more adds one,
     * and a failed later page moves it back.
     */
    private int page;
    /**
     * Only refreshes change this counter, so load-more requests share the value of the refresh
     * they follow.
     */
    private int requestGeneration;

    /**
     * Kept index-aligned with the adapter: both are cleared together on a first page and extended
     * with the same list, so adapter positions index straight into it.
     */
    private List<MyIntentListModel> modelList = new ArrayList<>();
    /**
     * Selected tab: 0 sends type 1 and uses view holder mode 0; 1 sends type 2 and mode 1. It is
     * also passed to the detail page as "0" or "1".
     */
    int click_position = 0;
    /**
     * One dialog serves both cancel and confirm; each event sets its content and both button
     * listeners again before showing it.
     */
    private NormalDialog normalDialog;
    /**
     * Position from the latest OperatorPurchaseEvent, read when the dialog's confirm button is
     * pressed.
     */
    private int eventPosition;
    private MyIntentionOrderViewHolder orderViewHolder;
    private MyIntentionOrderViewHolder orderViewHolder1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_intention_order);
        // Binding has to happen before initData, which uses tvTitle, etSearchContent and
        // easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("意向单");
        // 注册eventbus
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // This first adapter always uses mode 0 and is replaced by getData as soon as the first
        // page comes back.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyIntentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyIntentionOrderViewHolder(parent, 0);
            }
        });
        // When the no-more footer is clicked, loading is resumed so the user can try
        // again to fetch further pages.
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
                // Posting to the view's handler runs the reload on the main thread 800 ms after
                // the swipe; load-more below waits 500 ms the same way.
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
        // Taps before the first page arrives do nothing; the listener that opens the detail page
        // is attached when getData rebuilds the adapter.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Sized to 0.8 of the width and 0.3 of the height; its content and buttons are filled per
        // event.
        normalDialog = new NormalDialog(this);
        normalDialog.widthScale(0.8f);
        normalDialog.heightScale(0.3f);
        // The first load uses tab 0, the initial value of click_position.
        getData(true);
    }

    /**
     * Loads one page of intention orders. A refresh resets page to 1, and any other call advances
     * it by one. A load-more that fails moves page back, so the retry asks for the same page
     * again. Responses to requests made before a later refresh are ignored.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
            requestGeneration++;
        } else {
            page++;
        }
        // Snapshots let each callback judge its response by the request that made it. Example:
        // refresh gives generation 1, page 1; load-more asks for page 2 under generation 1; a new
        // refresh makes generation 2, so the late page-2 response sees 1 != 2 and is dropped.
        final int generation = requestGeneration;
        final int requestPage = page;
        final int requestTab = click_position;
        Map<String, String> map = MapUtils.createMapWithToken();
        // Pages hold 10 items; pageIndex starts at 1.
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        if (click_position == 0) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }
        // Blank search text sends no keyword, so the whole tab is listed.
        if (!isEmpty(etSearchContent.getText().toString())) {
            map.put("keyword", etSearchContent.getText().toString());
        }
        Observable<HttpResult<List<MyIntentListModel>>> ob = Api.getDefault().intent_list(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyIntentListModel>>(this) {
            @Override
            protected void _onNext(List<MyIntentListModel> ls) {
                // Posted for every successful response, including stale ones dropped just below.
                EventBus.getDefault().post(new UserInfoEvent());
                if (generation != requestGeneration) {
                    return;
                }
                // Only page 1 rebuilds the adapter, and the mode comes from requestTab, the tab at
                // request time, not from a tab picked since.
                if (requestPage == 1) {
                    if (requestTab == 0) {
                        easyrecycleview.clear();
                        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyIntentListModel>(MyIntentionOrderActivity.this) {
                            @Override
                            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                                return new MyIntentionOrderViewHolder(parent, 0);
                            }
                        });
                    } else {
                        easyrecycleview.clear();
                        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyIntentListModel>(MyIntentionOrderActivity.this) {
                            @Override
                            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                                return new MyIntentionOrderViewHolder(parent, 1);
                            }
                        });
                    }
                    // The new adapter starts with no footers or listeners, so everything initData
                    // set up is wired again here.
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
                    // Opens the detail page with the intent id at the tapped position and the
                    // current tab.
                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(MyIntentionOrderActivity.this, MyAttentionDetailActivity.class);
                            intent.putExtra("id", modelList.get(position).getIntent_id());
                            intent.putExtra("type", "" + click_position);
                            startActivity(intent);
                        }
                    });
                    // Clearing both together keeps modelList and the adapter aligned before the
                    // first page is appended.
                    adapter.clear();
                    modelList.clear();
                }
                // Later pages are appended to both lists in the same order; an empty page adds
                // nothing to either.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed even for a stale response, before the
                // generation check.
                dismissProgressDialog();
                if (generation != requestGeneration) {
                    return;
                }
                // A failed first page empties the list. A failed later page moves page back and
                // stops load-more, which shows the no-more footer; clicking it calls resumeMore so
                // the same page can be tried again.
                if (requestPage == 1) {
                    // Clears the list and shows a toast only when the network is unavailable.
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (!"".equals(e.getMessage())) {
                        }
                    }
                } else {
                    // Example: a failed request for page 3 sets page to 2, so the next load-more
                    // asks for page 3 again.
                    page = requestPage - 1;
                    adapter.stopMore();
                }
            }
        }, "sale_business", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Tab clicks set click_position, swap the highlighted text colour and which indicator view
     * shows, then reload page 1; search hides the keyboard and reloads with the current text.
     */
    @OnClick({R.id.top_back, R.id.rl_my_pub, R.id.rl_reply, R.id.rl_search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_my_pub:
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
                CommonUtils.hideSoft(this,etSearchContent);
                getData(true);
                break;
        }
    }


    // 意向单取消或者确认订单
    @Subscribe
    public void event(final OperatorPurchaseEvent event) {
        eventPosition = event.getPosition();
        if (event.getType().equals("intent_cancel")) {
            normalDialog.content("是否作废该订单 ?").
                    style(1).titleTextSize(18);
            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                    // The intent id is looked up when the button is pressed, so it comes from
                    // whatever modelList holds at that moment.
                    requestCancel(modelList.get(eventPosition).getIntent_id(), event.getType());
                }
            });
            normalDialog.show();
        } else if (event.getType().equals("intent_confirm")) {
            normalDialog.content("是否确认该订单 ?").
                    style(1).titleTextSize(18);
            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                    requestCancel(modelList.get(eventPosition).getIntent_id(), event.getType());
                }
            });
            normalDialog.show();
        }
    }

    // 关注或者取消关注的操作
    @Subscribe
    public void event(final OperateAttentionSuccessEventbus eventbus) {
        getData(true);
    }

    /**
     * Type "intent_cancel" sends intent_status 2 and every other type sends 1. On success it shows
     * a message, keeps the activity open and reloads page 1.
     */
    private void requestCancel(String intent_id, String type) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("intent_id", intent_id);
        if (type.equals("intent_cancel")) {
            map.put("intent_status", "2");
        } else {
            map.put("intent_status", "1");
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().intent_status(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(MyIntentionOrderActivity.this, "操作成功");
                getData(true);
            }
        }, "intent_status", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Removes the registration made in initData; without it the bus would keep delivering events
     * to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
