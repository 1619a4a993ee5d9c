/*
 * Static helpers for views: reading a measured height through a layout listener, setting text
 * colour and image resources, and attaching a red number badge to a target view.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.widget.BadgeView;

public class ViewUtils {

    private static final String TAG = "ViewUtils";
    /**
     * One field shared by every getViewHeight call, so it holds the height of whichever watched
     * view laid out most recently.
     */
    private static int viewHeight;

    // 返回上次布局时记录的高度，本次测量结果在布局完成后才写入
    public static int getViewHeight(final Activity activity, final View view){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewHeight=view.getMeasuredHeight();
            }
        });
        return viewHeight;
    }


    public static void setTextViewColor(Context mContext, TextView tv, int color) {
        // The color argument is a resource ID that is resolved here, not a colour value.
        tv.setTextColor(mContext.getResources().getColor(color));
    }

    public static void setImageDrable(ImageView imageView,int resId) {
        imageView.setImageResource(resId);
    }

    public static void seteBadgeView(Context context ,int gravity,View view,int count) {
        // Each call builds a new BadgeView for the target view.
        BadgeView badge = new BadgeView(context);
        badge.setTargetView(view);
        badge.setBadgeGravity(gravity);//设置角标位置
        badge.setBackground(10, Color.RED);
        badge.setTextColor(Color.WHITE);//设置角标字体颜色
        badge.setBadgeCount(count);//设置数字
    }

    /**
     * 带上margin 的设置角标
     */
    public static void seteBadgeViewMargin(Context context ,int gravity, int leftMargin,int topMargin,int rightMargin,int bottomMargin, View view, int count) {
        BadgeView badge = new BadgeView(context);
        badge.setTargetView(view);
        badge.setBadgeGravityMargin(gravity, leftMargin, topMargin, rightMargin, bottomMargin);//设置角标位置

        badge.setBackground(10, Color.RED);
        badge.setTextColor(Color.WHITE);//设置角标字体颜色
        badge.setBadgeCount(count);//设置数字
    }

}
