package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the review actions (approve, reject, top, headline, ...); msg is shown to the user.
 */
public class ReviewDealShenHeActionBean {

    private int code;
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }
}
