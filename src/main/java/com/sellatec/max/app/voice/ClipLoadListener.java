/*
 * Counts finished sample loads. Once every clip of its ClipLoader has loaded, it hands the pool to
 * a ClipPlayer on a new thread.
 */
package com.sellatec.max.app.voice;

import android.media.SoundPool;

import java.util.List;
import java.util.Map;

class ClipLoadListener implements SoundPool.OnLoadCompleteListener {

    final ClipLoader loader;
    final List loadedIds;
    final Map streamIds;

    ClipLoadListener(ClipLoader loader, List loadedIds, Map streamIds) {
        this.loader = loader;
        this.loadedIds = loadedIds;
        this.streamIds = streamIds;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        loadedIds.add(sampleId);
        // The sizes match only after the last load finishes, because ClipLoader issues one load
        // per list entry, duplicates included.
        if(loader.clips.size() == loadedIds.size()) {
            ClipPlayer clipPlayer = new ClipPlayer(loader.player, soundPool, loader.clips, streamIds);
            new Thread(clipPlayer).start();
        }
    }
}
