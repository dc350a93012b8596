/*
 * Lets a user create a purchase tender for a sub-category of goods, or edit a stored one when an
 * invite_tenders_id extra is given, and sends both cases through the same invite_edit request. The
 * category comes from a two-level selector fed by a Hawk cache or the category service. Picking a
 * category starts the categoryQuality request, whose list is handed to QualityActivity, and that
 * screen's result supplies the quality ids and values. The location starts from what MyApplication
 * holds and can be replaced by a three-level region selector over the local City table and by
 * GpsLocationActivity; the date range arrives as a LogisticsChooseDataEvent. At submit,
 * requestSubmit reads all of this from fields and views, so every pick must have landed before
 * confirm is tapped.
 */
package com.torvomex.nongye.ui.tenderer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.eventbus.PubPurchaseEvent;
import com.torvomex.nongye.eventbus.ReleaseSupplyEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.retrofit.enity.CityModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.invite.InviteDetailModel;
import com.torvomex.nongye.models.invite.PubInviteSuccessModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.GpsLocationActivity;
import com.torvomex.nongye.ui.newlogistics.QueryTrackSelectDateActivity;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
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

public class BidPubPurchaseActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.iv_next3)
    ImageView ivNext3;
    @BindView(R.id.rl_choose_quality)
    RelativeLayout rlChooseQuality;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.tv_unitprice)
    TextView tvUnitprice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    @BindView(R.id.iv_next5)
    ImageView ivNext5;
    @BindView(R.id.tv_myaddress)
    TextView tvMyaddress;
    @BindView(R.id.rl_choose_myaddress)
    RelativeLayout rlChooseMyaddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.iv_next7)
    ImageView ivNext7;
    @BindView(R.id.rl_choose_location)
    RelativeLayout rlChooseLocation;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_start7)
    TextView tvStart7;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    @BindView(R.id.tv_tip7)
    TextView tvTip7;
    @BindView(R.id.tv_cate)
    TextView tvCate;


    /**
     * address only seeds etDetailAddress in initData; the coordinates start from MyApplication,
     * are replaced by a GpsLocationActivity result (request 1000) and are sent as longitude and
     * latitude; poiName is the place name from that result.
     */
    private String address, companyLongitude, companyLatitude, poiName;
    /**
     * Every City row from the local greenDAO table, loaded once in initData; getDataAddress
     * filters it by parent id for each selector level.
     */
    private List<City> cityModels = new ArrayList<>();
    /**
     * Options for the category level currently requested, rebuilt on each request.
     */
    private List<ISelectAble> ls_cate = new ArrayList<>();
    /**
     * Category tree kept in Hawk under cate_list; each top-level entry's getNode() gives its
     * sub-categories.
     */
    private List<CategoryModel> cateList = new ArrayList<>();
    /**
     * Quality standards of the chosen sub-category, refilled by getDataQuality and passed whole to
     * QualityActivity.
     */
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    /**
     * Shows the rows of ls_qu_detail whenever a ReleaseSupplyEvent arrives, each drawn by
     * QualityHolder2.
     */
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;

    /**
     * Created once in initData and reused for every category pick, so the selection listener can
     * dismiss the same instance it was shown in.
     */
    private BottomDialog dialog_cate;
    /**
     * Becomes 1 once the quality request for the current category has answered, with its list or,
     * on failure, an empty one; the quality row refuses to open while it is 0.
     */
    private int tag_isqu = 0;
    /**
     * Both collections are static, so they outlive this instance; initData clears them so a new
     * form never starts with earlier picks. Positions in the set index into ls_qu.
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();
    /**
     * Only the value 2 makes getDataQuality mark already chosen rows in myselectPosSet.
     */
    private int type = 1;
    private String str_province;//我的位置地址
    private String str_city;
    private String str_district;
    private String str_city_target;//收货地址
    private String invite_tenders_id;//编辑标ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData because initData writes to them at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_pub_purchase);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("发布招标信息");
        // Registered here and unregistered in onDestroy; date ranges and quality row updates reach
        // this screen only through the bus.
        EventBus.getDefault().register(this);
        myselectPosSet.clear();
        ls_qu_detail.clear();
        // The form starts at the location MyApplication holds; in edit mode getDetailData later
        // replaces province, city, district and the detail address text.
        str_province = MyApplication.getInstances().getProvince();
        str_city = MyApplication.getInstances().getCity();
        str_district = MyApplication.getInstances().getdistrict();
        companyLongitude = MyApplication.getInstances().getLongitude();
        companyLatitude = MyApplication.getInstances().getAtitude();
        address = MyApplication.getInstances().getAddress();
        tvMyaddress.setText(str_province + str_city + str_district);
        etDetailAddress.setText(address);
        // Loaded once; the address selector reads only this list, so an empty table leaves it with
        // nothing to show.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        dialog_cate = new BottomDialog(this);
        // The quality list never scrolls on its own; it grows with its rows instead.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleview.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QualityHolder2(parent);
            }
        });

        // A non-empty id switches to edit mode: the title changes, the stored tender is fetched,
        // submit sends the id along and skips the category check.
        invite_tenders_id = getIntent().getStringExtra("invite_tenders_id");//编辑标ID
        if (!TextUtils.isEmpty(invite_tenders_id)) {
            tvTitle.setText("编辑招标信息");
            getDetailData();
        }
    }

    /**
     * params_id and params_value come back from QualityActivity and are sent as quality_type_ids
     * and quality_values; params_cate_id and str_cate hold the top-level pick, str_cate2 the
     * sub-category name.
     */
    private String params_cate_id, params_id, params_value, str_cate, str_cate2;//标准参数id
    /**
     * Sent as category_id; null until a category is picked or loaded, which keeps the quality row
     * closed.
     */
    private String params_cate_id2;//品类ID

    /**
     * Sent as begin_time and end_time; empty until a date event or an edit load sets them.
     */
    String paramStart = "", paramEnd = "";
    private List<CityModel> cityModelList = new ArrayList<>();
    private InviteDetailModel inviteDetailModel;


    /**
     * Requests the tender with is_edit set to 1 and fills the form from the first element of the
     * reply. The category id is stored before getDataQuality runs because that request reads the
     * field. Quality ids are not restored from the reply, so submitting an edit still needs a
     * fresh pick in QualityActivity.
     */
    private void getDetailData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("invite_tenders_id", invite_tenders_id);//详情ID
        map.put("is_edit", "1");//（1编辑  2详情）
        Observable<HttpResult<List<InviteDetailModel>>> ob = Api.getDefault().invite_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteDetailModel>>(this) {
            @Override
            protected void _onNext(List<InviteDetailModel> ls) {
                inviteDetailModel = ls.get(0);
                tvCate.setText(inviteDetailModel.getCategory_name());

                params_cate_id2 = inviteDetailModel.getCategory_id();
                getDataQuality(params_cate_id2);
                etNumber.setText(inviteDetailModel.getNumber());
                etPrice.setText(inviteDetailModel.getUnit_price());
                // Same two-line layout that event writes, so the submit check sees non-empty time
                // text.
                tvTime.setText(inviteDetailModel.getBegin_time() + "\n" + inviteDetailModel.getEnd_time());
                paramStart = inviteDetailModel.getBegin_time();
                paramEnd = inviteDetailModel.getEnd_time();


                str_province = inviteDetailModel.getProvince();
                str_city = inviteDetailModel.getCity();
                str_district = inviteDetailModel.getDistrict();
                tvMyaddress.setText(inviteDetailModel.getProvince() + inviteDetailModel.getCity() + inviteDetailModel.getDistrict());
                etDetailAddress.setText(inviteDetailModel.getAddress());
            }
        }, "invite_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }


    String address_type = "0";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_confirm, R.id.rl_choose_cate, R.id.rl_choose_location, R.id.rl_choose_myaddress, R.id.rl_choose_quality, R.id.rl_choose_time, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_confirm:
                // Edit mode skips the category check; both branches require number, quality ids,
                // time text and region text, while price and detail address are not checked.
                if (!TextUtils.isEmpty(invite_tenders_id)) {//编辑标
                    if (!isEmpty(etNumber.getText().toString())
                            && !isEmpty(params_id)
                            && !isEmpty(tvTime.getText().toString())
                            && !isEmpty(tvMyaddress.getText().toString())) {
                        requestSubmit();
                    } else {
                        CommonUtils.setWorning(this, "请补充完整信息");
                    }

                } else {
                    if (!isEmpty(params_cate_id2)
                            && !isEmpty(etNumber.getText().toString())
                            && !isEmpty(tvTime.getText().toString())
                            && !isEmpty(params_id)
                            && !isEmpty(tvMyaddress.getText().toString())) {
                        requestSubmit();
                    } else {
                        CommonUtils.setWorning(this, "请补充完整信息");
                    }
                }
                break;
            case R.id.rl_choose_time:
                // No result is requested here; this screen takes start and end dates only from
                // LogisticsChooseDataEvent.
                Intent intentDate = new Intent(BidPubPurchaseActivity.this, QueryTrackSelectDateActivity.class);
                intentDate.putExtra("start", paramStart);
                intentDate.putExtra("end", paramEnd);
                // The scene-transition bundle needs API 21, which is why the method carries
                // RequiresApi.
                startActivity(intentDate, ActivityOptions.makeSceneTransitionAnimation(BidPubPurchaseActivity.this).toBundle());
                break;
            case R.id.rl_choose_cate:
                showDialogCate();
                break;
            case R.id.rl_choose_location:
                Intent intent = new Intent(this, GpsLocationActivity.class);
                // The detail text is appended to the district with no separator between them.
                intent.putExtra("location", str_city);
                if (!TextUtils.isEmpty(etDetailAddress.getText())) {
                    intent.putExtra("dir", str_district + etDetailAddress.getText());
                } else {
                    intent.putExtra("dir", str_district);
                }
                // Request code 1000 is matched in onActivityResult to read coordinates and place
                // name.
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_choose_myaddress:
                showDialogAddress();
                break;
            case R.id.rl_choose_quality:
                // Three gates in order: a sub-category must be set, its quality request must have
                // answered, and the answer must hold at least one standard.
                if (params_cate_id2 != null) {
                    if (tag_isqu == 0) {
                        ToastUtils.getInstance().toastShow("质量数据加载中，请稍候");
                        return;
                    }
                    if (ls_qu.size() > 0) {
                        Intent intent_qu = new Intent(this, QualityActivity.class);
                        intent_qu.putExtra("list", (Serializable) ls_qu);
                        intent_qu.putExtra("type", "new_purchase");
                        // Request code 1 brings back params_id and params_value in
                        // onActivityResult.
                        startActivityForResult(intent_qu, 1);
                    } else {
                        ToastUtils.getInstance().toastShow("该品类暂无质量标准");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请先选择品类");
                }

                break;

        }
    }

    /**
     * One request serves both create and edit; the tender id is added only in edit mode. On
     * success it posts PubPurchaseEvent, opens BidPubSuccessActivity with the id from the first
     * reply element when that id is non-empty, and closes this screen.
     */
    private void requestSubmit() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("category_id", params_cate_id2);  //二级品类ID
        if (!TextUtils.isEmpty(invite_tenders_id)) {
            map.put("invite_tenders_id", invite_tenders_id);
        }
        map.put("number", etNumber.getText().toString());  //求购数量
        map.put("unit_price", etPrice.getText().toString());  //单价
        map.put("province", str_province);
        map.put("city", str_city);
        map.put("district", str_district);
        map.put("address", etDetailAddress.getText().toString());//详细地址
        map.put("longitude", companyLongitude);
        map.put("latitude", companyLatitude);
        map.put("quality_type_ids", params_id);  //质量ids
        map.put("quality_values", params_value);  //质量值
        map.put("begin_time", paramStart);
        map.put("end_time", paramEnd);
        Observable<HttpResult<List<PubInviteSuccessModel>>> ob = Api.getDefault().invite_edit(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PubInviteSuccessModel>>(this) {
            @Override
            protected void _onNext(List<PubInviteSuccessModel> models) {
                EventBus.getDefault().post(new PubPurchaseEvent());
                Intent intent = new Intent(BidPubPurchaseActivity.this, BidPubSuccessActivity.class);
                if (!TextUtils.isEmpty(models.get(0).getInvite_tenders_id())) {
                    intent.putExtra("invite_tenders_id", models.get(0).getInvite_tenders_id());
                }
                startActivity(intent);
                finish();
            }
        }, "invite_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        //开始日期
        paramStart = event.getStartDate();
        //结束日期
        paramEnd = event.getEndDate();
        tvTime.setText(paramStart + "\n" + paramEnd);
    }


    /**
     * Options for the address selector's current level, rebuilt on each request.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    /**
     * Opens a new three-level selector each time, whose picks fill province, city and district.
     * Level 0 asks for children of the fixed parent id 100000 instead of preId; deeper levels use
     * the id of the item picked above.
     */
    private void showDialogAddress() {
        final BottomDialog dialog_yh = new BottomDialog(this);
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, final DataReceiver receiver) {
                int i = preId;
                if (currentDeep == 0) {
                    i = 100000;
                }
                getDataAddress(currentDeep, i, position, receiver);
            }
        });
        // The label joins each non-null name with a trailing space, e.g. picks A, B and C give "A
        // B C ". Only non-null levels replace province, city or district, so an unpicked level
        // keeps its earlier value.
        selector.setSelectedListener((ArrayList<ISelectAble> selectAbles) -> {
            String result = "";
            for (ISelectAble selectAble : selectAbles) {
                if (selectAble != null) {
                    result += selectAble.getName() + " ";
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

            // Walks back from the deepest level so region_id_target takes the id of the most
            // specific pick.
            for (int i = selectAbles.size() - 1; i >= 0; i--) {
                if (selectAbles.get(i) != null) {
                    region_id_target = selectAbles.get(i).getId();
                    break;
                }
            }
            tvMyaddress.setText(result);
            dialog_yh.dismiss();
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    /**
     * Id of the deepest region picked in the address selector.
     */
    private int region_id_target;
    private String str_province_target, str_district_target;

    /**
     * Answers a level with every City whose pid string equals preId, e.g. preId 100000 matches pid
     * "100000". With an empty table receiver.send is never called, so that level gets no reply.
     */
    private void getDataAddress(int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        if (cityModels.size() > 0) {
            ls_yh = new ArrayList<>();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals("" + preId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }

    /**
     * Two levels: top categories, then the sub-categories of the chosen one. The listener keys
     * everything on the last pick, the sub-category.
     */
    private void showDialogCate() {
        Selector selector = new Selector(this, 2);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, final DataReceiver receiver) {
                getDataCate(currentDeep, preId, position, receiver);

            }
        });
        selector.setSelectedListener((ArrayList<ISelectAble> selectAbles) -> {
            // The id is turned into a string so it can be compared with the stored sub-category
            // id.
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
            // params_cate_id and str_cate come from the top level, params_cate_id2 and str_cate2
            // from the deepest.
            params_cate_id = selectAbles.get(0).getId() + "";

            str_cate2 = selectAbles.get(selectAbles.size() - 1).getName();
            str_cate = selectAbles.get(0).getName();
            dialog_cate.dismiss();
            // A new category brings a new quality list.
            getDataQuality(params_cate_id2);
            tvCate.setText(selectAbles.get(selectAbles.size() - 1).getName());
        });
        dialog_cate.init(this, selector);
        dialog_cate.show();
    }

    /**
     * Level 0 gets the whole tree, level 1 the getNode() children of the top-level entry at
     * position. A non-empty cached tree is always used, so the service is asked only when nothing
     * is cached; a fetched tree is saved before the level is built from it.
     */
    private void getDataCate(int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        cateList = Hawk.get("cate_list");
        if (cateList != null && cateList.size() > 0) {
            ls_cate = new ArrayList<>();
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
                    Hawk.put("cate_list", ls);
                    ls_cate = new ArrayList<>();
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

    /**
     * The request sends params_cate_id2, which both callers set just before calling.
     */
    private void getDataQuality(String category_id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("category_id", params_cate_id2);
        Observable<HttpResult<List<DetailModel.QualityDetailBean>>> ob = Api.getDefault().categoryQuality(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel.QualityDetailBean>>(this) {
            @Override
            protected void _onNext(List<DetailModel.QualityDetailBean> ls) {
                // ls_qu is refilled in place, so the list object stays the same one.
                ls_qu.clear();
                ls_qu.addAll(ls);
                tag_isqu = 1;
                // With type 2, each position j in ls_qu whose quality_type_id matches a row in
                // ls_qu_detail goes into myselectPosSet, e.g. a detail row matching ls_qu index 2
                // adds 2.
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
                // ls_qu is emptied yet tag_isqu becomes 1, so the quality row then reports that
                // the category has no standards instead of waiting.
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

    /**
     * Runs on the main thread because it changes the adapter; it shows whatever ls_qu_detail holds
     * at that moment, which this handler does not fill itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReleaseSupplyEvent event) {
        adapter_qu.clear();
        adapter_qu.addAll(ls_qu_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this activity once it ends.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read; a cancelled quality or location screen leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    params_id = data.getStringExtra("params_id");
                    params_value = data.getStringExtra("params_value");
                    // The label change shows that a pick exists; the ids themselves live only in
                    // params_id and params_value.
                    tvQuality.setText("修改质量标准");
                    break;
                case 1000:
                    // These coordinates replace the ones from MyApplication and are sent at
                    // submit; province, city and district stay unchanged.
                    companyLongitude = data.getStringExtra("longitude");
                    companyLatitude = data.getStringExtra("latitude");
                    poiName = data.getStringExtra("name");
                    // A blank name keeps whatever detail address was already typed.
                    if (!TextUtils.isEmpty(poiName)) {
                        etDetailAddress.setText(poiName);
                    }
                    break;
            }
        }

    }


}
