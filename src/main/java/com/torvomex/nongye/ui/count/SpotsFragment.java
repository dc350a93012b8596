/*
 * Shows spot-market prices for one goods category: a list of items, a line chart of today's
 * against yesterday's prices, a comment count, and share and comment actions. getData builds its
 * request from three filters (category, province and date), then fills the list and chart from the
 * first model the server returns. Each of the three filter dialogs clears its tab highlight and
 * calls getData again when dismissed, so every dismissal refetches. Publishing a comment goes
 * through pubComment. Layout changes on the bottom bar reveal the soft keyboard, and the bar
 * switches between the publish prompt and the share and comment controls. The host must be a
 * CountActivity, whose lifecycleSubject ends the requests when it is destroyed.
 */
package com.torvomex.nongye.ui.count;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.SpotCountNumberEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.models.counts.SpotCountModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.count.SpotListItemHolder;
import com.torvomex.nongye.widget.TrendBrokenSingleLineView;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 现货
 */
public class SpotsFragment extends Fragment implements View.OnLayoutChangeListener {
    /**
     * The three filter tabs: sort1 opens the category dialog, sort2 the province selector and
     * sort3 the date picker. t1, t2 and t3 show each current value.
     */
    @BindView(R.id.sort1)
    LinearLayout sort1;
    @BindView(R.id.t_1)
    TextView t1;

    @BindView(R.id.sort2)
    LinearLayout sort2;
    @BindView(R.id.t_2)
    TextView t2;

    @BindView(R.id.sort3)
    LinearLayout sort3;
    /**
     * getData sends a date only when this text is no longer the placeholder "时间", so the time
     * picker must have set it first.
     */
    @BindView(R.id.t_3)
    TextView t3;

    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    /**
     * Chart fed by getData with the string price series, the dates and the server's max and min.
     */
    @BindView(R.id.single_lineview)
    TrendBrokenSingleLineView singleLineview;
    /**
     * Watched for layout changes from onResume onward, so that onLayoutChange can tell when the
     * keyboard opens or closes.
     */
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;

    private View view;
    /**
     * Set in onViewCreated once the views are bound; together with hasLoadData it gates lazyLoad
     * so it runs at most once.
     */
    private boolean isViewPrepare;
    private boolean hasLoadData;
    private boolean isVisible;
    Unbinder unbinder;

    //区、县、街道
    private List<City> cityDataList;
    /**
     * Every city row from the local greenDao table, loaded in initData; getDataAddress filters it
     * by parent id for each selector level.
     */
    private List<City> cityModels = new ArrayList<>();

    //分类相关
    private String str_cate, str_cate2;
    /**
     * Built once in initData and reused, unlike the address dialog, which is rebuilt on each
     * click.
     */
    private BottomDialog dialog_cate;
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<GoodsCategoryModel> cateList = new ArrayList<>();

    /**
     * Parallel series indexed like dateList: entry i of each comes from the same year bean.
     */
    List<String> dataToday = new ArrayList<>();
    List<String> dataYesterday = new ArrayList<>();
    ;

    List<Float> dataTodayfloat = new ArrayList<>();
    List<Float> dataYesterdayfloat = new ArrayList<>();
    ;

    List<String> dateList = new ArrayList<>();

    private SpotCountModel spotCountModel;
    RecyclerArrayAdapter<SpotCountModel.ListBean> adapter;

    InputMethodManager inputMethodManager;
    private String article_id;

    /**
     * keyHeight is a quarter of the screen height; for a 1920-pixel screen it is 480. A
     * bottom-edge shift larger than this counts as the keyboard opening or closing.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    private String share_title = "";//分享标题
    private String share_desc = "";//分享描述
    String share_url = "";//分享链接

    /**
     * Count shown in tvCommentNumber; parsed from the server, then raised by one on each
     * successful publish and on each SpotCountNumberEvent.
     */
    int commentNumber = 0;

    private float maxtoday = 0.0F;
    private float maxyesterday = 0.0F;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spots, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, which uses the bound views such as the recycler view
        // and t3.
        unbinder = ButterKnife.bind(this, view);
        isViewPrepare = true;
        initData();
        // Covers the case where setUserVisibleHint(true) arrived before the view existed and so
        // could not load then.
        lazyLoadDataIfPrepared();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can fire before onCreateView, so the shared gate also checks isViewPrepare.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    /**
     * Calls lazyLoad only when the fragment is visible, its view is ready and it has not loaded
     * yet; hasLoadData stops any repeat. lazyLoad has an empty body, so the real first fetch is
     * the getData call in initData.
     */
    private void lazyLoadDataIfPrepared() {
        if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
            lazyLoad();
            hasLoadData = true;
        }
    }

    private void initData() {
        // The guard keeps the fragment from registering twice if onViewCreated runs again for a
        // recreated view; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(SpotsFragment.this)) {
            EventBus.getDefault().register(SpotsFragment.this);
        }
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        dialog_cate = new BottomDialog(getContext());
        dialog_yh = new BottomDialog(getContext());
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 4;
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned inline so that getData can clear it and fill it later; each row
        // is drawn by SpotListItemHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<SpotCountModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SpotListItemHolder(parent);
            }
        });

        initDialogCate();
        getData();
    }

    private String params_cate_id;
    private String params_cate_id2;

    /**
     * Clears the chart series and the list, sends the current filters, and on success rebuilds
     * both from the first element of the response. It also stores the category id, article id,
     * comment count and share texts that the click handlers use later.
     */
    private void getData() {
        dateList.clear();
        dataToday.clear();
        dataYesterday.clear();
        adapter.clear();

        Map<String, String> params = MapUtils.createMapWithToken();
        // Each filter is added only once it has a value, so the first call sends just the token
        // map and lets the server pick the defaults.
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        }
        if (str_province != null) {
            params.put("province", str_province);
        }

        if (!t3.getText().toString().equals("时间")) {
            params.put("date", t3.getText().toString());
        }

        Observable<HttpResult<List<SpotCountModel>>> ob = Api.getDefault().getSpotGoods(params);
        // The request is tagged "spot" and tied to the DESTROY event of CountActivity's
        // lifecycleSubject; the cast fails if the fragment is hosted by another activity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SpotCountModel>>(getContext()) {
            @Override
            protected void _onNext(List<SpotCountModel> ls) {
                spotCountModel = ls.get(0);
                List<SpotCountModel.ListBean> listBeans = spotCountModel.getList();
                List<SpotCountModel.YearBean> yearBeans = spotCountModel.getYear();
                // Overwrites the selected category id with the server's, so comment posting and
                // the comment screen use the category actually shown.
                params_cate_id = spotCountModel.getCategory_id();
                article_id = spotCountModel.getArticle_id();

                t1.setText(spotCountModel.getCategory_name());

                tvCommentNumber.setText(spotCountModel.getComments());
                // Parsed only when non-empty, so an empty count leaves commentNumber as it was.
                if (!TextUtils.isEmpty(spotCountModel.getComments())) {
                    commentNumber = Integer.parseInt(spotCountModel.getComments());
                }

                share_url = spotCountModel.getShare_url();
                share_title = spotCountModel.getShare_title();
                share_desc = spotCountModel.getShare_desc();

                // Fills the date, today and yesterday series in lockstep: yearBeans of size 3 give
                // three entries in each list.
                for (int i = 0; i < yearBeans.size(); i++) {
                    dateList.add(yearBeans.get(i).getCreate_time());
                    dataToday.add(yearBeans.get(i).getToday_price());
                    dataYesterday.add(yearBeans.get(i).getYesterday_price());
                    dataTodayfloat.add(Float.parseFloat(yearBeans.get(i).getToday_price()));
                    dataYesterdayfloat.add(Float.parseFloat(yearBeans.get(i).getYesterday_price()));
                }
                singleLineview.setData(dataToday, dataYesterday, dateList, spotCountModel.getMax(), spotCountModel.getMin());
                adapter.addAll(listBeans);
            }
        }, "spot", ActivityLifeCycleEvent.DESTROY, ((CountActivity) getContext()).lifecycleSubject, false, false, false);
    }


    private void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume; onLayoutChange then reacts to the keyboard pushing the bar up.
        llBottomComment.addOnLayoutChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each filter tab is highlighted when tapped; the dismiss listener of its dialog clears the
     * highlight and reloads.
     */
    @OnClick(value = {R.id.sort1, R.id.sort2, R.id.sort3, R.id.tv_publish, R.id.ll_comment, R.id.iv_share_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort1:
                dialog_cate.show();
                sort1.setSelected(true);
                break;
            case R.id.sort2:
                showDialogAddress();
                sort2.setSelected(true);
                break;
            case R.id.sort3:
                getPickTime(getContext());
                sort3.setSelected(true);
                break;
            case R.id.tv_publish:
                // pubComment only starts the request, so the field is cleared, the keyboard hidden
                // and the bar restored right away, without waiting for the server.
                pubComment();

                etComment.setText(null);
                CommonUtils.hideSoft(getContext(), etComment);
                tvPublish.setText("");
                ivShareClick.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);

                break;


            case R.id.ll_comment:
                // With no comments the user only sees a warning and no screen opens.
                if (commentNumber == 0) {
                    CommonUtils.setWorning(getContext(), "暂无评论");
                    return;
                }

                // Uses the same extras as the intent that pubComment opens after a successful
                // post.
                Intent intent = new Intent(getContext(), SpotCommentActivity.class);
                intent.putExtra("id", article_id);
                intent.putExtra("category_id", params_cate_id);
                intent.putExtra("comments", "" + commentNumber);
                intent.putExtra("url", share_url);
                intent.putExtra("title", share_title);
                intent.putExtra("des", share_desc);
                startActivity(intent);
                break;

            case R.id.iv_share_click:
                // The share manager is initialised with the current share texts before every
                // share, since getData may have changed them.
                ShareManager.getInstance().init(getActivity(), share_url, share_title, share_desc);
                ShareManager.getInstance().share();
                break;
        }
    }

    /**
     * Posts the input text as a comment of type "1" on the current article and category. On
     * success it raises the count by one and opens the comment screen with the updated total.
     */
    private void pubComment() {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("type", "1");
        params.put("id", article_id);
        params.put("category_id", params_cate_id);

        params.put("content", etComment.getText().toString());

        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(getContext()) {

            @Override
            protected void _onNext(List<CommentModel> ls) {

                commentNumber += 1;
                tvCommentNumber.setText("" + commentNumber);

                Intent intent = new Intent(getContext(), SpotCommentActivity.class);
                intent.putExtra("id", article_id);
                intent.putExtra("category_id", params_cate_id);
                intent.putExtra("comments", "" + commentNumber);
                intent.putExtra("url", share_url);
                intent.putExtra("title", share_title);
                intent.putExtra("des", share_desc);

                startActivity(intent);
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, ((CountActivity) getContext()).lifecycleSubject, false, false, false);
    }

    private static String format;

    /**
     * Builds a new picker on each call. The select listener only sets t3; the dismiss listener
     * reloads, so cancelling also refetches with the unchanged date.
     */
    public void getPickTime(Context context) {
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                format = GetTime.getInstance().Format(date, 4);

                t3.setText(format);
            }
        }).setCancelText("取消").setSubmitText("确认").setContentTextSize(18).setSubmitColor(context.getResources().getColor(R.color.red_f24230))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.red_f24230)).build();

        pvTime.show();
        // Registered after show, but it still runs on the later dismissal, whether after a choice
        // or a cancel.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                sort3.setSelected(false);
                getData();
            }
        });
    }

    private BottomDialog dialog_yh;
    List<ISelectAble> ls_yh = new ArrayList<>();

    //地址
    private void showDialogAddress() {
        // A fresh selector on each tap; its data comes from the local city table through
        // getDataAddress.
        Selector selector = new Selector(getContext(), 1);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                // At depth 0 the parent id becomes the fixed root id 100000, so the first list
                // holds the cities whose pid equals "100000".
                if (currentDeep == 0) {
                    preId = 100000;
                }
                getDataAddress(currentDeep, preId, position, receiver);
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    result += (selectAble.getName() + " ");
                }

                // Only the first chosen level is used, as the province sent by getData.
                if (selectAbles.get(0) != null) {
                    str_province = selectAbles.get(0).getName();
                }

                t2.setText(str_province);
                dialog_yh.dismiss();
            }
        });
        // The shared dialog is re-initialised with the new selector before each show.
        dialog_yh.init(getContext(), selector);
        dialog_yh.show();
        dialog_yh.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                sort2.setSelected(false);
                getData();
            }
        });
    }


    /**
     * Sends the cities whose pid string equals preId; for preId 100000 it keeps rows with pid
     * "100000". If the table is empty, the receiver is never called.
     */
    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {

        if (cityModels.size() > 0) {
            ls_yh = new ArrayList<>();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals("" + preId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }

            receiver.send(ls_yh);
        }
    }


    private String str_province;
    private String str_city;
    private String str_district;

    /**
     * 分类
     */
    private void initDialogCate() {
        // Category picker backed by getDataCate; selecting an item stores its id and name, updates
        // t1 and closes the dialog, whose dismissal reloads.
        Selector selector = new Selector(getContext(), 1);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The id is turned into a string because the request parameters are all strings.
                params_cate_id = selectAbles.get(0).getId() + "";
                str_cate = selectAbles.get(0).getName();
                dialog_cate.dismiss();
                t1.setText(selectAbles.get(0).getName());
            }
        });
        dialog_cate.init(getContext(), selector);

        dialog_cate.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                sort1.setSelected(false);
                getData();
            }
        });
    }

    /**
     * Reads the category list from the Hawk cache under "cate_list_goods", or fetches it from the
     * server and caches it. Only depth 0 is filled; any other depth gets an empty list.
     */
    private void getDataCate(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        cateList = Hawk.get("cate_list_goods");
        if (cateList != null && cateList.size() > 0) {
            ls_cate = new ArrayList<>();
            switch (currentDeep) {
                case 0:
                    ls_cate.addAll(cateList);
                    break;
            }
            receiver.send(ls_cate);
        } else {
            Map<String, String> map = MapUtils.createMap();
            map.put("mark", "2");
            Observable<HttpResult<List<GoodsCategoryModel>>> ob = Api.getDefault().goodsCategory(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsCategoryModel>>(getContext()) {
                @Override
                protected void _onNext(List<GoodsCategoryModel> ls) {
                    // Caching here means later opens of the dialog skip the network.
                    Hawk.put("cate_list_goods", ls);

                    ls_cate = new ArrayList<>();
                    switch (currentDeep) {
                        case 0:
                            ls_cate.addAll(ls);
                            break;
                    }
                    receiver.send(ls_cate);
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {

                    }
                }
            }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, ((CountActivity) getContext()).lifecycleSubject, true, true, false);
        }
    }

    /**
     * Compares the bar's new and old bottom. A rise larger than keyHeight means the keyboard
     * opened, so the publish prompt replaces the share and comment controls. With keyHeight 480, a
     * bottom moving from 1800 to 1000 is an 800-pixel rise and counts.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //  bottom是指控件的底部到父容器顶部之间的距离，单位是像素


        // 键盘弹起与隐藏处理


        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            // The publish prompt text shows only while the keyboard is up.
            tvPublish.setText(getResources().getString(R.string.pub_comment_tip));
            ivShareClick.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);

        } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) && (TextUtils.isEmpty(etComment.getText().toString()))) {
            // Restored only when the keyboard closes with an empty input, so a half-typed comment
            // keeps the publish prompt.
            tvPublish.setText("");
            ivShareClick.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share callbacks reach it.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void event(SpotCountNumberEvent spotCountNumberEvent) {
        commentNumber += 1;
        tvCommentNumber.setText("" + commentNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(SpotsFragment.this);
    }
}
