package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of GaoKuApi.checkCollection. The favourite state is only in msg: it contains
 * "未收藏" when the document is not a favourite.
 */
public class CheckFavBean {

    private int code;
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }
}
