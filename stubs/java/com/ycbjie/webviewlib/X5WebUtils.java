// Stand-in for com.ycbjie.webviewlib.X5WebUtils (YCWebView, not served by the registry).
package com.ycbjie.webviewlib;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

public class X5WebUtils {

    /**
     * The X5 core is fetched from its maker's servers at run time, which can't be had here, so the
     * TBS WebView is told to use the system WebView.
     */
    public static void init(Context context) {
        QbSdk.forceSysWebView();
    }
}
