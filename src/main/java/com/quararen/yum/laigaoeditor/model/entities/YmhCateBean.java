package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Media-account categories (YmhApi.getCateList).
 * No code reads its body, so only the common envelope is declared.
 */
public class YmhCateBean {

    private int code;
    private String msg;
    private String time;
}
