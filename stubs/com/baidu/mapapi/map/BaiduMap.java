package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap, the controller of a MapView. No map is drawn: it keeps the
 * overlays and the map status it is given, shows an info window's view on the MapView, reports the map
 * loaded once the view runs its queue (when it is attached), and snapshots the view as it is.
 */
public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;

    final List<OverlayOptions> overlays = new ArrayList<>();

    /** The bounds shown and the zoom steps taken from them. */
    LatLngBounds bounds;

    int zoomSteps;

    boolean myLocationEnabled;

    private InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() { overlays.clear(); hideInfoWindow(); }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            bounds = update.bounds;
            zoomSteps = 0;
        }
        zoomSteps += update.zoomSteps;
    }

    /** Nothing moves on screen, so the status is set at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window != null) {
            view.addView(window.view);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onSnapshotReady(MapView.draw(view));
            }
        });
    }
}
