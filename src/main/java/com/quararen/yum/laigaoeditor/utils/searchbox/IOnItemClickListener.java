/*
 * Callbacks that report a key string, one for choosing an item and one for deleting it.
 */
package com.quararen.yum.laigaoeditor.utils.searchbox;

public interface IOnItemClickListener {
    void onItemClick(String key);

    void onItemDeleteClick(String key);
}
