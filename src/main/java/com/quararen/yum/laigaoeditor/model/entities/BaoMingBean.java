package com.quararen.yum.laigaoeditor.model.entities;

/**
 * My volunteer applications (MeApi.getBaoMing).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaoMingBean {

    private int code;
    private String msg;
    private String time;
}
