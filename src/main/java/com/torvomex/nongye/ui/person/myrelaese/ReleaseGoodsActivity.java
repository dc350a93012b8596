/*
 * Screen for publishing or editing a freight listing: the user picks a category, vehicle type and
 * vehicle length from bottom selector dialogs whose options are fetched from the server, and picks
 * origin and destination from two address dialogs that build the "fahuodi" and "mudidi" strings.
 * When the intent extra "type" is 2, initData loads the existing listing through getDataEdit,
 * which pre-fills the views and the params_* fields, so that submit sends the listing's id along
 * with the form. The params_* fields are shared state: the picker callbacks write them, and submit
 * reads them to build the request. After the pub request succeeds, refresh events are posted on
 * EventBus and a success dialog closes the screen with RESULT_OK.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddress.BottomDialog2;
import chihane.jdaddress.OnAddressSelectedListener;
import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdaddress.model.Street;
import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.GoodsDetailEvent;
import com.torvomex.nongye.event.HomeFragmentRefreshEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.retrofit.enity.GoodsDetailModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 发布货源界面
 */

public class ReleaseGoodsActivity extends BaseActivity {

    @BindView(R.id.bt)
    FancyButton bt;
    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.num_pro)
    EditText numPro;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.others_hint)
    TextView othersHint;

    @BindView(R.id.t_cate)
    TextView tCate;
    @BindView(R.id.t_cartype)
    TextView tCartype;
    @BindView(R.id.t_carlength)
    TextView tCarlength;
    @BindView(R.id.others)
    EditText others;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.t_place1)
    TextView tPlace1;
    @BindView(R.id.t_place2)
    TextView tPlace2;
    /**
     * Option lists handed to the selector receivers; each fetch clears its list before refilling
     * it, so reopening a dialog does not duplicate entries.
     */
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<ISelectAble> ls_cartype = new ArrayList<>();
    private List<ISelectAble> ls_carlength = new ArrayList<>();

    /**
     * The three selector dialogs are created once in initData and reused; each show* method gives
     * its dialog a fresh Selector on every open.
     */
    private BottomDialog dialog_cate, dialog_cartype, dialog_carlength;
    private BottomDialog2 dialog_place1, dialog_place2;
    /**
     * params_* hold the ids sent to the server and str_* hold the names shown in the views; a null
     * params_* means nothing was chosen, and submit then omits the field or sends "0".
     */
    private String params_cate_id = null;
    private String str_cate = null;
    private String params_cartype = null;
    private String str_cartype = null;
    private String params_carlength = null;
    private String str_carlength = null;

    /**
     * Set only when an existing listing is loaded for editing; when it is non-null, submit
     * includes "id" in the request, otherwise no "id" is sent.
     */
    private String params_id = null;

    /**
     * Origin picker results; null parts of the picked address are stored as "", and the names are
     * joined into params_fhd.
     */
    private String params_province_id = null;
    private String str_province = null;
    private String params_city_id = null;
    private String str_city = null;
    private String params_district_id = null;
    private String str_district = null;

    /**
     * Destination picker results, handled the same way as the origin fields and joined into
     * params_mhd.
     */
    private String params_province_id2 = null;
    private String str_province2 = null;
    private String params_city_id2 = null;
    private String str_city2 = null;
    private String params_district_id2 = null;
    private String str_district2 = null;

    /**
     * Origin and destination strings sent as "fahuodi" and "mudidi"; they stay null until a place
     * is picked or edit data arrives, and the submit button refuses to proceed while either is
     * null.
     */
    private String params_fhd;
    private String params_mhd;


    /**
     * 2 means the screen was opened to edit an existing listing; any other value, including the
     * default 1, is handled as a new listing.
     */
    private int type = 1;

    /**
     * Listing id sent to goodsDetail; replaced by the intent extra "id" in edit mode.
     */
    private String id_good = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regoods);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // initData runs after ButterKnife.bind because it writes to bt and tv_title when editing.
        initData();


    }


    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        dialog_cate = new BottomDialog(this);
        dialog_cartype = new BottomDialog(this);
        dialog_carlength = new BottomDialog(this);

        dialog_place1 = new BottomDialog2(this);
        // Nulls for province, city or county become "", so the equals comparisons below cannot
        // throw even for a partial selection.
        dialog_place1.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                params_province_id = province == null ? "" : province.id + "";
                params_city_id = city == null ? "" : city.id + "";
                params_district_id = county == null ? "" : county.id + "";

                str_province = province == null ? "" : province.name + "";
                str_city = city == null ? "" : city.name + "";
                str_district = county == null ? "" : county.name + "";

                // When the province and city names match, the province is dropped: names
                // "P","C","D" give "P-C-D", while "C","C","D" give "C-D".
                if (!str_province.equals(str_city)) {
                    params_fhd = str_province + "-" + str_city + "-" + str_district;
                } else {
                    params_fhd = str_city + "-" + str_district;
                }

                // The label uses the same province-dropping rule as params_fhd, but joins the
                // names with no separator, so "P","C","D" shows "PCD".
                if (str_province.equals(str_city)) {
                    tPlace1.setText((city == null ? "" : city.name + "") + (county == null ? "" : county.name + ""));
                } else {
                    tPlace1.setText((province == null ? "" : province.name + "") + (city == null ? "" : city.name + "") + (county == null ? "" : county.name + ""));
                }

                dialog_place1.dismiss();
            }
        });

        dialog_place2 = new BottomDialog2(this);
        // Same logic as the origin listener, but fills the destination fields, params_mhd and
        // tPlace2.
        dialog_place2.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                params_province_id2 = province == null ? "" : province.id + "";
                params_city_id2 = city == null ? "" : city.id + "";
                params_district_id2 = county == null ? "" : county.id + "";

                str_province2 = province == null ? "" : province.name + "";
                str_city2 = city == null ? "" : city.name + "";
                str_district2 = county == null ? "" : county.name + "";

                if (!str_province2.equals(str_city2)) {
                    params_mhd = str_province2 + "-" + str_city2 + "-" + str_district2;

                } else {
                    params_mhd = str_city2 + "-" + str_district2;
                }


                if (str_province2.equals(str_city2)) {
                    tPlace2.setText((city == null ? "" : city.name + "") + (county == null ? "" : county.name + ""));
                } else {
                    tPlace2.setText((province == null ? "" : province.name + "") + (city == null ? "" : city.name + "") + (county == null ? "" : county.name + ""));
                }
                dialog_place2.dismiss();
            }
        });

        // Edit mode: takes the listing id, relabels the button and title, then starts the load
        // that pre-fills the form.
        if (type == 2) {
            id_good = getIntent().getStringExtra("id");
            //编辑进入
            bt.setText("保存");
            tv_title.setText("修改货源");

            getDataEdit();
        }


    }

    private GoodsDetailModel goodsDetailModel;

    /**
     * Requests one listing with is_edit set to "1"; user_id is added only when a user id is
     * stored.
     */
    private void getDataEdit() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());

        }
        params.put("id", id_good);
        params.put("is_edit", "1");

        Observable<HttpResult<List<GoodsDetailModel>>> ob = Api.getDefault().goodsDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsDetailModel>>(this) {

            @Override
            protected void _onNext(List<GoodsDetailModel> ls) {
                // An empty result leaves the form blank and params_id null, so a later save is
                // sent without an id.
                if (ls.size() > 0) {
                    goodsDetailModel = ls.get(0);
                    //品种
                    if (goodsDetailModel.getCategory_id() != null && !goodsDetailModel.getCategory_id().equals("不限")) {
                        params_cate_id = goodsDetailModel.getCategory_id();
                    } tCate.setText(goodsDetailModel.getCategory_name());

                    //数量
                    numPro.setText(goodsDetailModel.getNumber());

                    //发货地
                    tPlace1.setText(goodsDetailModel.getFahuodi());
                    //目的地
                    tPlace2.setText(goodsDetailModel.getMudidi());

                    //车辆类型--车长--车厢
                    if (goodsDetailModel.getCar_length_value() != null && !goodsDetailModel.getCar_length_value().equals("不限")) {
                        // Length and type are copied only when they are not "不限"; otherwise their
                        // params stay null and submit sends "0" for them.
                        tCarlength.setText(goodsDetailModel.getCar_length_value());
                        params_carlength = goodsDetailModel.getCar_length_id();
                    }
                    if (goodsDetailModel.getCar_type_name() != null && !goodsDetailModel.getCar_type_name().equals("不限")) {
                        tCartype.setText(goodsDetailModel.getCar_type_name());
                        params_cartype = goodsDetailModel.getCar_type_id();
                    }

                    // Seeding params_fhd and params_mhd with the stored strings lets the user save
                    // without picking the places again.
                    params_fhd = goodsDetailModel.getFahuodi();
                    params_mhd = goodsDetailModel.getMudidi();

                    price.setText(goodsDetailModel.getFreight());
                    //是否代付
                    if (goodsDetailModel.getDepute().equals("1")) {
                        // Depute "1" checks rb1; any other value checks rb2.
                        rb1.setChecked(true);
                    } else {
                        rb2.setChecked(true);

                    }
                    //    其他信息
                    others.setText(goodsDetailModel.getRemark());

                    params_id = goodsDetailModel.getId();
                }
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }
        }, "goodsDetail2", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.title_back, R.id.bt, R.id.pro_class, R.id.place1, R.id.place2, R.id.rb1, R.id.rb2, R.id.cartype, R.id.carlength})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt:
                // Quantity is checked first, then both places, so only one toast is shown per tap.
                if (!TextUtils.isEmpty(numPro.getText().toString())) {
                    if (params_fhd == null || params_mhd == null) {
                        ToastUtils.getInstance().toastShow("请选择地区");
                    } else {
                        submit();
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入数量");
                }
                break;
            case R.id.pro_class:
                //品种
                showDialogCate();
                break;
            case R.id.place1:
                //发货地
                dialog_place1.show();
                break;
            case R.id.place2:
                //目的地
                dialog_place2.show();
                break;

            case R.id.cartype:
                //车辆类型
                showDialogCarType();
                break;
            case R.id.carlength:
                //车辆车长
                showDialogCarLength();
                break;
            case R.id.rb1:
                if (rb1.isChecked()) {

                }

                break;
            case R.id.rb2:
                if (rb2.isChecked()) {

                }
                break;

        }
    }

    /**
     * Builds the pub request from the form and the params_* state. id, category_id, fahuodi,
     * mudidi, freight and remark are included only when set or non-empty. car_type_id and
     * car_length_id fall back to "0". depute is "1" only when rb1 is checked.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (params_id != null) {
            params.put("id", params_id);
        }
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        }
        if (params_fhd != null) {
            params.put("fahuodi", params_fhd);
        }
        if (params_mhd != null) {
            params.put("mudidi", params_mhd);
        }
        // number is always present; the button handler has already rejected an empty quantity.
        params.put("number", numPro.getText().toString());

        if (params_cartype != null) {
            params.put("car_type_id", params_cartype);
        } else {
            params.put("car_type_id", "0");
        }

        if (params_carlength != null) {
            params.put("car_length_id", params_carlength);
        } else {
            params.put("car_length_id", "0");
        }

        if (!TextUtils.isEmpty(price.getText().toString())) {
            params.put("freight", price.getText().toString());
        }
        if (rb1.isChecked()) {
            params.put("depute", "1");
        } else {
            params.put("depute", "0");
        }
        if (!TextUtils.isEmpty(others.getText().toString())) {
            params.put("remark", others.getText().toString());
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().pub(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {

            @Override
            protected void _onNext(List<Object> ls) {
                //通知刷新页面
                if (type == 2) {
                    EventBus.getDefault().post(new GoodsDetailEvent());
                    EventBus.getDefault().post(new MyReleaseActivityEvent("3"));

                } else {
                    EventBus.getDefault().post(new MyReleaseActivityEvent("3"));
                }
                EventBus.getDefault().post(new HomeFragmentRefreshEvent());

                // The dialog's finish callback sets RESULT_OK and closes the screen; the title is
                // "保存成功" when editing and "发布成功" when publishing.
                new SweetAlertDialog(ReleaseGoodsActivity.this, SweetAlertDialog.SUCCESS_TYPE) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }.setConfirmText("返回")
                        .setTitleText(type == 2 ? "保存成功" : "发布成功")
                        .setTiming(2000)
                        .show();

            }


        }, "pub", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 产品类型
     */
    private void showDialogCate() {
        // The Selector pulls its options through the DataProvider, which fetches them from the
        // server each time the dialog opens.
        Selector selector = new Selector(this, 1);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {


            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Only the first selected item is used; its id becomes the category_id string and
                // its name is shown in tCate.
                params_cate_id = selectAbles.get(0).getId() + "";
                str_cate = selectAbles.get(0).getName();

                tCate.setText(str_cate);
                dialog_cate.dismiss();
            }
        });
        // The reused dialog is re-initialised with the new Selector before it is shown.
        dialog_cate.init(this, selector);
        dialog_cate.show();
    }

    /**
     * Ignores the depth, parent id and position arguments and always fetches the full category
     * list.
     */
    private void getDataCate(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        Observable<HttpResult<List<GoodsCategoryModel>>> ob = Api.getDefault().goodsCategory();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsCategoryModel>>(this) {
            @Override
            protected void _onNext(List<GoodsCategoryModel> ls) {

                // Unlike the vehicle type and length loaders, this one passes the list to the
                // receiver even when it is empty.
                ls_cate.clear();
                ls_cate.addAll(ls);
                receiver.send(ls_cate);

            }

            @Override
            public void onError(Throwable e) {
                // Dismisses the progress dialog and shows a toast only when the network is down.
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");

                } else if (e instanceof ApiException) {
                }
            }
        }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**
     * 车辆类型
     */
    private void showDialogCarType() {
        // Same flow as showDialogCate, but for vehicle types; the chosen id becomes car_type_id.
        Selector selector_cartype = new Selector(this, 1);
        selector_cartype.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                getDataCate2(currentDeep, preId, position, receiver);
            }
        });
        selector_cartype.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The first selected item's id and name replace any value loaded in edit mode.
                params_cartype = selectAbles.get(0).getId() + "";
                str_cartype = selectAbles.get(0).getName();

                tCartype.setText(str_cartype);
                dialog_cartype.dismiss();
            }
        });
        dialog_cartype.init(this, selector_cartype);
        dialog_cartype.show();
    }

    /**
     * Fetches vehicle types for the selector; an empty list is not sent, so the receiver gets no
     * data in that case.
     */
    private void getDataCate2(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        Observable<HttpResult<List<CarTypeModel>>> ob = Api.getDefault().carType();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarTypeModel>>(this) {
            @Override
            protected void _onNext(List<CarTypeModel> ls) {
                if (ls.size() > 0) {
                    ls_cartype.clear();
                    ls_cartype.addAll(ls);
                    receiver.send(ls_cartype);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error toast depends on the cause: "请检查网络" when there is no network, the server
                // message for an ApiException, and otherwise "请求失败，请稍后再试...".
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");

                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    /**
     * 车辆车长
     */
    private void showDialogCarLength() {
        // Same flow again, for vehicle lengths; the chosen id becomes car_length_id.
        Selector selector_carlength = new Selector(this, 1);
        selector_carlength.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                getDataCate3(currentDeep, preId, position, receiver);
            }
        });
        selector_carlength.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                params_carlength = selectAbles.get(0).getId() + "";
                str_carlength = selectAbles.get(0).getName();

                tCarlength.setText(str_carlength);
                dialog_carlength.dismiss();
            }
        });
        dialog_carlength.init(this, selector_carlength);
        dialog_carlength.show();
    }

    /**
     * Fetches vehicle lengths and sends them only when the list is non-empty; errors go to
     * ProgressSubscriber's own onError, since this subscriber does not override it.
     */
    private void getDataCate3(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        Observable<HttpResult<List<CarLengthModel>>> ob = Api.getDefault().carLength();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarLengthModel>>(this) {


            @Override
            protected void _onNext(List<CarLengthModel> ls) {

                if (ls.size() > 0) {
                    ls_carlength.clear();
                    ls_carlength.addAll(ls);
                    receiver.send(ls_carlength);
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }
}
