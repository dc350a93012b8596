/*
 * Shows one cargo listing fetched by the "id" extra. initData hides the share button, requests
 * lnhyDetail with that id added to the token map, and copies the first returned record into eleven
 * labels. Nothing changes the labels after that. Only the back action is handled on click.
 */
package com.torvomex.nongye.ui.lnhy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.lnhy.GoodsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

/**
 * 货源大厅详情（extra "id"）
 */
public class LnhyDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.goods_detail_chufadi)
    TextView goodsDetailChufadi;
    @BindView(R.id.goods_detail_mudidi)
    TextView goodsDetailMudidi;
    @BindView(R.id.goods_detail_pubtime)
    TextView goodsDetailPubtime;
    @BindView(R.id.goods_detail_cate)
    TextView goodsDetailCate;
    @BindView(R.id.goods_detail_weight)
    TextView goodsDetailWeight;
    @BindView(R.id.goods_detail_freight)
    TextView goodsDetailFreight;
    @BindView(R.id.goods_detail_cartype)
    TextView goodsDetailCartype;
    @BindView(R.id.goods_detail_carlength)
    TextView goodsDetailCarlength;
    @BindView(R.id.goods_detail_addmsg)
    TextView goodsDetailAddmsg;
    @BindView(R.id.goods_detail_connet)
    TextView goodsDetailConnet;
    @BindView(R.id.goods_detail_connetPhone)
    TextView goodsDetailConnetPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lnhy_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("货源详情");
        // 货源没有分享链接
        rlShare.setVisibility(View.GONE);
        Map<String, String> map = MapUtils.createMapWithToken();
        // The id extra is added on top of the base parameters from createMapWithToken.
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtil.getInstance().toSubscribe(Api.getDefault().lnhyDetail(map), new ProgressSubscriber<List<GoodsModel>>(this) {
            @Override
            protected void _onNext(List<GoodsModel> ls) {
                // An empty list leaves every label with its layout text.
                if (ls.isEmpty()) {
                    return;
                }
                // Only the first record is shown; any further records are ignored.
                GoodsModel m = ls.get(0);
                goodsDetailChufadi.setText(m.getSource());
                goodsDetailMudidi.setText(m.getDestination());
                goodsDetailPubtime.setText(m.getCreated_time());
                goodsDetailCate.setText(m.getCategory_name());
                goodsDetailWeight.setText(m.getNumber());
                goodsDetailFreight.setText(m.getFreight());
                goodsDetailCartype.setText(m.getVehicle_category_name());
                goodsDetailCarlength.setText(m.getLength_name());
                goodsDetailAddmsg.setText(m.getRemark());
                goodsDetailConnet.setText(m.getRealname());
                goodsDetailConnetPhone.setText(m.getPhone());
            }
        }, "lnhyDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Only top_back is handled; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
