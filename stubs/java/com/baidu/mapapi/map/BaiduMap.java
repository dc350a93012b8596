/* Stand-in for the Baidu map SDK (not served): plain stand-in. There are no map tiles: the map keeps the
 * overlays added, its status (centre, zoom) and the info window, whose view is shown in the
 * MapView. Status changes (setMapStatus/animateMapStatus, applied at once) are reported to the
 * status listener as start, change and finish. A tap on the MapView is reported to the click
 * listener with the map centre, since no tiles map pixels to places. */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private MapStatus status = new MapStatus(null, MapStatus.DEFAULT_ZOOM);
    private InfoWindow infoWindow;
    private OnMapClickListener clickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void addOverlay(OverlayOptions options) {
        // Only kept; nothing draws it, unlike the SDK, which shows each overlay on the map.
        overlays.add(options);
    }

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window.view.getParent() == null) {
            // Centred in the MapView whatever the window's position; the SDK places it over that
            // point.
            mapView.addView(window.view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            window.view.setTranslationY(window.yOffset);
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null && infoWindow.view.getParent() == mapView) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Called by MapView on a tap. */
    void onTap() {
        if (clickListener != null && status.target != null) {
            clickListener.onMapClick(status.target);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
