package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the document delete call (GaoKuApi); code 1 is deleted.
 */
public class DeleteDetailBean {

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
