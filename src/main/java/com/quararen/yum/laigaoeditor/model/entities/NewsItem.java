package com.quararen.yum.laigaoeditor.model.entities;

/**
 * News list of a column (NewsApi.getNews).
 * No code reads its body, so only the common envelope is declared.
 */
public class NewsItem {

    private int code;
    private String msg;
    private String time;
}
