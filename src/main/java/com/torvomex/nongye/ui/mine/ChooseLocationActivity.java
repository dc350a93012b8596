/*
 * Lists points of interest near the location stored in MyApplication and returns the chosen one's
 * name to the caller. initData builds the adapter, then getLocation starts a reverse geocode with
 * GeoCoder. The asynchronous reply arrives in onGetReverseGeoCodeResult, which fills both the
 * adapter and poiInfoList. Tapping an item returns its name with RESULT_OK. The hide-position
 * button returns the literal "hide" in the same extra.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.viewholders.businesscenter.MapViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hide_position)
    TextView tvHidePosition;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;
    RecyclerArrayAdapter<PoiInfo> adapter;
    /**
     * Created in getLocation and registered with this activity as its result listener.
     */
    private GeoCoder geoCoder;
    /**
     * atitude and lontitude hold the coordinates as strings, copied from MyApplication before
     * parsing.
     */
    private String atitude;

    private String lontitude;
    /**
     * Parallel to the adapter's contents, and read by position in onItemClick, so the two are
     * always appended together.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择位置");

        easyrecyclerview.setLayoutManager(new LinearLayoutManager(ChooseLocationActivity.this));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<PoiInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MapViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Only the POI name is returned. Its coordinates and address are not passed back.
                intent.putExtra("name", poiInfoList.get(position).name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Runs after the adapter exists, because the geocode reply writes into it.
        getLocation();
    }

    private void getLocation() {
        // Both values must be numeric strings. Double.parseDouble throws NullPointerException on
        // null and NumberFormatException on other text.
        atitude = MyApplication.getInstances().getAtitude();
        lontitude = MyApplication.getInstances().getLongitude();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The coordinates are read as latitude then longitude. The call returns at once, and the
        // list fills only when onGetReverseGeoCodeResult fires.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.parseDouble(atitude), Double.parseDouble(lontitude))));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null POI list leaves the screen empty. The result object itself is used without a null
        // check.
        List<PoiInfo> pList = reverseGeoCodeResult.getPoiList();
        if (pList == null) {
            return;
        }
        // Appended to both in the same order, so a tapped position maps to the same PoiInfo.
        poiInfoList.addAll(pList);
        adapter.addAll(pList);
    }

    @OnClick({R.id.top_back, R.id.tv_hide_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_hide_position:
                Intent intent = new Intent();
                // Uses the same name extra with the value "hide". The caller can tell this choice
                // from a picked place only by that value.
                intent.putExtra("name", "hide");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
