/*
 * Static device helpers that read the status bar height, network state and WebView availability,
 * and hide the soft keyboard.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

/**
 * 设备相关
 */
public class TDevice {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        Resources res = BaseApplication.getInstance().getResources();
        // getIdentifier returns 0 when the system defines no such dimension, and then the height
        // is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 是否有可用网络
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether a WebView can be used: without a WebView provider the web stack throws as soon as
     * it is touched.
     */
    public static boolean hasWebView(Context context) {
        try {
            // Touching CookieManager loads the WebView stack; the exception thrown when no
            // provider exists is turned into false.
            CookieManager.getInstance();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void hideSoftKeyboard(View view) {
        // A null view returns at once, so callers can pass a view that may already be gone.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window the view is attached to; flags 0 means no extra
        // conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
