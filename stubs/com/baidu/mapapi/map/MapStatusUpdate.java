package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map status (new bounds, zoom steps).
 */
public class MapStatusUpdate {

    final LatLngBounds bounds;

    final int zoomSteps;

    MapStatusUpdate(LatLngBounds bounds, int zoomSteps) {
        this.bounds = bounds;
        this.zoomSteps = zoomSteps;
    }
}
