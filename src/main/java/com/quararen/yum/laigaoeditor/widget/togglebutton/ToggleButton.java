/*
 * Keeps one boolean, toggleOn, and draws the track and knob from it in onDraw. Every state change
 * calls invalidate(). The knob jumps straight between the two ends.
 */
package com.quararen.yum.laigaoeditor.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：圆角底条加圆形滑块，开时底条为绿色、滑块在右。
 * 点击或 toggle() 切换并回调 OnToggleChanged；setToggleOn()/setToggleOff() 只设置状态，不回调。
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = 0xff4ebb7f;
    private static final int OFF_COLOR = 0xffe0e0e0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        toggleOn = !toggleOn;
        // Redraw is requested before the listener runs, so a listener that reads the state sees
        // the new value.
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wants 50 × 30 dp, and resolveSize lets an exact or at-most size from the parent win. At
        // density 2 the wanted size is 100 × 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // With the radius set to half the height, the track's ends are full semicircles.
        float radius = h / 2;
        mPaint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xffffffff);
        // The knob's centre sits one radius in from the right edge when on and from the left edge
        // when off.
        float cx = toggleOn ? w - radius : radius;
        // The knob is 2 dp smaller than the track's half height, leaving a ring of track colour.
        // At height 60 px and density 2 the knob radius is 26 px.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
