/*
 * Callback that receives the key string when a search is triggered.
 */
package com.quararen.yum.laigaoeditor.utils.searchbox;

public interface IOnSearchClickListener {
    void OnSearchClick(String key);
}
