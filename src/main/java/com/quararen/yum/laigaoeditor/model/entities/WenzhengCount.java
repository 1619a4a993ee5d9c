package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng counters (WenzhengApi.getWenzhengCount).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengCount {

    private int code;
    private String msg;
    private String time;
}
