package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Answer of the verification-code call (AccountApi); msg is shown to the user.
 */
public class SendCodeBean {

    private int code;
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }
}
