package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Keyword searched on the reporters' manuscripts page.
 */
public class JiZheGaoJianEvent extends BaseEvent {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
