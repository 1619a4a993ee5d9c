package com.quararen.yum.laigaoeditor.model.entities;

/**
 * My favourites on the portal (MeApi.getCollection).
 * No code reads its body, so only the common envelope is declared.
 */
public class CollectionBean {

    private int code;
    private String msg;
    private String time;
}
