/*
 * Draws a recorded track as markers on a Baidu map. init stores the map from a MapView.
 * drawHistoryTrack clears the map, puts points in oldest-to-newest order, marks the first and last
 * point, and centres the map on the last one. The singleton keeps just the BaiduMap from the most
 * recent init.
 */
package com.torvomex.nongye.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在地图上画历史轨迹：起点、终点标记，地图移到终点（最新位置）
 */
public class MapUtil {
    private volatile static MapUtil instance = null;
    private BaiduMap baiduMap;

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        if (instance == null) {
            synchronized (MapUtil.class) {
                if (instance == null) {
                    instance = new MapUtil();
                }
            }
        }
        return instance;
    }

    public void init(MapView view) {
        baiduMap = view.getMap();
    }

    /**
     * points 按时间排序；sortType 为 desc 时第一个点是最新的。
     * 需要先调用 BitmapUtil.init() 和 init(MapView)。
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        // Clearing first removes markers from any earlier track, so an empty list leaves a blank
        // map.
        baiduMap.clear();
        if (points.isEmpty()) {
            return;
        }
        // Works on a copy so that reversing does not change the caller's list.
        List<LatLng> track = new ArrayList<>(points);
        // Example: desc input [p3, p2, p1] becomes [p1, p2, p3], so start is p1 and end is p3, the
        // newest point.
        if (sortType == SortType.desc) {
            Collections.reverse(track);
        }
        LatLng start = track.get(0);
        LatLng end = track.get(track.size() - 1);
        List<OverlayOptions> overlays = new ArrayList<>();
        // A single point gets only the end marker, since start and end would be the same spot.
        if (track.size() > 1) {
            overlays.add(new MarkerOptions().position(start).icon(BitmapUtil.bmStart));
        }
        overlays.add(new MarkerOptions().position(end).icon(BitmapUtil.bmEnd));
        baiduMap.addOverlays(overlays);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(end));
        // Zoom level 13 is applied after the centre move, so the view ends up at the newest point
        // at that zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
    }
}
