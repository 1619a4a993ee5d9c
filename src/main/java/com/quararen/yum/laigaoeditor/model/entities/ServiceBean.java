package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Recommended services (ServiceApi.getRecService).
 * No code reads its body, so only the common envelope is declared.
 */
public class ServiceBean {

    private int code;
    private String msg;
    private String time;
}
