/*
 * Shows one bidding record read-only. onCreate inflates the layout, looks up the ten text views,
 * makes top_back finish the activity and then calls initData. initData sends the "id" extra as
 * competition_id to competition_detail and fills the views from the first element of the result;
 * nothing here changes the record.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.MyBiddingDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 竞价详情：招标信息和我的报价
 */
public class MyBiddingDetailActivity extends BaseActivity {
    /**
     * Looked up by id in onCreate before initData runs, because the response callback writes to
     * them.
     */
    private TextView tvTitle, tvState, tvName, tvOrderId, tvNumber, tvPrice, tvCompanyName, tvContact, tvAddress, tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bidding_detail);
        setStatusBarWhite();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTime = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("竞价详情");
        Map<String, String> map = MapUtils.createMapWithToken();
        // Only competition_id is added to the map that createMapWithToken returns.
        map.put("competition_id", getIntent().getStringExtra("id"));
        Observable<HttpResult<List<MyBiddingDetailModel>>> ob = Api.getDefault().competition_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyBiddingDetailModel>>(this) {
            @Override
            protected void _onNext(List<MyBiddingDetailModel> ls) {
                // Only the first element is used; an empty list makes get(0) throw.
                MyBiddingDetailModel m = ls.get(0);
                tvState.setText(m.getCompetition_status_text());
                if (!TextUtils.isEmpty(m.getCompetition_status_color())) {
                    // The color arrives without the hash, e.g. "3A8EE6" is parsed as "#3A8EE6". An
                    // empty color leaves the state text in the color the layout gave it.
                    tvState.setTextColor(Color.parseColor("#" + m.getCompetition_status_color()));
                }
                tvName.setText(m.getCategory_name());
                tvOrderId.setText(m.getCompetition_order_no());
                tvNumber.setText(m.getCompetition_number());
                tvPrice.setText(m.getCompetition_unit_price());
                tvCompanyName.setText(m.getCompetition_company_name());
                // Name and phone share one view, separated by a space: "A" and "B" give "A B". A
                // null part is printed as the word null by string concatenation.
                tvContact.setText(m.getCompetition_contact_real_name() + " " + m.getCompetition_contact_phone());
                tvAddress.setText(m.getCompetition_address());
                tvTime.setText(m.getCreate_time());
            }
        }, "competition_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
