// Stand-in for com.ycbjie.webviewlib.X5WebChromeClient (YCWebView, not served by the registry):
// reports progress and title to the InterWebListener and shows a page's full-screen video over the
// window.
package com.ycbjie.webviewlib;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class X5WebChromeClient extends WebChromeClient {

    private final View webView;
    private InterWebListener webListener;
    private VideoWebListener videoWebListener;
    private View fullView;
    private IX5WebChromeClient.CustomViewCallback fullViewCallback;

    X5WebChromeClient(View webView) {
        this.webView = webView;
    }

    public void setWebListener(InterWebListener listener) {
        webListener = listener;
    }

    public void setVideoWebListener(VideoWebListener listener) {
        videoWebListener = listener;
    }

    /** The bar follows the load and is hidden at 100. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener != null) {
            webListener.startProgress(newProgress);
            if (newProgress >= 100) webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) webListener.showTitle(title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        fullView = view;
        fullViewCallback = callback;
        ((ViewGroup) webView.getRootView()).addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.INVISIBLE);
        if (videoWebListener != null) {
            videoWebListener.hindWebView();
            videoWebListener.showVideoFullView();
        }
    }

    @Override
    public void onHideCustomView() {
        if (fullView == null) return;
        ((ViewGroup) fullView.getParent()).removeView(fullView);
        fullView = null;
        fullViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
        if (videoWebListener != null) {
            videoWebListener.hindVideoFullView();
            videoWebListener.showWebView();
        }
    }
}
