// Stand-in for the cocos2d-android engine (shortened names): sound effects, played through
// android.media.SoundPool.
package org.cocos2d.e;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public final class a {
    private static a sharedEngine;
    private SoundPool pool;
    private final Map<Integer, Integer> sounds = new HashMap<>();

    public static a a() {
        if (sharedEngine == null) {
            sharedEngine = new a();
        }
        return sharedEngine;
    }

    /** Preloads a raw resource. */
    public void a(Context context, int rawId) {
        if (pool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build();
            pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(attributes).build();
        }
        if (!sounds.containsKey(rawId)) {
            sounds.put(rawId, pool.load(context, rawId, 1));
        }
    }

    /** Plays a raw resource, loading it first when needed. */
    public void b(Context context, int rawId) {
        a(context, rawId);
        pool.play(sounds.get(rawId), 1f, 1f, 1, 0, 1f);
    }

    public SoundPool getSoundPool() {
        return pool;
    }

    public void release() {
        if (pool != null) {
            pool.release();
        }
        sharedEngine = null;
    }
}
