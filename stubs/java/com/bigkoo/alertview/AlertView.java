// Stand-in for com.bigkoo.alertview.AlertView (AlertView library, not served by the registry):
// a Dialog with title, message, an extra view and the buttons, written over android.app.Dialog.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final Style style;
    private final LinearLayout extView;
    private final OnItemClickListener listener;

    /**
     * Alert puts the buttons in one row (cancel first) in the middle of the screen; ActionSheet
     * lists them one under another (cancel last) at the bottom.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.style = style;
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView t = new TextView(context);
            t.setText(title);
            t.setTextSize(18);
            t.setGravity(Gravity.CENTER);
            root.addView(t);
        }
        if (msg != null) {
            TextView m = new TextView(context);
            m.setText(msg);
            m.setGravity(Gravity.CENTER);
            root.addView(m);
        }
        extView = new LinearLayout(context);
        extView.setOrientation(LinearLayout.VERTICAL);
        root.addView(extView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(style == Style.Alert ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons);
        if (cancel != null && style == Style.Alert) {
            addButton(buttons, cancel, -1, false);
        }
        int n = others == null ? 0 : others.length;
        for (int i = 0; i < n; i++) {
            addButton(buttons, others[i], i, false);
        }
        if (destructive != null) {
            for (int i = 0; i < destructive.length; i++) {
                addButton(buttons, destructive[i], n + i, true);
            }
        }
        if (cancel != null && style == Style.ActionSheet) {
            addButton(buttons, cancel, -1, false);
        }
        dialog.setContentView(root);
        dialog.getWindow().setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        if (style == Style.ActionSheet) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addButton(LinearLayout parent, String text, final int position, boolean destructive) {
        Button b = new Button(parent.getContext());
        b.setText(text);
        if (destructive) {
            b.setTextColor(Color.RED);
        }
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
                dialog.dismiss();
            }
        });
        if (style == Style.Alert) {
            parent.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        } else {
            parent.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Also decides whether a touch outside closes it. */
    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** The view goes between the message and the buttons. */
    public void addExtView(View view) {
        extView.addView(view);
    }

    /** Lifts the dialog by margin pixels (e.g. above the soft keyboard). */
    public void setMarginBottom(int margin) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.y = style == Style.Alert ? -margin : margin;
        dialog.getWindow().setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
