// Stand-in for com.ycbjie.webviewlib (YCWebView, not served by the registry): what the page
// reports to the screen.
package com.ycbjie.webviewlib;

public interface InterWebListener {
    void hindProgressBar();

    void startProgress(int newProgress);

    void showTitle(String title);

    /** errorCode: the HTTP status of the page, or the WebViewClient error code when it failed to load. */
    void showErrorView(int errorCode);
}
