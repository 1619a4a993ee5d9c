package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Volunteer activity list (ActApi.getActList).
 * No code reads its body, so only the common envelope is declared.
 */
public class ActBean {

    private int code;
    private String msg;
    private String time;
}
