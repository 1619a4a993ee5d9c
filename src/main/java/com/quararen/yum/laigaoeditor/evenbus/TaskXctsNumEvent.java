package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Number of unfinished field tasks, posted when the person page loads its counters.
 */
public class TaskXctsNumEvent extends BaseEvent {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
