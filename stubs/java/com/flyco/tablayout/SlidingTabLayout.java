// Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout, not served by the registry for
// android.support): title tabs that follow a ViewPager and move it when tapped.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabStrip {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** titles[i] is the title of page i; the pager's adapter is set before. */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        current = vp.getCurrentItem();
        setTitles(titles);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    @Override
    void onTabClick(int position) {
        viewPager.setCurrentItem(position);
    }
}
