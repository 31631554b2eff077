/*
 * Location callback registered with the Baidu location client. A null fix stops the helper's
 * client if it is running. Any other fix starts a reverse geocode of its latitude and longitude,
 * with the helper receiving the result.
 */
package com.sellatec.max.app.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class LocationReceiver implements BDLocationListener {

    final BaiduLocationHelper locationService;

    LocationReceiver(BaiduLocationHelper locationService) {
        this.locationService = locationService;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LogUtils.logError("onReceiveLocation = " + location);
        if (location == null) {
            if (locationService.locationClient.isStarted()) {
                locationService.locationClient.stop();
            }
        } else {
            // A new GeoCoder is created for each fix, with BaiduLocationHelper set as its result
            // listener.
            GeoCoder geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(locationService);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(location.getLatitude(), location.getLongitude()))
            );
        }
    }
}
