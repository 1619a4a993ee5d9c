package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Service index (ServiceApi.getServiceList).
 * No code reads its body, so only the common envelope is declared.
 */
public class ServiceListBean {

    private int code;
    private String msg;
    private String time;
}
