package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Answer of TaskApi.addTask (the background publish of ServerTaskService): code 1 is saved.
 */
public class AddTaskBean {

    private int code;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
