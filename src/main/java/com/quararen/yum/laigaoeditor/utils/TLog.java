/*
 * Thin wrappers over android.util.Log that print only while BaseApplication.DEBUG is true. d and i
 * log under the caller's tag, while error always uses the fixed tag "TLog".
 */
package com.quararen.yum.laigaoeditor.utils;

import android.util.Log;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

/**
 * 日志，仅在 BaseApplication.DEBUG 时输出
 */
public class TLog {

    private static final String LOG_TAG = "TLog";

    public static void d(String tag, String message) {
        if (BaseApplication.DEBUG) Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (BaseApplication.DEBUG) Log.i(tag, message);
    }

    public static void error(String message) {
        if (BaseApplication.DEBUG) Log.e(LOG_TAG, message);
    }
}
