/*
 * Builds in code a row of four toggle buttons (bold, italic, strike-through, underline) and shows
 * it as a popup above an anchor. Each button keeps its own on/off state in View's selected flag,
 * turns red while on, and on every tap reports the new state to the listener method matching its
 * index. The state lives only in these buttons: it starts with all four off for each new window
 * and is never read from the edited text.
 */
package com.quararen.yum.laigaoeditor.utils.rich;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 字体样式弹窗：粗体、斜体、删除线、下划线四个开关，点一下切换并回调。
 */
public class FontPopupWindow extends PopupWindow {

    public interface OnFontChangeListener {
        void onBoldChange(boolean bold);

        void onItalicChange(boolean italic);

        void onMidLineChange(boolean midline);

        void onUnderlineChange(boolean underline);
    }

    /**
     * Called on every tap without a null check, so the constructor must be given a listener.
     */
    private final OnFontChangeListener mListener;

    public FontPopupWindow(Context context, OnFontChangeListener listener) {
        super(context);
        mListener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // Indices 0 to 3, from which createButton picks the label, the style and the callback.
        for (int i = 0; i < 4; i++) {
            root.addView(createButton(context, i));
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    /**
     * Button 0 bold "B", 1 italic "I", 2 strike-through "S", 3 underline "U", each drawn in its
     * own style. A tap flips its checked state (shown in red) and reports the new state.
     */
    private TextView createButton(Context context, final int index) {
        final TextView button = new TextView(context);
        // A 44 dp square, truncated to px. At density 3.0 that is 132 by 132 px.
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        // The single-argument setTextSize is in sp.
        button.setTextSize(18);
        button.setTextColor(Color.BLACK);
        button.setText(new String[]{"B", "I", "S", "U"}[index]);
        if (index == 0) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (index == 1) {
            button.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        } else if (index == 2) {
            // The flag is ORed into the existing paint flags, so flags such as anti-aliasing are
            // kept and only the line style is added.
            button.setPaintFlags(button.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag is the toggle state. The first tap on a fresh button gives
                // true, and the second gives false.
                boolean checked = !button.isSelected();
                button.setSelected(checked);
                button.setTextColor(checked ? Color.RED : Color.BLACK);
                if (index == 0) {
                    mListener.onBoldChange(checked);
                } else if (index == 1) {
                    mListener.onItalicChange(checked);
                } else if (index == 2) {
                    mListener.onMidLineChange(checked);
                } else {
                    mListener.onUnderlineChange(checked);
                }
            }
        });
        return button;
    }

    /**
     * Shows the bar just above anchor (the editor toolbar sits at the bottom of the screen).
     */
    public void show(View anchor) {
        // Measured unconstrained before showing, since the popup has not been laid out. For
        // example, buttons 88 px high at density 2.0 with a 100 px anchor give a y offset of -188.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getContentView().measure(spec, spec);
        showAsDropDown(anchor, 0, -(anchor.getHeight() + getContentView().getMeasuredHeight()));
    }
}
