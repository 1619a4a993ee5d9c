package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Footer navigation categories (AllCategoryApi).
 * No code reads its body, so only the common envelope is declared.
 */
public class AllCategoryBean {

    private int code;
    private String msg;
    private String time;
}
