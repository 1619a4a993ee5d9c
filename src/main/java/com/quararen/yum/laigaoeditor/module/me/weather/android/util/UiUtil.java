/*
 * Helper that reads the status bar height from the system resources.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.android.util;

import android.content.res.Resources;

public class UiUtil {

    /**
     * 状态栏高度(px)，取系统的 status_bar_height
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the height then falls back to
        // 0 px.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
