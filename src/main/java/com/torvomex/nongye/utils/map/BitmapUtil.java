/*
 * Holds the start and end marker icons as static fields shared by MapUtil.
 */
package com.torvomex.nongye.utils.map;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.torvomex.nongye.R;

/**
 * 轨迹图标：起点、终点
 */
public class BitmapUtil {
    /**
     * Both stay null until init runs. drawHistoryTrack reads them directly.
     */
    public static BitmapDescriptor bmStart;
    public static BitmapDescriptor bmEnd;

    /**
     * 创建图标，画轨迹前调用
     */
    public static void init() {
        bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.origin);
        bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
    }
}
