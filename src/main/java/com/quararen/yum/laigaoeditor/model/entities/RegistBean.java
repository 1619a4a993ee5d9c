package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Answer of the register / reset-password calls (AccountApi): code 1 is done, msg is shown to the user.
 */
public class RegistBean {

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
