/*
 * A NestedScrollView that adds no behaviour and has only the context constructor, so it is built
 * in code.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;

/**
 * 详情页头部的滚动容器，子类把头部布局放进来。
 */
public class AutoScrollView extends NestedScrollView {

    public AutoScrollView(Context context) {
        super(context);
    }
}
