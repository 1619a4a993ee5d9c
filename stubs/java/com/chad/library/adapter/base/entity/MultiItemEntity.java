// Stand-in for com.chad.library.adapter.base (BaseRecyclerViewAdapterHelper 2.x, not served by the
// registry for android.support).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type, which picks the layout registered with addItemType. */
    int getItemType();
}
