/*
 * Form for publishing a cargo listing, or for editing one when an "id" extra is present. Two
 * address bottom dialogs fill source and destination. Pickers fill goods name, vehicle type,
 * pickup time, invoice and goods type, and three icons choose the freight payment method. The
 * chosen ids stay in fields until publish reads them. In edit mode getEditData first loads the
 * stored listing into the form. Publishing runs check, then publish, which posts the form to
 * pubGoods and, on success, broadcasts PubFindCarSuccessEvent.
 */
package com.torvomex.nongye.ui.lnhy;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubFindCarSuccessEvent;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.models.lnhy.HyDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;

import chihane.jdaddress.BottomDialog2;
import chihane.jdaddress.OnAddressSelectedListener;
import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdaddress.model.Street;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发布找车（发布货源）；带 "id" 进入时为编辑
 */
public class FindCarActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_original_address)
    TextView tvOriginalAddress;
    @BindView(R.id.tv_target_address)
    TextView tvTargetAddress;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.rl_goodsName_click)
    RelativeLayout rlGoodsNameClick;
    @BindView(R.id.tv_weight_tip)
    TextView tvWeightTip;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fright_tip)
    TextView tvFrightTip;
    @BindView(R.id.tv_fright_unit)
    TextView tvFrightUnit;
    @BindView(R.id.et_fright)
    EditText etFright;
    @BindView(R.id.et_originDetail)
    EditText etOriginDetail;
    @BindView(R.id.et_targetDetail)
    EditText etTargetDetail;
    @BindView(R.id.et_origin_personName)
    EditText etOriginPersonName;
    @BindView(R.id.et_origin_personPhone)
    EditText etOriginPersonPhone;
    @BindView(R.id.iv_topImg)
    ImageView iv_topImg;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTipTop;
    @BindView(R.id.iv_arrive_pay)
    ImageView ivArrivePay;
    @BindView(R.id.iv_pre_pay)
    ImageView ivPrePay;
    @BindView(R.id.iv_month_pay)
    ImageView ivMonthPay;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.iv_agree)
    CheckBox ivAgree;
    @BindView(R.id.et_receive_personName)
    EditText etReceivePersonName;
    @BindView(R.id.et_receive_personPhone)
    EditText etReceivePersonPhone;

    /**
     * Picker lists whose indexes become the invoice_type and goods_type codes sent to the server,
     * so their order must not change.
     */
    private static final List<String> INVOICE = Arrays.asList("不需要发票", "需要发票");
    private static final List<String> GOODS_TYPE = Arrays.asList("普通货物", "冷藏货物", "危险货物");

    /**
     * Null for a new listing. When set, it switches the title, triggers loading of the stored data
     * and is sent with publish so the server updates that listing.
     */
    private String id;
    private BottomDialog2 dialogOrigin, dialogTarget;
    /**
     * Address strings built by place or loaded in edit mode; check requires both before
     * publishing.
     */
    private String source, destination;
    /**
     * Ids and codes chosen through pickers. Each stays null until chosen, and publish sends each
     * one only when it is set.
     */
    private String category_id, vehicle_category_id, invoice_type, goods_type;
    // 运费支付方式：1 到付，2 预付，3 月结
    private String freight_pay_type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText(id == null ? "发布货源" : "编辑货源");
        // Marks pay-on-arrival as the default so freight_pay_type and the icon states agree from
        // the start.
        selectPay(ivArrivePay, "1");
        dialogOrigin = new BottomDialog2(this);
        // Each dialog writes only its own address field, then closes itself after a pick.
        dialogOrigin.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                source = place(province, city, county);
                tvOriginalAddress.setText(source);
                dialogOrigin.dismiss();
            }
        });
        dialogTarget = new BottomDialog2(this);
        dialogTarget.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                destination = place(province, city, county);
                tvTargetAddress.setText(destination);
                dialogTarget.dismiss();
            }
        });
        if (id != null) {
            getEditData();
        }
    }

    /**
     * 省市区拼成 "省-市-区"，省市同名时省略省
     */
    private String place(Province province, City city, County county) {
        // Example: province A, city A, county B gives "A-B"; province A, city C, county B gives
        // "A-C-B". A missing level becomes an empty string, so a null province and a null city are
        // equal and give "-B".
        String p = province == null ? "" : province.name;
        String c = city == null ? "" : city.name;
        String d = county == null ? "" : county.name;
        return p.equals(c) ? c + "-" + d : p + "-" + c + "-" + d;
    }

    private void getEditData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("is_edit", "1");
        HttpUtil.getInstance().toSubscribe(Api.getDefault().myGoodsDetail(map), new ProgressSubscriber<List<HyDetailModel>>(this) {
            @Override
            protected void _onNext(List<HyDetailModel> ls) {
                // An empty result leaves the form as it is.
                if (ls.isEmpty()) {
                    return;
                }
                HyDetailModel m = ls.get(0);
                source = m.getSource();
                destination = m.getDestination();
                tvOriginalAddress.setText(source);
                tvTargetAddress.setText(destination);
                etOriginDetail.setText(m.getSource_detail());
                etTargetDetail.setText(m.getDestination_detail());
                tvGoodsName.setText(m.getCategory_name());
                etWeight.setText(m.getNumber());
                tvCarType.setText(m.getVehicle_category_name());
                tvTime.setText(m.getPlan_pickup_time());
                etFright.setText(m.getFreight());
                // Only types 2 and 3 switch the selection; any other value keeps the
                // pay-on-arrival default set in initData.
                if ("2".equals(m.getFreight_pay_type())) {
                    selectPay(ivPrePay, "2");
                } else if ("3".equals(m.getFreight_pay_type())) {
                    selectPay(ivMonthPay, "3");
                }
                tvInvoiceType.setText(m.getInvoice_type_text());
                etOriginPersonName.setText(m.getSource_realname());
                etOriginPersonPhone.setText(m.getSource_phone());
                etReceivePersonName.setText(m.getDestination_realname());
                etReceivePersonPhone.setText(m.getDestination_phone());
            }
        }, "myGoodsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Routes clicks by view id; tv_publish_fincar publishes only when check passes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_origin_click:
                dialogOrigin.show();
                break;
            case R.id.rl_target_click:
                dialogTarget.show();
                break;
            case R.id.rl_goodsName_click:
                chooseGoodsName();
                break;
            case R.id.rl_carType_click:
                chooseCarType();
                break;
            case R.id.rl_time_click:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The time is kept only as the label text in yyyy-MM-dd HH:mm form, and
                        // publish sends that text as plan_pickup_time.
                        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.rl_choose_invoice:
                choose(INVOICE, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The code is the index itself: the first entry gives "0", the second
                        // gives "1".
                        invoice_type = options1 + "";
                        tvInvoiceType.setText(INVOICE.get(options1));
                    }
                });
                break;
            case R.id.rl_goods_type:
                choose(GOODS_TYPE, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Codes start at 1: index 0 gives "1" and index 2 gives "3".
                        goods_type = options1 + 1 + "";
                        tvGoodsType.setText(GOODS_TYPE.get(options1));
                    }
                });
                break;
            case R.id.ll_arrive_pay:
                selectPay(ivArrivePay, "1");
                break;
            case R.id.ll_pre_pay:
                selectPay(ivPrePay, "2");
                break;
            case R.id.ll_month_pay:
                selectPay(ivMonthPay, "3");
                break;
            case R.id.ll_protocol_click:
                // The whole protocol row toggles the agreement box, not only the box itself.
                ivAgree.setChecked(!ivAgree.isChecked());
                break;
            case R.id.tv_protocol:
                // 货物运输协议：启动时从 home/config 存入 Hawk
                final NormalDialog protocol = new NormalDialog(this);
                // Falls back to an empty body when nothing is stored under that key.
                protocol.title("货物运输协议").content(Hawk.<String>get("protocol_transport", "")).btnNum(1).btnText("我知道了");
                protocol.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        protocol.dismiss();
                    }
                });
                protocol.show();
                break;
            case R.id.tv_publish_fincar:
                if (check()) {
                    publish();
                }
                break;
        }
    }

    /**
     * Sets the payment code and selects only the matching icon, which keeps the code and the icons
     * in step as long as every change goes through here.
     */
    private void selectPay(ImageView selected, String type) {
        freight_pay_type = type;
        ivArrivePay.setSelected(selected == ivArrivePay);
        ivPrePay.setSelected(selected == ivPrePay);
        ivMonthPay.setSelected(selected == ivMonthPay);
    }

    /**
     * Builds a one-level picker over items; the listener receives the chosen index as options1.
     */
    private void choose(List<String> items, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, listener).build();
        picker.setPicker(items);
        picker.show();
    }

    /**
     * 货物名称，列表来自服务器
     */
    private void chooseGoodsName() {
        // The list is fetched again on every tap, so it reflects the server at that moment.
        HttpUtil.getInstance().toSubscribe(Api.getDefault().goods_type(MapUtils.createMapWithToken()), new ProgressSubscriber<List<GoodsCategoryModel>>(this) {
            @Override
            protected void _onNext(final List<GoodsCategoryModel> ls) {
                choose(names(ls), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes ls directly because names keeps the list's order.
                        category_id = ls.get(options1).getId() + "";
                        tvGoodsName.setText(ls.get(options1).getName());
                    }
                });
            }
        }, "goods_type", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 车型车长，列表来自服务器
     */
    private void chooseCarType() {
        // The same fetch-then-pick pattern as chooseGoodsName, with the result stored in
        // vehicle_category_id.
        HttpUtil.getInstance().toSubscribe(Api.getDefault().vehicle_category(MapUtils.createMapWithToken()), new ProgressSubscriber<List<GoodsCategoryModel>>(this) {
            @Override
            protected void _onNext(final List<GoodsCategoryModel> ls) {
                choose(names(ls), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        vehicle_category_id = ls.get(options1).getId() + "";
                        tvCarType.setText(ls.get(options1).getName());
                    }
                });
            }
        }, "vehicle_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Copies the names in list order, which the pickers rely on to map a chosen index back to its
     * model.
     */
    private static List<String> names(List<GoodsCategoryModel> ls) {
        List<String> names = new ArrayList<>();
        for (GoodsCategoryModel m : ls) {
            names.add(m.getName());
        }
        return names;
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem. Vehicle type, pickup time,
     * invoice and goods type are not required here.
     */
    private boolean check() {
        String msg = null;
        if (isEmpty(source)) {
            msg = "请选择出发地";
        } else if (isEmpty(destination)) {
            msg = "请选择目的地";
        } else if (isEmpty(tvGoodsName.getText().toString())) {
            msg = "请选择货物名称";
        } else if (isEmpty(etWeight.getText().toString())) {
            msg = "请输入货物重量";
        } else if (isEmpty(etFright.getText().toString())) {
            msg = "请输入运费";
        } else if (isEmpty(etOriginPersonName.getText().toString()) || isEmpty(etOriginPersonPhone.getText().toString())) {
            msg = "请填写发货人及电话";
        } else if (isEmpty(etReceivePersonName.getText().toString()) || isEmpty(etReceivePersonPhone.getText().toString())) {
            msg = "请填写收货人及电话";
        } else if (!ivAgree.isChecked()) {
            msg = "请阅读并同意发布协议";
        }
        if (msg != null) {
            ToastUtils.getInstance().toastShow(msg);
        }
        return msg == null;
    }

    private void publish() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // Sending the id turns the request into a save of the existing listing rather than a new
        // one.
        if (id != null) {
            map.put("id", id);
        }
        map.put("source", source);
        map.put("destination", destination);
        map.put("source_detail", etOriginDetail.getText().toString());
        map.put("destination_detail", etTargetDetail.getText().toString());
        // The goods name goes as text. category_id is added only when it was picked through
        // chooseGoodsName in this session.
        map.put("category_name", tvGoodsName.getText().toString());
        if (category_id != null) {
            map.put("category_id", category_id);
        }
        map.put("number", etWeight.getText().toString());
        map.put("freight", etFright.getText().toString());
        map.put("freight_pay_type", freight_pay_type);
        if (vehicle_category_id != null) {
            map.put("vehicle_category_id", vehicle_category_id);
        }
        map.put("plan_pickup_time", tvTime.getText().toString());
        if (invoice_type != null) {
            map.put("invoice_type", invoice_type);
        }
        if (goods_type != null) {
            map.put("goods_type", goods_type);
        }
        map.put("source_realname", etOriginPersonName.getText().toString());
        map.put("source_phone", etOriginPersonPhone.getText().toString());
        map.put("destination_realname", etReceivePersonName.getText().toString());
        map.put("destination_phone", etReceivePersonPhone.getText().toString());
        HttpUtil.getInstance().toSubscribe(Api.getDefault().pubGoods(map), new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // Screens subscribed to PubFindCarSuccessEvent hear of the change before the
                // success message shows.
                EventBus.getDefault().post(new PubFindCarSuccessEvent());
                CommonUtils.showSuccess(FindCarActivity.this, id == null ? "发布成功" : "保存成功");
            }
        }, "pubGoods", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
