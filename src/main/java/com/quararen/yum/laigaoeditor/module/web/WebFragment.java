/*
 * Fragment version of the web page screen. It reads a url from its arguments, adds a full-height
 * web view at runtime and loads the url. Web view callbacks then update a progress bar and reveal
 * the page. initWidget depends on mUrl having been set from the arguments by initBundle. Use
 * newInstance so those arguments exist.
 */
package com.quararen.yum.laigaoeditor.module.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.ui.ShareDialog;
import com.quararen.yum.laigaoeditor.widget.webview.OSCWebView;

public class WebFragment extends BaseFragment implements OSCWebView.OnFinishListener  {

    protected OSCWebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_root)
    LinearLayout mLinearRoot;

    private String mTitle, mUrl;

    protected ShareDialog mShareDialog;
    private boolean isShowAd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // bundle must not be null, and instances built by newInstance always carry one. isShowAd
        // reads false when the key is absent.
        mUrl = bundle.getString("url");
        isShowAd = bundle.getBoolean("isShowAd");
    }

    /**
     * Puts only the url into the arguments, so isShowAd reads as false.
     */
    public static WebFragment newInstance(String url) {
        WebFragment mBrowserFra = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mBrowserFra.setArguments(bundle);
        return mBrowserFra;
    }

    public static WebFragment newInstance(String url, boolean isShowAd) {
        WebFragment mBrowserFra = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isShowAd", isShowAd);
        mBrowserFra.setArguments(bundle);
        return mBrowserFra;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mWebView =new OSCWebView(getActivity());
        //全屏显示
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        // Hidden until onProgressChange reveals it.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.setLayoutParams(params);
        mLinearRoot.addView(mWebView);
        mWebView.setOnFinishFinish(this);
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }


    }


    @Override
    public void onReceivedTitle(String title) {
        mTitle = title;
    }

    private boolean isWebViewFinish;

    @Override
    public void onProgressChange(int progress) {
        mProgressBar.setProgress(progress);
        // A page for which hasRule is false is shown on the first progress update.
        if (!mWebView.hasRule()) {
            mWebView.setVisibility(View.VISIBLE);
            return;
        }
        //等待js加载完成显示
        if (progress >= 60 && !isWebViewFinish) {
            isWebViewFinish = true;
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.setVisibility(View.VISIBLE);

                }
            }, 800);
        }
    }

    @Override
    public void onFinish() {
        // INVISIBLE hides the bar but keeps its layout space.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError() {

    }


}
