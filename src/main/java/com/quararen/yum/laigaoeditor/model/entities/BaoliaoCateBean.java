package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Scoop / question categories (BaoliaoApi, AskApi).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaoliaoCateBean {

    private int code;
    private String msg;
    private String time;
}
