/*
 * Plays short sound resources through one shared SoundPool that allows two streams at a time. It
 * caches the sound id of each raw resource, and the first play waits for loading to finish.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 播放短音效（如按钮声 R.raw.button），每个资源只加载一次
 */
public class SoundUtils {

    private static SoundUtils instance;
    private final SoundPool soundPool;
    /** raw 资源 id -> 已加载的 sound id */
    private final SparseIntArray loaded = new SparseIntArray();

    private SoundUtils() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                .build();
        // Fires for every completed load, so each resource plays once as soon as its first load
        // succeeds; status 0 means success.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    pool.play(sampleId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized SoundUtils getInstance() {
        if (instance == null) {
            instance = new SoundUtils();
        }
        return instance;
    }

    /**
     * Plays the raw resource rawId. The first call loads it and plays once loading completes.
     */
    public void playSounds(Context context, int rawId) {
        // SparseIntArray returns 0 for a missing key, and load returns a non-zero id, so 0 means
        // the resource has not been loaded yet.
        int soundId = loaded.get(rawId);
        if (soundId == 0) {
            loaded.put(rawId, soundPool.load(context, rawId, 1));
        } else {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
