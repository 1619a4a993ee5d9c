/*
 * Configures the settings once in the constructor and routes the WebViewClient and WebChromeClient
 * callbacks to one OnFinishListener. Every forward first checks the listener for null, so
 * callbacks that arrive with no listener, or after onDestroy cleared it, are dropped.
 */
package com.quararen.yum.laigaoeditor.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内浏览器用的 WebView：页面里的链接在本 View 内打开，加载进度、标题、完成和出错
 * 通过 OnFinishListener 告诉宿主。
 */
public class OSCWebView extends WebView {
    private OnFinishListener mListener;

    @SuppressLint("SetJavaScriptEnabled")
    public OSCWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets an https page load http subresources instead of blocking them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load the link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main page reach the host. Failed images or scripts inside a
                // page do not call onError.
                if (mListener != null && request.isForMainFrame()) {
                    mListener.onError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mListener != null) {
                    mListener.onProgressChange(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mListener != null) {
                    mListener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setOnFinishFinish(OnFinishListener listener) {
        mListener = listener;
    }

    /**
     * 是否有针对当前页面的显示规则（需等页面脚本执行后再显示）。本应用没有登记任何规则，页面加载即显示。
     */
    public boolean hasRule() {
        return false;
    }

    /**
     * The listener is cleared first so that callbacks during teardown do not reach a host that is
     * going away. The view is removed from its parent before destroy(), and the view must not be
     * used after this.
     */
    public void onDestroy() {
        mListener = null;
        stopLoading();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        destroy();
    }

    public interface OnFinishListener {
        void onReceivedTitle(String title);

        void onProgressChange(int progress);

        void onError();

        void onFinish();
    }
}
