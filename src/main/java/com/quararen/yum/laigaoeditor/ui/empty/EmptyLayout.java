/*
 * Builds in code a centered vertical overlay with a spinner above a tip text, and switches it
 * between its states through setErrorType. The constructor starts it in the loading state. Its own
 * click listener forwards taps only in the states that allow a reload, so a tap while loading does
 * nothing.
 */
package com.quararen.yum.laigaoeditor.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表没有内容时盖在列表上的提示层：
 * 1 网络错误，2 加载中，3 没有数据，4 隐藏。错误和没有数据时点击回调 setOnLayoutClickListener 的监听（重新加载）。
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar mLoading;
    private final TextView mTvTip;
    /**
     * Last state passed to setErrorType; onClick reads it to decide whether to forward a tap.
     */
    private int mErrorState;
    private View.OnClickListener listener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLoading = new ProgressBar(context);
        addView(mLoading);
        mTvTip = new TextView(context);
        mTvTip.setTextColor(0xff999999);
        mTvTip.setGravity(Gravity.CENTER);
        // Top padding, in pixels, separates the text from the spinner above it.
        mTvTip.setPadding(0, 24, 0, 0);
        addView(mTvTip);
        // The whole layer is clickable, not just the text, so a tap anywhere on it can start a
        // reload.
        setOnClickListener(this);
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        mErrorState = type;
        // HIDE_LAYOUT uses GONE so the layer takes no space; any other value, even an unknown one,
        // shows it.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        mLoading.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        switch (type) {
            case NETWORK_ERROR:
                mTvTip.setText("网络错误，点击重新加载");
                break;
            case NETWORK_LOADING:
                mTvTip.setText("加载中…");
                break;
            case NODATA:
                mTvTip.setText("暂无数据，点击重新加载");
                break;
            // HIDE_LAYOUT and unknown values leave the tip text as it was, so passing 5 after
            // NODATA shows the old no-data text with no spinner.
            default:
                break;
        }
    }


    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && (mErrorState == NETWORK_ERROR || mErrorState == NODATA)) {
            listener.onClick(v);
        }
    }
}
