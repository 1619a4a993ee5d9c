package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Periodical menu (BaokanApi.getQikanList).
 * No code reads its body, so only the common envelope is declared.
 */
public class QikanBean {

    private int code;
    private String msg;
    private String time;
}
