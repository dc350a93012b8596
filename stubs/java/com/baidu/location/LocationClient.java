/* Stand-in for the Baidu location SDK (not served): plain stand-in. There is no GPS here. The device's position is
 * the one given with setDeviceLocation() (by a test or the app's start command); start() and
 * restart() deliver it once to the registered listeners on the main looper. With none given
 * they deliver nothing. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation deviceLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    /** The stand-in device's position (input of this stand-in); null means none is known. */
    public static void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is kept but never read, so unlike Baidu's client, a scan span here does not
     * repeat delivery.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = deviceLocation;
        if (location == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<BDAbstractLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void restart() {
        start();
    }
}
