/*
 * Returns the app's cache directory on external storage.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;

import java.io.File;

public class MethodsCompat {

    /**
     * 外部存储上的应用缓存目录，没有外部存储时为 null
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
