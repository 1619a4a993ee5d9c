/*
 * Shows or hides a view with a circular reveal centered on the center of another anchor view, and
 * reports the end through an optional AnimListener. show and hide share one routine. Below
 * Lollipop that routine just sets the visibility and calls the listener at once. Otherwise it
 * builds a reveal whose radius grows from zero when showing and shrinks to zero when hiding. The
 * listener field is read when the change finishes, so it must be set by then to be called.
 */
package com.quararen.yum.laigaoeditor.utils.searchbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

public class CircularRevealAnim {
    /**
     * Length of each reveal in milliseconds; it runs with a decelerating interpolator.
     */
    public static final long DURATION = 200;
    private AnimListener mListener;
    private void actionOtherVisible(final boolean isShow, View anchorView, final View animView){
        // Circular reveal needs API 21, so older devices get the final visibility with no
        // animation, and the callback fires before show or hide returns.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            if (isShow){
                animView.setVisibility(View.VISIBLE);
                if (mListener != null){
                    mListener.onShowAnimationEnd();
                }
            }else {
                animView.setVisibility(View.GONE);
                if (mListener != null){
                    mListener.onHideAnimationEnd();
                }
            }
            return;
        }

        int [] location = new int[2];
        //获取anchor视图的中心点的坐标
        anchorView.getLocationInWindow(location);
        // cx and cy are the anchor's center in window coordinates, and this same point is passed
        // as the reveal center below.
        int cx = location[0] + anchorView.getWidth()/2;
        int cy = location[1] + anchorView.getHeight()/2;

        //anim中心点坐标
        int animLocation[] = new int[2];
        animView.getLocationInWindow(animLocation);
        int animCenterX = animLocation[0] + animView.getWidth()/2;
        int animCenterY = animLocation[1] + animView.getHeight()/2;

        //anim距离最远的角的距离
        int dx,dy;

        if (cx < animCenterX){
            //anchor中心的点，在动画view的中心点左边，则距离最远角的x坐标是动画view的宽度
            dx = animView.getWidth() - cx;
        }else{
            //anchor中心的点，在动画view的中心点右边，则距离最远角的x坐标就是0
            dx = cx - animLocation[0];
        }

        if (cy < animCenterY){
            //anchor中心的点，在动画view的中心点上边，则距离最远角的y坐标是动画view的高度
            dy = animView.getHeight() - cy;
        }else{
            //anchor中心的点，在动画view的中心点下边，则距离最远角的y坐标就是0
            dy = cy - animLocation[1];
        }

        //动画的半径
        float radius = (float) Math.sqrt((dx * dx + dy * dy));

        // The radius is sqrt(dx*dx + dy*dy). With dx 30 and dy 40 it is 50, so a show grows the
        // circle from 0 to 50 and a hide shrinks it from 50 to 0.
        float startRadius;
        float endRadius;
        if (isShow){
            startRadius = 0;
            endRadius = radius;
        }else{
            startRadius = radius;
            endRadius = 0;
        }

        Animator anim = ViewAnimationUtils.createCircularReveal(animView, cx, cy, startRadius, endRadius);
        // The view is made visible before the start, even when hiding, so the shrinking circle can
        // be seen; it only becomes GONE in onAnimationEnd.
        animView.setVisibility(View.VISIBLE);
        anim.setDuration(DURATION);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShow){
                    animView.setVisibility(View.VISIBLE);
                    if (mListener != null){
                        mListener.onShowAnimationEnd();
                    }
                }else {
                    animView.setVisibility(View.GONE);
                    if (mListener != null){
                        mListener.onHideAnimationEnd();
                    }
                }
            }
        });
        anim.start();
    }

    public void show(View anchorView,View animView){
        actionOtherVisible(true,anchorView,animView);
    }

    public void hide(View anchorView, View animView) {
        actionOtherVisible(false, anchorView, animView);
    }

    public void setAnimListener(AnimListener animListener) {
        this.mListener = animListener;
    }

    public interface AnimListener{
        /**
         * 显示动画结束时回调
         */
        void onShowAnimationEnd();

        /**
         * 隐藏动画结束时回调
         */
        void onHideAnimationEnd();
    }
}
