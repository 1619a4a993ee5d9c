package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng comments (WenzhengApi.getWenzhengComments).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengComment {

    private int code;
    private String msg;
    private String time;
}
