/*
 * Loads two goods categories, from the Hawk cache under "emotion_cate_list" or else from the
 * category request with mark "2", and puts the names and ids of the first two on the tabs. It then
 * fetches counts for the selected category and fills the three circle views, the trend chart and
 * the month list. The fields shared across calls are clickType, the two category ids, vote and the
 * series lists. The vote dialog writes vote, and setVote reads it and then refetches.
 * initFragmentData must run after ButterKnife binding, and onDestroyView undoes the binding, the
 * load flags and the EventBus registration.
 */
package com.torvomex.nongye.ui.count;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.EmotionEvent;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.models.counts.EmotionCountModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.count.CountDivideItemHolder;
import com.torvomex.nongye.widget.SaleAnalyseCircleView;
import com.torvomex.nongye.widget.TrendBrokenLineView;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Shows up/steady/down ratios for one of two categories, chosen by clickType, and asks for a vote
 * when the server reports none. Loading waits until the view exists and the fragment is visible,
 * and runs once per view.
 */
public class CountFragment extends Fragment {
    @BindView(R.id.trendBrokenView)
    TrendBrokenLineView trendBrokenView;
    @BindView(R.id.tv_corn)
    TextView tvCorn;
    @BindView(R.id.view_corn)
    View viewCorn;
    @BindView(R.id.tv_bean)
    TextView tvBean;
    @BindView(R.id.view_bean)
    View viewBean;
    @BindView(R.id.easyrecycleview_divide)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.circleView1)
    SaleAnalyseCircleView circleView1;
    @BindView(R.id.circleView2)
    SaleAnalyseCircleView circleView2;
    @BindView(R.id.circleView3)
    SaleAnalyseCircleView circleView3;
    /**
     * Root returned from onCreateView; the bound views below come from it.
     */
    private View view;
    /**
     * data1, data2 and data3 hold the rise, steady and fall series, and date holds their labels;
     * getEmotionData clears and refills all four on each fetch.
     */
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> date = new ArrayList();
    private List<String> data3 = new ArrayList<>();
    RecyclerArrayAdapter<EmotionCountModel.MonthBean> adapter;
    private List<EmotionCountModel.MonthBean> data = new ArrayList<>();
    /**
     * The three flags gate lazyLoadDataIfPrepared; hasLoadData stays true until onDestroyView
     * resets it.
     */
    private boolean isVisible;
    private boolean isViewPrepare;
    private boolean hasLoadData;
    private List<GoodsCategoryModel> cateList;
    /**
     * Set by getCate from the first category's id; cate_id_bean takes the second one's.
     */
    private String cate_id_corn = "";
    private String cate_id_bean = "";
    private AlertDialog dialog;
    /**
     * Set to 1, 2 or 3 by the dialog buttons just before setVote sends it.
     */
    private int vote = 0;
    /**
     * Lives inside the dialog layout, not the fragment view, so it is looked up in initDialog
     * rather than bound.
     */
    private TextView tvTypeName;
    @BindView(R.id.swiprefreshlayout)
    SwipeRefreshLayout swipeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_count, container, false);
        return view;
    }

    Unbinder unbinder;
    private int clickType = 1; //1玉米；2大豆

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since initFragmentData and the load path touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        isViewPrepare = true;
        // The hint may already be true before the view exists, so the load is tried here as well
        // as in setUserVisibleHint.
        initFragmentData();
        lazyLoadDataIfPrepared();
    }

    /**
     * Cache first: with a non-empty cached list no request is made. Both branches read indexes 0
     * and 1, so the list is expected to hold at least two categories.
     */
    private void getCate() {
        cateList = Hawk.get("emotion_cate_list");
        if (cateList != null && cateList.size() > 0) {
            tvCorn.setText(cateList.get(0).getName());
            tvBean.setText(cateList.get(1).getName());
            cate_id_corn = cateList.get(0).getId() + "";
            cate_id_bean = cateList.get(1).getId() + "";
            getEmotionData();
            Log.d("flag", "getCate: emotion_cate_list");
        } else {
            Map<String, String> map = MapUtils.createMap();
            map.put("mark", "2");
            Observable<HttpResult<List<GoodsCategoryModel>>> ob = Api.getDefault().goodsCategory(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsCategoryModel>>(getContext()) {
                @Override
                protected void _onNext(List<GoodsCategoryModel> ls) {
                    // The list is cached before the view check, so later calls such as a pull
                    // refresh skip the request even if this view is gone.
                    Hawk.put("emotion_cate_list", ls);
                    cateList = new ArrayList<>();
                    cateList.addAll(ls);
                    // The reply can arrive after onDestroyView has nulled the bound views;
                    // returning here stops the text and count updates.
                    if (tvCorn == null) {
                        return;
                    }
                    tvCorn.setText(cateList.get(0).getName());
                    tvBean.setText(cateList.get(1).getName());
                    cate_id_corn = cateList.get(0).getId() + "";
                    cate_id_bean = cateList.get(1).getId() + "";
                    getEmotionData();
                    Log.d("flag", "_onNext: goodsCategory");
                }
            }, "infoCateTitle",
                    ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    // 如果是与ViewPager一起使用，调用的是setUserVisibleHint
    private void lazyLoadDataIfPrepared() {
        // All three conditions must hold. Setting hasLoadData afterwards means repeated visibility
        // changes load only once per view.
        if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
            lazyLoad();
            hasLoadData = true;
        }
    }

    private void lazyLoad() {
        getCate();
    }

    /**
     * Registers with EventBus once per view, paired with the unregister in onDestroyView.
     */
    public void initFragmentData() {
        EventBus.getDefault().register(this);
        swipeContainer.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        swipeContainer.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeContainer.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        circleView1.setProgressColor(Color.parseColor("#e75142"));
        circleView2.setProgressColor(Color.parseColor("#3f6cfc"));
        circleView3.setProgressColor(Color.parseColor("#2bc347"));
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through getCate. Once the categories are cached, this goes straight
                // to getEmotionData, whose callbacks stop the spinner.
                getCate();
            }
        });
        // The dialog and tvTypeName are built once per view and reused each time a count reply
        // needs a vote.
        initDialog();

        // The list reports that it cannot scroll vertically, so it does not scroll on its own.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The lists are cleared before the request, so a failed call leaves them empty while the chart
     * keeps whatever it was last given.
     */
    private void getEmotionData() {
        date.clear();
        data1.clear();
        data2.clear();
        data3.clear();
        Map<String, String> params = MapUtils.createMapWithToken();
        if (clickType == 1) {
            params.put("category_id", cate_id_corn);
        } else {
            params.put("category_id", cate_id_bean);
        }
        Observable<HttpResult<List<EmotionCountModel>>> ob = Api.getDefault().getEmotionCount(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<EmotionCountModel>>(getContext()) {
            @Override
            protected void _onNext(List<EmotionCountModel> ls) {
                // A null bound view means the view was destroyed before the reply arrived; nothing
                // else is touched.
                if (swipeContainer == null) {
                    return;
                }
                // Only the first element of the reply is read. This local vote hides the int field
                // of the same name.
                String vote = ls.get(0).getStop_vote();
                EmotionCountModel.TodayBean todayBean = ls.get(0).getToday();
                circleView1.setMtextRate(CommonUtils.removePre(todayBean.getRise().getRatio()) + "%");
                circleView2.setMtextRate(CommonUtils.removePre(todayBean.getSteady().getRatio()) + "%");
                circleView3.setMtextRate(CommonUtils.removePre(todayBean.getFall().getRatio()) + "%");
                // "0" opens the dialog, labelled with the name of the category that clickType
                // selects.
                if (vote.equals("0")) {
                    if (clickType == 1) {
                        tvTypeName.setText(cateList.get(0).getName());
                    } else {
                        tvTypeName.setText(cateList.get(1).getName());
                    }
                    CountFragment.this.dialog.show();
                }
                List<EmotionCountModel.MonthBean> month = ls.get(0).getMonth();
                // Each month entry adds one value to each series. Entries A, B, C arrive in that
                // order, and the reverses below hand the chart C, B, A. The list adapter still
                // gets month in its original order.
                for (int i = 0; i < month.size(); i++) {
                    date.add(month.get(i).getDate());
                    data1.add(CommonUtils.removePre(month.get(i).getRise()) + "");
                    data2.add(CommonUtils.removePre(month.get(i).getSteady()) + "");
                    data3.add(CommonUtils.removePre(month.get(i).getFall()) + "");
                }
                Collections.reverse(data1);
                Collections.reverse(data2);
                Collections.reverse(data3);
                Collections.reverse(date);
                Log.d("flag", "_onNext: " + data1.size());
                trendBrokenView.setData(data1, data2, data3, date, 100, 0);
                // A new adapter is created on every reply and replaces the previous one.
                easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<EmotionCountModel.MonthBean>(CountFragment.this.getContext()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                        return new CountDivideItemHolder(parent);
                    }
                });
                adapter.addAll(month);
                // Stops the spinner only when the call came from a pull refresh.
                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view may already be gone on error, so it is null-checked before the spinner
                // is stopped.
                if (swipeContainer != null && swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }
            }
        }, "emotion",
                ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Sends the vote field for the category of the current tab. On success it refetches, so the
     * dialog opens again only if the server still reports "0".
     */
    private void setVote() {
        Map<String, String> params = MapUtils.createMapWithToken();
        if (clickType == 1) {
            params.put("category_id", cate_id_corn);
        } else {
            params.put("category_id", cate_id_bean);
        }
        params.put("vote", vote + "");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().setVote(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> ls) {
                getEmotionData();
                ToastUtils.getInstance().toastShow("投票成功");
            }
        }, "setvote",
                ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }


    private void initDialog() {
        //1-1.创建一个AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        //1-2.设置内容
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_emotion, null);
        // Inflated with a null parent, so this view belongs only to the dialog.
        builder.setView(view);

        tvTypeName = (TextView) view.findViewById(R.id.dialog_tv_type);
        LinearLayout llRise = (LinearLayout) view.findViewById(R.id.ll_dialog_rise);
        LinearLayout llDogFall = (LinearLayout) view.findViewById(R.id.ll_dialog_dogFall);
        LinearLayout llFall = (LinearLayout) view.findViewById(R.id.ll_dialog_fall);

        //1-3.创建AlertDialog
        dialog = builder.create();
        // A touch outside the dialog does not close it, so one of the three options is expected to
        // be picked.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        llRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vote is set before setVote reads it. The three listeners differ only in the
                // value 1, 2 or 3.
                vote = 1;
                setVote();
                dialog.dismiss();
            }
        });

        llDogFall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote = 2;
                setVote();
                dialog.dismiss();
            }
        });

        llFall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote = 3;
                setVote();
                dialog.dismiss();
            }
        });
    }

    /**
     * Only logs the event; its presence gives the EventBus registration a subscriber method.
     */
    @Subscribe
    public void event(EmotionEvent emotionEvent) {
        Log.d("flag", "event: emotionEvent");
    }

    /**
     * Switching tabs updates the text selection and the underline views, then refetches for the
     * new clickType.
     */
    @OnClick({R.id.rl_corn, R.id.rl_bean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_corn:
                clickType = 1;
                tvCorn.setSelected(true);
                tvBean.setSelected(false);
                viewCorn.setVisibility(View.VISIBLE);
                viewBean.setVisibility(View.GONE);
                getEmotionData();
                break;
            case R.id.rl_bean:
                clickType = 2;
                tvCorn.setSelected(false);
                tvBean.setSelected(true);
                viewCorn.setVisibility(View.GONE);
                viewBean.setVisibility(View.VISIBLE);
                getEmotionData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑黄油刀
        unbinder.unbind();
        // Clearing both flags lets the next view created for this fragment load again.
        isViewPrepare = false;
        hasLoadData = false;
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
