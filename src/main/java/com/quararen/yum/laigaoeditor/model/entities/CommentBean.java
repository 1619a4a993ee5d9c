package com.quararen.yum.laigaoeditor.model.entities;

/**
 * My comments (MeApi, PersonApi.getComments).
 * No code reads its body, so only the common envelope is declared.
 */
public class CommentBean {

    private int code;
    private String msg;
    private String time;
}
