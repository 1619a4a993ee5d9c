package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of GaoKuApi.newsAdd / newsEdit: code 1 is saved, msg is shown either way.
 */
public class AddEditReviewDetailBean {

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
