/* Stand-in for the Baidu map SDK (not served): plain stand-in. A place marked on the map tiles; the stand-in draws no tiles, so it never reports one. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
