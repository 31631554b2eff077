/*
 * Android bound service that starts a Baidu LocationClient when created and turns the first fix
 * into two "map_location" broadcasts. Fixes go to locationListener, which broadcasts bare
 * coordinates, clears pendingBroadcast and asks geoCoder for a reverse geocode. That answer
 * arrives in onGetReverseGeoCodeResult, which broadcasts the city together with the coordinates.
 * onDestroy detaches the listener and releases both Baidu objects.
 */
package com.sellatec.max.app.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sellatec.max.app.util.DialogUtils;

public class BMapLocationService extends Service implements OnGetGeoCoderResultListener {

    public LocationReceiver locationListener = new LocationReceiver(this);
    
    private void showToast(String toastMessage) {
        DialogUtils.showToast(this, toastMessage);
    }
    
    boolean resolved = false;
    /**
     * LocationReceiver reads and clears this flag, so only the first fix after creation is
     * broadcast and geocoded; later fixes are ignored.
     */
    boolean pendingBroadcast = true;
    
    LocationClient locationClient;
    Double lastLongitude = null, lastLatitude = null;
    
    /**
     * Stays null until onCreate, where it is created before locationClient starts, so it exists
     * before any fix reaches LocationReceiver.
     */
    GeoCoder geoCoder = null;
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Only failures are handled; a successful forward geocode result is not used.
        if(result==null || result.error != SearchResult.ERRORNO.NO_ERROR){
            //详细地址没有搜索到
            showToast("抱歉，未能找到结果");
            return;
        }
    }
    
    @Override  
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {  
            //详细地址没有搜索到
            showToast("抱歉，未能找到结果");
        } else {
            Intent intent = new Intent();
            intent.setAction("map_location");
            // Carries the city under "data"; the earlier broadcast from LocationReceiver has no
            // "data" extra.
            intent.putExtra("data", result.getAddressDetail().city);
            intent.putExtra("myLongitude", result.getLocation().longitude);
            intent.putExtra("myLatitude", result.getLocation().latitude);
            sendBroadcast(intent);
        }
    }
    
    private final IBinder binder = new LocationBinder(this);
    
    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();  
        option.setOpenGps(true);  
        option.setCoorType("bd09ll"); //返回的定位结果是百度经纬度
        // 10 * 60 * 1000 = 600000 ms between fixes.
        option.setScanSpan(10 * 60 * 1000); //设置发起定位请求的间隔时间为10分钟
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.requestLocation();
        
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
    
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Unregisters the same listener instance that onCreate registered, before stopping the
            // client.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }
    
}
