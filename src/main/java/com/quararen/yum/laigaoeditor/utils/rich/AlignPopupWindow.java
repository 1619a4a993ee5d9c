package com.quararen.yum.laigaoeditor.utils.rich;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 对齐方式弹窗：左对齐、居中、右对齐，选中后回调并关闭。
 */
public class AlignPopupWindow extends PopupWindow {

    public interface OnAlignChangeListener {
        /**
         * @param align 0 左对齐，1 居中，2 右对齐
         */
        void onAlignChange(int align);
    }

    public AlignPopupWindow(Context context, final OnAlignChangeListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        String[] names = {"左对齐", "居中", "右对齐"};
        // 12 dp in px, truncated. At density 2.0 it gives 24 px on every side of each choice.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local so each click listener keeps its own index, 0, 1 or 2 in
            // array order.
            final int align = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAlignChange(align);
                    dismiss();
                }
            });
            root.addView(item);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, a touch outside the popup dismisses it without a choice,
        // and the listener is not called.
        setOutsideTouchable(true);
    }

    /**
     * Shows the choices just above anchor.
     */
    public void show(View anchor) {
        // The popup has not been laid out before showing, so the content is measured unconstrained
        // to learn its height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getContentView().measure(spec, spec);
        // showAsDropDown puts the popup's top at the anchor's bottom. Moving it up by anchor
        // height plus popup height puts its bottom on the anchor's top. For example, an anchor of
        // 48 px and a popup of 40 px give a y offset of -88.
        showAsDropDown(anchor, 0, -(anchor.getHeight() + getContentView().getMeasuredHeight()));
    }
}
