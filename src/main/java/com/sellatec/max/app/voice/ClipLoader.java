/*
 * Builds a SoundPool for one announcement and loads every clip into it. Playback is started by
 * ClipLoadListener once all the loads report complete.
 */
package com.sellatec.max.app.voice;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ClipLoader implements Runnable {

    final VoicePlayer player;           // 语音播放器
    List<VoiceClip> clips;              // 待加载的音频文件列表

    /**
     * 构造函数
     * @param player 播放器
     * @param clips 音频文件列表
     */
    public ClipLoader(VoicePlayer player, List clips) {
        this.player = player;
        this.clips = clips;
    }

    @Override
    public void run() {
        /* 创建音频池 */
        final SoundPool pool = new SoundPool(clips.size(), AudioManager.STREAM_MUSIC, 1);

        final Map streamIds = new HashMap();
        final List loadedIds = new ArrayList();

        // 音频加载完成后回调
        final SoundPool.OnLoadCompleteListener listener = new ClipLoadListener(this, loadedIds, streamIds);
        // The listener is registered before any load call, so no completion can arrive while it is
        // still unset.
        pool.setOnLoadCompleteListener(listener);

        /* 加载所有待播放的音频 */
        for(VoiceClip voiceClip : clips) {
            int soundId = pool.load(player.context, voiceClip.resId, 1);
            // streamIds maps each resource id to the sample id that load returns. A repeated clip
            // overwrites its own entry with a newer sample of the same sound.
            streamIds.put(voiceClip.resId, soundId);
        }
    }
}
