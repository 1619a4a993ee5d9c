package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Media-account list (YmhApi.getYmhList).
 * No code reads its body, so only the common envelope is declared.
 */
public class YmhListBean {

    private int code;
    private String msg;
    private String time;
}
