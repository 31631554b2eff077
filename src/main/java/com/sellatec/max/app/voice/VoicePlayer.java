/*
 * Turns running events into spoken Chinese announcements. Counts and durations become numeral
 * words through ChineseNumbers, those words are mapped to VoiceClip constants, and the list goes
 * to a ClipLoader thread that loads and then plays it. Each public play method builds its own clip
 * list and returns immediately, and nothing here queues them, so calls made close together can
 * overlap. The context and AudioManager fields are package-private so the loader and player
 * threads can read them.
 */
package com.sellatec.max.app.voice;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoicePlayer {

    /* 中文数字和编号对应的语音片段 */
    private static Map<String, VoiceClip> clipsByKey = new HashMap<String, VoiceClip>();

    static {
        // Numeral characters map to their clips; every character ChineseNumbers can emit has an
        // entry here.
        clipsByKey.put("零", VoiceClip.ZERO);
        clipsByKey.put("一", VoiceClip.ONE);
        clipsByKey.put("二", VoiceClip.TWO);
        clipsByKey.put("三", VoiceClip.THREE);
        clipsByKey.put("四", VoiceClip.FOUR);
        clipsByKey.put("五", VoiceClip.FIVE);
        clipsByKey.put("六", VoiceClip.SIX);
        clipsByKey.put("七", VoiceClip.SEVEN);
        clipsByKey.put("八", VoiceClip.EIGHT);
        clipsByKey.put("九", VoiceClip.NINE);
        clipsByKey.put("十", VoiceClip.TEN);
        clipsByKey.put("百", VoiceClip.HUNDRED);
        clipsByKey.put("千", VoiceClip.THOUSAND);
        clipsByKey.put("万", VoiceClip.TEN_THOUSAND);
        // Phrase clips are keyed by the two-digit number in their resource name, 15 to 33.
        clipsByKey.put("15", VoiceClip.PAUSE);
        clipsByKey.put("16", VoiceClip.RESUME);
        clipsByKey.put("17", VoiceClip.POINT);
        clipsByKey.put("18", VoiceClip.REST);
        clipsByKey.put("19", VoiceClip.MINUTE);
        clipsByKey.put("20", VoiceClip.MILES);
        clipsByKey.put("21", VoiceClip.SECOND);
        clipsByKey.put("22", VoiceClip.HAD);
        clipsByKey.put("23", VoiceClip.TIME);
        clipsByKey.put("24", VoiceClip.SPORT);
        clipsByKey.put("25", VoiceClip.COME_ON);
        clipsByKey.put("26", VoiceClip.GREAT);
        clipsByKey.put("27", VoiceClip.LAST_MILES);
        clipsByKey.put("28", VoiceClip.GO_ON);
        clipsByKey.put("29", VoiceClip.TWENTY_NINE);
        clipsByKey.put("30", VoiceClip.THIRTY);
        clipsByKey.put("31", VoiceClip.HOUR);
        clipsByKey.put("32", VoiceClip.START);
        clipsByKey.put("33", VoiceClip.RESUME_RECORD);
    }

    /* 上下文 */
    Context context;

    /* 音频管理器 */
    AudioManager audioManager;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public VoicePlayer(Context context) {
        this.context = context;
        // The audio manager is fetched once here and read later by ClipPlayer for the stream
        // volume.
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 将整数转换为音频文件片段列表
     *
     * @param num 整数值
     * @return 音频文件片段列表
     */
    private List<VoiceClip> numberToClips(int num) {
        // For 12 the words are 一 十 二, giving ONE, TEN, TWO. An input of 0 gives an empty list, and
        // negatives or values of 10^8 and above make ChineseNumbers throw.
        List<String> words = ChineseNumbers.toWords(num);
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        for(String key : words) {
            if(clipsByKey.containsKey(key)) {
                clips.add(clipsByKey.get(key));
            } else {
                throw new RuntimeException("找不到数字对应的语音文件");
            }
        }
        return clips;
    }

    /**
     * 启动异步线程依次播放音频列表中的所有文件
     *
     * @param clips 音频文件列表
     */
    private void playClips(List<VoiceClip> clips) {
        ClipLoader loader = new ClipLoader(this, clips);
        // Loading and playback run off the caller's thread, so this method returns before any
        // audio plays.
        new Thread(loader).start();
    }

    /**
     * 将时长转换为音频文件片段列表
     *
     * @param duration 时长，以秒为单位
     * @return 音频文件片段列表
     */
    private List<VoiceClip> durationToClips(int duration) {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        // Each part is voiced only when non-zero. Inside the hour branch, seconds are voiced only
        // when the minute part is non-zero: 3725 s gives 一 HOUR 二 MINUTE 五 SECOND, while 3605 s
        // stops after 一 HOUR. Zero or negative durations give no clips.
        if(duration / 3600 > 0) {
            clips.addAll(numberToClips(duration / 3600));
            clips.add(clipsByKey.get("31")); // 小时
            int remainder = duration % 3600;
            if(remainder / 60 > 0) {
                clips.addAll(numberToClips(remainder / 60));
                clips.add(clipsByKey.get("19")); // 分钟
                remainder = remainder % 60;
                if(remainder > 0) {
                    clips.addAll(numberToClips(remainder));
                    clips.add(clipsByKey.get("21")); // 秒
                }
            }
        } else if(duration / 60 > 0) {
            // Under an hour, 330 s gives 五 MINUTE 三 十 SECOND.
            clips.addAll(numberToClips(duration / 60));
            clips.add(clipsByKey.get("19")); // 分钟
            int remainder = duration % 60;
            if(remainder > 0) {
                clips.addAll(numberToClips(remainder));
                clips.add(clipsByKey.get("21")); // 秒
            }
        } else if(duration > 0) {
            clips.addAll(numberToClips(duration));
            clips.add(clipsByKey.get("21")); // 秒
        }
        return clips;
    }

    /**
     * 播放暂停
     */
    public void playPause() {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        // This is a one-clip list, so the pool is released after PAUSE's 1200 ms gap.
        clips.add(clipsByKey.get("15"));
        playClips(clips);
    }

    /**
     * 播放报数
     *
     * @param miles 公里数
     * @param duration 总耗时
     * @param lastMiles 上一公里耗时
     */
    public void playReport(int miles, int duration, int lastMiles) {
        // The distance must be at least 1; zero or a negative value is rejected before any clip is
        // built.
        if(miles <= 0) {
            throw new IllegalArgumentException("无效的公里数：" + miles);
        }
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        clips.add(clipsByKey.get("22")); // 已经
        clips.add(clipsByKey.get("24")); // 运动
        clips.addAll(numberToClips(miles)); // x公里
        clips.add(clipsByKey.get("20"));
        clips.add(clipsByKey.get("23")); // 用时
        clips.addAll(durationToClips(duration)); // 总用时
        // For the first unit only the total time is read, then COME_ON. Later reports add the last
        // unit's time and a closing clip chosen by distance.
        if(miles == 1) {
            clips.add(clipsByKey.get("25")); // 加油
        } else {
            clips.add(clipsByKey.get("27")); // 最后1公里
            clips.add(clipsByKey.get("23")); // 用时
            clips.addAll(durationToClips(lastMiles)); // 最后一公里用时
            // Closing clip by distance: 2 to 4 and above 10 give GO_ON, 5 to 8 give TWENTY_NINE, 9
            // gives THIRTY and 10 gives GREAT. For miles 3, duration 1000 and lastMiles 330 the
            // list is HAD SPORT 三 MILES TIME 一 十 六 MINUTE 四 十 SECOND LAST_MILES TIME 五 MINUTE 三 十
            // SECOND GO_ON.
            if(miles >= 2 && miles < 5) { // 再接再厉
                clips.add(clipsByKey.get("28"));
            } else if(miles >= 5 && miles < 9) {
                clips.add(clipsByKey.get("29"));
            } else if(miles == 9) {
                clips.add(clipsByKey.get("30"));
            } else if(miles == 10) { // 很不错哦
                clips.add(clipsByKey.get("26"));
            } else {
                clips.add(clipsByKey.get("28")); // 再接再厉
            }
        }
        playClips(clips);
    }

    /**
     * 播放恢复
     */
    public void playResume() {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        clips.add(clipsByKey.get("16"));
        playClips(clips);
    }

    /**
     * 播放休息
     */
    public void playRest() {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        clips.add(clipsByKey.get("18"));
        playClips(clips);
    }

    /**
     * 播放开始
     */
    public void playStart() {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        clips.add(clipsByKey.get("32"));
        playClips(clips);
    }

    /**
     * 播放恢复录音
     */
    public void playResumeRecord() {
        List<VoiceClip> clips = new ArrayList<VoiceClip>();
        // RESUME_RECORD has the longest gap, 2000 ms, before its pool is released.
        clips.add(clipsByKey.get("33"));
        playClips(clips);
    }
}
