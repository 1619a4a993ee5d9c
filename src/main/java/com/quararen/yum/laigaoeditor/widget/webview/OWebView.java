/*
 * Wraps an HTML fragment in a small mobile page and loads it from the view's message queue. Each
 * finished page load runs the callback from the latest loadDetailDataAsync call.
 */
package com.quararen.yum.laigaoeditor.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示文章正文（一段 HTML）的 WebView。
 */
public class OWebView extends WebView {
    private Runnable mFinishCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public OWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mFinishCallback != null) {
                    mFinishCallback.run();
                }
            }
        });
    }

    /**
     * 把正文包成适配手机宽度的页面，放到消息队列里加载；页面加载完成后执行 finishCallback。
     */
    public void loadDetailDataAsync(String content, Runnable finishCallback) {
        // Each call replaces the previous callback. It runs on every onPageFinished, including
        // loads after this one.
        mFinishCallback = finishCallback;
        // A null content gives an empty body. The viewport meta and the max-width rule keep wide
        // images and videos inside the screen width.
        final String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0;padding:0 12px;word-wrap:break-word;line-height:1.7;}"
                + "img,video{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        // Posting defers the load until the view's queued work runs. The callback is already
        // stored by then.
        post(new Runnable() {
            @Override
            public void run() {
                // With a null base URL the page's base is about:blank, so relative image or link
                // addresses in the content do not resolve.
                loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        });
    }
}
