/*
 * Binder returned by BMapLocationService.onBind, holding that service instance.
 */
package com.sellatec.max.app.view;

import android.os.Binder;

public class LocationBinder extends Binder {
    
    final BMapLocationService service;
    
    public LocationBinder(BMapLocationService service) {
        this.service = service;
    }
    
}
