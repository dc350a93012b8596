/*
 * Loads one existing purchase request by the intent's id, fills the form from the first record
 * returned, lets the user change category and region through bottom-sheet cascading selectors, and
 * sends the edited values back. initData runs once from onCreate, hides the seller-only rows and
 * starts getData. The response seeds the same fields (params_cate_id, params_cate_id2,
 * str_province, str_city, str_district) that the two selectors later overwrite and that
 * submitDemand reads. Region options come from the local city table read in initData. Category
 * options come from the Hawk cache under "cate_list", or from the network when the cache is empty,
 * which then fills it.
 */
package com.torvomex.nongye.ui.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.MyDemandEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.retrofit.enity.CityModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.models.supply.PurchaseDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class EditDemandActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    @BindView(R.id.cb_demand)
    CheckBox cbDemand;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_original)
    EditText etOriginal;
    @BindView(R.id.et_loadAddress)
    TextView etLoadAddress;
    @BindView(R.id.et_quality)
    TextView etQuality;
    @BindView(R.id.tv_Address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tl_price)
    RelativeLayout tlPrice;
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQuality;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Every row of the local city table, read once in initData; getDataAddress filters it by
     * parent id for each selector level.
     */
    private List<City> cityModels = new ArrayList<>();
    private List<CityModel> cityModelList = new ArrayList<>();
    private BottomDialog dialog_cate;
    /**
     * Top-level category id sent as category_id; set from the loaded record and replaced each time
     * the category selector completes.
     */
    private String params_cate_id;
    /**
     * Second-level category id sent as sub_category_id when not null; filled the same way as
     * params_cate_id.
     */
    private String params_cate_id2;
    private String params_id;
    /**
     * Record id from the launching intent's "id" extra; used both to fetch the record and as the
     * "id" of the edit request.
     */
    private String id;
    private String params_value;
    private String str_cate;
    private String str_cate2 = null;
    /**
     * Region names sent on submit; a null province blocks submission, while a null city or
     * district is just left out of the request.
     */
    private String str_province, str_city, str_district;
    /**
     * Id of the deepest level chosen in the region selector.
     */
    private int region_id;
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<CategoryModel> cateList = new ArrayList<>();
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;
    private int tag_isqu = 0;
    private int type = 1;
    /**
     * Static, so these two collections are shared by every instance and outlive a finished
     * activity.
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();

    /**
     * First record of the detail response; stays null until that response arrives with at least
     * one element.
     */
    private PurchaseDetailModel supplyDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_demand);
        // Binding must come before initData, because initData writes to the bound views right
        // away.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("编辑求购信息");
        id = getIntent().getStringExtra("id");
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // One category dialog is kept for the activity's life; showDialogCate re-inits it with a
        // fresh selector on each opening.
        dialog_cate = new BottomDialog(this);
        // The screen opens in demand mode: seller-only rows hidden and the two tip labels set to
        // match.
        setState(View.GONE);
        tvAddressTip.setText("收货地区");
        tvRemarkTip.setText("详细信息");

        // The request is asynchronous, so the form stays empty until _onNext runs.
        getData();

    }

    @OnClick({R.id.top_back, R.id.tv_publish,R.id.ll_supply,R.id.ll_demand,R.id.rl_category,R.id.rl_address,R.id.rl_quality})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_publish:
                submitDemand();
                break;

            //出售信息
            case R.id.ll_supply:
                // Toggling the mode changes only the two checkboxes, row visibility and tip
                // labels; submitDemand reads none of these.
                cbSupply.setChecked(true);
                cbDemand.setChecked(false);
                setState(View.VISIBLE);
                tvAddressTip.setText("提货地区");
                tvRemarkTip.setText("备注");
                break;
            //求购信息
            case R.id.ll_demand:
                cbSupply.setChecked(false);
                cbDemand.setChecked(true);
                setState(View.GONE);
                tvAddressTip.setText("收货地区");
                tvRemarkTip.setText("详细信息");
                break;
            case R.id.rl_category:
                showDialogCate();
                break;
            case R.id.rl_address:
                showDialogAddress();
                break;
        }
    }

    /**
     * Asks for the record with is_edit "1", adding user_id only when the application has one; the
     * id may be null if the intent carried no "id" extra.
     */
    private void getData(){
        Map<String, String> params = MapUtils.createMap();
        if (MyApplication.getInstances().getUserId_2() != null) {
            params.put("user_id", MyApplication.getInstances().getUserId_2());
        }
        params.put("id", id);
        params.put("is_edit", "1");

        Observable<HttpResult<List<PurchaseDetailModel>>> ob = Api.getDefault().purchaseDetail(params);
        HttpUtil.getInstance().<List<PurchaseDetailModel>>toSubscribe(ob, new ProgressSubscriber<List<PurchaseDetailModel>>(this) {
            @Override
            protected void _onNext(List<PurchaseDetailModel> ls) {
                // An empty list leaves every field blank; only element 0 is used when more arrive.
                if (ls.size() > 0) {
                    supplyDetail = ls.get(0);
                    params_cate_id = supplyDetail.getCategory_id();
                    params_cate_id2 = supplyDetail.getSub_category_id();
                    tvCategory.setText(supplyDetail.getCategory_name());
                    etNumber.setText(supplyDetail.getMass());
                    // The three names are joined with no separator here, while the region selector
                    // joins them with spaces.
                    etLoadAddress.setText(supplyDetail.getProvince()+supplyDetail.getCity()+supplyDetail.getDistrict());
                    str_province = supplyDetail.getProvince();
                    str_city = supplyDetail.getCity();
                    str_district = supplyDetail.getDistrict();
                    etPerson.setText(supplyDetail.getPurchaser());
                    etPhone.setText(supplyDetail.getPhone());
                    etMark.setText(supplyDetail.getQua_mark());
                }
            }
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (adapter_qu != null) {
                    adapter_qu.clear();
                }
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }

                }
            }
        }, "detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }

    /**
     * Applies one visibility to the five seller-only rows: GONE in demand mode, VISIBLE in supply
     * mode.
     */
    private void setState(int state) {
        tlPrice.setVisibility(state);
        rlFactory.setVisibility(state);
        rlOriginal.setVisibility(state);
        rlQuality.setVisibility(state);
        recyclerView.setVisibility(state);

    }

    /**
     * 提交需求
     */
    private void submitDemand() {
        // Required values are checked in form order and the first missing one shows a toast and
        // sends nothing. For example, with category and quantity set but no province, only the
        // region toast appears.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id",id);
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        }else {
            showToast("请选择产品分类");
            return;
        }
        // Optional: left out of the request when no sub-category id is known.
        if (params_cate_id2 != null) {
            params.put("sub_category_id",params_cate_id2);
        }
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            params.put("mass", etNumber.getText().toString());
        } else {
            showToast("请输入数量");
            return;
        }
        if (str_province != null) {
            params.put("province", str_province);
        } else {
            showToast("请选择地区");
            return;
        }
        if (str_city != null) {
            params.put("city", str_city);
        }
        if (str_district != null) {
            params.put("district", str_district);
        }

        // Contact person and phone are checked by nesting, so the request is built only when both
        // are non-empty.
        if (!TextUtils.isEmpty(etPerson.getText().toString())) {
            params.put("contact_user", etPerson.getText().toString());
            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                params.put("contact_phone", etPhone.getText().toString());
                //详细信息 求购传qua_mark
                if (!TextUtils.isEmpty(etMark.getText().toString())) {
                    params.put("qua_mark", etMark.getText().toString());
                }
                Observable<HttpResult<List<Object>>> ob = Api.getDefault().demandEdit(params);
                HttpUtil.getInstance().<List<Object>>toSubscribe(ob, new ProgressSubscriber<List<Object> >(this) {
                    @Override
                    protected void _onNext(List<Object> ls) {
                        // On success two EventBus events are posted so other screens can refresh,
                        // then the success message is shown.
                        EventBus.getDefault().post(new MyDemandEvent());
                        EventBus.getDefault().post(new MyReleaseActivityEvent("2"));
                        CommonUtils.showSuccess(EditDemandActivity.this,"修改成功");
                    }
                }, "demanEdit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
            } else showToast("请输入联系电话");
        } else showToast("请输入联系人");

    }


    /**
     * One buffer reused for every level of the region selector; getDataAddress clears and refills
     * it before each send.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();
    /**
     * 地址选择器
     */
    private void showDialogAddress() {
        // A new dialog per opening; it is final so the selected listener can dismiss it.
        final BottomDialog dialog_yh = new BottomDialog(this);
        // Depth 3 gives three levels, read below as province, city and district by index.
        Selector ysixiangbian = new Selector(this, 3);
        ysixiangbian.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                //省级数据的父id
                if (currentDeep == 0) preId = 100000;
                getDataAddress(currentDeep, preId, position, receiver);
            }
        });

        ysixiangbian.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Builds the displayed text from the non-null names, each followed by a space, so
                // the result ends with a trailing space.
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result = result + selectAble.getName() + " ";
                    }
                }
                if (selectAbles.get(0) != null) {
                    str_province = selectAbles.get(0).getName();
                }

                if (selectAbles.get(1) != null) {
                    str_city = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    str_district = selectAbles.get(2).getName();
                }


                // Walks from the last level back and takes the first non-null id. For example,
                // with [province, city, null] the city's id is stored.
                for (int i = selectAbles.size() - 1; i >= 0; i--) {
                    if (selectAbles.get(i) != null) {
                        region_id = selectAbles.get(i).getId();
                        break;
                    }
                }
                etLoadAddress.setText(result);
                dialog_yh.dismiss();
            }
        });

        dialog_yh.init(this, ysixiangbian);
        dialog_yh.show();
    }

    /**
     * Linear scan keeping rows whose pid equals preId written as a decimal string; for example,
     * preId 100000 matches pid "100000". If the table is empty, receiver.send is never called.
     */
    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver){
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals("" + preId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }


    /**
     * Depth 2 gives a top level and a sub level; the listener reads index 0 as the top level and
     * the last index as the sub level.
     */
    private void showDialogCate() {
        Selector ysixiangbian = new Selector(this, 2);
        ysixiangbian.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }

        });

        ysixiangbian.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // With both levels chosen, the last index is 1, so params_cate_id2 and the
                // displayed text come from the sub-category.
                params_cate_id2 = selectAbles.get(selectAbles.size() - 1).getId()+"";
                params_cate_id = selectAbles.get(0).getId()+"";
                str_cate2 = selectAbles.get(selectAbles.size() - 1).getName();
                str_cate = selectAbles.get(0).getName();
                dialog_cate.dismiss();
                tvCategory.setText(selectAbles.get(selectAbles.size() - 1).getName());
            }
        });

        dialog_cate.init(this, ysixiangbian);
        dialog_cate.show();
    }

    /**
     * Re-reads the cache on every call. Depth 0 sends the whole list; depth 1 sends the child
     * nodes of the top-level item at position, so preId is not used.
     */
    private void getDataCate(final int currentDeep, int preId, final int position, final DataProvider.DataReceiver receiver){
        cateList = (List<CategoryModel>) Hawk.get("cate_list");
        if (cateList != null && cateList.size() > 0) {
            ls_cate.clear();
            switch (currentDeep) {
                case 0:
                    ls_cate.addAll(cateList);
                    break;
                case 1:
                    ls_cate.addAll(cateList.get(position).getNode());
                    break;
            }
            receiver.send(ls_cate);

        } else {
            // Cache miss path: fetch the full tree, then answer the current level from the
            // response in the same way.
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(map);
            HttpUtil.getInstance().<List<CategoryModel>>toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
                @Override
                protected void _onNext(List<CategoryModel> ls) {
                    // The tree is stored before answering, so the next level's call reads it from
                    // the cache instead of fetching again.
                    Hawk.put("cate_list", ls);
                    ls_cate.clear();
                    switch (currentDeep) {
                        case 0:
                            ls_cate.addAll(ls);
                            break;
                        case 1:
                            ls_cate.addAll(ls.get(position).getNode());
                            break;
                    }
                    receiver.send(ls_cate);
                }

                @Override
                public void onError(Throwable e) {
                    // Only the no-network case shows a toast; any other error just dismisses the
                    // dialog and prints the stack trace.
                    dismissProgressDialog();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        if (e instanceof ApiException) {

                        }

                    }
                }
            }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
