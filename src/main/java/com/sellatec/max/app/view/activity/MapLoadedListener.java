/*
 * Once the map has loaded, frames the map on the bounds built from the shared builder, zooms one
 * step out from that view, then shows the activity's info window.
 */
package com.sellatec.max.app.view.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
    final RunningInfoActivity activity;
    final LatLngBounds.Builder boundsBuilder;

    MapLoadedListener(RunningInfoActivity activity, LatLngBounds.Builder builder) {
        this.activity = activity;
        this.boundsBuilder = builder;
    }

    @Override
    public void onMapLoaded() {
        LatLngBounds bounds = boundsBuilder.build();
        // The bounds are applied first because zoomOut works relative to the current map status.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        activity.baiduMap.showInfoWindow(activity.infoWindow);
    }
}
