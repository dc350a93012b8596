/*
 * Shows a price trend chart for a goods category, with the highest and lowest unit price as text
 * above it. onCreate binds the views, then runs three steps in order. initData draws a preset
 * five-point chart and sends the first request. initTime builds the year-month picker and creates
 * the category dialog, and initDialogCate installs a selector in that dialog, so it must run after
 * initTime. Each change of category, month or period tab updates a shared filter field and calls
 * getData, which sends all current filters and redraws the chart from the first trend object
 * returned.
 */
package com.torvomex.nongye.ui.businessbill;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.bill.PriceTrendModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.widget.TrendPriceLineView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GoodsPriceTendenceActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @BindView(R.id.ll_cate_name)
    LinearLayout llCateName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_upmost_price)
    TextView tvUpmostPrice;
    @BindView(R.id.tv_lowest_price)
    TextView tvLowestPrice;
    @BindView(R.id.trendBrokenView)
    TrendPriceLineView trendBrokenView;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    //当日数据集
    List<String> dataToday = new ArrayList<>();
    /**
     * Yesterday series, index-aligned with dataToday and dateList; the chart always receives the
     * three lists together.
     */
    List<String> dataYesterday = new ArrayList<>();
    List<String> dateList = new ArrayList<>();
    /**
     * Float copies of the two series, used only to find the chart bounds and refilled with the
     * string lists on each reply.
     */
    List<Float> todayFloat = new ArrayList<>();
    List<Float> yeterdayFloat = new ArrayList<>();
    /**
     * Starts at 3 and is sent as "type" on every request; only the three tab clicks change it.
     */
    int type=3;//1周 2月 3季度
    private TimePickerBuilder pvTime;
    private TimePickerView pickerView;
    /**
     * Category dialog; created in initTime, then given its selector and dismiss listener in
     * initDialogCate.
     */
    private BottomDialog dialog_cate;
    /**
     * Id of the chosen category; null until a selection is made, and while empty getData leaves
     * category_id out.
     */
    private String params_cate_id;
    private String str_cate;
    /**
     * Picked month as text from GetTime pattern 4; null until the picker is confirmed, so earlier
     * requests send no date_time.
     */
    private String format;
    /**
     * Buffer reused for every selector page; it is cleared before each fill and then handed to the
     * receiver.
     */
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<CategoryModel> cateList = new ArrayList<>();
    private List<PriceTrendModel.ListBean> list;
    private PriceTrendModel trendModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_price_tendence);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        initTime();
        initDialogCate();
    }

    /**
     * Shows today's date in pattern 4 and builds the picker; confirming a date stores its text in
     * format, shows it and refetches.
     */
    private void initTime() {
        tvDate.setText(GetTime.getInstance().Format(new Date(),4));
        dialog_cate = new BottomDialog(this);
        pvTime = new TimePickerBuilder(GoodsPriceTendenceActivity.this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        format = GetTime.getInstance().Format(date, 4);
                        tvDate.setText(format);
                        getData();
                    }
                });
        // Only the year and month columns are enabled, so the user picks a month rather than a
        // day.
        pvTime.setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(16)
                .setType(new boolean[]{true,true,false,false,false,false})
                .setSubmitColor(getResources().getColor(R.color.red_f24230))
                .setCancelColor(getResources().getColor(R.color.red_f24230));
        pickerView = pvTime.build();
        // Turns the date arrow back down when the picker closes, pairing with the up arrow set in
        // onViewClicked.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ivRightArrow.setImageResource(R.mipmap.dowm);
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("进货商品价格趋势");
        tvDate.setText(GetTime.getInstance().Format(new Date(),7));

        // Seeds the chart before the network answers: today 0,10,20,30,40, yesterday
        // 0,11,22,33,44, labels "20190" to "20194", on a 0 to 100 scale.
        for (int i = 0; i < 5; i++) {
            dataToday.add(i*10+"");
            dataYesterday.add(i*11+"");
            dateList.add("2019"+i);

        }
        trendBrokenView.setData(dataToday,dataYesterday,dateList,100,0);
        getData();//getPriceTrend
    }

    /**
     * Builds the request from the current filters and redraws on success. category_id and
     * date_time are added only when set, and the date text is turned into a stamp by
     * dateToStampYMD; type is always sent.
     */
    private void getData(){
        Map<String, String> params = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(params_cate_id))
            params.put("category_id",params_cate_id);
        if (!TextUtils.isEmpty(format))
            params.put("date_time",GetTime.getInstance().dateToStampYMD(format));
        params.put("type",type+"");
        Observable<HttpResult<List<PriceTrendModel>>> ob = Api.getDefault().getPriceTrend(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PriceTrendModel>>(this) {

            @Override
            protected void _onNext(List<PriceTrendModel> ls) {
                // All five lists are cleared first, so a reply replaces the previous chart instead
                // of adding to it.
                dateList.clear();
                dataToday.clear();
                dataYesterday.clear();
                todayFloat.clear();
                yeterdayFloat.clear();
                // Only the first element of the reply is used; its max and min strings go straight
                // to the labels, apart from the chart bounds computed below.
                trendModel = ls.get(0);
                tvUpmostPrice.setText(trendModel.getMax_unit_price());
                tvLowestPrice.setText(trendModel.getMin_unit_price());
                list = trendModel.getList();
                // An empty list still redraws, with empty series and bounds of 0 and 0.
                if (list.size()>0){
                    for (int i = 0; i < list.size(); i++) {
                        dataToday.add(list.get(i).getToday_price());
                        // Prices arrive as strings; the parsed floats feed only the bound
                        // calculation.
                        todayFloat.add(Float.parseFloat(list.get(i).getToday_price()));
                        dataYesterday.add(list.get(i).getYesterday_price());
                        yeterdayFloat.add(Float.parseFloat(list.get(i).getYesterday_price()));
                        dateList.add(list.get(i).getDate());
                    }
                    // Example: today 3 and 7, yesterday 4 and 9 give max_big 9 and min_small 3; if
                    // every price is 5, both are 5 and min_small becomes 4.
                    float maxT = Collections.max(todayFloat);
                    float maxY = Collections.max(yeterdayFloat);
                    float minT = Collections.min(todayFloat);
                    float minY = Collections.min(yeterdayFloat);
                    // The chart bounds are the highest and lowest prices across both series; one
                    // flat price gets a span of 1 below it, as the chart divides by the span.
                    float max_big = maxT>maxY?maxT:maxY;
                    float min_small = minT<minY?minT:minY;
                    if (min_small == max_big) min_small = max_big-1;
                    trendBrokenView.setData(dataToday,dataYesterday,dateList,max_big,min_small);
                }else {
                    trendBrokenView.setData(dataToday,dataYesterday,dateList,0,0);
                }

            }


            }, "getPriceTrend", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
        false, false, false);

    }
    /**
     * One handler for the back button, the date row, the category row and the three period tabs.
     */
    @OnClick({R.id.top_back,R.id.ll_date,R.id.ll_cate_name,R.id.tv_week,R.id.tv_month,R.id.tv_season})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_date:
                // The date row toggles the picker; the arrow turns up here and back down in the
                // picker's dismiss listener.
                if (!pickerView.isShowing()) {
                    pickerView.show();
                    ivRightArrow.setImageResource(R.mipmap.up);
                } else {
                    pickerView.dismiss();
                }
                break;
            case R.id.ll_cate_name:
                // The arrow is reset, and the chart refetched, by the dialog's dismiss listener
                // set in initDialogCate.
                dialog_cate.show();
                ivLeftArrow.setImageResource(R.mipmap.up);
                break;
            case R.id.tv_week:
                // Each tab highlights itself and sets the two side views: week shows only
                // viewRight, month neither, season only viewLeft. Then it stores the type and
                // refetches.
                setState(tvWeek,tvMonth,tvSeason);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                type = 1;
                getData();
                break;
            case R.id.tv_month:
                setState(tvMonth,tvWeek,tvSeason);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.GONE);
                type = 2;
                getData();
                break;
            case R.id.tv_season:
                setState(tvSeason,tvWeek,tvMonth);
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                type = 3;
                getData();
                break;
        }
    }
    /**
     * Marks current with a white background, black text and the 15 size, and gives the other two
     * the gray stroke drawable, gray text and the 14 size. Sizes are read in pixels and set with
     * COMPLEX_UNIT_PX so they are not scaled a second time.
     */
    public void setState(TextView current,TextView left2,TextView right2){
        current.setBackground(null);
        current.setBackgroundColor(getResources().getColor(R.color.white));
        current.setTextColor(getResources().getColor(R.color.text_black));
        int dimen = getResources().getDimensionPixelSize(R.dimen.text_size_15);
        current.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen);

        left2.setBackground(getResources().getDrawable(R.drawable.gray_stroke_solid));
        left2.setTextColor(getResources().getColor(R.color.gray_808080));
        int dimen1 = getResources().getDimensionPixelSize(R.dimen.text_size_14);
        left2.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen1);

        right2.setBackground(getResources().getDrawable(R.drawable.gray_stroke_solid));
        right2.setTextColor(getResources().getColor(R.color.gray_808080));
        int dimen2 = getResources().getDimensionPixelSize(R.dimen.text_size_14);
        right2.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen2);
    }
    /**
     * Builds a selector whose pages come from getDataCate and installs it in dialog_cate, which
     * initTime must already have created.
     */
    private void initDialogCate() {

        Selector selector = new Selector(this, 1);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Only the first selected item is used: its id becomes the request filter and its
                // name the row label. The refetch happens in the dismiss listener, not here.
                params_cate_id = "" + selectAbles.get(0).getId() ;
                str_cate = selectAbles.get(0).getName();
                dialog_cate.dismiss();
                tvCateName.setText(selectAbles.get(0).getName());
            }
        });

        dialog_cate.init(this, selector);
        // Every dismissal refetches, so closing the dialog without choosing repeats the request
        // with the previous filters.
        dialog_cate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ivLeftArrow.setImageResource(R.mipmap.dowm);
                getData();
            }
        });
    }
    /**
     * Supplies one selector page. Depth 0 gets the full category list and depth 1 the node
     * children of the top-level item at position; any other depth sends an empty list. The list
     * cached under "cate_list" is used when it has items; otherwise the list is downloaded and
     * cached, then used the same way.
     */
    private void getDataCate(final int currentDeep, int preId, final int position, final DataProvider.DataReceiver receiver) {
        cateList = (List<CategoryModel>) Hawk.get("cate_list");
        if (cateList != null && cateList.size() > 0) {
            ls_cate.clear();
            switch (currentDeep) {
                case 0:
                    ls_cate.addAll(cateList);
                    break;
                case 1:
                    // position indexes the top-level list, so it must be the same list the depth-0
                    // page was built from.
                    ls_cate.addAll(cateList.get(position).getNode());
                    break;
            }
            receiver.send(ls_cate);
        } else {
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
                @Override
                protected void _onNext(List<CategoryModel> ls) {
                    // Caching the reply lets later pages and later openings of the dialog skip the
                    // request.
                    Hawk.put("cate_list", ls);
                    ls_cate.clear();
                    switch (currentDeep) {
                        case 0:
                            ls_cate.addAll(ls);
                            break;
                        case 1:

                            ls_cate.addAll(ls.get(position).getNode());
                            break;
                    }
                    receiver.send(ls_cate);
                }

                @Override
                public void onError(Throwable e) {
                    // On error the progress dialog closes and a toast appears only when no network
                    // is available; no page is sent to the receiver.
                    dismissProgressDialog();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                    }
                }
            }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,
                    true, true, false);

        }

    }
}
