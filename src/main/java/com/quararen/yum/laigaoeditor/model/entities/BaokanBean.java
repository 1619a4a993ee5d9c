package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Newspaper issue list (BaokanApi.getBaokanList).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaokanBean {

    private int code;
    private String msg;
    private String time;
}
