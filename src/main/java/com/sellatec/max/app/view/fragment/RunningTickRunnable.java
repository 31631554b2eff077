/*
 * One-second tick of the run timer. While not paused, it adds a second, recomputes calories from
 * weight and total distance, refreshes both labels and reposts timerRunnable on timerHandler. When
 * paused it neither counts nor reposts, so the loop stays stopped until something posts it again.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.RunningUtils;

class RunningTickRunnable implements Runnable {

    final RunningFragment fragment;

    RunningTickRunnable(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LogUtils.logError("isPause = " + fragment.isPause);
        if (!fragment.isPause) {

            fragment.runningSeconds++;
            // 未设置体重时按60计算
            float calories = RunningUtils.calcCalories(
                    fragment.weight == 0 ? 60 : fragment.weight, fragment.totalDistance);
            fragment.calorieText.setText(String.valueOf((int) calories));
            fragment.durationText.setText(DateUtil.formatDuration((int) fragment.runningSeconds));
            fragment.timerHandler.postDelayed(fragment.timerRunnable, 1000);
        }
    }
}
