/*
 * Holds the debug switch and tag for Logg, built once through the nested builder.
 */
package com.quararen.yum.laigaoeditor.utils.Log.config;

/**
 * Logg 的配置：是否输出日志（debug）及日志 tag。
 */
public class LoggConfiguration {

    /**
     * The fields are final and copied at build time, so later builder calls do not change a
     * configuration that has already been built.
     */
    private final boolean debug;
    private final String tag;

    private LoggConfiguration(Buidler buidler) {
        debug = buidler.debug;
        tag = buidler.tag;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Defaults: logging off, tag "Logg".
     */
    public static class Buidler {
        private boolean debug;
        private String tag = "Logg";

        /**
         * Each setter returns the same builder, so calls can be chained before build.
         */
        public Buidler setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Buidler setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggConfiguration build() {
            return new LoggConfiguration(this);
        }
    }
}
