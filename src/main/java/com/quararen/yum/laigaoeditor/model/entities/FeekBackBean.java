package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Feedback submit result (MeApi.submitFeekBack).
 * No code reads its body, so only the common envelope is declared.
 */
public class FeekBackBean {

    private int code;
    private String msg;
    private String time;
}
