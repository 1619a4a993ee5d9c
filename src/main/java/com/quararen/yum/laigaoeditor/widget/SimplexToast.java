/*
 * Keeps the last toast in a static field so each show can cancel it before building the next one.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 同一时间只显示一个吐司：新的提示会取消还在显示的上一个。
 */
public final class SimplexToast {
    private static Toast mToast;

    private SimplexToast() {
    }

    /**
     * @param gravity  位置（如 Gravity.BOTTOM），水平方向居中
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, String msg, int gravity, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context is used, so the static field holds no activity.
        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        // Only BOTTOM keeps the toast's default y offset. Other gravities use 0 and sit flush at
        // that edge, always centred horizontally.
        mToast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, gravity == Gravity.BOTTOM ? mToast.getYOffset() : 0);
        mToast.show();
    }
}
