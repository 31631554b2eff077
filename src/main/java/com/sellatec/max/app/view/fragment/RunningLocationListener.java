/*
 * Turns each location fix into the running screen's live readouts. Fixes are dropped if the
 * activity is finishing, if they are null, or if they have no accuracy radius. The radius is
 * classified as strong, general or weak, and that sets the GPS label's text and background. Only
 * strong fixes while the run is neither stopped nor paused extend the track and update distance,
 * speed and pace. The label text written here is what RunningControlClickListener checks before
 * starting a run.
 */
package com.sellatec.max.app.view.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.MaxLatLng;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.RunningUtils;
import com.sellatec.max.app.util.RunningUtils.Signal;

class RunningLocationListener implements BDLocationListener {

    final RunningFragment fragment;

    RunningLocationListener(RunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (!fragment.getActivity().isFinishing()) {
            // Without a radius the signal cannot be classified, so the fix is ignored and the
            // label keeps its previous state.
            if (location == null || !location.hasRadius()) {
                return;
            }

            final LatLng currentPosition = new LatLng(location.getLatitude(), location.getLongitude());

            // 显示精度到GPS上
            final Signal signal = RunningUtils.classifySignal(location.getRadius());
            switch (signal) {
                case STRONG:
                    // 运动未结束且未暂停时才记录轨迹
                    if (!fragment.isStopped && !fragment.isPause) {
                        // Distance in metres to the last track point, rounded through formatDouble
                        // and parsed back to a float. It stays 0 when the track is empty.
                        float curDistance = 0;
                        if (fragment.trackPoints.size() != 0) {
                            LatLng lastGpsLatLng = MaxLatLng.toLatLng(
                                    fragment.trackPoints.get(fragment.trackPoints.size() - 1));
                            curDistance = Float.parseFloat(ImageUtils.formatDouble(DistanceUtil
                                    .getDistance(lastGpsLatLng, currentPosition)));
                        }

                        // 与上一个点相距不少于10米时才累加距离
                        if (fragment.trackPoints.size() == 0 || curDistance >= 10) {
                            fragment.totalDistance += curDistance;
                            // totalDistance is kept in metres and shown in kilometres, so 2500 m
                            // is passed to formatFloat as 2.5.
                            fragment.distanceText.setText(ImageUtils.formatFloat(fragment.totalDistance / 1000));
                            fragment.updateMapCenter(false);
                            // 绘图
                            fragment.drawTrack(currentPosition);
                        }

                        // Speed and pace refresh on every strong fix while running, even when the
                        // distance step above was skipped.
                        float currSpeed = location.getSpeed();
                        LogUtils.logError("baidu speed = " + currSpeed);

                        fragment.speedText.setText(String.valueOf(ImageUtils.formatFloat(currSpeed)));
                        if (currSpeed <= 0) {
                            fragment.paceText.setText(fragment.getString(R.string.running_pace_default));
                        } else {
                            // The expression equals 3600 / speed, truncated to int. A speed of 12
                            // gives 1/(12/60)*60 = 300, and 7 gives 514. Speeds at or below 0 take
                            // the default text instead of dividing by zero.
                            fragment.paceText.setText(String.valueOf(DateUtil.formatPace((int) (1.0f / (currSpeed / 60)
                                    * 60))));
                        }
                    }

                    // The label is refreshed on strong fixes even when the run is stopped or
                    // paused, so the start button can see a strong signal before any run begins.
                    fragment.gpsSignalText.setBackgroundResource(R.drawable.running_gps_bg_strong);
                    fragment.gpsSignalText.setText(fragment.getString(R.string.running_gps,
                            fragment.getString(R.string.running_strong)));

                    break;
                case GENERAL:
                    fragment.gpsSignalText.setBackgroundResource(R.drawable.running_gps_bg_general);
                    fragment.gpsSignalText.setText(fragment.getString(R.string.running_gps,
                            fragment.getString(R.string.running_general)));

                    break;
                case WEAK:
                    fragment.gpsSignalText.setBackgroundResource(R.drawable.running_gps_bg_weak);
                    fragment.gpsSignalText.setText(fragment.getString(R.string.running_gps,
                            fragment.getString(R.string.running_weak)));

                    break;
            }

        }
    }
}
