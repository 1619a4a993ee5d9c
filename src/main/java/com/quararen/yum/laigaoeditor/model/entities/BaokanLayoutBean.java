package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Pages of one newspaper issue (BaokanApi.getPaper).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaokanLayoutBean {

    private int code;
    private String msg;
    private String time;
}
