package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the manuscript submit calls of TaskApi; msg is shown to the user.
 */
public class AddArticleBean {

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
