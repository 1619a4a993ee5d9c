package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng categories (WenzhengApi.getWenzhengCat).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengCat {

    private int code;
    private String msg;
    private String time;
}
