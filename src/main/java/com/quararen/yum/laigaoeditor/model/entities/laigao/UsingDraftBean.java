package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the adopt calls (GaoKuApi.caiYong, laigaoUse, YmhApi.yunmUse): code 1 is adopted.
 */
public class UsingDraftBean {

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
