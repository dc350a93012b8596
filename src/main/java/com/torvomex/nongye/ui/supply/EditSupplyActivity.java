/*
 * Edits an existing supply or demand posting. It loads the posting by its id, fills the form, and
 * sends the changed fields back through one of two edit requests. The detail response fills both
 * the form and the shared static quality list. It also starts a second request for the quality
 * standards of the posting's subcategory, which the quality row hands to QualityActivity. Category
 * and region are picked in bottom-sheet selectors; category data comes from a Hawk cache or the
 * network, regions from the local City table. The supply and demand toggles decide which rows are
 * visible and which edit request the publish button sends.
 */
package com.torvomex.nongye.ui.supply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.FindSupplyDetailEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.eventbus.ReleaseSupplyEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.retrofit.enity.CityModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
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
import com.torvomex.nongye.viewholders.supply.QualityHolder2;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Every request here passes BaseActivity's lifecycleSubject with ActivityLifeCycleEvent.DESTROY,
 * so it is tied to this activity's destroy event.
 */
public class EditSupplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tl_price)
    RelativeLayout tlPrice;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.et_original)
    EditText etOriginal;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.et_quality)
    TextView etQuality;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQuality;
    @BindView(R.id.et_loadAddress)
    TextView etLoadAddress;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    @BindView(R.id.cb_demand)
    CheckBox cbDemand;
    @BindView(R.id.tv_Address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;
    /**
     * Every City row from the local database, loaded once in initData. The region selector filters
     * it by parent id at each level.
     */
    private List<City> cityModels = new ArrayList<>();
    private List<CityModel> cityModelList = new ArrayList<>();
    /**
     * Id of the deepest non-null level chosen in the region selector; set only by that selector.
     */
    private int region_id;
    /**
     * Region names sent as province, city and district. They are filled first from the loaded
     * posting, then overwritten by the region selector.
     */
    private String str_province, str_city, str_district, str_cate, str_cate2 = null;
    /**
     * One buffer reused for every category level: it is cleared before each send to the selector.
     */
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<CategoryModel> cateList = new ArrayList<>();
    private BottomDialog dialog_cate;
    /**
     * Shows the posting's saved quality entries (quality_detail), not the full list of standards
     * in ls_qu.
     */
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;
    /**
     * All quality standards for the current subcategory, replaced by each getDataQuality response
     * and passed to QualityActivity.
     */
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    /**
     * 0 until quality data has been handled; the quality row shows a loading toast while it is 0.
     */
    private int tag_isqu = 0;
    /**
     * Id of the posting being edited, read from the launching intent and sent with the detail and
     * both edit requests.
     */
    private String id;
    private DetailModel.SupplyDetailBean supplyDetail;
    /**
     * Category and subcategory ids, plus comma-joined quality ids and values, sent by the submit
     * methods; null means the key is left out.
     */
    private String params_cate_id, params_cate_id2, params_id, params_value;

    private int type = 1;
    /**
     * Static, so these two collections are shared by all instances and outlive this activity;
     * other classes can read or change them directly.
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, or the bound views could not be found
        // in the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_supply);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("编辑供应信息");
        // Registers for ReleaseSupplyEvent; onDestroy unregisters, so the bus never keeps a
        // destroyed activity.
        EventBus.getDefault().register(this);

        // Turning off vertical scrolling keeps this list from scrolling on its own, so its rows
        // move only with the surrounding layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //设置adapter
        recyclerView.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QualityHolder2(parent);
            }
        });

        // Read before getData, which sends it as the posting id.
        id = getIntent().getStringExtra("id");
        // Loads the whole table at once, so the region selector can filter in memory without
        // querying the database again.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        dialog_cate = new BottomDialog(this);
        // The form starts in supply mode, with the same rows and labels that a tap on ll_supply
        // sets.
        setState(View.VISIBLE);
        tvAddressTip.setText("提货地区");
        tvRemarkTip.setText("备注");
        getData();
    }


    @OnClick({R.id.top_back, R.id.rl_category, R.id.rl_address, R.id.rl_quality, R.id.ll_supply, R.id.ll_demand, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_category:
                showDialogCate();
                break;
            case R.id.rl_address:
                showDialogAddress();
                break;
            case R.id.rl_quality:
                // The quality page opens only when a subcategory exists, quality data has been
                // handled, and the standards list is not empty; otherwise a toast explains which
                // of these is missing.
                if (params_cate_id2 != null) {

                    if (tag_isqu == 0) {
                        ToastUtils.getInstance().toastShow("质量数据加载中，请稍候");
                    } else {
                        if (ls_qu.size() > 0) {
                            Intent intent = new Intent(this, QualityActivity.class);
                            // The cast works because ls_qu is an ArrayList; request code 1 is
                            // matched in onActivityResult.
                            intent.putExtra("list", (Serializable) ls_qu);
                            intent.putExtra("type", "edit");
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtils.getInstance().toastShow("该品类暂无质量标准");
                        }
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请先选择品类");
                }
                break;
            case R.id.tv_publish:
                // The supply checkbox picks the request; if it is unchecked the demand edit is
                // sent, whatever the demand box shows.
                if (cbSupply.isChecked()) {
                    submitSupply();
                } else {
                    submitDemand();
                }
                break;
            case R.id.ll_supply:
                cbSupply.setChecked(true);
                cbDemand.setChecked(false);
                // Supply mode shows the price, factory, origin and quality rows, which demand mode
                // hides.
                setState(View.VISIBLE);
                tvAddressTip.setText("提货地区");
                tvRemarkTip.setText("备注");
                break;
            case R.id.ll_demand:
                cbSupply.setChecked(false);
                cbDemand.setChecked(true);
                setState(View.GONE);
                tvAddressTip.setText("收货地区");
                tvRemarkTip.setText("详细信息");
                break;
        }
    }

    private void getData() {
        Map<String, String> params = MapUtils.createMap();
        // user_id is added only when a user id is present; the request is sent either way.
        if (MyApplication.getInstances().getUserId_2() != null)
            params.put("user_id", MyApplication.getInstances().getUserId_2());
        params.put("id", id);
        // is_edit=1 is sent with the posting id on every detail request.
        params.put("is_edit", "1");

        Observable<HttpResult<List<DetailModel>>>
                ob = Api.getDefault().detail(params);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel>>(this) {
            @Override
            protected void _onNext(List<DetailModel> ls) {
                // An empty response leaves the form blank and tag_isqu at 0.
                if (ls.size() > 0) {
                    supplyDetail = ls.get(0).getSupply_detail();
                    params_cate_id = supplyDetail.getCategory_id();
                    params_cate_id2 = supplyDetail.getSub_category_id();
                    tvCategory.setText(supplyDetail.getCategory_name());
                    etNumber.setText(supplyDetail.getMass());
                    etPrice.setText(supplyDetail.getPrice());
                    etFactory.setText(supplyDetail.getPro_company());
                    etOriginal.setText(supplyDetail.getPro_address());

                    // Names are joined with no separator here, while the region selector separates
                    // them with spaces.
                    etLoadAddress.setText(supplyDetail.getProvince() + supplyDetail.getCity() + supplyDetail.getDistrict());
                    str_province = supplyDetail.getProvince();
                    str_city = supplyDetail.getCity();
                    str_district = supplyDetail.getDistrict();
                    etPerson.setText(supplyDetail.getRealname());
                    etPhone.setText(supplyDetail.getPhone());
                    etMark.setText(supplyDetail.getQua_mark());

                    // Each id and value is followed by a comma, so ids 3 and 7 with values a and b
                    // give "3,7," and "a,b,", trailing comma included.
                    params_id = "";
                    params_value = "";
                    for (int i = 0; i < ls.get(0).getQuality_detail().size(); i++) {
                        params_id += ls.get(0).getQuality_detail().get(i).getQuality_type_id() + ",";
                        params_value += ls.get(0).getQuality_detail().get(i).getQuality_value() + ",";
                    }

                    adapter_qu.clear();
                    adapter_qu.addAll(ls.get(0).getQuality_detail());

                    // Copied into the shared static list too, so that onDataSynEvent can rebuild
                    // the adapter from it later.
                    ls_qu_detail.clear();
                    ls_qu_detail.addAll(ls.get(0).getQuality_detail());

                    // Loads the standards for the posting's own subcategory, so the quality row
                    // can open without picking a category again.
                    getDataQuality(params_cate_id2);
                    tag_isqu = 1;
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On failure the quality rows are cleared, and the toast reports no network, the
                // server's message, or a general error.
                adapter_qu.clear();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }

        }, "detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Required-field checks: a missing category, quantity, region, contact name or phone shows a
     * toast and stops the request.
     */
    private void submitDemand() {
        //参数
        Map<String, String> params = MapUtils.createMapWithToken();
        // The map from createMapWithToken carries the token; id says which posting is changed.
        params.put("id", id);
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        } else {
            showToast("请选择产品分类");
            return;
        }
        // The subcategory is optional: if it is missing, the key is simply left out.
        if (params_cate_id2 != null) {
            params.put("sub_category_id", params_cate_id2);
        }
        //数量
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            params.put("mass", etNumber.getText().toString());
        } else {
            showToast("请输入数量");
            return;
        }
        // Only the province is required; city and district are sent when they are set.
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

        if (!TextUtils.isEmpty(etPerson.getText().toString())) {
            params.put("contact_user", etPerson.getText().toString());
        } else {
            showToast("请输入联系人");
            return;
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            params.put("contact_phone", etPhone.getText().toString());
        } else {
            showToast("请输入联系电话");
            return;
        }
        // Demand sends the note as qua_mark, while submitSupply sends the same field as remark.
        if (!TextUtils.isEmpty(etMark.getText().toString())) {
            params.put("qua_mark", etMark.getText().toString());
        }

        Observable<HttpResult<List<Object>>>
                ob = Api.getDefault().demandEdit(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // After success, two events tell other listeners to refresh;
                // MyReleaseActivityEvent carries "1".
                EventBus.getDefault().post(new FindSupplyDetailEvent());
                EventBus.getDefault().post(new MyReleaseActivityEvent("1"));
                CommonUtils.showSuccess(EditSupplyActivity.this, "修改成功");
            }
        }, "demanEdit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * The same state is applied to all four supply-only rows, so switching mode shows or hides
     * them together.
     */
    private void setState(int state) {
        tlPrice.setVisibility(state);
        rlFactory.setVisibility(state);
        rlOriginal.setVisibility(state);
        rlQuality.setVisibility(state);
    }

    private void submitSupply() {
        // Builds the supply edit request. Required fields are checked in form order and the first
        // missing one stops the request with a toast.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);

        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
        } else {
            showToast("请选择产品分类");
            return;
        }
        if (params_cate_id2 != null) {
            params.put("sub_category_id", params_cate_id2);
        }

        //数量
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            params.put("mass", etNumber.getText().toString());
        } else {
            showToast("请输入数量");
            return;
        }
        //价格
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            params.put("price", etPrice.getText().toString());
        } else {
            showToast("请输入价格");
            return;
        }
        //产地
        if (!TextUtils.isEmpty(etOriginal.getText().toString())) {
            params.put("pro_address", etOriginal.getText().toString());
        } else {
            showToast("请输入产地");
        }
        //工厂
        if (!TextUtils.isEmpty(etFactory.getText().toString())) {
            params.put("pro_company", etFactory.getText().toString());
        } else {
            showToast("请输入厂家");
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

        //质量标准id
        if (params_id != null) {
            // After a category change both quality strings are null until QualityActivity returns,
            // so the quality keys are left out.
            params.put("quality_type_ids", params_id);
        }
        //标准值
        if (params_value != null) {
            params.put("quality_values", params_value);
        }

        if (!TextUtils.isEmpty(etPerson.getText().toString())) {
            params.put("contact_user", etPerson.getText().toString());
        } else {
            showToast("请输入联系人");
            return;
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            params.put("contact_phone", etPhone.getText().toString());
        } else {
            showToast("请输入联系电话");
            return;
        }

        if (!TextUtils.isEmpty(etMark.getText().toString())) {
            // The note is sent under remark here, unlike the demand edit's qua_mark.
            params.put("remark", etMark.getText().toString());
        }

        for (String key : params.keySet()) {
            Log.d("flag", "submitSupply: " + key);
        }

        Observable<HttpResult<List<Object>>>
                ob = Api.getDefault().supplyEdit(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // RESULT_OK tells the activity that opened this screen for a result that the edit
                // succeeded.
                setResult(RESULT_OK);
                CommonUtils.showSuccess(EditSupplyActivity.this, "操作成功");
            }
        }, "supplyEdit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    /**
     * One list reused for every region level: it is cleared and refilled before each send.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    /**
     * A new dialog is built on each tap, so its selector starts again from the top level.
     */
    private void showDialogAddress() {
        BottomDialog dialog_yh = new BottomDialog(this);
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                // The top level is always asked for with the fixed parent id 100000, whatever
                // preId the selector gives; deeper levels use the id of the item chosen above
                // them.
                preId = currentDeep == 0 ? 100000 : preId;
                getDataAddress(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Each chosen name is followed by a space, so three levels A, B and C display as
                // "A B C ".
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) result = result + selectAble.getName() + " ";
                }
                // Indices 0, 1 and 2 map to province, city and district; a null level leaves that
                // field as it was.
                if (selectAbles.get(0) != null)
                    str_province = selectAbles.get(0).getName();
                if (selectAbles.get(1) != null)
                    str_city = selectAbles.get(1).getName();
                if (selectAbles.get(2) != null)
                    str_district = selectAbles.get(2).getName();
                // Walks back from the deepest level, so region_id takes the id of the last
                // non-null choice.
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
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        // If the City table is empty, the receiver is never called, so that level gets no data.
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                // pid is held as a string, so the numeric preId is turned into text before the
                // comparison.
                if (cityModels.get(i).getPid().equals("" + preId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }

    private void showDialogCate() {

        // Two levels: the top category, then its subcategories.
        Selector selector = new Selector(this, 2);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The last selected level becomes sub_category_id and the first becomes
                // category_id. Quality standards are reloaded for the new subcategory, and the
                // quality values picked for the previous one are dropped.
                params_cate_id2 = "" + selectAbles.get(selectAbles.size() - 1).getId();
                params_cate_id = "" + selectAbles.get(0).getId();
                params_id = null;
                params_value = null;
                str_cate2 = selectAbles.get(selectAbles.size() - 1).getName();
                str_cate = selectAbles.get(0).getName();
                dialog_cate.dismiss();
                getDataQuality(params_cate_id2);
                tvCategory.setText(selectAbles.get(selectAbles.size() - 1).getName());
            }
        });
        // dialog_cate is made once in initData and set up again with a new selector on each tap.
        dialog_cate.init(this, selector);
        dialog_cate.show();
    }

    private void getDataCate(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        // Looks in the Hawk cache first; a null or empty list falls through to the network
        // request.
        cateList = Hawk.get("cate_list");
        if (cateList != null && cateList.size() > 0) {
            ls_cate.clear();
            switch (currentDeep) {
                case 0:
                    ls_cate.addAll(cateList);
                    break;
                case 1:
                    // At depth 1, position is the index of the chosen top-level category, and its
                    // children (getNode) fill the list.
                    ls_cate.addAll(cateList.get(position).getNode());
                    break;
            }
            receiver.send(ls_cate);
        } else {
            // On a cache miss the whole category tree is fetched, and the level being asked for is
            // taken from the response.
            Map<String, String> map = MapUtils.createMap();

            Observable<HttpResult<List<CategoryModel>>>
                    ob = Api.getDefault().category(map);

            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
                @Override
                protected void _onNext(List<CategoryModel> ls) {
                    // Cached here, so the next selector level and later dialogs read Hawk instead
                    // of the network.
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
                    dismissProgressDialog();

                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {

                    }
                }
            }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
        }
    }

    private void getDataQuality(String category_id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("category_id", params_cate_id2);
        Observable<HttpResult<List<DetailModel.QualityDetailBean>>>
                ob = Api.getDefault().categoryQuality(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel.QualityDetailBean>>(this) {
            @Override
            protected void _onNext(List<DetailModel.QualityDetailBean> ls) {

                // The previous subcategory's standards are replaced, so QualityActivity always
                // gets the list for the current one.
                ls_qu.clear();
                ls_qu.addAll(ls);
                // Set only when the response arrives, so the quality row can open from here on.
                tag_isqu = 1;
                // mark the positions of the already chosen quality items
                if (type == 2) {
                    for (int i = 0; i < ls_qu_detail.size(); i++) {
                        for (int j = 0; j < ls_qu.size(); j++) {
                            if (ls_qu.get(j).getQuality_type_id().equals(ls_qu_detail.get(i).getQuality_type_id())) {
                                myselectPosSet.add(j);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

                tag = 1;
                // On failure the flag is still set and the list cleared, so a tap on the quality
                // row shows the no-standards toast, not the loading one.
                tag_isqu = 1;
                ls_qu.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {

                }
            }
        }, "categoryQuality", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReleaseSupplyEvent event) {
        // Rebuilds the shown quality rows from the shared static list, so the screen shows
        // whatever that list holds when the event arrives.
        adapter_qu.clear();
        adapter_qu.addAll(ls_qu_detail);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is handled, and request code 1 is the quality page opened from the
        // quality row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // These replace the comma-joined strings built in getData and are sent by
                    // submitSupply as quality_type_ids and quality_values.
                    params_id = data.getStringExtra("params_id");
                    params_value = data.getStringExtra("params_value");

                    etQuality.setText("修改质量标准");
                    break;
            }
        }
    }
}
