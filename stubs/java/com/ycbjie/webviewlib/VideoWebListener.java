// Stand-in for com.ycbjie.webviewlib (YCWebView, not served by the registry): full-screen video
// of a page going on and off.
package com.ycbjie.webviewlib;

public interface VideoWebListener {
    void showWebView();

    void hindWebView();

    void showVideoFullView();

    void hindVideoFullView();
}
