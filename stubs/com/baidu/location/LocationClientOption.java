package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: what a LocationClient is asked for.
 */
public class LocationClientOption {

    /** The one mode the app asks for: GPS (when opened) and network fixes both. */
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;

    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Fixes keep the coordinates Android's location gives (WGS84): this stand-in converts to no other system. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes after start(); below 1000 the client gives one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Fixes carry no address here: the app asks GeoCoder for it. */
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    /** Hight_Accuracy is what LocationClient does anyway. */
    public void setLocationMode(LocationMode mode) {
    }
}
