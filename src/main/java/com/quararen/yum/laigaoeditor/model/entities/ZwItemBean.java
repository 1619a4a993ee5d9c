package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Government service items (ZhengwuApi.getItemList).
 * No code reads its body, so only the common envelope is declared.
 */
public class ZwItemBean {

    private int code;
    private String msg;
    private String time;
}
