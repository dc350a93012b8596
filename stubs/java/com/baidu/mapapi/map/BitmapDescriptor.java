/* Stand-in for the Baidu map SDK (not served): plain stand-in. A marker icon, named by its drawable resource id. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
