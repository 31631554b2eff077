/*
 * Runs its own looper thread, which owns the decode handler. run creates the handler and then
 * releases a one-count latch. getHandler waits on that latch, so callers block until the handler
 * exists.
 */
package com.sellatec.max.app.view.scanning;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * description: 解码线程
 */
public class DecodeThread extends Thread {


    private final ZBarScannerActivityOld activity;
    private Handler handler;
    private final CountDownLatch handlerReady;

    public DecodeThread(ZBarScannerActivityOld activity) {
        this.activity = activity;
        handlerReady = new CountDownLatch(1);
    }

    public Handler getHandler() {
        Log.i("totp", "getHandler");
        // An interrupted wait is swallowed here, so the returned handler can still be null.
        try {
            // 等待线程中的Handler创建完成
            handlerReady.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is built after prepare so it binds to this thread's looper; loop then blocks
        // until the looper quits.
        handler = new ZBarDecodeHandler(activity);
        handlerReady.countDown();
        Looper.loop();
    }

}
