/*
 * Holds the items in mItems and the chosen position in mSelectedIndex, and shows String.valueOf of
 * the chosen item as its text. Each click builds a fresh modal ListPopupWindow over that list. The
 * mPicked flag is reset on each show and set on an item click. It lets the dismiss listener tell a
 * pick from a cancel, because dismissing after a pick also reaches the dismiss listener.
 */
package com.quararen.yum.laigaoeditor.widget.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出列表。选中一项回调 OnItemSelectedListener，
 * 列表关闭而没有选择时回调 OnNothingSelectedListener。setSelectedIndex 只改显示，不回调。
 */
public class MaterialSpinner extends TextView {
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Starts at 0 even before any items exist, so getSelectedIndex() returns 0 for an empty
     * spinner.
     */
    private int mSelectedIndex;
    private boolean mPicked;
    private ListPopupWindow mPopup;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    private void showPopup() {
        // With no items a click does nothing, and neither listener is called.
        if (mItems.isEmpty()) {
            return;
        }
        // Reset for each popup so that a pick in an earlier popup cannot hide a later cancel.
        mPicked = false;
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        // The adapter wraps mItems itself, and each row shows the item's toString().
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before dismiss(), which runs the dismiss listener, so that listener sees a
                // pick and skips onNothingSelected.
                mPicked = true;
                setSelectedIndex(position);
                mPopup.dismiss();
                if (onItemSelectedListener != null) {
                    // Uses the raw listener type, so the item is passed unchecked as Object. The
                    // listener's T must match what was put in the list.
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, mItems.get(position));
                }
            }
        });
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mPicked && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        mPopup.show();
    }

    public <T> void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        // Selects the first item. With an empty list, index 0 is out of range, so the old index
        // and text stay.
        setSelectedIndex(0);
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        // The array is wrapped by Arrays.asList and then copied into mItems, so later changes to
        // the caller's array are not seen.
        setItems(Arrays.asList(items));
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions such as -1 or mItems.size() are ignored without an error.
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            setText(String.valueOf(mItems.get(position)));
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        this.onNothingSelectedListener = listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
