package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of GaoKuApi.doCollection; msg is shown to the user.
 */
public class DealFavBean {

    private int code;
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }
}
