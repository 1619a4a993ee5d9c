package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以类名为 key 把一个对象（json）存入 SharedPreferences，每个类只存一份。
 */
public class SharedPreferencesHelper {

    private static final String KEY = "data";
    private static final Gson GSON = new Gson();

    private static SharedPreferences getSp(Context context, Class<?> clx) {
        return context.getSharedPreferences(clx.getName(), Context.MODE_PRIVATE);
    }

    /**
     * Stores obj under its class, replacing the stored copy. Returns whether the write reached
     * storage.
     */
    public static boolean save(Context context, Object obj) {
        return getSp(context, obj.getClass()).edit().putString(KEY, GSON.toJson(obj)).commit();
    }

    /**
     * Reads the stored copy of clx from its preference file, or null when none is stored.
     */
    public static <T> T loadFormSource(Context context, Class<T> clx) {
        String json = getSp(context, clx).getString(KEY, null);
        return json == null ? null : GSON.fromJson(json, clx);
    }

    /**
     * Same as loadFormSource: the copy currently in storage, or null.
     */
    public static <T> T load(Context context, Class<T> clx) {
        return loadFormSource(context, clx);
    }

    public static void remove(Context context, Class<?> clx) {
        getSp(context, clx).edit().clear().commit();
    }
}
