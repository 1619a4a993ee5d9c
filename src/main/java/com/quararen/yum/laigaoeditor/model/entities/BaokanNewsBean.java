package com.quararen.yum.laigaoeditor.model.entities;

/**
 * One newspaper article (BaokanApi.getNewsDetail).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaokanNewsBean {

    private int code;
    private String msg;
    private String time;
}
