package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Government service classes (ZhengwuApi.getTypeList).
 * No code reads its body, so only the common envelope is declared.
 */
public class ZwTypeBean {

    private int code;
    private String msg;
    private String time;
}
