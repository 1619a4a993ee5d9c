/*
 * Fills one row with up to three images. setImage creates one ImageView per image, and the measure
 * and layout passes size and place them. onMeasure and onLayout both use cellWidth, so the cells
 * measured match the cells placed.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 列表项里的多图：一行三格，每格宽高 4:3，格间留 4dp。setImage 传入图片地址，最多显示三张。
 */
public class TweetPicturesLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int mSpace;

    public TweetPicturesLayout(Context context) {
        this(context, null);
    }

    public TweetPicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, used as the gap between neighbouring cells.
        mSpace = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setImage(String[] images) {
        // Old children are removed first so repeated calls, for example when a list row is
        // rebound, do not pile up images.
        removeAllViews();
        if (images == null || images.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Images beyond the third are ignored.
        for (int i = 0; i < images.length && i < COLUMNS; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xfff0f0f0);
            addView(imageView);
            Glide.with(this).load(images[i]).into(imageView);
        }
    }

    private int cellWidth(int width) {
        // Example: width 1000 px, no padding and density 3 give a gap of 12 px, so (1000 - 24) / 3
        // = 325 px per cell.
        return (width - getPaddingLeft() - getPaddingRight() - mSpace * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever the mode, so the view takes the full width offered to it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellWidth(width);
        // Integer 4:3 height. The 325 px example gives 325 * 3 / 4 = 243 px.
        int cellHeight = cell * 3 / 4;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, heightSpec);
        }
        // Without children the height is 0, so a hidden or emptied layout takes no space.
        int height = getChildCount() == 0 ? 0 : cellHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellWidth(r - l);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells are stepped by cell width plus the gap from the left padding. Each is as tall
            // as it was measured.
            child.layout(left, top, left + cell, top + child.getMeasuredHeight());
            left += cell + mSpace;
        }
    }
}
