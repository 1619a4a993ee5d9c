package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Wenzheng departments (WenzhengApi.getWenzhengDept).
 * No code reads its body, so only the common envelope is declared.
 */
public class WenzhengDept {

    private int code;
    private String msg;
    private String time;
}
