package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Keyword searched on the public-opinion report list.
 */
public class YqsbSearchEvent extends BaseEvent {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
