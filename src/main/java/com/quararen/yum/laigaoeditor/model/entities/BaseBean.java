package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Envelope of the portal's write calls: code 1 is success, msg the server's text.
 * data is left untyped because it differs per call; DetailPresenter reads a number from it.
 */
public class BaseBean {

    private int code;
    private String msg;
    private String time;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
