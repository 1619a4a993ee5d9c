/*
 * Stores and reads boolean flags by key in a single private preference file named share_data.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单开关类设置的存取（如 "isFirstIn"、"省流量模式"）
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously, so a following get
        // already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored value, or defaultValue when key was never put.
     */
    public static boolean get(Context context, String key, boolean defaultValue) {
        return getSp(context).getBoolean(key, defaultValue);
    }
}
