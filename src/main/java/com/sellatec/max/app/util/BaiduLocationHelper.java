/*
 * Wraps the Baidu location SDK behind one process-wide instance. initialize sets up the SDK and
 * starts a location client that scans on a ten-minute interval with address lookup turned on.
 * requestLocation stores an AddressCallback and asks for a fresh fix. When
 * onGetReverseGeoCodeResult receives a result, it builds an AddressInfo for that callback and then
 * stops the client. The callback field is shared by both paths, so only the most recent requester
 * is notified.
 */
package com.sellatec.max.app.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiduLocationHelper implements OnGetGeoCoderResultListener {

    LocationClient locationClient;

    private BDLocationListener locationListener = new LocationReceiver(this);

    private LocationClientOption locationOption;

    private static BaiduLocationHelper instance;

    private AddressCallback callback;

    private BaiduLocationHelper(Context context) {
        startLocation(context);
    }

    public static BaiduLocationHelper getInstance() {
        // Callers must run initialize first; otherwise instance is still null when it reaches
        // Preconditions.checkNotNull, whose message asks for that call.
        Preconditions.checkNotNull(instance, "you must call BaiduLocation.initialize(context) first");
        return instance;
    }

    public static void initialize(Context context) {
        SDKInitializer.initialize(context);
        instance = new BaiduLocationHelper(context);
    }

    // 设置定位参数并启动定位
    public void startLocation(Context context) {
        // 创建定位请求客户端
        locationClient = new LocationClient(context);
        // 注册定位监听器
        locationClient.registerLocationListener(locationListener);

        locationOption = new LocationClientOption();
        // 打开GPS
        locationOption.setOpenGps(true);

        // 设置坐标系
        locationOption.setCoorType("bd09ll");
        // 设置扫描间隔
        locationOption.setScanSpan(10 * 60 * 1000);
        // 设置反地址编码
        locationOption.setIsNeedAddress(true);
        // 设置定位模式
        locationOption.setLocationMode(LocationMode.Hight_Accuracy);
        // 设置定位参数
        locationClient.setLocOption(locationOption);

        // 启动定位
        locationClient.start();
    }

    /**
     * Restarts the client if an earlier result stopped it, so repeated requests still get a fix.
     * The new callback replaces any previous one.
     */
    public void requestLocation(AddressCallback callback) {
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        this.callback = callback;
        locationClient.requestLocation();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    // 反地理编码结果回调
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup, or one whose address detail is null, ends in onFailure rather than
        // onSuccess. With no callback set, the result is only logged.
        if (result != null && result.error == ERRORNO.NO_ERROR) {
            AddressInfo info = new AddressInfo();
            // 获取地址信息
            info.addressComponent = result.getAddressDetail();
            info.latitude = result.getLocation().latitude;
            info.longitude = result.getLocation().longitude;
            LogUtils.logInfo("GetReverseGeoCodeResult: " + info.toString());
            if (callback != null) {
                if (result.getAddressDetail() == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(info);
                }
            }
        } else {
            LogUtils.logError("GetReverseGeoCodeResult error");
            if (callback != null) {
                callback.onFailure();
            }
        }
        // The client is stopped after every result, success or not, so periodic scanning lasts
        // only until the first reverse geocode result; requestLocation starts it again.
        if (locationClient.isStarted()) {
            // 停止定位
            locationClient.stop();
        }
    }

}
