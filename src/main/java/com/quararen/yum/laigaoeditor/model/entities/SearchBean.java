package com.quararen.yum.laigaoeditor.model.entities;

/**
 * News search result (NewsApi.getSearch).
 * No code reads its body, so only the common envelope is declared.
 */
public class SearchBean {

    private int code;
    private String msg;
    private String time;
}
