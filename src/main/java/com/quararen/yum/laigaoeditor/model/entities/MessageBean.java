package com.quararen.yum.laigaoeditor.model.entities;

/**
 * My portal messages (MeApi.getMessages).
 * No code reads its body, so only the common envelope is declared.
 */
public class MessageBean {

    private int code;
    private String msg;
    private String time;
}
