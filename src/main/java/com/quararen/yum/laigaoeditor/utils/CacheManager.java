package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 以 json 文件缓存数据，文件放在应用的 cache 目录下，文件名即缓存的 key。
 * clearAppCache 清空 cache 目录时一并清除。
 */
public class CacheManager {

    private static final Gson GSON = new Gson();

    /**
     * Writes object as json under key, replacing what was stored. A write failure only leaves no
     * cache.
     */
    public static void saveToJson(Context context, String key, Object object) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile(context, key));
            out.write(GSON.toJson(object).getBytes("UTF-8"));
        } catch (IOException ignored) {
        } finally {
            close(out);
        }
    }

    /**
     * Reads one object of type cls saved under key. Returns null when nothing is stored or the
     * stored json does not fit cls. The result is an Object: the caller casts it to the type it
     * keeps.
     */
    public static Object readFromJson(Context context, String key, Class<?> cls) {
        String json = read(context, key);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a list of cls saved under key. Without an element type (cls null) nothing can be read
     * back, so null is returned, as when nothing is stored.
     */
    public static <T> List<T> readListJson(Context context, String key, Class<T> cls) {
        if (cls == null) {
            return null;
        }
        String json = read(context, key);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }

    private static File getFile(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }

    private static String read(Context context, String key) {
        File file = getFile(context, key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
