// Stand-in for com.ycbjie.webviewlib.X5WebViewClient (YCWebView, not served by the registry):
// reports the end of a load and load errors to the InterWebListener.
package com.ycbjie.webviewlib;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {

    private InterWebListener webListener;

    public void setWebListener(InterWebListener listener) {
        webListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) webListener.hindProgressBar();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener != null) webListener.showErrorView(errorCode);
    }

    /** An HTTP error status of the page itself (not of its parts), e.g. 404 or 500. */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        if (webListener != null && request.isForMainFrame()) webListener.showErrorView(response.getStatusCode());
    }
}
