// Stand-in for com.flyco.tablayout.SegmentTabLayout (FlycoTabLayout, not served by the registry for
// android.support): title tabs that report taps to an OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends TabStrip {

    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        setTitles(titles);
    }

    /** Marks the tab without calling the listener. */
    public void setCurrentTab(int position) {
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onTabClick(int position) {
        if (position == current) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        select(position);
        if (listener != null) listener.onTabSelect(position);
    }
}
