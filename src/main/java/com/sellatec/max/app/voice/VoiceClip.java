/*
 * Catalog of recorded speech clips. Each one pairs a raw audio resource with the milliseconds
 * ClipPlayer waits after starting it before the next clip plays. VoicePlayer looks these constants
 * up by key to build spoken numbers, durations and running prompts.
 */
package com.sellatec.max.app.voice;

import com.sellatec.max.app.R;

public class VoiceClip {

    /**
     * Digit clips for 0 to 10 share a 500 ms gap; ChineseNumbers output maps onto these and onto
     * the three unit clips that follow.
     */
    public static final VoiceClip ZERO = new VoiceClip(R.raw.run_01_0, 500);
    public static final VoiceClip ONE = new VoiceClip(R.raw.run_02_1, 500);
    public static final VoiceClip TWO = new VoiceClip(R.raw.run_03_2, 500);
    public static final VoiceClip THREE = new VoiceClip(R.raw.run_04_3, 500);
    public static final VoiceClip FOUR = new VoiceClip(R.raw.run_05_4, 500);
    public static final VoiceClip FIVE = new VoiceClip(R.raw.run_06_5, 500);
    public static final VoiceClip SIX = new VoiceClip(R.raw.run_07_6, 500);
    public static final VoiceClip SEVEN = new VoiceClip(R.raw.run_08_7, 500);
    public static final VoiceClip EIGHT = new VoiceClip(R.raw.run_09_8, 500);
    public static final VoiceClip NINE = new VoiceClip(R.raw.run_10_9, 500);
    public static final VoiceClip TEN = new VoiceClip(R.raw.run_11_10, 500);
    /**
     * Place units 百, 千 and 万, which are voiced after non-zero digits.
     */
    public static final VoiceClip HUNDRED = new VoiceClip(R.raw.run_12_bai, 500);
    public static final VoiceClip THOUSAND = new VoiceClip(R.raw.run_13_qian, 500);
    public static final VoiceClip TEN_THOUSAND = new VoiceClip(R.raw.run_14_wan, 500);
    /**
     * The standalone prompts for pause, resume and rest get 1200 ms, so a pool holding only one of
     * them stays alive that long before release.
     */
    public static final VoiceClip PAUSE = new VoiceClip(R.raw.run_15_pause, 1200);
    public static final VoiceClip RESUME = new VoiceClip(R.raw.run_16_resume, 1200);
    public static final VoiceClip POINT = new VoiceClip(R.raw.run_17_point, 500);
    public static final VoiceClip REST = new VoiceClip(R.raw.run_18_rest, 1200);
    /**
     * Unit words used by durationToClips and playReport for minutes, distance and seconds.
     */
    public static final VoiceClip MINUTE = new VoiceClip(R.raw.run_19_minute, 500);
    public static final VoiceClip MILES = new VoiceClip(R.raw.run_20_miles, 500);
    public static final VoiceClip SECOND = new VoiceClip(R.raw.run_21_second, 500);
    public static final VoiceClip HAD = new VoiceClip(R.raw.run_22_had, 500);
    public static final VoiceClip TIME = new VoiceClip(R.raw.run_23_time, 500);
    public static final VoiceClip SPORT = new VoiceClip(R.raw.run_24_sport, 500);
    /**
     * Closing phrases for a report; their gaps range from 1000 to 1500 ms.
     */
    public static final VoiceClip COME_ON = new VoiceClip(R.raw.run_25_come_on, 1000);
    public static final VoiceClip GREAT = new VoiceClip(R.raw.run_26_great, 1200);
    public static final VoiceClip LAST_MILES = new VoiceClip(R.raw.run_27_last_miles, 1000);
    public static final VoiceClip GO_ON = new VoiceClip(R.raw.run_28_go_on, 1200);
    /**
     * playReport picks this clip for 5 to 8 units of distance and the next one for exactly 9.
     */
    public static final VoiceClip TWENTY_NINE = new VoiceClip(R.raw.run_29, 1000);
    public static final VoiceClip THIRTY = new VoiceClip(R.raw.run_30, 1500);
    public static final VoiceClip HOUR = new VoiceClip(R.raw.run_31_hour, 500);
    public static final VoiceClip START = new VoiceClip(R.raw.run_32_start, 1000);
    public static final VoiceClip RESUME_RECORD = new VoiceClip(R.raw.run_33_resume_record, 2000);

    public final int resId;
    /**
     * Gap in milliseconds handed to Thread.sleep after the clip starts; it is a fixed value, not
     * derived from the audio.
     */
    public final long pauseMillis;

    /**
     * 构造函数
     * @param resId 音频文件
     * @param pauseMillis 暂停时长
     */
    public VoiceClip(int resId, long pauseMillis) {
        this.resId = resId;
        this.pauseMillis = pauseMillis;
    }
}
