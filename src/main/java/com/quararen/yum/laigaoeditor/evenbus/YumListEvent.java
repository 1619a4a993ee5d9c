package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Keyword searched on the media-account drafts page.
 */
public class YumListEvent extends BaseEvent {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
