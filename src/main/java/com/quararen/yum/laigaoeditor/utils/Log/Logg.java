/*
 * Writes info-level logs through android.util.Log, gated by a shared static configuration.
 */
package com.quararen.yum.laigaoeditor.utils.Log;

import android.util.Log;

import com.quararen.yum.laigaoeditor.utils.Log.config.LoggConfiguration;

/**
 * 日志输出，是否输出和 tag 由 init 时的配置决定
 */
public class Logg {

    /**
     * Defaults to a built configuration with debug off, so nothing is logged until init passes one
     * with debug on.
     */
    private static LoggConfiguration sConfig = new LoggConfiguration.Buidler().build();

    public static void init(LoggConfiguration configuration) {
        sConfig = configuration;
    }

    public static void i(String msg) {
        if (sConfig.isDebug()) {
            Log.i(sConfig.getTag(), msg);
        }
    }
}
