package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng (public question) list (WenzhengApi, MeApi).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengBean {

    private int code;
    private String msg;
    private String time;
}
