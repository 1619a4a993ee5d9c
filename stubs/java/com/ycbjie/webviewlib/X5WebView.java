// Stand-in for com.ycbjie.webviewlib.X5WebView (YCWebView, not served by the registry): the TBS
// WebView with this package's chrome and view clients set.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    private final X5WebChromeClient chromeClient;
    private final X5WebViewClient viewClient;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chromeClient = new X5WebChromeClient(this);
        viewClient = new X5WebViewClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(viewClient);
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return chromeClient;
    }

    public X5WebViewClient getX5WebViewClient() {
        return viewClient;
    }
}
