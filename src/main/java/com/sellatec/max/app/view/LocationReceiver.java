package com.sellatec.max.app.view;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * Takes Baidu location fixes for BMapLocationService. It broadcasts coordinates without a city, then has the
 * service's GeoCoder look up the first fix's address.
 */
public class LocationReceiver implements BDLocationListener {
    
    final BMapLocationService service;

    public LocationReceiver(BMapLocationService service) {
        this.service = service;
    }
    
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes are dropped without clearing the flag, so the next non-null fix is still
        // sent.
        if (location != null && service.pendingBroadcast) {
            // only the first location is broadcast
            Intent intent = new Intent();
            intent.setAction("map_location");
            intent.putExtra("myLongitude", location.getLongitude());
            intent.putExtra("myLatitude", location.getLatitude());
            
            service.sendBroadcast(intent);
            service.pendingBroadcast = false;
            service.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

}
