/*
 * Shows the details of one goods listing, identified by the id passed in the intent. On creation
 * it binds views, reads the id and num extras, registers with EventBus, picks the confirm button's
 * action from num and loads the listing. The close/open button asks for confirmation in a reused
 * dialog, then calls the switch endpoint, posts a PubFindCarSuccessEvent and reloads. The same
 * event, from here or from other screens, also triggers a reload through the event method until
 * the activity is destroyed.
 */
package com.torvomex.nongye.ui.lnhy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubFindCarSuccessEvent;
import com.torvomex.nongye.models.lnhy.HyDetailModel;
import com.torvomex.nongye.models.lnhy.SwitchModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class HyDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_car_require)
    TextView tvCarRequire;
    @BindView(R.id.tv_goods_standard)
    TextView tvGoodsStandard;
    @BindView(R.id.tv_original_address)
    TextView tvOriginalAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_fright)
    TextView tvFright;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_is_invoice)
    TextView tvIsInvoice;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Listing id from the intent; sent with every request and passed on to the waybill list and
     * editor screens.
     */
    private String id;
    private HyDetailModel model;
    /**
     * Count string from the intent, parsed once in initData to choose what the confirm button
     * does.
     */
    private String num;
    private NormalDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_hy_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        // The dialog is created after initData, which is fine because it is used only later, when
        // tv_close is clicked.
        initDialog();
    }

    private void initDialog() {
        dialog = new NormalDialog(this);
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
    }

    @Override
    protected void initData() {
        tvTitle.setText("货源详情");
        id = getIntent().getStringExtra("id");
        num = getIntent().getStringExtra("num");
        EventBus.getDefault().register(this);
        // num must be a numeric string: a missing extra or non-numeric text makes parseInt throw
        // during onCreate. For example, "2" leads to the waybill list and "0" leads to the editor.
        if (Integer.parseInt(num)>0){
            tvConfirm.setText("查看运单");
            // ButterKnife.bind ran earlier, so this listener replaces the one bound through
            // @OnClick for tv_confirm. Confirm clicks therefore never reach onViewClicked, which
            // has no case for that id anyway.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HyDetailActivity.this, MyTransOrderListActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
        }else {
            tvConfirm.setText("编辑");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HyDetailActivity.this, FindCarActivity.class);
                    // The type extra "lnhy" together with the id opens FindCarActivity on this
                    // existing listing.
                    intent.putExtra("type","lnhy");
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
        }
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("is_edit", "0");
        Observable<HttpResult<List<HyDetailModel>>> ob = Api.getDefault().myGoodsDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HyDetailModel>>(this) {
            @Override
            protected void _onNext(List<HyDetailModel> models) {
                // Only the first element is used; an empty list would make get(0) throw inside the
                // callback.
                model = models.get(0);
                tvGoodsName.setText("货物名称："+model.getCategory_name());
                tvGoodsStandard.setText("货物规格："+model.getNumber());
                tvCarRequire.setText("车辆要求："+model.getVehicle_category_name()+"  "+model.getLength_name());
                tvOriginalAddress.setText("发货地：    "+model.getSource());
                tvReceiveAddress.setText("收货地：    "+model.getDestination());
                tvSendTime.setText("发货时间："+model.getPlan_pickup_time());
                tvFright.setText("期望运价："+model.getFreight());
                tvPayType.setText("支付方式："+model.getFreight_pay_type_text());
                tvIsInvoice.setText("是否开发票："+model.getInvoice_type_text());
                tvReceiveName.setText("收货人："+model.getDestination_realname());
                tvReceivePhone.setText("收货人电话："+model.getDestination_phone());
                // Status "1" gives tv_close the close label and any other value gives the open
                // label. That label later becomes part of the confirmation question; a null status
                // would throw here.
                if (model.getGoods_status().equals("1")){
                    tvClose.setText("关闭");
                }else {
                    tvClose.setText("开启");
                }
            }
        }, "myGoodsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.tv_jump, R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_close:
                // The question is built from tv_close's current text, so it matches the status
                // from the most recent load.
                requestSwitch("是否"+tvClose.getText().toString()+"货源？");
                break;
            case R.id.tv_jump:
                Intent intent = new Intent(this,MyTransOrderListActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    private void requestSwitch(String content) {
        // The same dialog instance is reused, so its content and button handlers are reset on
        // every request.
        dialog.content(content).contentTextSize(16f).style(1).titleTextSize(18);
        dialog.btnText("取消", "确认");
        dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    // The right button dismisses the dialog before starting the switch request, so
                    // the progress UI is not stacked under an open dialog.
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyswitch();
                    }
                });
        // Skips show when the dialog is already visible, which can happen if tv_close is tapped
        // twice in a row.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void applyswitch() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<SwitchModel>>> ob = Api.getDefault().switchGoods(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SwitchModel>>(this) {
            @Override
            protected void _onNext(List<SwitchModel> switchModels) {
                // The post also reaches this activity's own event method, which reloads too,
                // alongside the direct getData call on the next line.
                EventBus.getDefault().post(new PubFindCarSuccessEvent());
                getData();
            }
        }, "myTransportOrder", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
    /**
     * Any PubFindCarSuccessEvent posted while this activity is registered, for example after an
     * edit in FindCarActivity, reloads the listing.
     */
    @Subscribe
    public void event(PubFindCarSuccessEvent event){
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so destroyed instances stop receiving events.
        EventBus.getDefault().unregister(this);
    }
}
