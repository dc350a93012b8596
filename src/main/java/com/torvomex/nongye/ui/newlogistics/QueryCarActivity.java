/*
 * Runs a paid vehicle query screen: the user types a plate, picks a plate category and a query
 * type from lists loaded from the server, and fills the extra rows that the chosen type reveals.
 * Picker, date and payment results come back as EventBus events that write into the param fields,
 * and requestQuery then sends those fields with the token map. A successful query puts the price
 * into a prebuilt dialog. Paying opens PayActivity with the query id, and a later
 * QueryBuySuccessEvent opens the detail screen for that id. EventBus registration happens in
 * initData and is undone in onDestroy.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.eventbus.PickerOptionEvent;
import com.torvomex.nongye.eventbus.QueryBuySuccessEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.logistics.CerCategoryModel;
import com.torvomex.nongye.models.logistics.RequestCerQueryModel;
import com.torvomex.nongye.models.logistics.VehiclePlateModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class QueryCarActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_car_info)
    TextView tvGetCarInfo;
    @BindView(R.id.tv_query_type)
    TextView tvQueryType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_query_type)
    RelativeLayout rlQueryType;
    @BindView(R.id.et_post_code)
    EditText etPostCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_owner_name)
    RelativeLayout rlOwnerName;
    @BindView(R.id.rl_owner_phone)
    RelativeLayout rlOwnerPhone;
    @BindView(R.id.rl_post_code)
    RelativeLayout rlPostCode;


    /**
     * 车辆列表
     */
    private List<VehiclePlateModel> vehiclePlateModelList = new ArrayList<>();
    /**
     * Display names in the same order as vehiclePlateModelList, so one picker position indexes
     * both lists; only getPlateCate fills either list.
     */
    private List<String> vehicleStringList = new ArrayList<>();
    /**
     * Id of the picked plate category, sent as vehicle_plate_id; it stays empty until a
     * vehicle_plate pick arrives.
     */
    String param_cate = "";

    /**
     * 查询类型
     */
    private List<CerCategoryModel> queryModelList = new ArrayList<>();
    /**
     * Names in the same order as queryModelList, shown by the logistics_query picker.
     */
    private List<String> queryStringList = new ArrayList<>();
    /**
     * Id of the picked query type; while it is empty the query button does nothing but warn, and
     * its value decides which optional rows are visible.
     */
    String param_query = "";


    /**
     * 时间段
     */
    String paramStart = "";
    /**
     * Set together with paramStart by LogisticsChooseDataEvent; both are handed back to the date
     * screen when it reopens, and each is sent only when non-empty.
     */
    String paramEnd = "";


    /**
     * 地区
     */
    private List<City> cityModels = new ArrayList<>();
    /**
     * Scratch list reused by getDataAddress for every selector level; it is cleared before each
     * fill.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();
    /**
     * Id of the deepest non-null level from the last address pick, sent as area; it is 0 until an
     * address is picked.
     */
    private int region_id;
    private String str_province, str_city, str_district;
    /**
     * Price label inside the pay dialog, looked up by showDalog; the requestQuery callback writes
     * to it, so showDalog must have run first.
     */
    private TextView price;
    /**
     * Last query response item; query_id copies its id for the pay button, and queryResult reads
     * the id from it again.
     */
    private RequestCerQueryModel queryModel;
    private String query_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_car);
        // Binding must come before initData, which writes tvTitle and attaches the plate keyboard
        // to etPlate.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
        // nothing without it.
        EventBus.getDefault().register(this);
        tvTitle.setText("车辆查询");
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);
        // Loads every stored region once; getDataAddress filters this in-memory list for each
        // selector level.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // Both category requests run asynchronously, so a picker shows whatever has arrived by the
        // time it is opened.
        getPlateCate();
        getCerCate();
        // Builds the pay dialog up front, so the query callback only sets the price and shows it.
        showDalog();


    }

    /**
     * Built once by showDalog and reused for every query result.
     */
    private AlertDialog dialog;

    /**
     * The Lollipop requirement comes from makeSceneTransitionAnimation, used when opening the date
     * screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.top_back, R.id.rl_choose_cate, R.id.tv_get_car_info, R.id.rl_query_type, R.id.rl_choose_date, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                CommonUtils.hideSoft(this, rlChooseCate);
                // The tag vehicle_plate is matched in event(PickerOptionEvent), which receives the
                // picked position.
                CommonUtils.showSelectOptions(QueryCarActivity.this, vehicleStringList, "vehicle_plate");
                break;
            case R.id.tv_get_car_info:
                // Only the plate and the query type are checked here; the plate category and the
                // other fields may still be empty.
                if (TextUtils.isEmpty(etPlate.getText())) {
                    CommonUtils.setWorning(this, getString(R.string.input_plate_tip));
                    return;
                }

                if (TextUtils.isEmpty(param_query)) {
                    CommonUtils.setWorning(QueryCarActivity.this, "请选择查询类型");
                    return;
                }
                requestQuery();
                break;
            case R.id.rl_query_type:
                CommonUtils.hideSoft(this, rlQueryType);
                CommonUtils.showSelectOptions(this, queryStringList, "logistics_query");
                break;
            case R.id.rl_choose_date:
                Intent intent = new Intent(QueryCarActivity.this, QueryTrackSelectDateActivity.class);
                intent.putExtra("start", paramStart);
                intent.putExtra("end", paramEnd);
                // The chosen range comes back through LogisticsChooseDataEvent, not through an
                // activity result.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(QueryCarActivity.this).toBundle());
                break;
            case R.id.rl_address:
                showDialogAddress();
                break;
        }
    }

    /**
     * Builds the query from the token map: plate, category id and query type id are always put,
     * even when the category is empty, while owner name, phone and the date bounds are added only
     * when non-empty.
     */
    private void requestQuery() {
        Map<String, String> map = MapUtils.createMapWithToken();

        map.put("plate_number", etPlate.getText().toString());
        map.put("vehicle_plate_id", param_cate);
        map.put("query_category_id", param_query);
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            map.put("owner_name", etName.getText().toString());
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("owner_phone", etPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(paramStart)) {
            map.put("begin_time", paramStart);
        }
        if (!TextUtils.isEmpty(paramEnd)) {
            map.put("end_time", paramEnd);
        }
        if (!TextUtils.isEmpty(region_id + "")) {
            map.put("area", region_id + "");
        }

        Observable<HttpResult<List<RequestCerQueryModel>>> ob = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<RequestCerQueryModel>>(QueryCarActivity.this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> ls) {

                // Only the first returned item is used: its price fills the dialog label and its
                // query id is kept for the pay button.
                queryModel = ls.get(0);
                price.setText(queryModel.getPrice());
                query_id = queryModel.getQuery_id();

                // The isShowing check keeps a second response from calling show on a dialog that
                // is already visible.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 车辆分类
     */
    private void getPlateCate() {
        // Results are appended, not replaced, so names and models stay index-aligned as long as
        // this runs once per activity.
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<VehiclePlateModel>>> ob = Api.getDefault().vehicle_plate(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<VehiclePlateModel>>(QueryCarActivity.this) {
            @Override
            protected void _onNext(List<VehiclePlateModel> ls) {
                vehiclePlateModelList.addAll(ls);
                for (int i = 0; i < ls.size(); i++) {
                    vehicleStringList.add(ls.get(i).getPlate_name());
                }
            }
        }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 查询类型分类
     */
    private void getCerCate() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // Requests query categories with type 2; the response fills queryModelList and
        // queryStringList in matching order.
        map.put("type", "2");
        Observable<HttpResult<List<CerCategoryModel>>> ob = Api.getDefault().query_category(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CerCategoryModel>>(QueryCarActivity.this) {
            @Override
            protected void _onNext(List<CerCategoryModel> ls) {
                queryModelList.addAll(ls);
                for (int i = 0; i < ls.size(); i++) {
                    queryStringList.add(ls.get(i).getName());
                }
            }
        }, "query_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(PickerOptionEvent event) {
        // Routes by the tag passed to showSelectOptions; the position indexes the pair of parallel
        // lists for that tag.
        if (event.getType().equals("vehicle_plate")) {
            tvCarCate.setText(vehicleStringList.get(event.getPosition()));
            param_cate = vehiclePlateModelList.get(event.getPosition()).getId();
        } else if (event.getType().equals("logistics_query")) {

            param_query = queryModelList.get(event.getPosition()).getId();
            tvDes.setText(queryModelList.get(event.getPosition()).getDesc());
            tvQueryType.setText(queryStringList.get(event.getPosition()));
            // Only ids 8, 9 and 7 change row visibility; 1, 4 and any other id leave the rows as
            // the previous pick set them. For example, picking 9 after 8 hides the address row and
            // shows the date row.
            switch (param_query) {
                case "1":

                    break;
                case "4":

                    break;
                case "8":
                    rlAddress.setVisibility(View.VISIBLE);
                    rlOwnerName.setVisibility(View.GONE);
                    rlOwnerPhone.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.GONE);
                    break;
                case "9":
                    rlAddress.setVisibility(View.GONE);
                    rlOwnerName.setVisibility(View.GONE);
                    rlOwnerPhone.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.VISIBLE);
                    break;
                case "7":
                    rlOwnerName.setVisibility(View.VISIBLE);
                    rlOwnerPhone.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.GONE);
                    rlChooseDate.setVisibility(View.GONE);
                    break;
                default:

                    break;
            }
        }
    }

    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        // Overwrites both bounds together; the label shows them on two lines, start above end.
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart + "\n" + paramEnd);
    }

    private void showDalog() {
        // Cancel only dismisses the dialog; pay dismisses it and then opens PayActivity with type
        // pay_query and the current query_id.
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_query_pay, null);
        price = view.findViewById(R.id.tv_price);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView toPay = view.findViewById(R.id.tv_toPay);
        builder.setView(view);
        //创建
        dialog = builder.create();
        Window window = dialog.getWindow();
        //透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(QueryCarActivity.this, PayActivity.class);
                intent.putExtra("type", "pay_query");
                // query_id is read at click time, so it holds the id from the latest successful
                // query.
                intent.putExtra("query_id",query_id);
                startActivity(intent);
            }
        });
    }


    /**
     * Called on QueryBuySuccessEvent and relies on queryModel having been set by requestQuery.
     */
    private void queryResult() {
        Intent intent = new Intent(QueryCarActivity.this, CertifityDetailActivity.class);
        intent.putExtra("query_id", queryModel.getQuery_id());
        startActivity(intent);
    }


    /**
     * 地址
     */
    private void showDialogAddress() {
        final BottomDialog dialog_yh = new BottomDialog(QueryCarActivity.this);
        // Three levels deep; each time a level is picked, the provider is asked for the children
        // of that pick's id.
        Selector selector = new Selector(QueryCarActivity.this, 3);

        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                if (currentDeep == 0) {
                    // The top level has no picked parent, so it is looked up under the fixed
                    // parent id 100000.
                    preId = 100000;
                }
                getDataAddress(currentDeep, preId, position, receiver);
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Joins the non-null names, each followed by a space: picks P, C and none give "P
                // C ".
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result += selectAble.getName() + " ";
                    }
                }
                // Reads indices 0 to 2 directly, so selectAbles is expected to hold three slots,
                // some of which may be null.
                if (selectAbles.get(0) != null) {
                    str_province = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1) != null) {
                    str_city = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    str_district = selectAbles.get(2).getName();
                }
                // Scans from the end so region_id takes the deepest picked level: for [P, C, null]
                // it becomes C's id.
                for (int i = selectAbles.size() - 1; i >= 0; i--) {
                    if (selectAbles.get(i) != null) {
                        region_id = selectAbles.get(i).getId();
                        break;
                    }
                }

                tvAddress.setText(result);
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();

    }

    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        // Keeps only regions whose pid string equals preId, so 100000 matches pid "100000"; with
        // no stored regions the receiver is never called.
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
     * Arrives after payment succeeds and opens the result for the current query.
     */
    @Subscribe
    public void event(QueryBuySuccessEvent event){
        queryResult();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus stops delivering events to this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
