package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Envelope of the reporter write calls of TaskApi: code 1 is success, msg the server's text.
 */
public class BaseBean {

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
