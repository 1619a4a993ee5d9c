/*
 * A text badge laid over a target view by FrameLayout gravity and margins, hidden until
 * setBadgeCount gets a positive number. setTargetView moves this badge out of any former parent
 * before placing it. When the target has no FrameLayout parent, the target is swapped for a new
 * FrameLayout that takes its old index and layout params. The gravity setters cast
 * getLayoutParams() to FrameLayout.LayoutParams, which the constructor supplies.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：盖在目标 View 上的小圆角数字。setTargetView 把目标放进一个 FrameLayout（目标的父布局
 * 已是 FrameLayout 时直接用它），角标加在目标上层；数字为 0 时隐藏。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // The default spot is the top-end corner. The gravity setters later edit this same params
        // object.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        setMinWidth(dip2Px(16));
        // Starts hidden, so an unset badge never shows an empty pill.
        setVisibility(GONE);
    }

    /** 圆角背景，radius 单位 dp */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2Px(dipRadius));
        drawable.setColor(badgeColor);
        setBackground(drawable);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // The text is always set. A count of 0 or less, for example -1, is stored as text but
        // hidden.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** 位置和四边距，边距单位 dp */
    public void setBadgeGravityMargin(int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        params.setMargins(dip2Px(leftMargin), dip2Px(topMargin), dip2Px(rightMargin), dip2Px(bottomMargin));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves its old place before being added
        // again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // ViewUtils 每次新建角标：先去掉旧的，免得旧数字留在上面
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BadgeView) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
        } else {
            // Index and params are saved before removal, so the container takes the target's exact
            // slot and size in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The target fills the container. The badge is added after it and so draws on top.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
            parent.addView(container, index, targetParams);
        }
    }

    private int dip2Px(float dip) {
        // Adding 0.5 rounds to the nearest px. For example, 5 dp at density 1.5 is 7.5, plus 0.5
        // gives 8 px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
