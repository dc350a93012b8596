/*
 * Collects one supply or purchase listing and posts it to the server. The user picks a category
 * through a two-level selector and a region through a three-level selector. Quality standards for
 * the chosen sub-category are loaded from the server and picked in QualityActivity, and the
 * contact fields come prefilled from the stored user. Submitting builds a map that already holds
 * the token, checks the required fields in a fixed order, and sends it to supplyEdit or demandEdit
 * depending on the supply checkbox. The static selection list and position set are cleared on each
 * start; onDataSynEvent copies the list into the adapter, and onActivityResult stores the chosen
 * ids and values. A sub-category must be picked, and its quality load must have answered, before
 * the quality screen opens.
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
import com.torvomex.nongye.eventbus.PubDemandEvent;
import com.torvomex.nongye.eventbus.PubSupplyEvent;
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
 * 发布供应的activity
 */
public class PublishSupplyActivity extends BaseActivity {


    /**
     * 选择的list
     */
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();
    /**
     * 选中的位置
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    /**
     * Which of these two boxes is checked decides, at publish time, whether submitSupply or
     * submitDemand runs; each row handler checks one box and clears the other.
     */
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    @BindView(R.id.cb_demand)
    CheckBox cbDemand;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_loadAddress)
    TextView etLoadAddress;
    @BindView(R.id.et_quality)
    TextView etQuality;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_original)
    EditText etOriginal;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.rl_companyName)
    RelativeLayout rlCompanyName;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQuality;
    @BindView(R.id.tl_price)
    RelativeLayout tlPrice;
    @BindView(R.id.tv_Address_tip)
    TextView tvAddressTip;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;

    /**
     * Quality type ids and values returned by the quality screen. They are sent only by
     * submitSupply, and are reset to null when a different sub-category is picked.
     */
    private String params_id;
    private String params_value;
    /**
     * Every row of the local city table, loaded once in initData; getDataAddress filters it by
     * parent id for each selector level.
     */
    private List<City> cityModels = new ArrayList<>();
    private List<CityModel> cityModelList = new ArrayList<>();
    /**
     * Id of the deepest non-null level of the last region pick.
     */
    private int region_id;
    /**
     * Names of the picked province, city and district. Both submit paths require the province;
     * city and district are sent only when set.
     */
    private String str_province, str_city, str_district;
    /**
     * Display name of the chosen sub-category; str_cate holds the top-level name.
     */
    private String str_cate2 = null;
    /**
     * Buffer reused for every category level handed to the selector; it is cleared before each
     * fill.
     */
    private List<ISelectAble> ls_cate = new ArrayList<>();
    private List<CategoryModel> cateList = new ArrayList<>();
    /**
     * Quality standards of the current sub-category, passed to the quality screen. Each load
     * replaces them, and a failed load empties them.
     */
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    /**
     * A null top-level id blocks both submit paths; a null params_cate_id2 blocks opening the
     * quality screen.
     */
    private String params_cate_id;
    private String params_cate_id2;
    /**
     * 0 until the first quality load answers, then 1. Nothing sets it back to 0.
     */
    private int tag_isqu = 0;
    /**
     * Built once in initData and reused for every category pick so the listener can dismiss it;
     * the address dialog is built fresh on each click.
     */
    private BottomDialog dialog_cate;
    /**
     * Only the value 2 turns on matching of earlier chosen standards to list positions after a
     * quality load.
     */
    private int type = 1;
    /**
     * 编辑的时候，绑定的数据
     */
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;
    /**
     * Launch extra; the value deamen opens the screen in purchase mode.
     */
    private String intentType;
    /**
     * 用户本地存储，当前的用户信息
     */
    private String currentName, currentPhone, currentCompanyName;
    private String str_cate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_supply);
        // Binding has to happen before initData, which writes to the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {

        // Supply wording is the default; purchase mode below overwrites the title and the two
        // tips.
        tvTitle.setText("发布供应信息");

        //判断是 供货还是需求
        intentType = getIntent().getStringExtra("type");
        //从本地获取当前的用户名和手机号
        currentName = MyApplication.getInstances().getRealName();
        currentPhone = MyApplication.getInstances().getPhone();
        currentCompanyName = MyApplication.getInstances().getCompanyName();

        if (intentType != null) {

            // Purchase mode: setState(8) hides the supply-only rows and shows the company name
            // row.
            if (intentType.equals("deamen")) {
                cbSupply.setChecked(false);
                cbDemand.setChecked(true);
                setState(8);
                tvAddressTip.setText("收货地区");
                tvRemarkTip.setText("详细信息");
                tvTitle.setText("发布求购信息");
                //开始设置当前用户信息
                if (!TextUtils.isEmpty(currentCompanyName)){
                    etCompanyName.setText(currentCompanyName);
                }
            }
        }
        // Contact name and phone are prefilled in both modes.
        if (!TextUtils.isEmpty(currentName)){
            etPerson.setText(currentName);
        }
        if (!TextUtils.isEmpty(currentPhone)) {
            etPhone.setText(currentPhone);
        }

        //清空以前的数据
        myselectPosSet.clear();
        ls_qu_detail.clear();

        //开启EventBus事件
        EventBus.getDefault().register(this);

        //拿到城市
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        //品类
        dialog_cate = new BottomDialog(this);

        //质量标准
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            // The chosen-standards list reports that it cannot scroll vertically, so it does not
            // scroll on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // adapter_qu shows the chosen standards. It is filled only in onDataSynEvent and emptied
        // when the sub-category changes.
        recyclerView.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QualityHolder2(parent);
            }
        });


    }

    /**
     * A single handler for every clickable row, dispatched by view id.
     */
    @OnClick({R.id.ll_demand, R.id.tv_publish, R.id.ll_supply, R.id.top_back, R.id.rl_address, R.id.rl_category, R.id.rl_quality})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Supply mode shows the price, factory, origin and quality rows and hides the company
            // name row.
            case R.id.ll_supply://供应

                cbSupply.setChecked(true);
                cbDemand.setChecked(false);
                setState(0);
                tvAddressTip.setText("提货地区");
                tvRemarkTip.setText("备注");
                break;
            case R.id.ll_demand://求购
                cbSupply.setChecked(false);
                cbDemand.setChecked(true);
                setState(8);
                tvAddressTip.setText("收货地区");
                tvRemarkTip.setText("详细信息");
                break;

            case R.id.rl_category://品类
                showDialogCate();
                break;
            case R.id.rl_address://地区
                showDialogAddress();
                break;

            case R.id.rl_quality://质量
                // Checks run in this order: a sub-category is chosen, its quality load has
                // answered, and the loaded list is non-empty.
                if (params_cate_id2 == null) {
                    ToastUtils.getInstance().toastShow("请先选择品类");
                } else {
                    if (tag_isqu == 0) {
                        ToastUtils.getInstance().toastShow("质量数据加载中，请稍候");
                    } else {
                        if (ls_qu.size() > 0) {
                            Intent intent = new Intent(this, QualityActivity.class);
                            intent.putExtra("list", (Serializable) ls_qu);
                            intent.putExtra("type", "add");
                            // Request code 1 is the one onActivityResult reads the chosen ids and
                            // values from.
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtils.getInstance().toastShow("该品类暂无质量标准");
                        }
                    }
                }
                break;
            case R.id.tv_publish://提交
                // The mode is read from the supply checkbox at submit time; an unchecked box means
                // purchase.
                if (cbSupply.isChecked()) {
                    submitSupply();
                } else {
                    submitDemand();
                }
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    /**
     * 提交求购消息到服务器
     */
    private void submitDemand() {
        // Required fields are checked in nested order: category, quantity, province, contact,
        // company name, phone. The first one missing shows its toast and nothing is sent.
        Map<String, String> params = MapUtils.createMapWithToken();
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
            // The sub-category is optional here; only the top-level id is required.
            if (params_cate_id2 != null) {
                params.put("sub_category_id", params_cate_id2);

            }

            if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                params.put("mass", etNumber.getText().toString());
                //地区！！！
                if (this.str_province != null) {
                    params.put("province", str_province);
                } else {
                    // A missing province ends the submit at once; city and district are optional.
                    showToast("请选择地区");
                    return;
                }
                if (this.str_city != null) {
                    params.put("city", str_city);
                }
                if (this.str_district != null) {
                    params.put("district", str_district);
                }

                if (!TextUtils.isEmpty(etPerson.getText().toString())) {
                    params.put("contact_user", etPerson.getText().toString());

                    //增加公司名称
                    if (!TextUtils.isEmpty(etCompanyName.getText().toString())) {
                        params.put("company_name", etCompanyName.getText().toString());
                        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                            params.put("contact_phone", etPhone.getText().toString());

                            // The remark, shown as detail text in this mode, is optional.
                            if (!TextUtils.isEmpty(etMark.getText().toString())) {
                                params.put("qua_mark", etMark.getText().toString());
                            }

                            Observable<HttpResult<List<Object>>> ob = Api.getDefault().demandEdit(params);

                            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
                                // Runs on a successful response. It posts PubDemandEvent for any
                                // EventBus subscriber, then shows the success message.
                                @Override
                                protected void _onNext(List<Object> ls) {
                                    /**
                                     * 发布求购成功
                                     */
                                    EventBus.getDefault().post(new PubDemandEvent());

                                    CommonUtils.showSuccess(PublishSupplyActivity.this, getResources().getString(R.string.pub_success));


                                }
                            }, "demanEdit"
                                    , ActivityLifeCycleEvent.DESTROY, lifecycleSubject
                                    , false, false, true);

                        } else {
                            showToast("请输入联系电话");
                        }
                    } else {
                        showToast("请输入公司名称");
                    }
                } else {
                    showToast("请输入联系人");
                }
            } else {
                showToast("请输入数量");
            }
        } else {
            showToast("请选择产品分类");
        }
    }


    /**
     * 改变控件显示
     *
     * @param i 0 显示，8隐藏
     */
    private void setState(int i) {

        // The same constant goes to the four supply-only rows, and the company row gets the
        // opposite. With 8 (View.GONE) the company row shows; with 0 (View.VISIBLE) it hides. Any
        // other value, such as 4, leaves the company row as it was.
        tlPrice.setVisibility(i);
        rlFactory.setVisibility(i);
        rlOriginal.setVisibility(i);
        rlQuality.setVisibility(i);

        if (i == View.GONE) {
            rlCompanyName.setVisibility(View.VISIBLE);
        } else if (i == View.VISIBLE) {
            rlCompanyName.setVisibility(View.GONE);
        }
    }

    /**
     * 提交供应消息到服务器
     */
    private void submitSupply() {
        // Same checks as the purchase path, except that price is required and no company name is.
        Map<String, String> params = MapUtils.createMapWithToken();
        if (params_cate_id != null) {
            params.put("category_id", params_cate_id);
            if (params_cate_id2 != null) {
                params.put("sub_category_id", params_cate_id2);

            }

            if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                params.put("mass", etNumber.getText().toString());
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    params.put("price", etPrice.getText().toString());
                    // Origin and factory are optional and are sent only when non-empty.
                    if (!TextUtils.isEmpty(etOriginal.getText().toString())) {
                        params.put("pro_address", etOriginal.getText().toString());
                    }
                    if (!TextUtils.isEmpty(etFactory.getText().toString())) {
                        params.put("pro_company", etFactory.getText().toString());
                    }
                    //地区！！！
                    if (this.str_province != null) {
                        params.put("province", str_province);
                        if (this.str_city != null) {
                            params.put("city", str_city);
                        }
                        if (this.str_district != null) {
                            params.put("district", str_district);
                        }

                        // These are present only after the quality screen has returned a result
                        // for the current sub-category.
                        if (params_id != null) {
                            params.put("quality_type_ids", params_id);
                        }
                        if (params_value != null) {
                            params.put("quality_values", params_value);
                        }

                        if (!TextUtils.isEmpty(etPerson.getText().toString())) {
                            params.put("contact_user", etPerson.getText().toString());

                            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                                params.put("contact_phone", etPhone.getText().toString());

                                if (!TextUtils.isEmpty(etMark.getText().toString())) {
                                    params.put("qua_mark", etMark.getText().toString());
                                }
                                // 只记录参数名，参数中含有token
                                for (String s : params.keySet()) {
                                    Log.d("flag", "submitSupply: " + s);
                                }
                                Observable<HttpResult<List<Object>>> ob = Api.getDefault().supplyEdit(params);
                                HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
                                    // On success, PubSupplyEvent is posted for any EventBus
                                    // subscriber before the success message is shown.
                                    @Override
                                    protected void _onNext(List<Object> ls) {
                                        /**
                                         * 发布供应成功
                                         */
                                        EventBus.getDefault().post(new PubSupplyEvent());
                                        CommonUtils.showSuccess(PublishSupplyActivity.this, getResources().getString(R.string.pub_success));


                                    }
                                }, "supplyEdit", ActivityLifeCycleEvent.DESTROY
                                        , lifecycleSubject, false, false, true);
                            } else {
                                showToast("请输入联系电话");
                            }
                        } else {
                            showToast("请输入联系人");
                        }
                    } else {
                        showToast("请选择地区");
                    }

                } else {
                    showToast("请输入价格");
                }

            } else {
                showToast("请输入数量");
            }
        } else {
            showToast("请选择产品分类");
        }
    }


    /**
     * 选择区域的弹窗
     */
    private void showDialogAddress() {

        //区域
        BottomDialog dialog_yh = new BottomDialog(this);

        // Three levels: index 0 gives the province, 1 the city and 2 the district in the listener
        // below.
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                int tag2;
                // The top level uses the fixed parent id 100000; each deeper level uses the id of
                // the item picked one level up.
                if (currentDeep == 0) {
                    tag2 = 100000;//国家
                } else {
                    tag2 = preId;//上一级
                }
                getDataAddress(currentDeep, tag2, position, receiver);
            }

        });
        selector.setSelectedListener(new SelectedListener() {
            public void onAddressSelected(ArrayList<ISelectAble> selectedList) {
                // Joins each non-null level's name followed by a space. For example, three picked
                // names give three words with a trailing space.
                String result = "";
                for (ISelectAble addressSelectedEntity : selectedList) {
                    if (addressSelectedEntity != null) {
                        result += addressSelectedEntity.getName() + " ";
                    }
                }

                // A name is copied only when its level is non-null, so a null level keeps the name
                // from an earlier pick.
                if (selectedList.get(0) != null) {
                    str_province = selectedList.get(0).getName();
                }
                if (selectedList.get(1) != null) {
                    str_city = selectedList.get(1).getName();
                }
                if (selectedList.get(2) != null) {
                    str_district = selectedList.get(2).getName();
                }

                // The scan runs from the deepest level upward, so region_id gets the most specific
                // pick. For example, when the district is null, the city's id is taken.
                for (int i = selectedList.size() - 1; i >= 0; i--) {
                    if (selectedList.get(i) != null) {
                        region_id = selectedList.get(i).getId();
                        break;
                    }
                }
                etLoadAddress.setText(result);
                // dialog_yh is local and captured here, so this listener can close only the dialog
                // it belongs to.
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();

    }



    /**
     * 城市选择的数据（从本地城市表中按上一级id筛选）
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    /**
     * Walks every cached city and keeps those whose pid string equals preId. preId + "" turns the
     * int into its decimal text, so 12 matches the stored "12". The shared ls_yh buffer is
     * refilled on each call. When the city cache is empty, receiver.send is not called and the
     * level gets no data.
     */
    private void getDataAddress(final int currentDeep, final int preId, final int position, final DataProvider.DataReceiver receiver) {


        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals(preId + "")) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }

    /**
     * 分类的选择
     */

    private void showDialogCate() {
        //品类
        Selector selector2 = new Selector(this, 2);
        // Two levels, top category then sub-category, both answered by getDataCate.
        selector2.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }

        });
        selector2.setSelectedListener(new SelectedListener() {
            public void onAddressSelected(ArrayList<ISelectAble> selectedList) {

                // The last selected item is the sub-category; with two levels that is index 1.
                String sub = selectedList.get(selectedList.size() - 1).getId() + "";
                // Standards belong to a sub-category, so those picked for another one are dropped.
                if (!sub.equals(params_cate_id2)) {
                    params_id = null;
                    params_value = null;
                    ls_qu_detail.clear();
                    myselectPosSet.clear();
                    adapter_qu.clear();
                }
                // The ids are stored only after the comparison above, which needs the previous
                // sub-category.
                params_cate_id2 = sub;
                params_cate_id = selectedList.get(0).getId() + "";
                str_cate2 = selectedList.get(selectedList.size() - 1).getName();
                str_cate = selectedList.get(0).getName();
                dialog_cate.dismiss();
                // Every pick starts a fresh quality load, even a repeat of the same sub-category,
                // and its result replaces ls_qu.
                getDataQuality(params_cate_id2);
                tvCategory.setText(selectedList.get(selectedList.size() - 1).getName());

            }
        });
        dialog_cate.init(this, selector2);
        dialog_cate.show();
    }

    /**
     * Answers from the Hawk cache under cate_list when it holds data. Level 0 gets the whole list,
     * and level 1 gets the getNode children of the top-level item at position. With an empty cache
     * it fetches from the server, stores the result, then answers in the same way.
     */
    private void getDataCate(final int currentDeep, int preId, final int position, final DataProvider.DataReceiver receiver) {

        cateList = Hawk.get("cate_list");
        if (cateList != null && cateList.size() > 0) {
            ls_cate.clear();
            // Any other depth adds nothing, so an empty list is sent.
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
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
                @Override
                protected void _onNext(List<CategoryModel> ls) {
                    // Caching before answering lets the level-1 request of the same dialog read
                    // from the cache.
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
                    // This override does not call the superclass, so it closes the progress dialog
                    // itself. The receiver gets nothing, and the only message is the network toast
                    // when there is no connection.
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

    /**
     * 标准数据
     */
    private void getDataQuality(String params_cate_id) {
        Map<String, String> map = MapUtils.createMap();
        // The request reads the field params_cate_id2, which the category listener sets just
        // before this call.
        map.put("category_id", params_cate_id2);
        Observable<HttpResult<List<DetailModel.QualityDetailBean>>> ob = Api.getDefault().categoryQuality(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel.QualityDetailBean>>(this) {
                    @Override
                    protected void _onNext(List<DetailModel.QualityDetailBean> ls) {

                        // Replaces the previous sub-category's standards rather than appending to
                        // them.
                        ls_qu.clear();
                        ls_qu.addAll(ls);
                        // Set once the load has answered, here or in onError; the quality row
                        // shows the "loading" toast until this flips.
                        tag_isqu = 1;
                        // Each earlier chosen detail is matched to the loaded list by
                        // quality_type_id, and each matching index goes into myselectPosSet. For
                        // example, a chosen detail that matches ls_qu index 3 adds 3.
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
                        tag_isqu = 1;
                        // On failure the old standards are dropped, so the quality row opens and
                        // then reports no standards.
                        ls_qu.clear();
                        e.printStackTrace();

                        // Only a missing connection produces a toast; other failures show nothing
                        // here.
                        if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                            ToastUtils.getInstance().toastShow("请检查网络");
                        } else if (e instanceof ApiException) {
                        }
                    }

                }, "categoryQuality"
                , ActivityLifeCycleEvent.DESTROY
                , lifecycleSubject
                , false, false, false);

    }


    /**
     * Runs on the main thread. It rebuilds the adapter from the static ls_qu_detail, so the list
     * shown matches that list at the moment the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReleaseSupplyEvent event) {
        adapter_qu.clear();
        adapter_qu.addAll(ls_qu_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so EventBus stops delivering to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK leaves the earlier quality choice as it was, and only
        // request code 1 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // These strings are stored as returned and sent unchanged by submitSupply.
                    params_id = data.getStringExtra("params_id");
                    params_value = data.getStringExtra("params_value");
                    etQuality.setText("修改质量标准");
                    break;

            }
        }
    }
}
