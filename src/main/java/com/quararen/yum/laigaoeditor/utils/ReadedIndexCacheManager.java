/*
 * Saves and restores a scroll position per article, in one preference file keyed by id and type.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录文章上次阅读到的位置（滚动距离），按 id 和类型区分
 */
public class ReadedIndexCacheManager {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("readed_index", Context.MODE_PRIVATE);
    }

    /**
     * The saved position, 0 when none is saved.
     */
    public static int getIndex(Context context, int id, int type) {
        // The key joins id and type with an underscore, so id 12 and type 3 use "12_3".
        return getSp(context).getInt(id + "_" + type, 0);
    }

    public static void saveIndex(Context context, int id, int type, int index) {
        // apply writes to disk in the background, while the value can be read back at once.
        getSp(context).edit().putInt(id + "_" + type, index).apply();
    }
}
