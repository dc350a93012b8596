/*
 * Shows a transport's tracking log in a list and marks a position on a Baidu map. initData reads
 * trans_id from the intent, marks the position stored in MyApplication first, then requests the
 * track. If the response has log entries, they fill the list and the last entry's coordinates,
 * when present, replace that position and the marker is redrawn. markPosition reads the
 * trueLatitude and trueLongitude fields, so they must be set before it runs, and the MapView is
 * driven through this activity's lifecycle callbacks.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.businesscenter.EpLogisticsTrackModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.businesscenter.LogisticsViewHolder2;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 物流追踪  定位
 */

public class LogisticsLocationActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.trace_ordernum)
    TextView traceOrdernum;
    @BindView(R.id.trace_ordertime)
    TextView traceOrdertime;
    @BindView(R.id.trace_orderarrrivetime)
    TextView traceOrderarrrivetime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_location);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * Id of the transport being tracked, taken from the "trans_id" extra and sent as "id" in the
     * request.
     */
    private String trans_id;
    @Override
    protected void initData() {
        tvTitle.setText("定位查看");
        trans_id = getIntent().getStringExtra("trans_id");
        // Only the latitude string is checked; when it is empty both fields keep their default
        // 0.0, so the first marker is placed at 0,0.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getAtitude())) {
            trueLatitude = Double.parseDouble(MyApplication.getInstances().getAtitude());
            trueLongitude = Double.parseDouble(MyApplication.getInstances().getLongitude());
        }
        markPosition();
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }
    private EpLogisticsTrackModel trackModel;
    /**
     * Shared by initData, the response handler and markPosition: whoever sets them last decides
     * where the marker goes.
     */
    double trueLatitude, trueLongitude;

    /**
     * Created only when the response has log entries; otherwise it stays null and the list gets no
     * adapter.
     */
    RecyclerArrayAdapter<EpLogisticsTrackModel.LogListBean> adapter;
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", trans_id);
        Observable<HttpResult<List<EpLogisticsTrackModel>>> ob = Api.getDefault().epLogisticsTrack(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<EpLogisticsTrackModel>>(this) {
            @Override
            protected void _onNext(List<EpLogisticsTrackModel> ls) {
                // Only the first model in the response list is used, for both the header texts and
                // the log.
                trackModel = ls.get(0);
                EpLogisticsTrackModel.InfoBean info = trackModel.getInfo();
                traceOrdernum.setText("运单编号："+info.getTransport_no());
                traceOrdertime.setText("下单时间："+info.getCreate_time());
                traceOrderarrrivetime.setText("预计到达时间："+info.getEstimate_time());
                if (trackModel.getLog_list() != null && trackModel.getLog_list().size() > 0) {
                    adapter = new RecyclerArrayAdapter<EpLogisticsTrackModel.LogListBean>(LogisticsLocationActivity.this) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            return new LogisticsViewHolder2(parent, LogisticsLocationActivity.this);
                        }
                    };
                    easyrecycleview.setAdapter(adapter);
                    adapter.addAll(trackModel.getLog_list());
                    // The last log entry is used as the current position, so the list order
                    // decides which point is marked.
                    EpLogisticsTrackModel.LogListBean listBean = trackModel.getLog_list().get(trackModel.getLog_list().size() - 1);
                    // Only the latitude is checked here as well; if it is empty the earlier marker
                    // stays in place.
                    if (!TextUtils.isEmpty(listBean.getLocation_latitude())) {
                        trueLatitude =Double.parseDouble(listBean.getLocation_latitude());
                        trueLongitude = Double.parseDouble(listBean.getLocation_longitude());
                        markPosition();
                    }
                }
            }
        }, "epLogisticsTrack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
    //标记司机位置
    private void markPosition() {
        // Builds a marker with the origin icon at the current coordinates.
        LatLng point = new LatLng(trueLatitude,trueLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.origin);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        // 将地图定位到司机位置
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point);
        mapview.getMap().animateMapStatus(msu);
        // Clearing before adding leaves a single marker, so a redraw after the response replaces
        // the earlier one.
        mapview.getMap().clear();
        mapview.getMap().addOverlay(option);
        // Zoom is set to 15 on every call, after the animated move to the point has been started.
        mapview.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets onResume, onPause and onDestroy forwarded from the matching activity
        // callbacks.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapview.onDestroy();
        super.onDestroy();
    }

    @OnClick(com.torvomex.nongye.R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
