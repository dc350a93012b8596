/*
 * Shows fund reconciliation totals and a two-line weekly chart for a chosen date. onCreate binds
 * the views; initData sets the title and chart listener and makes the first request, and initTime
 * then builds the date picker. Choosing a date stores its GetTime style-4 text in format, updates
 * the label and requests again. getData sends date_time only after a date has been chosen. The
 * first model in the response fills the three amounts and the chart.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.bill.CheckBillModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.widget.DoubleLineChatView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 资金对账
 */
public class MoneyCheckBillActivity extends BaseActivity implements DoubleLineChatView.Onclicklistener {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_upOrDown)
    ImageView ivUpOrDown;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.tv_stockgoods_money)
    TextView tvStockgoodsMoney;
    @BindView(R.id.tv_haspay_money)
    TextView tvHaspayMoney;
    @BindView(R.id.tv_debt_money)
    TextView tvDebtMoney;
    @BindView(R.id.doubleline)
    DoubleLineChatView doubleline;

    private TimePickerView pickerView;
    private TimePickerBuilder pvTime;
    /**
     * Null until a date is chosen in the picker; getData converts it with dateToStampYM for the
     * date_time parameter.
     */
    private String format;

    /**
     * 折线图数据
     */
    private List<Double> leftFloat =new ArrayList<>();
    private List<Double> rightFloat =new ArrayList<>();;
    private List<String> leftData=new ArrayList<>();
    private List<String> rightData=new ArrayList<>();
    /**
     * One axis label per week, week_start and week_end joined by a hyphen, at the same index as
     * the matching entries in leftFloat and rightFloat.
     */
    private List<String> bottomData=new ArrayList<>();
    private List<CheckBillModel.WeekBean> week=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_check_bill);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // getData runs inside initData before initTime builds the picker; format is still null, so
        // the first request has no date_time.
        initData();
        initTime();
    }

    @Override
    protected void initData() {
        tvTitle.setText("资金对账");
        /**
         * 折线图点击事件
         */
        doubleline.setOnbottomitemclicklistener(this);
        /**
         * 获取资金对账、折线图数据
         */
        getData();
    }

    /**
     * 选择时间
     */
    private void initTime() {
        // The label starts at today's date in style 4, while format stays null until the user
        // confirms a choice.
        tvDate.setText(GetTime.getInstance().Format(new Date(), 4));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                format = GetTime.getInstance().Format(date, 4);
                tvDate.setText(format);
                /**
                 * 重新获取数据
                 */
                getData();
            }
        });
        pvTime.setCancelText("取消").setSubmitText("确认").setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.red_f24230))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.red_f24230));//取消按钮文字颜色
        pickerView = pvTime.build();
        // The arrow is reset whenever the picker closes, whether the user confirms or cancels.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ivUpOrDown.setImageResource(R.mipmap.dowm);
            }
        });
    }

    /**
     * 获取资金对账、折线图数据
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(format)) {
            // An empty or null format leaves the key out of the request map.
            map.put("date_time", GetTime.getInstance().dateToStampYM(format));
        }
        Observable<HttpResult<List<CheckBillModel>>> ob = Api.getDefault().checkBill(map);
        // The subscription is tied to lifecycleSubject with DESTROY.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CheckBillModel>>(MoneyCheckBillActivity.this) {

            /**
             * 数据解析完成
             *  @param models 实体类
             */
            @Override
            protected void _onNext(List<CheckBillModel> models) {
               // Only the first model is used; an empty response list leaves the screen as it is.
               if (models.isEmpty()) {
                   return;
               }
               CheckBillModel model= models.get(0);
                tvStockgoodsMoney.setText(model.getTotal_price());
                tvHaspayMoney.setText(model.getPay_price());
                tvDebtMoney.setText(model.getSurplus_price());
                week=model.getWeek();
                // With no weeks the chart is emptied, so no earlier month's lines stay.
                if(week.size()>0){
                    leftFloat.clear();
                    rightFloat.clear();
                    leftData.clear();
                    rightData.clear();
                    bottomData.clear();
                    for (int i=0;i<week.size();i++){
                        // Prices arrive as strings; one that is not a number makes parseDouble
                        // throw NumberFormatException.
                        leftFloat.add(Double.parseDouble(week.get(i).getPay_price()));
                        rightFloat.add(Double.parseDouble(week.get(i).getTotal_price()));
                        leftData.add(week.get(i).getPay_price());
                        rightData.add(week.get(i).getTotal_price());
                        bottomData.add(week.get(i).getWeek_start()+"-"+week.get(i).getWeek_end());
                    }
                    // The chart's top value is the largest value across both series; for example,
                    // pay [100, 250] and total [300, 200] give 300.
                    Double aDouble = Collections.max(leftFloat);
                    Double aDouble1 = Collections.max(rightFloat);
                    double max = Math.max(aDouble, aDouble1);
                    BigDecimal bigDecimal=new BigDecimal(max);
                    // The boxed lists are copied into primitive arrays because setData takes
                    // double[] and String[].
                    double[] aa=new double[leftFloat.size()];
                    for (int i=0;i<leftFloat.size();i++){
                        aa[i]=leftFloat.get(i);
                    }
                    double[] bbb=new double[rightFloat.size()];
                    for (int i=0;i<rightFloat.size();i++){
                        bbb[i]=rightFloat.get(i);
                    }
                    String[] bottomtext =new String[bottomData.size()];
                    for (int i=0;i<bottomData.size();i++){
                        bottomtext[i]=bottomData.get(i);
                    }

                    doubleline.setData(aa,bbb,bottomtext,bigDecimal.doubleValue());
                }else {
                    doubleline.setData(new double[0],new double[0],new String[0],0);
                }
            }
        }, "checkBill", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.top_back,R.id.ll_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_calendar:
                // The calendar row toggles the picker; showing it switches the arrow to up, and
                // closing it lets the dismiss listener set it back.
                if (!pickerView.isShowing()) {  //显示
                    pickerView.show();
                    ivUpOrDown.setImageResource(R.mipmap.up);
                } else {
                    pickerView.dismiss();
                }
                break;
            case R.id.top_back:
               finish();
                break;
        }
    }

    /**
     * Chart item clicks are received but do nothing.
     */
    @Override
    public void onclick(double current, int item) {
    }
}
