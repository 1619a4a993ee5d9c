package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Government service item detail (ZhengwuApi.getDetail).
 * No code reads its body, so only the common envelope is declared.
 */
public class ZwDetailBean {

    private int code;
    private String msg;
    private String time;
}
