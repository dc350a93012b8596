/*
 * Lets the user pick a location on a Baidu map and returns it to the calling screen. On start it
 * geocodes the "location" city and "dir" address from the intent. Each successful geocode or
 * search result goes through removeMap, which stores the point, centres the map at zoom 15 and
 * reverse geocodes it so the list shows nearby places. Finishing a map pan reverse geocodes the
 * new centre and refreshes the list. Picking a listed place, tapping a map POI or pressing save
 * all end in backAct, which returns latitude and longitude as strings.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.viewholders.businesscenter.MapViewHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;

import java.util.List;

/**
 * Acts as its own listener for geocode results, map movement and map clicks, so all three
 * callbacks share the fields below.
 */
public class GpsLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapClickListener {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView recyclerView;
    @BindView(R.id.check)
    Button check;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.rl_location_search)
    RelativeLayout rlLocationSearch;
    /**
     * Nearby places from the latest successful reverse geocode; the adapter is filled from this
     * same list, so a list position indexes it directly.
     */
    private List<PoiInfo> poiList;
    /**
     * Point last passed to removeMap; the save button returns it, so panning the map alone does
     * not change it, and before any geocode or search result both values stay 0.0.
     */
    private double companyLongitude;
    private double companyLatitude;
    RecyclerArrayAdapter<PoiInfo> adapter;
    GeoCoder geoCoder;
    private BaiduMap baiduMap;
    /**
     * City name from the intent, used both as the geocode city and forwarded to the search screen.
     */
    private String location;
    private String dir;
    /**
     * Set only when a listed place is picked; backAct adds it as "name" only when it is non-empty.
     */
    private String clickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location2);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择定位");
        location = getIntent().getStringExtra("location");
        dir = getIntent().getStringExtra("dir");
        baiduMap = mapview.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.geocode(new GeoCodeOption().city(location).address(dir));
        baiduMap.setOnMapClickListener(this);
        initView();
        rlLocationSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GpsLocationActivity.this,GpsSearchActivity.class);
                intent.putExtra("location",location);
                // Request code 100 is the one onActivityResult checks before reading the returned
                // coordinates.
                startActivityForResult(intent,100);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<PoiInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MapViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from poiList rather than the adapter; both hold the same items in the same
                // order because onGetReverseGeoCodeResult refills the adapter from it.
                LatLng latLng = poiList.get(position).location;
                clickName = poiList.get(position).name;
                backAct(latLng.latitude, latLng.longitude);
            }
        });
    }

    /**
     * 获得地址所在位置的坐标信息
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //定位地图中心
            LatLng latLng = geoCodeResult.getLocation();
            removeMap(latLng);
        } else {
            // On failure nothing moves: the map keeps its current view and the saved coordinates
            // stay as they were.
            Log.d("flag", "onGetGeoCodeResult: 没有检索到结果");
        }
    }

    /**
     * 获得地址反编码数据
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            poiList = reverseGeoCodeResult.getPoiList();
            // Clearing first makes each reverse geocode replace the list rather than append to it.
            // With no nearby places the list is null and the list stays empty.
            adapter.clear();
            if (poiList != null) {
                adapter.addAll(poiList);
            }
        } else {
            // A failed reverse geocode leaves poiList and the adapter on the previous results.
            Log.d("flag", "onGetReverseGeoCodeResult: 没有检索到结果");
        }
    }

    /**
     * Shared by the initial geocode and the search result: stores the point, recentres the map and
     * triggers a reverse geocode for the list.
     */
    private void removeMap(LatLng latLng) {
        companyLatitude = latLng.latitude;
        companyLongitude = latLng.longitude;
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(15)
                .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
        // Pan tracking is registered only here, so it starts after the first successful geocode or
        // search result; later calls just set the same listener again.
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Refreshes the nearby list for wherever the map came to rest; it does not touch
        // companyLatitude or companyLongitude.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    private void backAct(double latitude, double longitude) {
        Intent intent = new Intent();
        // Coordinates go out as strings, e.g. 31.2 becomes "31.2", and receivers parse them back
        // with Double.parseDouble as onActivityResult does.
        intent.putExtra("latitude", latitude + "");
        intent.putExtra("longitude", longitude + "");
        if (!TextUtils.isEmpty(clickName)) {
            intent.putExtra("name", clickName);
        }
        Log.d("flag", "onMapPoiClick: " + latitude + location);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.top_back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_save:
                // Returns the last point set by removeMap, e.g. 0.0 and 0.0 if no geocode or
                // search has succeeded yet.
                backAct(companyLatitude, companyLongitude);
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 点击地图上的poi时回调
     *
     * @param mapPoi :Poi信息类
     */
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        double latitude = mapPoi.getPosition().latitude;
        double longitude = mapPoi.getPosition().longitude;
        // A map POI sends no name with the result because clickName is not set on this path.
        backAct(latitude, longitude);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to follow the activity lifecycle, so resume, pause and destroy are forwarded
        // to it.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
        mapview.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the search screen is used; a cancelled search leaves the
        // map unchanged.
        if(resultCode==RESULT_OK&&requestCode==100){
            // The search screen sends both values as strings, so they are parsed back to doubles
            // here.
            companyLatitude = Double.parseDouble(data.getStringExtra("latitude"));
            companyLongitude = Double.parseDouble(data.getStringExtra("longitude"));
            LatLng latLng=new LatLng(companyLatitude,companyLongitude);
            removeMap(latLng);
        }
    }
}
