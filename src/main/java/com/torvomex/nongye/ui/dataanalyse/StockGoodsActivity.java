/*
 * Shows a month-filterable ranking of stocked goods: a list of items under a header pie chart,
 * both filled from the same getStock response. onCreate first runs initData, which builds the
 * list, the header and the refresh handler, and loads once without a date. initTime then sets the
 * date label and the year-month picker, whose selection stores format and reloads. getData and the
 * header share pieceDataHolders, and getData redraws pieChat, which the header's creation assigns.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.bill.StockModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.viewholders.businesscenter.StockGoodsHolder;
import com.torvomex.nongye.widget.PieChartView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StockGoodsActivity extends BaseActivity {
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

    private List<StockModel.DataListBean> modelList = new ArrayList<>();
    RecyclerArrayAdapter<StockModel.DataListBean> adapter;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    int[] color = { Color.RED, Color.GRAY, Color.YELLOW, Color.BLUE };
    private TimePickerBuilder pvTime;
    private TimePickerView pickerView;
    /**
     * Month text chosen in the picker. It stays null until a selection, and until then requests
     * carry no date_time.
     */
    private String format;
    PieChartView pieChat;
    /**
     * Pie pieces, rebuilt on every response. The header's first setData receives this same list
     * with a sum of "0".
     */
    private List<PieChartView.PieceDataHolder> pieceDataHolders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_goods);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        initTime();
    }

    private void initTime() {
        // The label shows the current date at start, but format stays null, so requests are not
        // filtered until a month is picked.
        tvDate.setText(GetTime.getInstance().Format(new Date(),7));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                format = GetTime.getInstance().Format(date, 7);
                tvDate.setText(format);
                getData();
            }
        });
        // The type flags enable only the first two picker columns, year and month, so the choice
        // is a month. Both buttons use the same red.
        pvTime.setCancelText("取消").setSubmitText("确认").setContentTextSize(16)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.red_f24230))
                .setCancelColor(getResources().getColor(R.color.red_f24230));
        pickerView = pvTime.build();
        // Any dismissal, whether by confirm, cancel or the toggle, turns the arrow back down.
        // onViewClicked turns it up when showing the picker.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ivUpOrDown.setImageResource(R.mipmap.dowm);
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("进货商品排行");
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<StockModel.DataListBean>(this){
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StockGoodsHolder(parent);
            }
        });
        pieceDataHolders = new ArrayList<>();
        easyrecyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads with the current format after 800 ms, replacing both the rows
                // and the chart.
                easyrecyclerview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                },800);

            }
        });
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Creating the header view is what assigns pieChat, which getData later redraws.
                View head = LayoutInflater.from(StockGoodsActivity.this).inflate(R.layout.head_stock_goods, null);
                pieChat = (PieChartView) head.findViewById(R.id.pie_chat);
                pieChat.setData(pieceDataHolders,"0");
                return head;
            }
            @Override
            public void onBindView(View headerView) {

            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // date_time is sent only once a month has been picked. It is converted from the label text
        // by dateToStampYM.
        if (!TextUtils.isEmpty(format)){
            map.put("date_time",GetTime.getInstance().dateToStampYM(format));
        }
        Observable<HttpResult<List<StockModel>>> ob = Api.getDefault().getStock(map);
        HttpUtil.getInstance().<List<StockModel>>toSubscribe(ob, new ProgressSubscriber<List<StockModel>>(this) {
            @Override
            protected void _onNext(List<StockModel> ls) {
                // Only the first StockModel is read, so the response must hold at least one. Its
                // data_list replaces all rows.
                List<StockModel.DataListBean> data_list = ls.get(0).getData_list();
                adapter.clear();
                adapter.addAll(data_list);

                pieceDataHolders.clear();
                for (int i = 0; i < data_list.size(); i++) {
                    StockModel.DataListBean model = data_list.get(i);
                    // Each row becomes one piece. For example, ratio "25.5" gives 25.5f, and color
                    // "ff0000" becomes "#ff0000". A non-numeric ratio or an invalid color throws
                    // from parseFloat or parseColor and stops the chart update.
                    pieceDataHolders.add(new PieChartView.PieceDataHolder(Float.parseFloat(model.getRatio()),Color.parseColor("#" + model.getColor()),model.getCategory_name()));
                }
                // The chart is redrawn with the new pieces and the total sum carried by the
                // response.
                pieChat.setData(pieceDataHolders,ls.get(0).getSum());
            }
        }, "getStock", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @OnClick({R.id.top_back, R.id.ll_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back: {
                finish();
            }
            break;
            case R.id.ll_calendar:
                // Tapping the calendar row toggles the picker. It either shows the picker and
                // flips the arrow up, or dismisses it and lets the dismiss listener flip the arrow
                // back.
                if (!pickerView.isShowing()) {
                    pickerView.show();
                    ivUpOrDown.setImageResource(R.mipmap.up);
                } else {
                    pickerView.dismiss();
                }
                break;
        }
    }
}
