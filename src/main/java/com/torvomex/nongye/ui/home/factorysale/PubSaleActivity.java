/*
 * Builds and submits a listing for a directly sold product, either a new one or, when the intent
 * carries "goods_id", an existing one that is first loaded from the server. Category, address and
 * quality standard are each chosen in a side step (bottom selector dialogs, the location picker
 * and the quality screen) that writes into this activity's fields, and the publish button then
 * sends those fields with the brand, weight and price texts. The category must be picked before
 * the quality row opens, and the quality list is loaded again whenever the category changes. Two
 * static collections hold the picked quality rows and positions, and an EventBus event refreshes
 * the on-screen list from them.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvomex.nongye.eventbus.PubSaleSuccessEvent;
import com.torvomex.nongye.eventbus.ReleaseSupplyEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.retrofit.enity.CityModel;
import com.torvomex.nongye.models.PubSaleSucccessRecommandModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.factorysale.ProductRecommentDetailModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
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

public class PubSaleActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_start6)
    TextView tvStart6;
    @BindView(R.id.tv_tip6)
    TextView tvTip6;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.iv_next6)
    ImageView ivNext6;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_start1)
    TextView tvStart1;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_tip_unit2)
    TextView tvTipUnit2;
    @BindView(R.id.tv_start2)
    TextView tvStart2;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_tip_unit)
    TextView tvTipUnit;
    @BindView(R.id.tv_start3)
    TextView tvStart3;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.cb_no)
    CheckBox cbNo;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.rl_choose_myaddress)
    RelativeLayout rlChooseMyaddress;
    @BindView(R.id.tv_myaddress)
    TextView tvMyaddress;
    @BindView(R.id.et_mydetail)
    EditText etMydetail;
    @BindView(R.id.tv_start4)
    TextView tvStart4;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.tv_target_address)
    TextView tvTargetAddress;
    @BindView(R.id.rl_choose_traget)
    RelativeLayout rlChooseTraget;
    @BindView(R.id.et_targetdetail)
    EditText etTargetdetail;
    @BindView(R.id.tv_start5)
    TextView tvStart5;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    /**
     * Created once in initData and re-initialised with a new two-level selector each time the
     * category row is tapped.
     */
    private BottomDialog dialog_cate;
    private List<CityModel> cityModelList = new ArrayList<>();
    private String str_province;//省
    private String str_city;//市
    private String str_district;//区
    /**
     * Names of the picked top-level category and sub-category, set by the category selector.
     */
    private String str_cate, str_cate2 = null;


    /**
     * Leaf category id, and the quality type ids and values returned by the quality screen; a
     * non-empty leaf id and a non-empty params_id are both required before publishing.
     */
    private String params_cate_id2, params_value, params_id;
    /**
     * Start from the application's stored location and are replaced by the edited listing or by
     * the location picker result.
     */
    private String companyLongitude, companyLatitude;//经纬度
    private String goods_id;
    /**
     * Every region row from the local database, loaded once; the address selector filters it by
     * parent id for each level.
     */
    private List<City> cityModels = new ArrayList<>();
    private List<ISelectAble> ls_cate = new ArrayList<>();

    /**
     * Static, so it is shared by every instance and cleared in initData; holds positions in ls_qu
     * of the standards already picked.
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    private List<CategoryModel> cateList = new ArrayList<>();
    /**
     * Quality standards of the current leaf category as returned by the server; this is the list
     * handed to the quality screen.
     */
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;

    /**
     * Stays 1 after the first quality load answers, whether it succeeds or fails.
     */
    private int tag_isqu = 0;//默认 0 未加载成功 1 成功
    /**
     * Only the value 2 makes the quality load re-mark earlier picks; nothing here sets another
     * value.
     */
    private int type = 1;
    @BindView(R.id.tv_tip7)
    TextView tvTip7;
    @BindView(R.id.iv_next7)
    ImageView ivNext7;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_pub)
    TextView tvPub;

    /**
     * poiName is the place name returned by the location picker; address is the application's
     * stored detail address used as the initial text.
     */
    private String poiName, address;//地址

    /**
     * The listing loaded in edit mode; its first element is the only one used.
     */
    private ProductRecommentDetailModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_sale);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Resets shared state, fills default location values, wires the quality list and, in edit
     * mode, starts loading the listing.
     */
    @Override
    protected void initData() {
        tvTitle.setText("直销商品发布");

        // Clearing the static selections stops picks made in an earlier instance from showing up
        // in this one.
        myselectPosSet.clear();
        ls_qu_detail.clear();

        str_province = MyApplication.getInstances().getProvince();
        str_city = MyApplication.getInstances().getCity();
        str_district = MyApplication.getInstances().getdistrict();
        companyLongitude = MyApplication.getInstances().getLongitude();
        companyLatitude = MyApplication.getInstances().getAtitude();
        address = MyApplication.getInstances().getAddress();


        // Registered here and unregistered in onDestroy, so onDataSynEvent only runs while this
        // activity lives.
        EventBus.getDefault().register(this);

        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();

        dialog_cate = new BottomDialog(this);

        // The layout manager refuses vertical scrolling, so the quality list never scrolls by
        // itself.
        easyrecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecyclerview.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QualityHolder2(parent);
            }
        });

        // Region names are joined with no separator, for example a province, city and district
        // shown as one run of text.
        tvMyaddress.setText(str_province + str_city + str_district);
        etMydetail.setText(address);

        // A non-empty id switches the screen to edit mode: the detail is fetched now and its id is
        // sent again on publish.
        goods_id = getIntent().getStringExtra("goods_id");
        if (!TextUtils.isEmpty(goods_id)) {
            getDetailData();
        }
    }

    private void getDetailData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", goods_id);
        // Asks for the listing in edit form.
        map.put("is_edit", "1");
        Observable<HttpResult<List<ProductRecommentDetailModel>>> ob = Api.getDefault().sale_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommentDetailModel>>(this) {
            @Override
            protected void _onNext(List<ProductRecommentDetailModel> ls) {
                // Assumes the server returns at least one listing; ls.get(0) throws on an empty
                // list.
                model = ls.get(0);
                tvCate.setText(model.getCategory_name());
                params_cate_id2 = model.getCategory_id();
                // Loads the standards of the stored category so the quality row can open;
                // params_id is not filled from the detail, so the publish check still wants
                // standards picked again.
                getDataQuality(params_cate_id2);

                etBrand.setText(model.getBrand());
                etNum.setText(model.getWeight());
                etPrice.setText(model.getUnit_price());

                // Overwrites the default location with the stored listing's region, detail address
                // and coordinates, which requestSave later sends back.
                tvMyaddress.setText(model.getProvince() + model.getCity() + model.getDistrict());
                str_province = model.getProvince();
                str_city = model.getCity();
                str_district = model.getDistrict();
                etMydetail.setText(model.getAddress());

                companyLongitude = model.getLongitude();
                companyLatitude = model.getLatitude();
            }
        }, "sale_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Single click handler for every tappable row; each case either opens a side step or changes
     * the fields that requestSave reads.
     */
    @OnClick({R.id.top_back, R.id.rl_choose_cate, R.id.rl_choose_myaddress, R.id.rl_choose_traget, R.id.ll_yes, R.id.ll_no, R.id.rl_location, R.id.rl_standard, R.id.tv_pub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                showDialogCate();
                break;
            case R.id.rl_choose_myaddress:
                // address_type tells the shared selector listener which set of fields to fill: "1"
                // for the seller's own address, "0" for the target address.
                address_type = "1";
                showDialogAddress();
                break;
            case R.id.rl_choose_traget:
                address_type = "0";
                showDialogAddress();
                break;
            // The two boxes are kept mutually exclusive by hand, with check_type 0 for yes and 1
            // for no.
            case R.id.ll_yes://有
                check_type = 0;
                cbYes.setChecked(true);
                cbNo.setChecked(false);
                break;
            case R.id.ll_no://无
                check_type = 1;
                cbYes.setChecked(false);
                cbNo.setChecked(true);
                break;
            // Opens the map picker with the current city and, when typed, the district followed by
            // the detail text as a search hint; the answer arrives in onActivityResult with
            // request code 1000.
            case R.id.rl_location:
                Intent intent = new Intent(this, GpsLocationActivity.class);
                intent.putExtra("location", str_city);
                if (!TextUtils.isEmpty(etMydetail.getText().toString())) {
                    intent.putExtra("dir", str_district + etMydetail.getText());
                } else {
                    intent.putExtra("dir", str_district);
                }
                startActivityForResult(intent, 1000);
                break;
            // Three gates in order: a category must be chosen, its quality load must have
            // answered, and it must have at least one standard.
            case R.id.rl_standard:
                if (params_cate_id2 != null) {
                    if (tag_isqu == 0) {
                        ToastUtils.getInstance().toastShow("质量数据加载中，请稍候");
                    } else {
                        if (ls_qu.size() > 0) {
                            Intent intent2 = new Intent(PubSaleActivity.this, QualityActivity.class);
                            // The list is passed as Serializable; the screen's choice comes back
                            // under request code 1.
                            intent2.putExtra("list", (Serializable) ls_qu);
                            intent2.putExtra("type", "new_supply");
                            startActivityForResult(intent2, 1);
                        } else {
                            ToastUtils.getInstance().toastShow("该品类暂无质量标准");
                        }
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请先选择品类");
                }
                break;
            case R.id.tv_pub:
                // Checks category, brand, quality ids, weight, price and the own-address text; the
                // target address and the yes/no choice are not part of this check.
                if (TextUtils.isEmpty(params_cate_id2) || TextUtils.isEmpty(etBrand.getText()) || TextUtils.isEmpty(params_id)
                        || TextUtils.isEmpty(etNum.getText()) || TextUtils.isEmpty(etPrice.getText()) || TextUtils.isEmpty(tvMyaddress.getText())) {
                    showToast("请补充完整信息");
                } else {
                    requestSave();
                }
                break;
        }
    }

    /**
     * 发布商品
     */
    private void requestSave() {
        // Builds the form from the fields filled by the selectors, pickers and text boxes;
        // including sale_id makes the same call update the existing listing.
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(goods_id)) {
            map.put("sale_id", goods_id);
        }
        map.put("category_id", params_cate_id2);
        map.put("brand", etBrand.getText().toString());
        map.put("weight", etNum.getText().toString());
        map.put("unit_price", etPrice.getText().toString());
        map.put("province", str_province);
        map.put("city", str_city);
        map.put("district", str_district);
        map.put("address", etMydetail.getText().toString());
        map.put("longitude", companyLongitude);
        map.put("latitude", companyLatitude);
        // Quality ids and values come only from the quality screen's result, or are cleared when
        // the category changes.
        map.put("quality_type_ids", params_id);
        map.put("quality_values", params_value);

        Observable<HttpResult<List<PubSaleSucccessRecommandModel>>> ob = Api.getDefault().sale_edit(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PubSaleSucccessRecommandModel>>(this) {
            @Override
            protected void _onNext(List<PubSaleSucccessRecommandModel> ls) {
                // The success event is posted before the next screen opens, so listeners hear of
                // the publish first.
                EventBus.getDefault().post(new PubSaleSuccessEvent());
                // Only the first returned record is read; its sale_id is forwarded when present.
                PubSaleSucccessRecommandModel model = ls.get(0);
                Intent intent = new Intent(PubSaleActivity.this, PubSaleSuccessActivity.class);
                if (!TextUtils.isEmpty(model.getSale_id())) {
                    intent.putExtra("sale_id", model.getSale_id());
                }
                startActivity(intent);
                // Closing here keeps the user from returning to the filled form with the back key.
                finish();
            }
        }, "sale_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Written by the click handler just before the address selector opens.
     */
    String address_type = "0";  //0 目标地址 1 本方地址

    /**
     * 显示地址
     */
    private void showDialogAddress() {
        // A new dialog and three-level selector are built on each open.
        final BottomDialog dialog_yh = new BottomDialog(this);
        final Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                // The first level always asks for children of parent id 100000; deeper levels use
                // the id of the region picked above.
                preId = currentDeep == 0 ? 100000 : preId;
                getDataAddress(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Joins the picked names with a trailing space each, skipping null levels, for the
                // address label.
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result += selectAble.getName() + " ";
                    }
                }
                // A level below a region that has none is null, so the deepest picked level gives
                // the region id (the district when all 3 levels are chosen).
                int deepest = selectAbles.contains(null) ? selectAbles.indexOf(null) - 1 : selectAbles.size() - 1;
                // Example: picks [province, city, null] give indexOf(null) = 2, so deepest = 1 and
                // the city's id is stored.
                if (address_type.equals("0")) {
                    // Target fields keep their previous value when a level is null.
                    if (selectAbles.get(0) != null) {
                        str_province_target = selectAbles.get(0).getName();
                    }
                    if (selectAbles.get(1) != null) {
                        str_city_target = selectAbles.get(1).getName();
                    }
                    if (selectAbles.get(2) != null) {
                        str_district_target = selectAbles.get(2).getName();
                    }

                    region_id_target = selectAbles.get(deepest).getId();
                    tvTargetAddress.setText(result);
                } else {
                    if (selectAbles.get(0) != null) {
                        str_province = selectAbles.get(0).getName();
                    }
                    // Own-address city and district become empty strings when that level was not
                    // reached, so requestSave never sends a stale name from the default location.
                    str_city = selectAbles.get(1) != null ? selectAbles.get(1).getName() : "";
                    str_district = selectAbles.get(2) != null ? selectAbles.get(2).getName() : "";

                    region_id = selectAbles.get(deepest).getId();
                    tvMyaddress.setText(result);
                }
                // The dialog is closed only after the fields and label are updated.
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    private String str_province_target;
    private String str_city_target;
    private String str_district_target;
    /**
     * Id of the deepest region picked for each address.
     */
    private int region_id;
    private int region_id_target;

    /**
     * Reused for every level request; cleared before each fill.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    /**
     * Answers one selector level from the local region table: every row whose pid string equals
     * preId is sent.
     */
    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        // With an empty table the receiver is never called, so the level stays without data.
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                // pid is compared as text, so preId is turned into a string first.
                if (cityModels.get(i).getPid().equals(preId + "")) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }

    /**
     * 显示品类列表
     */
    private void showDialogCate() {
        // Two levels: top category, then its sub-categories.
        Selector selector = new Selector(this, 2);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The last picked entry is the sub-category whose id keys the quality list.
                String sub = selectAbles.get(selectAbles.size() - 1).getId() + "";
                // Standards belong to a sub-category, so those picked for another one are dropped.
                if (!sub.equals(params_cate_id2)) {
                    params_id = null;
                    params_value = null;
                    ls_qu_detail.clear();
                    myselectPosSet.clear();
                    adapter_qu.clear();
                }
                params_cate_id2 = sub;
                // Top-level id and names are kept alongside the leaf.
                params_cate_id = selectAbles.get(0).getId() + "";
                str_cate2 = selectAbles.get(selectAbles.size() - 1).getName();
                str_cate = selectAbles.get(0).getName() ;
                dialog_cate.dismiss();

                // Reloads the standards for the new leaf even when it is unchanged.
                getDataQuality(params_cate_id2);
                tvCate.setText(selectAbles.get(selectAbles.size() - 1).getName());
            }
        });
        dialog_cate.init(this, selector);
        dialog_cate.show();
    }

    /**
     * Feeds the category selector from the Hawk cache under "cate_list", falling back to the
     * server once when it is missing or empty.
     */
    private void getDataCate(final int currentDeep, final int preId, final int position, final DataProvider.DataReceiver receiver) {
        cateList = Hawk.get("cate_list");
        // Depth 0 sends every top-level category; depth 1 sends the children of the top-level
        // entry at the tapped position.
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
            // The fetched tree is cached before use, so later levels and later opens read it from
            // the cache.
            Map<String, String> map = MapUtils.createMap();
            Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(PubSaleActivity.this) {
                @Override
                protected void _onNext(List<CategoryModel> ls) {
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
                    } else {
                        if (e instanceof ApiException) {
                        }
                    }
                }
            }, "goodsCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
        }
    }

    /**
     * 获取品类质量列表
     *
     * @param category_id 品类ID
     */
    private void getDataQuality(String category_id) {
        // The request uses params_cate_id2 for the category id.
        Map<String, String> map = MapUtils.createMap();
        map.put("category_id", params_cate_id2);
        Observable<HttpResult<List<DetailModel.QualityDetailBean>>> ob = Api.getDefault().categoryQuality(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel.QualityDetailBean>>(this) {
            @Override
            protected void _onNext(List<DetailModel.QualityDetailBean> ls) {
                // Replaces, rather than extends, the list handed to the quality screen.
                ls_qu.clear();
                ls_qu.addAll(ls);
                // Set once the load has answered, here or in onError; the quality row shows the
                // "loading" toast until this flips.
                tag_isqu = 1;
                // Marks the position of every loaded standard whose type id matches an already
                // picked one, for example a picked id matching ls_qu index 3 adds 3 to the set.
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
                // Setting the flag and emptying the list on error makes the quality row report
                // that no standard exists instead of waiting forever.
                tag_isqu = 1;
                ls_qu.clear();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                    }
                }
            }
        }, "categoryQuality", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Runs on the main thread because it changes the adapter; it shows whatever sits in the static
     * ls_qu_detail at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReleaseSupplyEvent event) {
        adapter_qu.clear();
        adapter_qu.addAll(ls_qu_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Id of the top-level category; set by the category selector and not sent by requestSave.
     */
    private String params_cate_id;

    /**
     * 0 after tapping "yes", 1 after tapping "no"; read by nothing else shown here.
     */
    int check_type = 0;

    /**
     * Takes results only when RESULT_OK; a cancelled picker leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // From the location picker: the coordinates are always replaced, but the detail
                // text only when a place name came back.
                case 1000:
                    companyLongitude = data.getStringExtra("longitude");
                    companyLatitude = data.getStringExtra("latitude");
                    poiName = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(poiName)) {
                        etMydetail.setText(poiName);
                    }
                    break;
                // From the quality screen: stores the picked ids and values that the publish check
                // and requestSave need.
                case 1:
                    params_id = data.getStringExtra("params_id");
                    params_value = data.getStringExtra("params_value");
                    tvQuality.setText("修改质量标准");
                    break;
            }
        }
    }
}
