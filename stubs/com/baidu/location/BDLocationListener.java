package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener: takes the fixes a LocationClient delivers.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
