package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Volunteer activity detail (ActApi.getActDetail).
 * No code reads its body, so only the common envelope is declared.
 */
public class ActDetailBean {

    private int code;
    private String msg;
    private String time;
}
