/*
 * Records a run on a Baidu map. A location client reports a fix every two seconds. Helper
 * listeners and runnables in this package drive the start countdown, the one-second tick and the
 * pause blink through three Handlers, and they call the package-visible methods here to change
 * state. drawTrack extends the open segment and logs a split at each whole kilometre; buildRunning
 * packs the segments and splits into a Running. onDestroy caches an unfinished run as JSON, then
 * removes every pending callback and popup, so none fires against views that are gone.
 */
package com.sellatec.max.app.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avoscloud.leanchatlib.model.Entity;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningLatLng;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.avoscloud.leanchatlib.model.RunningPaceInfo;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.MaxLatLng;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.util.RunningUtils;
import com.sellatec.max.app.voice.VoicePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 跑步界面: 倒计时后记录GPS轨迹, 统计距离、时长、配速和卡路里, 可暂停、继续和结束, 并语音播报.
 * The run's track is kept in segments: every start or resume opens a new one in locations, and
 * trackPoints is the open one. A run left while going is cached under "running_cache" and offered
 * again the next time the screen opens.
 */
public class RunningFragment extends BaseFragment {

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private VoicePlayer voicePlayer;
    private View controlLayout;
    private View pauseButton;
    /**
     * Posted by markPaused and removed by stopBlink and onDestroy.
     */
    private Runnable blinkRunnable = new RunningBlinkRunnable(this);

    TextView gpsSignalText;
    TextView distanceText;
    TextView durationText;
    TextView paceText;
    TextView speedText;
    TextView calorieText;
    View firstIdleView;
    View secondIdleView;
    View buttonLeft;
    View buttonRight;
    Animator blinkAnimator;

    /**
     * Separate Handlers, each with one kind of callback, are each removed in onDestroy.
     */
    Handler countdownHandler = new Handler();
    Handler timerHandler = new Handler();
    Handler blinkHandler = new Handler();
    Runnable countdownRunnable = new RunningCountdownRunnable(this);
    Runnable timerRunnable = new RunningTickRunnable(this);
    int countDown = 3;
    /**
     * Countdown popups still on screen; while any remain, isReadyToStart is false, and onDestroy
     * dismisses them all.
     */
    List<PopupWindow> countdownPopups = new ArrayList<PopupWindow>();

    boolean isPause;
    // 没有进行中的运动
    boolean isStopped = true;
    /**
     * Whole seconds; used as the timespan of each split and of the built record.
     */
    long runningSeconds;
    // 单位: 米
    float totalDistance;
    /**
     * Read again in every onStart; buildRunning treats 0 as 60.
     */
    int weight;
    /**
     * Always the last list in locations, so adding a point here extends the open segment.
     */
    List<RunningLatLng> trackPoints = new ArrayList<RunningLatLng>();
    List<List<RunningLatLng>> locations = new ArrayList<List<RunningLatLng>>();
    /**
     * One entry per whole kilometre, in order; drawTrack compares its size with the kilometres
     * covered.
     */
    List<RunningPaceInfo> paceInfo = new ArrayList<RunningPaceInfo>();
    // 从缓存记录恢复的时长和距离, resetState 接着计
    float timespan;
    float distance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_running, container, false);
    }

    @Override
    protected void initHeader() {
        header.hide();
    }

    @Override
    protected void initViews() {
        View view = getView();
        gpsSignalText = (TextView) view.findViewById(R.id.tv_gps);
        distanceText = (TextView) view.findViewById(R.id.tv_distance);
        durationText = (TextView) view.findViewById(R.id.tv_duration);
        paceText = (TextView) view.findViewById(R.id.tv_pace);
        speedText = (TextView) view.findViewById(R.id.tv_speed);
        calorieText = (TextView) view.findViewById(R.id.tv_calorie);
        firstIdleView = view.findViewById(R.id.btn_start);
        secondIdleView = view.findViewById(R.id.layout_idle);
        controlLayout = view.findViewById(R.id.layout_control);
        pauseButton = view.findViewById(R.id.btn_pause);
        buttonLeft = view.findViewById(R.id.btn_start_small);
        buttonRight = view.findViewById(R.id.btn_stop);
        mapView = (MapView) view.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        // One listener serves both start buttons: the large idle one and the small one shown while
        // paused.
        View.OnClickListener controlListener = new RunningControlClickListener(this);
        firstIdleView.setOnClickListener(controlListener);
        buttonLeft.setOnClickListener(controlListener);
        pauseButton.setOnClickListener(new RunningPauseClickListener(this));
        buttonRight.setOnClickListener(new RunningStopClickListener(this));
        view.findViewById(R.id.btn_close).setOnClickListener(new RunningFinishClickListener(this));
        view.findViewById(R.id.btn_history).setOnClickListener(new RunningSummaryClickListener(this));
        view.findViewById(R.id.btn_setting).setOnClickListener(new RunningActionClickListener(this));

        // Alpha goes 1, then 0.2, then 1 over 1500 ms; stopBlink cancels it and restores full
        // alpha.
        blinkAnimator = ObjectAnimator.ofFloat(durationText, "alpha", 1f, 0.2f, 1f).setDuration(1500);
        voicePlayer = new VoicePlayer(getActivity());
        // Fills the texts from the zeroed counters before any run begins.
        showValues();

        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(new RunningLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the Baidu map, so fixes are drawn as they come.
        option.setCoorType("bd09ll");
        // 每2秒定位一次
        option.setScanSpan(2000);
        locationClient.setLocOption(option);
        locationClient.start();

        // The empty default means no cached run, and then no dialog appears.
        String cache = (String) PrefsUtils.getPref(getActivity(), "running_cache", "");
        if (!TextUtils.isEmpty(cache)) {
            Running running = Entity.fromJson(cache, Running.class);
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.running_record_hint)
                    .setPositiveButton(R.string.running_record_continue, new RunningRecordDialogListener(this, running))
                    .setNeutralButton(R.string.running_record_save, new RunningSaveListener(this, running))
                    .setNegativeButton(R.string.running_record_later, new RunningDismissListener(this))
                    .show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 体重可能刚在跑步设置里改过
        weight = AccountManager.getCurrentAccount().getWeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 运动中离开时缓存记录, 下次进入可继续
        if (!isStopped) {
            // A null record, with no segment of two points, is not cached.
            Running running = buildRunning();
            if (running != null) {
                PrefsUtils.putPref(getActivity(), "running_cache", JSON.toJSONString(running));
            }
        }
        // Fixes stop and every pending callback is removed before the map is destroyed.
        locationClient.stop();
        countdownHandler.removeCallbacks(countdownRunnable);
        timerHandler.removeCallbacks(timerRunnable);
        blinkHandler.removeCallbacks(blinkRunnable);
        for (PopupWindow popup : countdownPopups) {
            popup.dismiss();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    private void showValues() {
        // Metres to kilometres: 2500 m is passed to formatFloat as 2.5.
        distanceText.setText(ImageUtils.formatFloat(totalDistance / 1000));
        durationText.setText(DateUtil.formatDuration((int) runningSeconds));
        // Pace, speed and calories show fixed defaults here, not values worked out from the
        // counters.
        paceText.setText(getString(R.string.running_pace_default));
        speedText.setText("0");
        calorieText.setText("0");
    }

    final boolean canStart() {
        return isStopped;
    }

    /**
     * False while a countdown is already showing.
     */
    final boolean isReadyToStart() {
        return canStart() && countdownPopups.isEmpty();
    }

    final void markStarted() {
        isStopped = false;
        isPause = false;
        voicePlayer.playStart();
    }

    final void markPaused() {
        isPause = true;
        voicePlayer.playPause();
        // Starts the blink loop; markResumed and stopTimer end it through stopBlink.
        blinkHandler.post(blinkRunnable);
    }

    final void markResumed() {
        isPause = false;
        voicePlayer.playResume();
        stopBlink();
    }

    private void stopBlink() {
        blinkHandler.removeCallbacks(blinkRunnable);
        blinkAnimator.cancel();
        // Full alpha is set by hand because cancelling leaves the text at whatever alpha it had
        // reached.
        durationText.setAlpha(1f);
    }

    /**
     * The first tick comes a second after this.
     */
    final void startTimer() {
        // Removing first means a second start never leaves two ticks queued.
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    final void pauseTimer() {
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Ends the run: no more ticks, and fixes are no longer recorded.
     */
    final void stopTimer() {
        pauseTimer();
        isStopped = true;
        stopBlink();
    }

    /**
     * Opens a new track segment and asks for a fix at once.
     */
    final void startTracking() {
        // A new list, not a cleared one, so the previous segment stays whole in locations.
        trackPoints = new ArrayList<RunningLatLng>();
        locations.add(trackPoints);
        // Asks for a fix now instead of waiting up to two seconds for the next scheduled one.
        locationClient.requestLocation();
    }

    final void showStopControls() {
        controlLayout.setVisibility(View.VISIBLE);
    }

    final void showPauseControls() {
        pauseButton.setVisibility(View.VISIBLE);
    }

    final void showRunningButtons() {
        showStopControls();
        showPauseControls();
        // Small start and stop are hidden while running; showPausedButtons brings them back.
        buttonLeft.setVisibility(View.INVISIBLE);
        buttonRight.setVisibility(View.INVISIBLE);
    }

    final void showPausedButtons() {
        pauseButton.setVisibility(View.INVISIBLE);
        buttonLeft.setVisibility(View.VISIBLE);
        buttonRight.setVisibility(View.VISIBLE);
    }

    /**
     * Goes on with the record that locations, paceInfo, timespan and distance were restored from:
     * its track is drawn again and a new segment opens.
     */
    final void resetState() {
        isStopped = false;
        isPause = false;
        // The float timespan is truncated to whole seconds.
        runningSeconds = (long) timespan;
        totalDistance = distance;
        for (List<RunningLatLng> segment : locations) {
            // A one-point segment has no leg to draw.
            if (segment.size() > 1) {
                drawLine(MaxLatLng.toLatLngList(segment));
            }
        }
        updateMapCenter(true);
        // A fresh segment, so drawTrack draws no line from the last restored point to the first
        // new fix.
        trackPoints = new ArrayList<RunningLatLng>();
        locations.add(trackPoints);
        firstIdleView.setVisibility(View.INVISIBLE);
        secondIdleView.setVisibility(View.INVISIBLE);
        voicePlayer.playResumeRecord();
    }

    final void finishRunning() {
        voicePlayer.playRest();
    }

    /**
     * Back to no run: counters, track, texts, map and buttons.
     */
    final void resetRunning() {
        // The restored timespan and distance are zeroed too, so a later resetState cannot bring
        // them back.
        isStopped = true;
        isPause = false;
        runningSeconds = 0;
        totalDistance = 0;
        timespan = 0;
        distance = 0;
        trackPoints = new ArrayList<RunningLatLng>();
        locations = new ArrayList<List<RunningLatLng>>();
        paceInfo = new ArrayList<RunningPaceInfo>();
        // Removes every drawn polyline.
        baiduMap.clear();
        showValues();
        controlLayout.setVisibility(View.GONE);
    }

    /**
     * Null when no segment has two points, i.e. the run covered no distance.
     */
    final Running buildRunning() {
        List<List<RunningLatLng>> segments = new ArrayList<List<RunningLatLng>>();
        for (List<RunningLatLng> segment : locations) {
            // Segments of zero or one point are left out of the record.
            if (segment.size() > 1) {
                segments.add(segment);
            }
        }
        if (segments.isEmpty()) {
            return null;
        }
        // 最快的一公里用时最少
        float maxPace = 0;
        // The smallest split wins, with 0 meaning none yet: splits of 300, 280 and 310 s give 280,
        // and no splits leave 0.
        for (RunningPaceInfo info : paceInfo) {
            if (maxPace == 0 || info.getPace() < maxPace) {
                maxPace = info.getPace();
            }
        }
        RunningPace pace = new RunningPace();
        // Average over the whole run's distance and seconds.
        pace.setAveragePace(RunningUtils.calcSpeed(totalDistance, runningSeconds));
        pace.setMaxPace(maxPace);
        pace.setPaceInfo(paceInfo);

        Running running = new Running();
        // A random id, so every call builds a record with a new id.
        running.setRunningId(UUID.randomUUID().toString());
        running.setDistance(totalDistance);
        running.setTimespan(runningSeconds);
        running.setCalorie(RunningUtils.calcCalories(weight == 0 ? 60 : weight, totalDistance));
        running.setTime(DateUtil.formatNow());
        // Only the kept segments are written, as a JSON array of point arrays.
        running.setLocations(JSON.toJSONString(segments));
        running.setPaceInfo(pace);
        return running;
    }

    /**
     * Fits the map to the track so far.
     */
    final void updateMapCenter(boolean animate) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean empty = true;
        for (List<RunningLatLng> segment : locations) {
            for (RunningLatLng point : segment) {
                builder.include(MaxLatLng.toLatLng(point));
                empty = false;
            }
        }
        // With no point at all, the map is left as it is.
        if (empty) {
            return;
        }
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        // resetState animates the move; other callers can set the view directly.
        if (animate) {
            baiduMap.animateMapStatus(update);
        } else {
            baiduMap.setMapStatus(update);
        }
    }

    /**
     * Adds the point to the open segment and draws the leg from the one before. Each whole
     * kilometre adds a split to paceInfo and is announced.
     */
    final void drawTrack(LatLng point) {
        trackPoints.add(MaxLatLng.fromLatLng(point));
        int size = trackPoints.size();
        if (size > 1) {
            // Only the last two points, so each fix adds one short polyline instead of redrawing
            // the segment.
            drawLine(MaxLatLng.toLatLngList(trackPoints.subList(size - 2, size)));
        }
        // For example, 2350 m gives km 2; with one split logged, a second one is added now.
        int km = (int) (totalDistance / 1000);
        if (km > paceInfo.size()) {
            RunningPaceInfo last = paceInfo.isEmpty() ? null : paceInfo.get(paceInfo.size() - 1);
            RunningPaceInfo info = new RunningPaceInfo();
            info.setDistance(km * 1000);
            // timespan 为到这一公里的总用时, pace 为这一公里的用时
            info.setTimespan(runningSeconds);
            // Seconds since the previous split: splits at 300 s and 590 s give a pace of 290.
            info.setPace(runningSeconds - (last == null ? 0 : last.getTimespan()));
            // Change from the previous split's pace, for example 290 minus 300 gives -10; 0 for
            // the first split.
            info.setSubPaceTime(last == null ? 0 : info.getPace() - last.getPace());
            paceInfo.add(info);
            // Announces the kilometre, the total seconds and the split's pace.
            voicePlayer.playReport(km, (int) runningSeconds, (int) info.getPace());
        }
    }

    private void drawLine(List<LatLng> points) {
        // Every leg is drawn with the same colour, width 5 and zIndex 1.
        baiduMap.addOverlay(new PolylineOptions()
                .color(getResources().getColor(R.color.base_4ebbfc)).width(5).points(points).zIndex(1));
    }
}
