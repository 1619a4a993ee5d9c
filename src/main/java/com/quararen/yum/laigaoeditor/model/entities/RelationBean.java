package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Followed accounts (RelationApi.getRelatinoList).
 * No code reads its body, so only the common envelope is declared.
 */
public class RelationBean {

    private int code;
    private String msg;
    private String time;
}
