/*
 * Plays a loaded clip list in order on its own thread at the music stream's current volume, then
 * releases the pool.
 */
package com.sellatec.max.app.voice;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.List;
import java.util.Map;

class ClipPlayer implements Runnable {

    final VoicePlayer player;           // 语音播放器
    private SoundPool pool;             // 音频池
    private List<VoiceClip> clips;      // 音频文件片段列表
    private Map<Integer, Integer> soundIds; // id索引

    /**
     * 构造函数
     * @param player 语音播放器
     * @param pool 音频池
     * @param clips 音频文件片段
     * @param soundIds id索引
     */
    public ClipPlayer(VoicePlayer player, SoundPool pool, List clips, Map soundIds) {
        this.player = player;
        this.pool = pool;
        this.clips = clips;
        this.soundIds = soundIds;
    }

    @Override
    public void run() {
        /* 音频音量 */
        int currentVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is the current level as a fraction of the stream maximum; level 6 of 15 plays at
        // 0.4 on both channels.
        float volume = ((float)currentVolume / (float)maxVolume);
        try {
            /* 依次播放音频 */
            for(VoiceClip voiceClip : clips) {
                /* 播放当前音频片段 */
                int streamId = soundIds.get(voiceClip.resId);
                // The id looked up is the sample id that load returned. play returns at once, so
                // the sleep that follows, pauseMillis long, keeps the clips from overlapping.
                pool.play(streamId, volume, volume, 1, 0, 1);
                /* 等待音频片段播放完毕 */
                Thread.sleep(voiceClip.pauseMillis);
            }
            /* 释放音频资源 */
            pool.release();
        } catch (InterruptedException ignore) {}
    }
}
