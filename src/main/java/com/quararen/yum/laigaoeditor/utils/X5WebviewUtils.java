/*
 * Sets up an X5WebView with JavaScript enabled and attaches one shared listener that drives a
 * WebProgress bar during loading. The two init methods differ only in what they load: a URL, or an
 * HTML string. Both store the view and progress bar in static fields before wiring listeners,
 * because the shared listener finds the bar only through the static field.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;

import com.quararen.yum.laigaoeditor.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.InterWebListener;
import com.ycbjie.webviewlib.VideoWebListener;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebChromeClient;
import com.ycbjie.webviewlib.X5WebView;

import java.lang.ref.WeakReference;

public class X5WebviewUtils {

    /**
     * Each init call replaces these fields, and interWebListener drives whichever progress bar was
     * set last. mWebView is cleared once set up and progress is held weakly, so neither keeps a
     * finished screen.
     */
    private static X5WebView mWebView;
    private static WeakReference<WebProgress> progress;


    /**
     * Loads website as a URL after configuring settings, clients and listeners.
     */
    public static void initWebView(Activity activity,WebProgress progress,
                                   X5WebView mWebView,X5WebChromeClient chromeClient,String website) {
            // Stored before any listener is attached so that progress callbacks already find this
            // bar.
            X5WebviewUtils.progress = new WeakReference<>(progress);
            X5WebviewUtils.mWebView = mWebView;
            // Shown before loading starts so that progress updates land on a visible bar.
            progress.show();
            progress.setColor( activity.getResources().getColor(R.color.colorAccent),  activity.getResources().getColor(R.color.colorPrimaryDark));
            WebSettings webSetting = X5WebviewUtils.mWebView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            //设置WebChromeClient
            chromeClient = X5WebviewUtils.mWebView.getX5WebChromeClient();
            chromeClient.setWebListener(interWebListener);

            chromeClient.setVideoWebListener(new VideoWebListener() {
                @Override
                public void showWebView() {
                }

                @Override
                public void hindWebView() {
                }

                @Override
                public void showVideoFullView() {
                }


                @Override
                public void hindVideoFullView() {
                }
            });
            // Returning the base result keeps the default handling of link navigation.
            X5WebviewUtils.mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // Loading starts only after all clients are in place, so early callbacks reach the
            // shared listener.
            X5WebviewUtils.mWebView.loadUrl(website);
            X5WebviewUtils.mWebView.getX5WebChromeClient().setWebListener(interWebListener);
            X5WebviewUtils.mWebView.getX5WebViewClient().setWebListener(interWebListener);
            X5WebviewUtils.mWebView = null;

    }


    /**
     * Same setup as initWebView, but website holds HTML markup that is rendered directly.
     */
    public static void initWebViewWithContent(Activity activity,WebProgress progress,
                                              X5WebView mWebView,X5WebChromeClient chromeClient,String website) {
        X5WebviewUtils.progress = new WeakReference<>(progress);
        X5WebviewUtils.mWebView = mWebView;
        progress.show();
        progress.setColor( activity.getResources().getColor(R.color.colorAccent),  activity.getResources().getColor(R.color.colorPrimaryDark));
        WebSettings webSetting = X5WebviewUtils.mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        //设置WebChromeClient
        chromeClient = X5WebviewUtils.mWebView.getX5WebChromeClient();
        chromeClient.setWebListener(interWebListener);

        chromeClient.setVideoWebListener(new VideoWebListener() {
            @Override
            public void showWebView() {
            }

            @Override
            public void hindWebView() {
            }

            @Override
            public void showVideoFullView() {
            }


            @Override
            public void hindVideoFullView() {
            }
        });
        X5WebviewUtils.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // With a null base URL, relative links and resources in the markup have no address to
        // resolve against.
        X5WebviewUtils.mWebView.loadDataWithBaseURL(null, website, "text/html", "utf-8", null);
        X5WebviewUtils.mWebView.getX5WebChromeClient().setWebListener(interWebListener);
        X5WebviewUtils.mWebView.getX5WebViewClient().setWebListener(interWebListener);
        X5WebviewUtils.mWebView = null;

    }



    /**
     * A single shared instance with no reference to a particular view; it reaches the bar only
     * through the static progress field, so one of the init methods must run before any callback
     * arrives.
     */
    private static InterWebListener interWebListener =new InterWebListener() {

        /**
         * 隐藏进度条
         */
        @Override
        public void hindProgressBar() {
            // progress is the static field, so this hides the bar from the most recent init call,
            // unless that screen is gone.
            WebProgress bar = progress.get();
            if (bar != null) bar.hide();
        }

        /**
         * 显示进度条
         * @param newProgress
         */
        @Override
        public void startProgress(int newProgress) {
            // Skips the update when the bar's screen has been released.
            WebProgress bar = progress.get();
            if (bar != null) bar.setWebProgress(newProgress);
        }

        /**
         * 显示标题
         * @param title
         */
        @Override
        public void showTitle(String title) {
        }

        /**
         * 显示错误提示
         * @param errorCode
         */
        @Override
        public void showErrorView(int errorCode) {
            switch (errorCode) {
                case 404:
                    break;
                case 500:

                    break;

            }
        }

    };



}
