package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of GaoKuApi.newsAdd / newsEdit: code 1 is saved, msg is shown either way.
 */
public class AddEditReviewDetailBean {

    private int code;
    private String msg;
    private String time;

    public AddEditReviewDetailBean() {
    }

    /**
     * An answer made on the device, e.g. code 0 with the message of a request that failed.
     */
    public AddEditReviewDetailBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
