/* Stand-in for the Baidu map search SDK (not served): plain stand-in. Result of a point look-up: the places nearby (an empty list when none were found). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList = new ArrayList<PoiInfo>();

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
