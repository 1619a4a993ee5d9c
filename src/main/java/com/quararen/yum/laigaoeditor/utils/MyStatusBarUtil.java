package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标明暗
 */
public class MyStatusBarUtil {

    /**
     * Colours the status bar with the colour resource colorId, darkened by a black mask of
     * statusBarAlpha (0 = none, 255 = black). translucent lays the content under a transparent
     * bar instead. Icons turn dark on a light bar (Android 6+), light otherwise.
     */
    public static void setStatusBarMode(Activity activity, int colorId, int statusBarAlpha, boolean translucent) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(activity, colorId);
        float a = 1 - statusBarAlpha / 255f;
        int shown = Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        int flags = 0;
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(shown);
        }
        boolean light = (Color.red(shown) * 299 + Color.green(shown) * 587 + Color.blue(shown) * 114) / 1000 > 186;
        if (light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
