package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Keyword searched on the library and the person lists.
 */
public class GaoKuSearchEvent extends BaseEvent {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
