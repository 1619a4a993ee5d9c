/*
 * A plain TextView subclass with only the (Context, AttributeSet) constructor, so it is created
 * from XML layouts and adds no behavior of its own.
 */
package com.quararen.yum.laigaoeditor.module.start.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 广告页右上角的倒计时文字
 */
public class CountDownView extends TextView {

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
