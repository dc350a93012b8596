/* Stand-in for the Baidu location SDK (not served): plain stand-in. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
