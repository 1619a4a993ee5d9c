package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng detail (WenzhengApi.getWenzhengDetails).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengDetails {

    private int code;
    private String msg;
    private String time;
}
