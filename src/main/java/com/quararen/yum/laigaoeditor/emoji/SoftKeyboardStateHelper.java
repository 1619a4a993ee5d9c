/*
 * Checks the root view on each global layout and reports keyboard open and close changes to its
 * listeners; isSoftKeyboardOpened remembers the last reported state, so listeners hear only the
 * changes, not every layout.
 */
package com.quararen.yum.laigaoeditor.emoji;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起：比较窗口可见区域与根布局的高度差，差值超过 100dp 视为键盘已弹出。
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        /** @param keyboardHeightInPx 键盘高度（像素） */
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Example: a 1920px root with a 1100px visible frame gives 820; at density 3 the threshold
        // is 300px, so the keyboard counts as open and 820 is passed on as its height.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        int threshold = (int) (100 * activityRootView.getResources().getDisplayMetrics().density);
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
