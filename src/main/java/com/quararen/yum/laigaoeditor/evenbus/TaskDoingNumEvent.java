package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Number of not-submitted tasks, shown as the badge of the first task tab.
 */
public class TaskDoingNumEvent extends BaseEvent {

    private int num;

    public TaskDoingNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
