package com.quararen.yum.laigaoeditor.model.entities;

/**
 * News columns under a parent (AllCategoryApi.getNewsCategory).
 * No code reads its body, so only the common envelope is declared.
 */
public class NewsCateBean {

    private int code;
    private String msg;
    private String time;
}
