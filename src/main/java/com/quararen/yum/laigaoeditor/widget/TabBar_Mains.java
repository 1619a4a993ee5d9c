/*
 * Sets up one bottom tab as a vertical, centred, clickable LinearLayout whose icon and label
 * children come from the layout XML.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 主页底部的一个标签：竖排、居中，图标和文字由布局里的子 View 提供。
 * setSelected 会传给子 View，图标和文字用 selector 显示选中状态。
 */
public class TabBar_Mains extends LinearLayout {

    public TabBar_Mains(Context context) {
        this(context, null);
    }

    public TabBar_Mains(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The tab takes the touch itself, and as a ViewGroup it passes its pressed state down so
        // the icon and label selectors also show the press.
        setClickable(true);
    }
}
