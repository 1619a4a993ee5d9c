package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Search on the incoming-contributions page; type is 2 for manuscripts, 3 for live.
 */
public class GaoKuLaiGaoEvent extends BaseEvent {

    private String keyword;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
