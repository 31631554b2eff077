/*
 * Drives two ProgressBars that close in on each other during recording: the left fills up from 0
 * while the right drains from 100. Each advance() moves both by the same step. Each tick message
 * calls advance(), and reset() returns the counters to their start values. The style methods swap
 * both bars' drawables between normal and cancel.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.sellatec.max.app.R;

class RecorderProgressController {
    private final RecorderLittleVideoActivity activity;

    private final ProgressBar leftBar;

    private final ProgressBar rightBar;

    private final int maxDuration;

    private final int interval;

    private int leftProgress;

    private int rightProgress;

    /**
     * Step is 100 divided by the tick count, taking maxDuration as seconds and interval as
     * milliseconds. For example, 10 s at 100 ms gives 100 ticks and a step of 1, and 5 s gives 50
     * ticks and a step of 2. interval must not exceed maxDuration*1000, or the tick count is 0 and
     * the division throws.
     */
    private int calcStep() {
        return (100 / (maxDuration * 1000 / interval));
    }

    RecorderProgressController(RecorderLittleVideoActivity activity, ProgressBar leftBar,
                                      ProgressBar rightBar,
                                      int maxDuration, int interval) {
        this.activity = activity;

        leftProgress  = 0;
        rightProgress = 100;

        this.leftBar     = leftBar;
        this.rightBar    = rightBar;
        this.maxDuration = maxDuration;
        this.interval    = interval;

        // Both bars use the same 0 to 100 scale as the counters.
        this.leftBar.setMax(100);
        this.rightBar.setMax(100);

        applyNormalStyle();
    }

    public void showProgress(){
        leftBar.setVisibility(View.VISIBLE);
        rightBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress(){
        leftBar.setVisibility(View.INVISIBLE);
        rightBar.setVisibility(View.INVISIBLE);
    }

    public void advance(){
        int step = calcStep();

        leftProgress += step;

        // Clamped so that truncated steps added over many ticks never leave the 0 to 100 range.
        if (leftProgress >= 100) {
            leftProgress = 100;
        }

        leftBar.setProgress(leftProgress);

        rightProgress -= step;

        if (rightProgress <= 0) {
            rightProgress = 0;
        }

        rightBar.setProgress(rightProgress);
    }

    /**
     * Only the counters and style are reset; the bars keep their displayed progress until the next
     * advance() sets it.
     */
    public void reset(){
        leftProgress  = 0;
        rightProgress = 100;

        applyNormalStyle();
    }

    public void applyNormalStyle() {
        leftBar.setProgressDrawable(
                activity.getResources().getDrawable(R.drawable.little_video_left_progressbar));
        rightBar.setProgressDrawable(
                activity.getResources().getDrawable(R.drawable.little_video_right_progressbar));
    }

    public void applyCancelStyle(){
        leftBar.setProgressDrawable(
                activity.getResources().getDrawable(R.drawable.little_video_left_progressbar_cancel));
        rightBar.setProgressDrawable(
                activity.getResources().getDrawable(R.drawable.little_video_right_progressbar_cancel));
    }
}
