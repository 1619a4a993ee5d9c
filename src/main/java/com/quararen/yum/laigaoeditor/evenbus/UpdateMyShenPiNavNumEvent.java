package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Number of manuscripts waiting for my review, shown on the review tab.
 */
public class UpdateMyShenPiNavNumEvent extends BaseEvent {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
