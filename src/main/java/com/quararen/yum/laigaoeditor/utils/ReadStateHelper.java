/*
 * Keeps a bounded set of read ids in a named preference file, each stored with the time it was
 * put. When the set is full, the oldest entry is dropped before a new id is added.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 已读状态记录：每个 id 以读取时间存在以 name 命名的 SharedPreferences 中，
 * 超过 maxPoolSize 条时删除最早的一条。
 */
public class ReadStateHelper {

    private final SharedPreferences sp;
    private final int maxPoolSize;

    private ReadStateHelper(SharedPreferences sp, int maxPoolSize) {
        this.sp = sp;
        this.maxPoolSize = maxPoolSize;
    }

    public static ReadStateHelper create(Context context, String name, int maxPoolSize) {
        return new ReadStateHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE), maxPoolSize);
    }

    public void put(long id) {
        put(String.valueOf(id));
    }

    public void put(String id) {
        SharedPreferences.Editor editor = sp.edit();
        Map<String, ?> all = sp.getAll();
        // Eviction happens only for a new id when the pool is full; putting an id again just
        // refreshes its time. For example, with maxPoolSize 3 and stored times 5, 2 and 9, the
        // entry with time 2 is removed.
        if (!all.containsKey(id) && all.size() >= maxPoolSize) {
            String oldest = null;
            long time = Long.MAX_VALUE;
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                long t = (Long) entry.getValue();
                if (t < time) {
                    time = t;
                    oldest = entry.getKey();
                }
            }
            editor.remove(oldest);
        }
        // The removal and the new entry go through the same editor, so they are applied together.
        editor.putLong(id, System.currentTimeMillis()).apply();
    }

    public boolean already(long id) {
        return already(String.valueOf(id));
    }

    /**
     * Any stored key counts as read, whatever its time.
     */
    public boolean already(String id) {
        return sp.contains(id);
    }
}
