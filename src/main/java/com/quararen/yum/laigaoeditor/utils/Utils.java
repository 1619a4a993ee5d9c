package com.quararen.yum.laigaoeditor.utils;

import android.view.View;

public class Utils {

    /**
     * Measures view unconstrained and returns its height (isHeight) or width, in px. Works before
     * the view has been laid out.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }
}
