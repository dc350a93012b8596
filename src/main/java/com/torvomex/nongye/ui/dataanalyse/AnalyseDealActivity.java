/*
 * Shows a purchase-volume report that switches between daily, monthly and yearly views, with
 * header totals and a trend chart. The segment tabs set selectType and reset the picked date. The
 * calendar opens a time picker whose columns depend on selectType. Both paths end in getData,
 * which builds the request from selectType and format and redraws the header and chart from the
 * reply. selectType and format are the shared state that keeps the shown date, the request
 * parameters and the chart caption in step. onCreate binds views and sets up the tabs and picker
 * before the first getData call.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.bill.DataDealModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.ArithUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.widget.TrendBrokenOneTipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 分析------进货指数
 */

public class AnalyseDealActivity extends BaseActivity {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    /**
     * Tab labels in tab order; positions 0, 1 and 2 become selectType "1", "2" and "3" in
     * onTabSelect, so reordering them changes which report each tab requests.
     */
    String[] title = {"    日报    ", "    月报    ", "    年报    "};
    @BindView(R.id.tv_stockPur_price)
    TextView tvStockPurPrice;
    @BindView(R.id.tv_stockPur_weight)
    TextView tvStockPurWeight;
    @BindView(R.id.tv_compare_yesterday)
    TextView tvCompareYesterday;
    @BindView(R.id.tv_stockPur_number)
    TextView tvStockPurNumber;
    @BindView(R.id.trendBrokenView)
    TrendBrokenOneTipView trendBrokenView;
    private TimePickerBuilder pvTime;
    private TimePickerView pickerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    /**
     * Report type sent as the "type" request parameter; "1" matches the first tab, which is
     * selected when the screen opens, and every branch on it handles only "1", "2" and "3".
     */
    private String selectType = "1";
    /**
     * priceList, priceStringList and dateList are parallel: index i of each comes from the same
     * data point. The floats feed Collections.max, and the strings and dates go to the chart.
     */
    private List<Float> priceList = new ArrayList<Float>();
    private List<String> priceStringList = new ArrayList<String>();
    private List<String> dateList = new ArrayList<String>();
    /**
     * Date text last chosen in the picker, laid out for the current type; when it is null or empty
     * the request carries no date_time.
     */
    private String format;
    /**
     * Largest value of the current series, kept only to derive the chart's scale.
     */
    private float max;
    @BindView(R.id.tv_view_tip)
    TextView tvTip;
    @BindView(R.id.iv_upOrDown)
    ImageView ivUpOrDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse_deal);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        // Runs before getData only to show today's date; format is still null here, so the first
        // request has no date_time.
        initTime();
        getData();
    }

    /**
     * Sets the date label to today and builds the picker. Its selection callback rewrites format
     * in the layout for selectType (Format codes 4, 7 and 8 for types 1, 2 and 3) and reloads at
     * once.
     */
    private void initTime() {
        tvDate.setText(GetTime.getInstance().Format(new Date(), 4));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (selectType.equals("1")) {
                    format = GetTime.getInstance().Format(date, 4);
                } else if (selectType.equals("2")) {
                    format = GetTime.getInstance().Format(date, 7);
                } else if (selectType.equals("3")) {
                    format = GetTime.getInstance().Format(date, 8);
                }
                tvDate.setText(format);
                getData();
            }
        });
        // Starts with only the year column; onViewClicked sets the column set and rebuilds before
        // every showing, so this choice only affects the pickerView built just below.
        pvTime.setCancelText("取消").setSubmitText("确认").setContentTextSize(16)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.red_f24230))
                .setCancelColor(getResources().getColor(R.color.red_f24230));
        pickerView = pvTime.build();
    }

    @Override
    protected void initData() {
        tablayout.setTabData(title);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 gives "1", 1 gives "2" and 2 gives "3"; a fourth tab would give "4",
                // which no branch here or in getData handles.
                selectType = (position + 1) + "";
                // Clearing format drops a date picked under the previous type, whose text layout
                // belongs to that type; the label shows today instead, but the request carries no
                // date_time.
                format = "";
                if (selectType.equals("1")) {
                    tvTip.setText("近七日进货量走势");
                    tvDate.setText(GetTime.getInstance().Format(new Date(), 4));
                } else if (selectType.equals("2")) {
                    tvTip.setText("近一月进货量走势");
                    tvDate.setText(GetTime.getInstance().Format(new Date(), 7));
                } else if (selectType.equals("3")) {
                    tvTip.setText("近一年进货量走势");
                    tvDate.setText(GetTime.getInstance().Format(new Date(), 8));
                }
                getData();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds the request from the token map plus type. It adds date_time only when a date was
     * picked, converting format with the dateToStamp variant for the current type. On success it
     * fills the header texts and reloads the chart.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", selectType);
        if (!TextUtils.isEmpty(format)) {
            if (selectType.equals("1")) {
                map.put("date_time", GetTime.getInstance().dateToStampYMD(format));
            } else if (selectType.equals("2")) {
                map.put("date_time", GetTime.getInstance().dateToStampYM(format));
            } else if (selectType.equals("3")) {
                map.put("date_time", GetTime.getInstance().dateToStampY(format));
            }
        }
        Observable<HttpResult<List<DataDealModel>>> ob = Api.getDefault().epDataDeal(map);
        // The subscription is registered under the key "epDataDeal" with the DESTROY lifecycle
        // event and this activity's lifecycleSubject; the ProgressSubscriber gets this activity as
        // its context.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DataDealModel>>(this) {
            @Override
            protected void _onNext(List<DataDealModel> ls) {
                // Only the first list element is read; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                DataDealModel dealModel = ls.get(0);
                tvStockPurPrice.setText(dealModel.getPrice_sum());
                tvStockPurWeight.setText(dealModel.getSum_number());
                tvCompareYesterday.setText(dealModel.getDifference_number());
                // The color arrives without a leading '#', so one is prepended; "#" + "ff0000"
                // parses, but "#" + "red" makes Color.parseColor throw IllegalArgumentException.
                tvCompareYesterday.setTextColor(Color.parseColor("#"+dealModel.getDifference_number_color()));
                tvStockPurNumber.setText(dealModel.getCount());
                // All three lists are cleared before refilling, so they never mix points from an
                // earlier request and stay equal in length.
                priceList.clear();
                dateList.clear();
                priceStringList.clear();
                List<DataDealModel.DataBean> data = dealModel.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Float.parseFloat throws NumberFormatException for a non-numeric number
                    // string; the same string is kept unparsed for the chart labels.
                    priceList.add(Float.parseFloat(data.get(i).getNumber()));
                    dateList.add(data.get(i).getDate());
                    priceStringList.add(data.get(i).getNumber());
                }
                // With no points, the chart, caption and scale stay as they were after the
                // previous load.
                if (priceStringList.size() > 0) {
                    // Collections.max needs a non-empty list, which the size check guarantees; for
                    // points 40, 85.5 and 60, max is 85.5.
                    max = Collections.max(priceList);
                    if (selectType.equals("1")) {
                        trendBrokenView.setTextCenter("近七日");
                    } else if (selectType.equals("2")) {
                        trendBrokenView.setTextCenter("近一月");
                    } else if (selectType.equals("3")) {
                        trendBrokenView.setTextCenter("近一年");
                    }
                    double modeData = ArithUtils.getModeData((double) max, 100);
                    // The scale value is turned into an int by dropping its fractional part, so
                    // 100.0 becomes 100.
                    int mode = (int) modeData;
                    // The chart gets the string values, the date labels, the integer scale derived
                    // from max and 0 as its last argument.
                    trendBrokenView.setData(priceStringList, dateList, mode, 0);
                }
            }
        }, "epDataDeal", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.ll_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_calendar:
                // The boolean array selects the year, month, day, hour, minute and second columns:
                // daily shows year-month-day, monthly shows year-month and yearly shows the year
                // only.
                if (selectType.equals("1")) {
                    pvTime.setType(new boolean[]{true, true, true, false, false, false});
                } else if (selectType.equals("2")) {
                    pvTime.setType(new boolean[]{true, true, false, false, false, false});
                } else if (selectType.equals("3")) {
                    pvTime.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Rebuilding applies the new column set; each click creates a fresh picker and
                // replaces the previous pickerView reference.
                pickerView = pvTime.build();
                // Showing turns the arrow icon up; the dismiss listener set below turns it back
                // down when the picker closes.
                if (!pickerView.isShowing()) {
                    pickerView.show();
                    ivUpOrDown.setImageResource(R.mipmap.up);
                } else {
                    pickerView.dismiss();
                }

                // The listener is attached to the picker just built, so it has to be set again
                // after every rebuild.
                pickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        ivUpOrDown.setImageResource(R.mipmap.dowm);
                    }
                });
                break;
        }
    }
}
