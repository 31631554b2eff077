/*
 * Timer task that adds one to its view's timeCount on each run and compares it with frameRate.
 */
package com.sellatec.max.app.view.widget;

import java.util.TimerTask;

class MovieRecorderTimerTask extends TimerTask {

    final MovieRecorderView view;

    MovieRecorderTimerTask(MovieRecorderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.timeCount++;
        // Exact equality: with frameRate 10, stopRecord is called on the tenth run only.
        if (view.timeCount == view.frameRate) {// 达到指定时间，停止拍摄
            view.stopRecord();
        }
    }
}
