/*
 * Shows one transport record of an order: the receiver, the order and shipping numbers, the price
 * and payment totals, and a list of logistics entries. It reads trans_id and order_id from the
 * intent and sends two requests, one for the top message keyed by order_id and one for the record
 * keyed by transport_id. Each record reply fills the text views and builds a fresh adapter for the
 * logistics list. Clicking the location text opens LogisticsLocationActivity for the same
 * trans_id.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.torvomex.nongye.models.businesscenter.EpMessageTip;
import com.torvomex.nongye.models.businesscenter.EpOrderDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.businesscenter.LogisticsViewHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class EpOrderDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.tv_top_text)
    TextView tvTopText;
    @BindView(R.id.tv_name) //收货人和电话
    TextView tvName;
    @BindView(R.id.tv_Address)//收货地址
    TextView tvAddress;
    @BindView(R.id.iv_img)  //gps地理位置标记
    ImageView ivImg;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_orderNo)//订单编号
    TextView tvOrderNo;
    @BindView(R.id.tv_time)  //订单日期
    TextView tvTime;
    @BindView(R.id.tv_company_name)  //公司名称
    TextView tvCompanyName;
    @BindView(R.id.tv_cateAndweight)//品种和数量
    TextView tvCateAndweight;
    @BindView(R.id.tv_unitName)
    TextView tvUnitName;
    @BindView(R.id.tv_fright)//单价
    TextView tvFright;
    @BindView(R.id.tv_transNo)//运单号
    TextView tvTransNo;
    @BindView(R.id.tv_plateNo)//车牌号
    TextView tvPlateNo;
    @BindView(R.id.tv_logisticsNo)//物流单号
    TextView tvLogisticsNo;
    @BindView(R.id.tv_logisticsName)//物流公司
    TextView tvLogisticsName;

    @BindView(R.id.tv_logostice_tip)//物流信息
    TextView tvLogosticeTip;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;

    @BindView(R.id.tv_should_money)
    TextView tvShouldMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    /**
     * Holds the first record from the latest reply; it is read only inside that reply's handler.
     */
    private EpOrderDetailModel model;

    RecyclerArrayAdapter<EpOrderDetailModel.ListBean> adapter;

    private String trans_id;
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_order_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        trans_id = getIntent().getStringExtra("trans_id");
        order_id = getIntent().getStringExtra("order_id");

        // Returning false from canScrollVertically stops this layout manager from scrolling the
        // logistics list vertically on its own.
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //获取 顶部提示
        getDataTop();

        // getDataTop and getData are independent requests, and each fills its own views when its
        // reply arrives.
        getData();
    }

    private void getData(){
        Map<String,String> map = MapUtils.createMapWithToken();
        // The record is looked up by transport_id, taken from the trans_id extra set by the list
        // screen.
        map.put("transport_id",trans_id);
        Observable<HttpResult<List<EpOrderDetailModel>>> ob= Api.getDefault().epOrderDetail(map);
        HttpUtil.getInstance().toSubscribe(ob,new ProgressSubscriber<List<EpOrderDetailModel>>(this) {
            @Override
            protected void _onNext(List<EpOrderDetailModel> ls) {
                // Only the first element of the reply is used.
                model =ls.get(0);
                // Name and phone share one line, separated by four spaces; the same spacing joins
                // name and number in tvCateAndweight.
                tvName.setText(model.getDestination_real_name()+"    "+model.getDestination_phone());
                tvAddress.setText(model.getDestination_address());
                tvOrderNo.setText("订单编号："+model.getOrder_no());
                tvTime.setText(model.getCreate_time());
                tvCompanyName.setText(model.getComname());
                tvCateAndweight.setText(model.getName()+"    "+model.getNumber());
                tvFright.setText(model.getUnit_price());
                tvTransNo.setText("运单号："+model.getTransport_no());
                tvPlateNo.setText("车牌号："+model.getPlate_number());
                // A new adapter is created for each reply and filled from model.getList(), so the
                // list shows only this record's entries. LogisticsViewHolder also receives the
                // activity.
                easyrecyclerview.setAdapter(adapter =new RecyclerArrayAdapter<EpOrderDetailModel.ListBean>(EpOrderDetailActivity.this) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new LogisticsViewHolder(parent ,EpOrderDetailActivity.this);
                    }
                });
                adapter.addAll(model.getList());
                //应付款
                tvShouldMoney.setText("应付款："+model.getTotal_price());
                //已付款
                tvPayMoney.setText("已付款："+model.getPay_price());
            }
        },"epOrderDetail", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    /**
     * 获取提示
     */
    private void getDataTop() {
        Map<String,String> map = MapUtils.createMapWithToken();
        map.put("order_id",order_id);
        // This is the same tip request the list screen makes, keyed by order_id rather than
        // transport_id.
        Observable<HttpResult<List<EpMessageTip>>> ob= Api.getDefault().epMessageTip(map);
        HttpUtil.getInstance().toSubscribe(ob,new ProgressSubscriber<List<EpMessageTip>>(this) {
            @Override
            protected void _onNext(List<EpMessageTip> ls) {
                EpMessageTip epMessageTip = ls.get(0);
                tvTopText.setText(epMessageTip.getMessage());
            }
        },"epMessageTip", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    @OnClick({R.id.top_back, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;

            case R.id.tv_location: //查看gps地理位置
                // The location screen receives only trans_id, the same key used for the detail
                // request.
                Intent intent = new Intent(EpOrderDetailActivity.this, LogisticsLocationActivity.class);
                intent.putExtra("trans_id", trans_id);
                startActivity(intent);
                break;
        }
    }
}
