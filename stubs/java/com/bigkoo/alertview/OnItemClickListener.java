// Stand-in for com.bigkoo.alertview (AlertView library), which the registry does not serve.
package com.bigkoo.alertview;

/**
 * position: index in the "others" array (0..n-1), destructive buttons after them, -1 for cancel.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
