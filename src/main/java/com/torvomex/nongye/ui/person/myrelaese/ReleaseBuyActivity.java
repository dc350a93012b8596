/*
 * Screen for posting a purchase request or, when started with the int extra "type" set to 2,
 * editing the existing one named by the string extra "id". In edit mode getDataEdit fills the form
 * and the id and name fields from the server, and the category and region pickers then overwrite
 * that state as the user chooses. The submit button checks quantity, details, sub-category and
 * district, then submit builds a parameter map from those fields and the view text and sends it
 * through purchaseEdit. On success it posts EventBus events for other screens to refresh, and a
 * success dialog closes the activity with RESULT_OK.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.FindBuyDetailEvent;
import com.torvomex.nongye.event.HomeFragmentRefreshEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.supply.PurchaseDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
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
 * 发布求购
 */

public class ReleaseBuyActivity extends BaseActivity {
    @BindView(R.id.t_cate)
    TextView tCate;
    @BindView(R.id.num_supply)
    EditText numSupply;
    @BindView(R.id.t_place)
    TextView tPlace;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.others)
    EditText others;
    @BindView(R.id.bt)
    FancyButton bt;
    @BindView(R.id.title_text)
    TextView tv_title;

    private BottomDialog dialog;
    private BottomDialog2 dialog2;
    /**
     * Number of levels the category Selector walks; getDataCate fills level 0 with top categories
     * and level 1 with the chosen entry's children.
     */
    private int deep = 2;

    /**
     * Shared list handed to the selector's receiver; it is cleared on each category response, so
     * one list object backs every level sent.
     */
    private List<ISelectAble> ls2 = new ArrayList<>();

    private String params_qiugou_id = null;
    /**
     * params_cate_id holds the top-level category id and params_cate_id2 the leaf; a non-null
     * params_cate_id2 is what the submit check accepts as a chosen category.
     */
    private String params_cate_id = null;
    private String str_cate = null;
    private String params_cate_id2 = null;
    private String str_cate2 = null;

    /**
     * Only the region names are sent on submit, and a non-null str_district gates it; the address
     * listener stores "" for a missing level, which still passes that null check.
     */
    private String params_province_id = null;
    private String str_province = null;
    private String params_city_id = null;
    private String str_city = null;
    private String params_district_id = null;
    private String str_district = null;

    /**
     * Read from the intent in initData; 2 selects edit mode, and any other value posts a new
     * request.
     */
    private int type = 1;

    private PurchaseDetailModel purchaseDetailModel;
    private String id_buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebuy);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // initData must run after ButterKnife.bind because edit mode writes to bt and tv_title.
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);

        dialog = new BottomDialog(this);
        dialog2 = new BottomDialog2(this);
        dialog2.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Each level becomes a string, with "" standing for a level the picker returned as
                // null.
                params_province_id = province == null ? "" : "" + province.id;
                params_city_id = city == null ? "" : "" + city.id;
                params_district_id = county == null ? "" : "" + county.id;

                str_province = province == null ? "" : "" + province.name;
                str_city = city == null ? "" : "" + city.name;
                str_district = county == null ? "" : "" + county.name;

                // When province and city share a name the province is dropped: province "X", city
                // "X", county "Y" shows "XY", while "P", "X", "Y" shows "PXY".
                if (str_province.equals(str_city)) {
                    tPlace.setText((city == null ? "" : "" + city.name) + (county == null ? "" : "" + county.name));
                } else {
                    tPlace.setText((province == null ? "" : "" + province.name)
                            + (city == null ? "" : "" + city.name) + (county == null ? "" : "" + county.name));
                }
                // Closing the picker only after the fields and label are updated keeps them in
                // step with what was chosen.
                ReleaseBuyActivity.this.dialog2.dismiss();
            }
        });

        // The record load is asynchronous, so the fields stay empty until the response arrives.
        if (type == 2) {
            id_buy = getIntent().getStringExtra("id");
            bt.setText("保存");
            tv_title.setText("修改求购");
            getDataEdit();
        }
    }

    /*获取编辑详情*/
    private void getDataEdit() {
        // user_id is added only when UserInfoUtils returns a non-null id; is_edit=1 travels with
        // the record id.
        Map<String, String> params = new HashMap();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("qiugou_id", id_buy);
        params.put("is_edit", "1");

        Observable<HttpResult<List<PurchaseDetailModel>>> ob = Api.getDefault().purchaseDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseDetailModel>>(this) {
            @Override
            protected void _onNext(List<PurchaseDetailModel> ls) {
                // Only the first record is used; an empty list leaves the form blank and
                // purchaseDetailModel unset.
                if (ls.size() > 0) {
                    purchaseDetailModel = ls.get(0);

                    // Storing both category ids lets a save pass the category check without
                    // reopening the picker.
                    ReleaseBuyActivity.this.params_cate_id2 = purchaseDetailModel.getSub_category_id();
                    ReleaseBuyActivity.this.params_cate_id = purchaseDetailModel.getCategory_id();

                    tCate.setText(purchaseDetailModel.getCategory_name());
                    numSupply.setText(purchaseDetailModel.getMass());
                    ReleaseBuyActivity.this.str_province = purchaseDetailModel.getProvince();
                    ReleaseBuyActivity.this.str_city = purchaseDetailModel.getCity();
                    ReleaseBuyActivity.this.str_district = purchaseDetailModel.getDistrict();
                    // The loaded names are joined with spaces here, unlike the unspaced label the
                    // address picker builds.
                    tPlace.setText(str_province + " " + str_city + " " + str_district);
                    contact.setText(purchaseDetailModel.getContact_user());
                    phone.setText(purchaseDetailModel.getContact_phone());
                    others.setText(purchaseDetailModel.getQua_mark());

                }


            }
        }, "purchaseDetail2", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.title_back, R.id.bt, R.id.pro_class, R.id.place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt://点击提交
                // Checks run in the order quantity, details, sub-category, district, and only the
                // first failing one is shown as a toast.
                if (!TextUtils.isEmpty(numSupply.getText().toString())) {
                    if (!TextUtils.isEmpty(others.getText().toString())) {
                        if (params_cate_id2 != null) {
                            if (str_district != null) {
                                submit();
                            } else {
                                ToastUtils.getInstance().toastShow("请选择地区");
                            }
                        } else {
                            ToastUtils.getInstance().toastShow("请选择品类");
                        }
                    } else {
                        ToastUtils.getInstance().toastShow("请输入求购详情");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入求购数量");
                }
                break;
            case R.id.pro_class:
                showDialog();
                break;
            case R.id.place:
                dialog2.show();
                break;
        }
    }

    /*提交了求购*/
    private void submit() {
        // mass is always sent; every other key is added only when its field is non-null or its
        // text non-empty.
        Map<String, String> params = new HashMap();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        // params_qiugou_id is put afterward, so when it is non-null it replaces the edit-mode id
        // under the same key.
        if (type == 2) {
            params.put("qiugou_id", purchaseDetailModel.getQiugou_id());
        }
        if (params_qiugou_id != null) {
            params.put("qiugou_id", params_qiugou_id);
        }
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        }
        if (params_cate_id2 != null) {
            params.put("sub_category_id", params_cate_id2);
        }
        params.put("mass", numSupply.getText().toString());
        if (!TextUtils.isEmpty(contact.getText().toString())) {
            params.put("contact_user", contact.getText().toString());
        }
        if (!TextUtils.isEmpty(phone.getText().toString())) {
            params.put("contact_phone", phone.getText().toString());
        }
        if (str_province != null) {
            params.put("province", str_province);
        }
        if (str_city != null) {
            params.put("city", str_city);
        }
        if (str_district != null) {
            params.put("district", str_district);
        }
        if (!TextUtils.isEmpty(others.getText().toString())) {
            params.put("qua_mark", others.getText().toString());
        }

        // Creating and editing share this call; in the request they differ only by the qiugou_id
        // entry.
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().purchaseEdit(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // Both modes post MyReleaseActivityEvent("2"), edit mode also posts
                // FindBuyDetailEvent, and HomeFragmentRefreshEvent follows in every case.
                if (type == 2) {
                    EventBus.getDefault().post(new FindBuyDetailEvent());
                    EventBus.getDefault().post(new MyReleaseActivityEvent("2"));
                } else {
                    EventBus.getDefault().post(new MyReleaseActivityEvent("2"));
                }
                EventBus.getDefault().post(new HomeFragmentRefreshEvent());
                // The activity closes only from the dialog's finish callback, which sets RESULT_OK
                // first so the caller can react.
                new SweetAlertDialog(ReleaseBuyActivity.this, SweetAlertDialog.SUCCESS_TYPE) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }.setConfirmText("返回").setTitleText("发布成功").setTiming(2000).show();
            }
        }, "purchaseEdit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * A new Selector is built each time the picker opens, and it pulls each level's data on demand
     * through getDataCate.
     */
    private void showDialog() {
        Selector selector = new Selector(this, deep);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The last selection is the leaf and the first the top category: with deep 2,
                // picking Fruit then Apple stores Fruit's id in params_cate_id and Apple's in
                // params_cate_id2, and the label shows Apple.
                params_cate_id2 = "" + selectAbles.get(selectAbles.size() - 1).getId();
                params_cate_id = "" + selectAbles.get(0).getId();
                str_cate2 = selectAbles.get(selectAbles.size() - 1).getName();
                tCate.setText(str_cate2);
                dialog.dismiss();
            }
        });
        dialog.init(this, selector);
        dialog.show();
    }

    /**
     * Fetches the whole category tree on every level request, then takes the slice that level
     * needs.
     */
    private void getDataCate(final int currentDeep, final int preId, final int position, final DataProvider.DataReceiver receiver) {
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                // Clearing first keeps the previous level's entries out of the list sent.
                ls2.clear();
                switch (currentDeep) {
                    case 0:
                        ls2.addAll(ls);
                        break;
                    case 1:
                        // position is the index of the top-level entry picked at level 0, and its
                        // child nodes become the level 1 choices.
                        ls2.addAll(ls.get(position).getNode());
                        break;
                    // Levels beyond 1 receive an empty list.
                    default:
                        break;
                }
                receiver.send(ls2);

            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

}
