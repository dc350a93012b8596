/*
 * Lets a user buy and view either a vehicle's live position or its route over a chosen time span,
 * drawn on a Baidu map. On start it registers for EventBus events, centers the map on the user's
 * stored location and builds the payment dialog once. A query button checks the plate (and the
 * dates, for a route), sets cate_id and asks the server to price a query record. That record's
 * price and query_id fill the dialog, and paying opens PayActivity with that id. When a
 * QueryBuySuccessEvent arrives, cate_id decides whether the route or the position is fetched and
 * drawn, so cate_id and query_id are state shared across these separate callbacks.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.eventbus.QueryBuySuccessEvent;
import com.torvomex.nongye.models.logistics.LocationModel;
import com.torvomex.nongye.models.logistics.RequestCerQueryModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.InputPlateKeyBoardUtils;
import com.torvomex.nongye.utils.map.BitmapUtil;
import com.torvomex.nongye.utils.map.MapUtil;
import com.parkingwang.keyboard.PopupKeyboard;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 轨迹查询页面
 */
public class QueryTrackActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Baidu map taken from mapView in initData; every drawing method goes through it.
     */
    private BaiduMap map;
    /**
     * Last marker position: the user's stored location at start, then the vehicle's position after
     * a location query.
     */
    private LatLng point;

    private BitmapDescriptor bitmap;
    private MarkerOptions option;
    /**
     * Shared marker list passed to addOverlays; drawLocation empties it before adding the vehicle
     * marker, so earlier markers are not re-added.
     */
    List<OverlayOptions> options = new ArrayList<OverlayOptions>();
    private MapUtil mapUtil;

    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.tv_get_track)
    TextView tvGetTrack;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    /**
     * Chosen range as text from the date screen, empty until a LogisticsChooseDataEvent arrives;
     * both values are passed back as extras so that screen opens prefilled.
     */
    String paramStart = "";
    String paramEnd = "";
    private PopupKeyboard popupKeyboard;
    /**
     * Route points for drawTrack, rebuilt from scratch by each track query.
     */
    private List<LatLng> lngList = new ArrayList<>();
    private RequestCerQueryModel queryModel;
    /**
     * Id of the most recently priced query; it is sent to PayActivity and then to the track or
     * location request after payment.
     */
    private String query_id;
    /**
     * The price view and the dialog are created once in showDalog; requestQuery relies on both
     * being set, and initData ensures this by calling showDalog before any click can happen.
     */
    private TextView price;
    private AlertDialog dialog;
    /**
     * Query category: "6" for a route and "5" for a live position, set on click and read later
     * when payment succeeds; the initial "0" matches neither branch, so a purchase event before
     * any click draws nothing.
     */
    private String cate_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_query_track);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy; without it neither the date event nor the
        // purchase event would reach this screen.
        EventBus.getDefault().register(this);
        tvTitle.setText("轨迹查询");
        map = mapView.getMap();
        //清除地图上面的覆盖物
        map.clear();
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        //初始化的时候将百度地图的中心点指向当前用户的位置
        if (!TextUtils.isEmpty(MyApplication.getInstances().getAtitude())) {
            // The stored coordinates are text and are parsed as decimal degrees to place the start
            // marker.
            point = new LatLng(Double.parseDouble(MyApplication.getInstances().getAtitude()), Double.parseDouble(MyApplication.getInstances().getLongitude()));
            option = new MarkerOptions().position(point).icon(bitmap);
            options.add(option);
            map.addOverlays(options);

            // A plain TextView styled as a bubble is the info window content; it shows the stored
            // address text and is capped at 450 px wide.
            TextView view = new TextView(getApplicationContext());
            view.setBackgroundResource(R.drawable.box);
            view.setPadding(15, 10, 15, 30);
            view.setMaxWidth(450);
            view.setText(MyApplication.getInstances().getLocation());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.black));
            LatLng firstPoint = new LatLng(Double.parseDouble(MyApplication.getInstances().getAtitude()), Double.parseDouble(MyApplication.getInstances().getLongitude()));
            // The -120 y offset raises the bubble above the marker icon so it does not cover it.
            InfoWindow mInfoWindow = new InfoWindow(view, firstPoint, -120);
            map.showInfoWindow(mInfoWindow);

            // Centering is animated and then the zoom is set directly; drawLocation repeats this
            // pattern with its own zoom.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(firstPoint);
            map.animateMapStatus(msu);
            //地图的缩放系数
            msu = MapStatusUpdateFactory.zoomTo(14.0f);
            map.setMapStatus(msu);
        }

        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this, etPlate);

        // The dialog is built here once and reused by every query, so requestQuery only has to
        // fill the price and show it.
        showDalog();
    }

    /**
     * LOLLIPOP is required because the date screen opens with a scene transition. Both query
     * buttons need a plate, but only the route also needs a full date range. Each query click
     * overwrites cate_id before requesting a price.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.top_back, R.id.rl_choose_date, R.id.tv_get_track, R.id.tv_get_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_date:
                Intent intent = new Intent(QueryTrackActivity.this, QueryTrackSelectDateActivity.class);
                // The current range is passed so the date screen opens prefilled; its answer comes
                // back through the LogisticsChooseDataEvent handler, not as an activity result.
                intent.putExtra("start", paramStart);
                intent.putExtra("end", paramEnd);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(QueryTrackActivity.this).toBundle());
                break;
            case R.id.tv_get_track:
                if (TextUtils.isEmpty(etPlate.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_plate_tip));
                    return;
                }

                if (TextUtils.isEmpty(paramStart) || TextUtils.isEmpty(paramEnd)) {
                    CommonUtils.setWorning(this, "请选择完整时间段");
                    return;
                }
                //历史轨迹的购买参数是6
                cate_id = "6";
                requestQuery();
                break;
            case R.id.tv_get_location:
                if (TextUtils.isEmpty(etPlate.getText().toString())) {
                    CommonUtils.setWorning(this, getString(R.string.input_plate_tip));
                    return;
                }
                //获取实时位置的参数是5
                cate_id = "5";
                requestQuery();
                break;
        }
    }

    /**
     * 接收事件响应回调
     */
    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        // Both ends are stored for later requests and shown one per line, so start "A" and end "B"
        // display as A above B.
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        tvDate.setText(paramStart + "\n" + paramEnd);
    }

    /**
     * Builds the token-carrying parameter map and asks the server to price a query for this plate
     * and category. Times are added only when non-empty, so a position query still carries a range
     * the user picked earlier. The first returned record supplies the price shown in the dialog
     * and the query_id used for payment and for fetching the result, so the list is expected to
     * hold at least one entry.
     */
    private void requestQuery() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("plate_number", etPlate.getText().toString());
        map.put("query_category_id", cate_id);
        if (!TextUtils.isEmpty(paramStart)) {
            map.put("begin_time", paramStart);
        }

        if (!TextUtils.isEmpty(paramEnd)) {
            map.put("end_time", paramEnd);
        }
        Observable<HttpResult<List<RequestCerQueryModel>>> ob = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<RequestCerQueryModel>>(QueryTrackActivity.this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> ls) {

                queryModel = ls.get(0);
                price.setText(queryModel.getPrice());
                //拿到该条查询记录的Id 用来进行其他的操作
                query_id = queryModel.getQuery_id();
                // The dialog's pay button is the way forward from here: it opens PayActivity with
                // the query_id just stored.
                dialog.show();

            }
        }, "query_credentials",
                ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject,
                false,
                false,
                true);
    }

    /**
     * 接收事件响应回调
     */
    @Subscribe
    public void event(QueryBuySuccessEvent event) {
        // cate_id still holds the value from the last query click, so the result fetched matches
        // that query type; any other value is ignored.
        if (cate_id.equals("6")) {
            queryResult();
        } else if (cate_id.equals("5")) {
            queryLocation();
        }
    }

    /**
     * 获取轨迹查询结果
     */
    private void queryResult() {
        // Fetches the purchased route for query_id and parses each point's lat and lon strings
        // into lngList. The list is cleared first so a new query never appends to an old route,
        // then the route is drawn.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("query_id", query_id);
        Observable<HttpResult<List<LocationModel>>> ob = Api.getDefault().get_vehicle_track(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<LocationModel>>(QueryTrackActivity.this) {
            @Override
            protected void _onNext(List<LocationModel> ls) {

                lngList.clear();
                for (int i = 0; i < ls.size(); i++) {
                    lngList.add(new LatLng(Double.parseDouble(ls.get(i).getLat()), Double.parseDouble(ls.get(i).getLon())));
                }

                drawTrack();

            }
        }, "query_credentials",
                ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject,
                false,
                false,
                true);
    }

    /**
     * 获取位置查询结果
     */
    private void queryLocation() {
        // Fetches the vehicle's position for query_id and draws only the first record returned.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("query_id", query_id);
        Observable<HttpResult<List<LocationModel>>> ob = Api.getDefault().get_vehicle_location(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<LocationModel>>(QueryTrackActivity.this) {
            @Override
            protected void _onNext(List<LocationModel> ls) {

                LocationModel locationModel = ls.get(0);
                drawLocation(locationModel);


            }
        }, "query_credentials",
                ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject,
                false,
                false,
                true);
    }

    /**
     * Replaces everything on the map with one vehicle marker turned by its reported direction,
     * then centers on it at zoom 12, a wider view than the 14 used at start.
     */
    private void drawLocation(LocationModel locationModel) {
        //清除地图上面的覆盖物
        map.clear();
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_query_location);
        //将地图的中心点指向车辆的位置
        point = new LatLng(Double.parseDouble(locationModel.getLat()), Double.parseDouble(locationModel.getLon()));
        // The rotation is 360 minus the parsed direction, so a drc of "90" gives 270 and "0" gives
        // 360.
        option = new MarkerOptions().position(point).rotate(360 - Float.parseFloat(locationModel.getDrc())).icon(bitmap);
        options.clear();
        options.add(option);
        map.addOverlays(options);

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point);
        map.animateMapStatus(msu);
        //地图的缩放系数
        msu = MapStatusUpdateFactory.zoomTo(12.0f);
        map.setMapStatus(msu);

    }

    /**
     * 展示查询支付对话框
     */
    private void showDalog() {

        // Inflates the pay dialog layout and keeps its price view in the price field so
        // requestQuery can fill it later.
        AlertDialog.Builder builder = AlertDialog.newBuilder(QueryTrackActivity.this);
        View view = LayoutInflater.from(QueryTrackActivity.this).inflate(R.layout.dialog_query_pay, null);
        price = view.findViewById(R.id.tv_price);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView toPay = view.findViewById(R.id.tv_toPay);

        builder.setView(view);
        dialog = builder.create();

        Window window = dialog.getWindow();
        // A fully transparent window background lets the inflated layout's own background show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        toPay.setOnClickListener(v -> {
            // Dismisses first, then opens PayActivity with type "pay_query" and the current
            // query_id; the outcome is picked up here by the QueryBuySuccessEvent handler.
            dialog.dismiss();

            Intent intent = new Intent(QueryTrackActivity.this, PayActivity.class);
            intent.putExtra("type", "pay_query");
            intent.putExtra("query_id", query_id);
            startActivity(intent);
        });
    }

    /**
     * 绘制历史轨迹
     */
    private void drawTrack() {
        // 清空地图上的覆盖物
        map.clear();
        // 初始化轨迹工具类
        BitmapUtil.init();
        // 轨迹绘制
        mapUtil = MapUtil.getInstance();
        // MapUtil is a shared instance, so it is pointed at this screen's mapView before lngList
        // is drawn in ascending order.
        mapUtil.init(mapView);
        //地图上绘制轨迹点
        mapUtil.drawHistoryTrack(lngList, SortType.asc);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed screen; the map view
        // is then destroyed to release its resources.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void addCoordinate() {
        lngList.add(new LatLng(34.799876, 113.630158));
        lngList.add(new LatLng(34.745199, 113.672701));
        lngList.add(new LatLng(34.746267, 113.673564));
        lngList.add(new LatLng(34.746385, 113.680319));
        lngList.add(new LatLng(34.745555, 113.685637));
        lngList.add(new LatLng(34.744487, 113.689805));
        lngList.add(new LatLng(34.748165, 113.688512));
        lngList.add(new LatLng(34.757062, 113.688655));
        lngList.add(new LatLng(34.761689, 113.688655));

        lngList.add(new LatLng(34.767738, 113.688655));
        lngList.add(new LatLng(34.769873, 113.688655));
        lngList.add(new LatLng(34.769399, 113.70116));

        lngList.add(new LatLng(34.768331, 113.713233));
        lngList.add(new LatLng(34.768568, 113.734649));
        lngList.add(new LatLng(34.768568, 113.734649));
        lngList.add(new LatLng(34.771889, 113.737523));
        lngList.add(new LatLng(34.775329, 113.741116));
        lngList.add(new LatLng(34.779361, 113.742554));
        lngList.add(new LatLng(34.782207, 113.74126));

        lngList.add(new LatLng(34.785172, 113.735798));
        lngList.add(new LatLng(34.785054, 113.735942));
        lngList.add(new LatLng(34.785172, 113.731343));
        lngList.add(new LatLng(34.784579, 113.728037));
        lngList.add(new LatLng(34.782326, 113.72545));
        lngList.add(new LatLng(34.780073, 113.724444));
        lngList.add(new LatLng(34.777227, 113.7243));
        lngList.add(new LatLng(34.77521, 113.725881));
    }
}
